/*
 * Shows average-quantify content rows in which each bean states its own view type. Type 0 gets a
 * header wrapper and every other type gets an item wrapper. getItemViewType reads the type from
 * the bean and createViewWrapper turns it into a wrapper, so both depend on 0 meaning header.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewOperationalReportAverageQuantifyContentBean;
import com.cyleto.erp.wrapper.OperationalReportAverageQuantifyContentHeaderWrapper;
import com.cyleto.erp.wrapper.OperationalReportAverageQuantifyContentItemWrapper;

/**
 * 经营报表-平均量化值-内容适配器
 */
public class OperationalReportAverageQuantifyContentAdapter extends BaseRecyclerAdapter<ViewOperationalReportAverageQuantifyContentBean> {

    public OperationalReportAverageQuantifyContentAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * Any non-zero type, such as 1 or 2, falls through to the item wrapper, so only 0 yields a
     * header.
     */
    @Override
    protected BaseRecyclerViewWrapper<ViewOperationalReportAverageQuantifyContentBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return type == 0 ?
                new OperationalReportAverageQuantifyContentHeaderWrapper(_activity, parent) :
                new OperationalReportAverageQuantifyContentItemWrapper(_activity, parent);
    }

    /**
     * With no data it defers to the base class's type. Otherwise the bean at that position
     * decides, so a bean returning 0 becomes a header row.
     */
    @Override
    public int getItemViewType(int position) {
        return mData.size() == 0 ? super.getItemViewType(position) : getItem(position).getViewType();
    }
}
