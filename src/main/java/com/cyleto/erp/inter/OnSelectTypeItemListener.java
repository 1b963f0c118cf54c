package com.cyleto.erp.inter;

/**
 * 公用 ：筛选、选择
 */
public interface OnSelectTypeItemListener extends OnSingleSelectTypeItemListener, OnMultiSelectTypeItemListener {
}
