/*
 * Binds one bar of a statistics chart by passing the item to a BarView. A shadow is drawn when the
 * adapter's check data contains that item.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewBarBean;
import com.cyleto.erp.view.BarView;

public class StatisticsBarChartWrapper extends BaseRecyclerViewWrapper<ViewBarBean> {
    @BindView(R.id.barView)
    BarView barView;

    public StatisticsBarChartWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public StatisticsBarChartWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_statistics_bar_chart;
    }

    @Override
    public void bindData(int position) {
        ViewBarBean item = getItem(position);
        barView.setBarBean(item);
        // The shadow follows membership in the adapter's check data. Changing that collection only
        // takes effect when the row is bound again.
        barView.setIsDrawShadow(adapter.getCheckData().contains(item));
    }

}
