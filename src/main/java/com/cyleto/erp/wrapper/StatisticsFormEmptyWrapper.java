/*
 * Shows a single empty-state row in a recycler list: binding by position does nothing, and the
 * row's text changes only when a caller invokes setEmptyText.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

public class StatisticsFormEmptyWrapper extends BaseRecyclerViewWrapper {

    @BindView(R.id.tv)
    TextView tv;

    public StatisticsFormEmptyWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public StatisticsFormEmptyWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_statistics_form_empty;
    }

    @Override
    public void bindData(int position) {
    }

    /**
     * Writes straight into the ButterKnife-bound TextView, so the layout must already be inflated
     * and bound when this is called.
     */
    public void setEmptyText(String txt) {
        tv.setText(txt);
    }
}
