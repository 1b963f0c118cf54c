package com.cyleto.erp.view.fyView;

import android.content.Context;
import android.util.AttributeSet;

import com.cyleto.erp.view.HeaderViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源列表页的吸顶布局：头部先滑出去，再滑动下面的列表，头部滑动时回调
 */
public class ScrollLayoutView extends HeaderViewPager {
    private final List<OnScrollListener> onScrollListeners = new ArrayList<>();

    public ScrollLayoutView(Context context) {
        super(context);
    }

    public ScrollLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        if (listener != null && !onScrollListeners.contains(listener)) {
            onScrollListeners.add(listener);
        }
    }

    @Override
    protected void onHeaderScroll(int currentY, int maxY, float deltaY) {
        for (OnScrollListener listener : onScrollListeners) {
            listener.onScroll(currentY, maxY, deltaY);
        }
    }

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY, float deltaY);
    }
}
