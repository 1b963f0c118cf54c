/*
 * Shows the business lines of a distributor bill inside an approval detail page that scrolls under
 * a header. The bill comes from the "data" argument, and each DistributorBillItem becomes one row
 * of a CommonAdapter-backed XListView, which is also returned as the scrollable view for the
 * header.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.baoxiao;

import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.DistributorBill;
import com.cyleto.erp.bean.DistributorBillItem;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.XListView;

/**
 * 审批-分销商业务信息：参数"data"里账单的每个项目一行
 */
public class ApproceDiserBitorBillBusinessInfoFragment extends HeaderScrollFragment {

    @BindView(R.id.xlistview)
    XListView xlistview;

    public View getScrollableView() {
        return xlistview;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.approvediserbtorbill_businesslist_fragment;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The list is a fixed snapshot of the bill, so pull-to-refresh and load-more are both
        // turned off.
        xlistview.setPullRefreshEnable(false);
        xlistview.setPullLoadEnable(false);
        DistributorBill distributorBill = (DistributorBill) getArguments().getSerializable("data");
        // Without a bill no adapter is set and the list stays empty.
        if (distributorBill == null) return;
        xlistview.setAdapter(new CommonAdapter<DistributorBillItem>(getActivity(), distributorBill.distributorBillItemList, R.layout.approve_diserbitorbillbusiness_item) {
            @Override
            public void convert(ViewHolder holder, DistributorBillItem item, int position) {
                // Unit and full name share one cell, e.g. "A/B"; the other fields are set as they
                // are.
                holder.setText(R.id.unitName, item.unitName + "/" + item.fullName);
                holder.setText(R.id.customerName, item.customerName);
                holder.setText(R.id.customerPhone, item.customerPhone);
                holder.setText(R.id.preMoney, item.preMoney);
                holder.setText(R.id.hasRegisterMoney, item.hasRegisterMoney);
                holder.setText(R.id.putOutMoney, item.putOutMoney);
                holder.setText(R.id.sputOutMoney, item.saleDealPutOutMoney);
            }
        });
    }
}
