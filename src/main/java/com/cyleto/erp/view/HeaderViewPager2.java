/*
 * HeaderViewPager that sends each header scroll to its listeners in the order they were added.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以监听头部滑动的HeaderViewPager
 */
public class HeaderViewPager2 extends HeaderViewPager {
    private final List<OnScrollListener> onScrollListeners = new ArrayList<>();

    public HeaderViewPager2(Context context) {
        super(context);
    }

    public HeaderViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        // Null listeners are ignored, and contains (by equals) keeps a listener from being added
        // twice.
        if (listener != null && !onScrollListeners.contains(listener)) {
            onScrollListeners.add(listener);
        }
    }

    @Override
    protected void onHeaderScroll(int currentY, int maxY, float deltaY) {
        for (OnScrollListener listener : onScrollListeners) {
            // deltaY is positive when the header moves further out and negative when it comes
            // back.
            listener.onScroll(currentY, maxY, deltaY);
        }
    }

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY, float deltaY);
    }
}
