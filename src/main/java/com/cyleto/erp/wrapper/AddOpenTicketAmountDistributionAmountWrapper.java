/*
 * A read-only summary row shows an amount, formatted by TvUtils and suffixed with "元". When the
 * bean is marked as allocated, the title reads "allocated total" in grey. Otherwise it reads
 * "amount for this allocation" in the darker colour.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewAddOpenTicketAmountDistributionAmountBean;

public class AddOpenTicketAmountDistributionAmountWrapper extends BaseRecyclerViewWrapper<ViewAddOpenTicketAmountDistributionAmountBean> {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAmount)
    TextView tvAmount;

    public AddOpenTicketAmountDistributionAmountWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOpenTicketAmountDistributionAmountWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_open_ticket_amount_distribution_amount;
    }

    @Override
    public void bindData(int position) {
        final ViewAddOpenTicketAmountDistributionAmountBean item = getItem(position);
        // Both branches format the amount the same way, and only the title and the text colour
        // depend on isAllocated.
        if (item.isAllocated()) {
            tvTitle.setText("已分配总额");
            tvTitle.setTextColor(0xff899097);
            tvAmount.setTextColor(0xff899097);
            tvAmount.setText(TvUtils.numberStrHandle(item.getAllMoney()).concat("元"));
        } else {
            tvTitle.setText("本次分配金额");
            tvTitle.setTextColor(0xff253747);
            tvAmount.setTextColor(0xff253747);
            tvAmount.setText(TvUtils.numberStrHandle(item.getAllMoney()).concat("元"));
        }
    }

}
