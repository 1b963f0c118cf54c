/*
 * Gives empty bodies for both selection callbacks, so a subclass overrides only the single or
 * multi callback it needs.
 */
package com.cyleto.erp.adapter;

import com.cyleto.erp.inter.OnSelectTypeItemListener;
import com.cyleto.erp.inter.SelectTypeBean;

import java.util.List;

public abstract class SimpleOnSelectTypeItemListener implements OnSelectTypeItemListener{
    @Override
    public void onSingleSelect(SelectTypeBean selectBean) {

    }

    @Override
    public void onMultiSelect(List<? extends SelectTypeBean> selectData) {

    }
}
