/*
 * A RecyclerView that measures to the full height of its content and does not pass nested
 * scrolling to its parent.
 */
package com.cyleto.erp.view.fyView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 显示全部条目、自己不滚动的RecyclerView，放在ScrollView里使用
 */
public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) {
        super(context);
        // Nested scrolling is turned off in both constructors so the outer scrolling view handles
        // the gestures.
        setNestedScrollingEnabled(false);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The largest size a MeasureSpec can hold, given as AT_MOST, lets the view report its full
        // content height.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
