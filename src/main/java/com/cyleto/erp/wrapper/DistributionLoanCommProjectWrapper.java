/*
 * Renders one project line of a distribution loan commission detail as six label/value pairs.
 * onLayoutAfter builds the labels once per inflated row: project name, room number, customer name,
 * and the notified, registered and loan amounts. bindData then fills the values for a position in
 * the same order.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewDealDetailListBean;
import com.cyleto.erp.view.SameViewsLayout;

public class DistributionLoanCommProjectWrapper extends BaseRecyclerViewWrapper<ViewDealDetailListBean> {
    @BindView(R.id.svL)
    SameViewsLayout svL;

    public DistributionLoanCommProjectWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public DistributionLoanCommProjectWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_distribution_loan_comm_project;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Set once per row when inflated: a "-" default for missing values, right-aligned 15-size
        // text, and six names whose order the six values in bindData must follow.
        svL.setDefaultValue("-")
                .setCommonStyle(
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(5)
                                .setItemNameSize(15)
                                .setItemNameColor(0xff444444)
                                .setItemValueSize(15)
                                .setItemValueColor(0xff444444)
                                .setGravity(Gravity.RIGHT)
                                .create()
                )
                .addItemNames("项目名称：", "房号：", "客户姓名：", "通知金额（元）：", "登记金额（元）：", "放款金额（元）：")
                .create();
    }

    @Override
    public void bindData(int position) {
        ViewDealDetailListBean item = getItem(position);
        // Order matters: sale unit name goes under project name, full name under room number, and
        // the three money getters under the notified, registered and loan amount labels.
        svL.setItemValues(
                item.getSaleUnitName(),
                item.getFullName(),
                item.getCustomerName(),
                item.getPreMoney(),
                item.getHasRegisterMoney(),
                item.getPutOutMoney()
        );
    }
}
