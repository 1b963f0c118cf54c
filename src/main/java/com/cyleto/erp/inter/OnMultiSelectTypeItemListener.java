/*
 * Multi-select half of the combined select listener; takes a list of SelectTypeBean or its
 * subtypes.
 */
package com.cyleto.erp.inter;

import java.util.List;

/**
 * 公用 ：筛选、选择
 */
public interface OnMultiSelectTypeItemListener{
    void onMultiSelect(List<? extends SelectTypeBean> beans);
}
