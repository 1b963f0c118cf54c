/*
 * Single-select half of the combined select listener, taking one SelectTypeBean.
 */
package com.cyleto.erp.inter;

/**
 * 公用 ：筛选、选择
 */
public interface OnSingleSelectTypeItemListener {
    void onSingleSelect(SelectTypeBean bean);
}
