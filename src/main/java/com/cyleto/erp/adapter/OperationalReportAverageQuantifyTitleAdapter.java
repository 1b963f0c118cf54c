/*
 * Shows average-quantify title rows, letting each bean choose its view type. Type 0 maps to a
 * header wrapper and any other value to an item wrapper. getItemViewType and createViewWrapper
 * must therefore agree that 0 means header.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewOperationalReportAverageQuantifyTitleBean;
import com.cyleto.erp.wrapper.OperationalReportAverageQuantifyTitleHeaderWrapper;
import com.cyleto.erp.wrapper.OperationalReportAverageQuantifyTitleItemWrapper;

/**
 * 经营报表-平均量化值-抬头适配器
 */
public class OperationalReportAverageQuantifyTitleAdapter extends BaseRecyclerAdapter<ViewOperationalReportAverageQuantifyTitleBean>{

    public OperationalReportAverageQuantifyTitleAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * Only 0 produces the header wrapper. A bean type of 1, 2 or any other value produces the item
     * wrapper.
     */
    @Override
    protected BaseRecyclerViewWrapper<ViewOperationalReportAverageQuantifyTitleBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return type == 0 ?
                new OperationalReportAverageQuantifyTitleHeaderWrapper(_activity, parent) :
                new OperationalReportAverageQuantifyTitleItemWrapper(_activity, parent);
    }

    /**
     * An empty data list falls back to the base class's type. Otherwise it returns the viewType of
     * the bean at that position.
     */
    @Override
    public int getItemViewType(int position) {
        return mData.size() == 0 ? super.getItemViewType(position) : getItem(position).getViewType();
    }
}
