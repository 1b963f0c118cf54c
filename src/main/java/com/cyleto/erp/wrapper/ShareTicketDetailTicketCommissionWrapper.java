/*
 * Supplies the layout for a ticket-commission row and holds its two CustomTextView fields, which
 * the matching view-binding class fills.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.view.CustomTextView;

/**
 * Extends the base wrapper with no type argument, so no item type is fixed for this row.
 */
public class ShareTicketDetailTicketCommissionWrapper extends BaseRecyclerViewWrapper {

    @BindView(R.id.tvCommissionAmount)
    CustomTextView tvCommissionAmount;
    @BindView(R.id.tvDate)
    CustomTextView tvDate;

    public ShareTicketDetailTicketCommissionWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShareTicketDetailTicketCommissionWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_share_ticket_detail_ticket_commission;
    }

    @Override
    public void bindData(int position) {
    }
}
