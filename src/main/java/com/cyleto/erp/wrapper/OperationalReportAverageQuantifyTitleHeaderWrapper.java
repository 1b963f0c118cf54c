/*
 * Shows a title bean's text in the single tv view, with no stored item and no click handling.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewOperationalReportAverageQuantifyTitleBean;

public class OperationalReportAverageQuantifyTitleHeaderWrapper extends BaseRecyclerViewWrapper<ViewOperationalReportAverageQuantifyTitleBean> {

    @BindView(R.id.tv)
    TextView tv;

    public OperationalReportAverageQuantifyTitleHeaderWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OperationalReportAverageQuantifyTitleHeaderWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_operational_report_average_quantify_title_header;
    }

    @Override
    public void bindData(int position) {
        // The text is looked up and set on every bind, since the wrapper keeps no state between
        // rows.
        tv.setText(getItem(position).getTxt());
    }


}
