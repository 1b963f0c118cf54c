/*
 * A ViewPager that works as an automatic, touch-free message ticker. A page transformer turns each
 * page change into a vertical slide. A self-reposting Runnable advances one page per interval and
 * wraps to the first page after the last. start() re-arms the timer, and detaching from the window
 * cancels it.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 自动向上轮播的消息条，每隔一段时间换下一条，到最后一条后回到第一条
 */
public class RotateMsgView extends ViewPager {
    private int delayMillis = 3000;
    private final Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                // With 3 pages on item 2, next is 3, so it jumps to 0 without animation; every
                // other step scrolls smoothly.
                setCurrentItem(next >= adapter.getCount() ? 0 : next, next < adapter.getCount());
            }
            // Reposts even with no adapter or a single page, so rotation starts by itself once
            // pages appear.
            postDelayed(this, delayMillis);
        }
    };

    public RotateMsgView(Context context) {
        this(context, null);
    }

    public RotateMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 把横向翻页变成竖向：抵消横向位移，再按页的位置竖向移动
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Offsetting X by -width*position cancels the pager's sideways shift, and Y by
                // height*position moves the next page (position 1) below and the previous one
                // (position -1) above.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
                page.setAlpha(Math.max(0, 1 - Math.abs(position)));
            }
        });
    }

    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    /**
     * 从现在开始重新计时轮播
     */
    public void start() {
        removeCallbacks(rotateTask);
        postDelayed(rotateTask, delayMillis);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(rotateTask);
        super.onDetachedFromWindow();
    }

    /**
     * 消息只自动轮播，不能用手滑动，点击交给消息本身
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming the down event means the pager gets no further touch events, so hand
        // swipes never turn pages.
        return false;
    }
}
