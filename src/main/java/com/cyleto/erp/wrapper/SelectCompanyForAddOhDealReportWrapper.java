/*
 * Shows one company name per list row. Tapping the name sends that CompanyBean on
 * SelectCompanyForAddOhDealReportEvent and finishes the hosting activity.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.CompanyBean;
import com.cyleto.erp.event.SelectCompanyForAddOhDealReportEvent;

public class SelectCompanyForAddOhDealReportWrapper extends BaseRecyclerViewWrapper<CompanyBean> {

    @BindView(R.id.tvName)
    TextView tvName;

    public SelectCompanyForAddOhDealReportWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public SelectCompanyForAddOhDealReportWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_select_company_for_add_oh_deal_report;
    }

    @Override
    public void bindData(int position) {
        // item is final so the click listener below captures the company for this position. Each
        // rebind replaces the listener with one holding the new row.
        final CompanyBean item = getItem(position);
        tvName.setText(item.getName());
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send happens before finish(), so the selection is published while the
                // activity is still alive.
                SelectCompanyForAddOhDealReportEvent.getInstance().send(item);
                _activity.finish();
            }
        });
    }
}
