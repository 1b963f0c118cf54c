/*
 * Binds the record-count row: the bean's ticket count is appended to tvCommissionRecordNum and its
 * share amount to tvAmount, the latter through the setConcatText overload that takes an extra int.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewShareTicketDetailTicketNumBean;
import com.cyleto.erp.view.CustomTextView;

public class ShareTicketDetailTicketNumWrapper extends BaseRecyclerViewWrapper<ViewShareTicketDetailTicketNumBean> {

    @BindView(R.id.tvCommissionRecordNum)
    CustomTextView tvCommissionRecordNum;
    @BindView(R.id.tvAmount)
    CustomTextView tvAmount;

    public ShareTicketDetailTicketNumWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShareTicketDetailTicketNumWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_share_ticket_detail_ticket_num;
    }

    @Override
    public void bindData(int position) {
        ViewShareTicketDetailTicketNumBean item = getItem(position);
        // Both values are passed as the bean returns them, with no money formatting here, unlike
        // the ticket record row.
        tvCommissionRecordNum.setConcatText(item.getTicketNum());
        tvAmount.setConcatText(item.getShareAccount(), -3698912);
    }
}
