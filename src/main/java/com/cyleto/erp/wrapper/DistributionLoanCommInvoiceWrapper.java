/*
 * Renders one invoice line of a distribution loan commission detail as three label/value pairs:
 * code, number and amount. onLayoutAfter builds the label block once, and bindData only pushes
 * that position's values into it.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DistributionLoanCommDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class DistributionLoanCommInvoiceWrapper extends BaseRecyclerViewWrapper<DistributionLoanCommDetailBean.ReceiptDetailListBean> {
    @BindView(R.id.svL)
    SameViewsLayout svL;

    public DistributionLoanCommInvoiceWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public DistributionLoanCommInvoiceWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_distribution_loan_comm_invoice;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Labels, style and the "-" default are set once when the row is inflated; bottom padding
        // is 5 and text is right-aligned. The three names must stay in step with the three values
        // in bindData.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(5)
                        .setItemNameSize(15)
                        .setItemNameColor(0xff444444)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff444444)
                        .setGravity(Gravity.RIGHT)
                        .create()
                )
                .addItemNames("发票代码：", "发票号码：", "发票金额（元）：")
                .create();
    }

    @Override
    public void bindData(int position) {
        DistributionLoanCommDetailBean.ReceiptDetailListBean item = getItem(position);
        // Values are passed as-is, in label order; any blank value is left to the "-" default set
        // in onLayoutAfter.
        svL.setItemValues(
                item.getCode(),
                item.getNumber(),
                item.getAmount()
        );
    }
}
