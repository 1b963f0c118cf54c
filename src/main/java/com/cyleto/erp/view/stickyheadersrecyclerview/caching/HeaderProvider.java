package com.cyleto.erp.view.stickyheadersrecyclerview.caching;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Supplies the header view for an item position; invalidate() resets whatever the implementation
 * keeps between calls.
 */
public interface HeaderProvider {
    /**
     * Returns a View that represents the header for the item at the given position.
     * @param recyclerView The RecyclerView to create the header view for.
     * @param position The position of the header.
     * @return Returns the header view.
     */
    View getHeader(RecyclerView recyclerView, int position);

    void invalidate();
}
