/*
 * Watches touches on this view by raw screen coordinates to tell vertical drags from horizontal
 * ones and to report upward vertical drags. Once a move passes the paging touch slop, the larger
 * axis sets verticalScrollFlag. Each later move with the flag set and the finger above its down
 * point calls the listener, so the listener can fire many times in one gesture. On release after a
 * rightward or downward move beyond the slop, the event is delivered as ACTION_CANCEL so no click
 * fires.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cyleto.erp.Util.TDevice;

public class MapCustomerView extends View {
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private float mMoveY;
    private int slop;
    private boolean verticalScrollFlag;
    private OnCallBackListener onCallBackListener;
    private static int dp250 = TDevice.dpToPixel(250);
    private static int dp350 = TDevice.dpToPixel(350);

    public MapCustomerView(@NonNull Context context) {
        this(context, null);
    }

    public MapCustomerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapCustomerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean b = true;
        float curX = ev.getRawX();
        float curY = ev.getRawY();
        float deltaX = curX - mDownX;
        float absDeltaX = Math.abs(curX - mDownX);
        float deltaY = curY - mDownY;
        float absDeltaY = Math.abs(curY - mDownY);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                verticalScrollFlag = false;
                mDownX = curX;
                mDownY = curY;
                mLastY = curY;
                break;
            case MotionEvent.ACTION_MOVE:
                //获取当前y坐标与上次y坐标的差
                float dValueY = mLastY - curY;
                mLastY = curY;
                //左右滑动问题，通过横竖向滑动距离来判定优先级，那个优先级高则执行那边的
                if (absDeltaX > slop && absDeltaX > absDeltaY) {
                    verticalScrollFlag = false;
                } else if (absDeltaY > slop && absDeltaY > absDeltaX) {
                    verticalScrollFlag = true;
                }
                if (verticalScrollFlag && deltaY != curY && deltaY < 0 && onCallBackListener != null) {
                    onCallBackListener.onCallBack();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only positive deltas count here, so moves to the left or upward never cancel.
                if (deltaX > slop || deltaY > slop) {
                    int action = ev.getAction();
                    // The action is swapped to CANCEL for the super call and restored afterwards,
                    // so code after this sees the real UP.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    if (verticalScrollFlag) {
                        cancelLongPress();
                    }
                    b = super.dispatchTouchEvent(ev);
                    ev.setAction(action);
                    return b;
                }
                break;
        }
        super.dispatchTouchEvent(ev);
        // Returns true for every event, which keeps this view the target for the rest of the
        // gesture.
        return b;
    }

    public interface OnCallBackListener {
        void onCallBack();
    }
}
