/*
 * Scroll listener that calls onLoadMore when scrolling stops with the last item fully shown, after
 * the list was moving toward its end.
 */
package com.cyleto.erp.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 向上滑到列表最后一项时回调onLoadMore
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private boolean isSlidingUpward;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Remembers only the latest direction; dy > 0 means the content moved toward the end.
        isSlidingUpward = dy > 0;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && manager instanceof LinearLayoutManager) {
            int lastItemPosition = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
            // With 10 items the last fully visible position must be 9; other layout managers never
            // trigger the call.
            if (isSlidingUpward && lastItemPosition == manager.getItemCount() - 1) {
                onLoadMore();
            }
        }
    }

    public abstract void onLoadMore();
}
