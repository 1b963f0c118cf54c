/*
 * Callback that reports a view holder's visibility as a boolean flag.
 */
package com.cyleto.erp.inter;

public interface HolderVisibleChangeListener {
    /**
     * 用viewHolder的时候当子View显示的时候需要刷新
     *
     * @param visible
     */
    void onHolderVisibleChange(boolean visible);
}
