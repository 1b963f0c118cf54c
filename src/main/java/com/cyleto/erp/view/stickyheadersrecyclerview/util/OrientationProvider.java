/*
 * Lets callers query a RecyclerView's layout orientation and whether its layout runs reversed.
 */
package com.cyleto.erp.view.stickyheadersrecyclerview.util;

import android.support.v7.widget.RecyclerView;

public interface OrientationProvider {
    int getOrientation(RecyclerView recyclerView);
    boolean isReverseLayout(RecyclerView recyclerView);
}
