/*
 * Binds one ticket record row. The ticket type picks the label given to tvAmount through
 * setOriginalText. The money, formatted by StrOperateUtils.handleMoney, follows through
 * setConcatText. The record time goes to tvDate through setConcatText.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewShareTicketDetailTicketNumItemBean;
import com.cyleto.erp.view.CustomTextView;

public class ShareTicketDetailTicketNumItemWrapper extends BaseRecyclerViewWrapper<ViewShareTicketDetailTicketNumItemBean> {

    @BindView(R.id.tvAmount)
    CustomTextView tvAmount;
    @BindView(R.id.tvDate)
    CustomTextView tvDate;

    public ShareTicketDetailTicketNumItemWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShareTicketDetailTicketNumItemWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_share_ticket_detail_ticket_num_item;
    }

    @Override
    public void bindData(int position) {
        ViewShareTicketDetailTicketNumItemBean item = getItem(position);
        // Type "2" selects the commission label and "3" the bonus label. Any other value,
        // including null, falls through to the service-fee label, because the literal is the
        // receiver of equals.
        if ("2".equals(item.getTicketType())) {
            tvAmount.setOriginalText("佣金：");
        } else if ("3".equals(item.getTicketType())) {
            tvAmount.setOriginalText("奖金：");
        } else {
            tvAmount.setOriginalText("服务费：");
        }
        tvAmount.setConcatText(StrOperateUtils.handleMoney(item.getMoney()));
        tvDate.setConcatText(item.getTime());
    }
}
