package com.cyleto.erp.Util;

import android.os.Handler;
import android.os.Looper;

/**
 * A countdown on the main thread whose total time can change between runs. start ticks at once
 * and then every interval with the time left, and finishes when the total time has passed.
 */
public class MyCountDownTimer {

    public interface OnCountDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long sumTime;
    private long timeInterval = 1000;
    private long endTime;
    private boolean isRunning;
    private OnCountDownListener countDownListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - System.currentTimeMillis();
            if (left <= 0) {
                isRunning = false;
                if (countDownListener != null) countDownListener.onFinish();
                return;
            }
            if (countDownListener != null) countDownListener.onTick(left);
            handler.postDelayed(this, Math.min(timeInterval, left));
        }
    };

    public static MyCountDownTimer newInstance() {
        return new MyCountDownTimer();
    }

    public MyCountDownTimer setSumTime(long sumTime) {
        this.sumTime = sumTime;
        return this;
    }

    public MyCountDownTimer setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
        return this;
    }

    public MyCountDownTimer setCountDownListener(OnCountDownListener countDownListener) {
        this.countDownListener = countDownListener;
        return this;
    }

    /**
     * Starts over with the whole total time, dropping a run in progress.
     */
    public void start() {
        handler.removeCallbacks(tick);
        endTime = System.currentTimeMillis() + sumTime;
        isRunning = true;
        tick.run();
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        isRunning = false;
    }

    public boolean isRunning() {
        return isRunning;
    }
}
