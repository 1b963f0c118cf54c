package com.cyleto.erp.activity;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.cyleto.erp.Util.CheckProgressUtil;
import com.cyleto.erp.Util.CrashHandler;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * The application. It holds the process-wide instance and a main-thread handler for posting
 * work, watches foreground and background changes, and sets up the file downloader. What
 * collects device data (the crash log) starts in appInit, once the user has agreed to the
 * privacy terms ("isUserAppAgree").
 */
public class EmsApp extends Application {
    private static EmsApp instance;
    private Handler handler;
    private boolean hasAppInit;

    public static EmsApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        CheckProgressUtil.init(this);
        FileDownloader.setup(this);
        if (SpUtil.getProperty(SpHelper.getUnClearData(), "isUserAppAgree", false)) {
            appInit();
        }
    }

    /**
     * Starts what needs the user's consent; later calls do nothing.
     */
    public void appInit() {
        if (hasAppInit) return;
        hasAppInit = true;
        CrashHandler.getInstance().init(this);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, int delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void removeRunnable(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
