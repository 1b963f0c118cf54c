/*
 * A single ticket line under a house in the allocation list shows the ticket number and an amount
 * whose label depends on the bean's type. Both views are drawn as selected while the ticket is
 * still unallocated. A spacer after the row is shown only when it is the last ticket row in a run,
 * which visually closes each group of tickets.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewAddOpenTicketAmountDistributionTicketItemBean;
import com.cyleto.erp.view.CustomTextView;

public class AddOpenTicketAmountDistributionTicketItemWrapper extends BaseRecyclerViewWrapper<ViewAddOpenTicketAmountDistributionTicketItemBean> {

    @BindView(R.id.tvTicketNum)
    CustomTextView tvTicketNum;
    @BindView(R.id.tvDistributionTicket)
    CustomTextView tvDistributionTicket;
    @BindView(R.id.space)
    Space space;

    public AddOpenTicketAmountDistributionTicketItemWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOpenTicketAmountDistributionTicketItemWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_open_ticket_amount_distribution_ticket_item;
    }

    @Override
    public void bindData(int position) {
        // The spacer is shown after the last item of the adapter, or when the next item is not a
        // ticket row. It is hidden between two consecutive ticket rows.
        if (position >= adapter.getData().size() - 1) {
            UIUtils.setVisibility(View.VISIBLE, space);
        } else {
            if (adapter.getData().get(position + 1) instanceof ViewAddOpenTicketAmountDistributionTicketItemBean) {
                UIUtils.setVisibility(View.GONE, space);
            } else {
                UIUtils.setVisibility(View.VISIBLE, space);
            }
        }
        final ViewAddOpenTicketAmountDistributionTicketItemBean item = getItem(position);
        tvTicketNum.setSelected(!item.isAllocated());
        tvDistributionTicket.setSelected(!item.isAllocated());
        tvTicketNum.setConcatText(item.getNum());
        // Type "2" and type "4" each get their own label. Any other value, including null, gets
        // the bonus label.
        if ("2".equals(item.getType())) {
            tvDistributionTicket.setOriginalText("佣金：");
        } else if ("4".equals(item.getType())) {
            tvDistributionTicket.setOriginalText("服务费：");
        } else {
            tvDistributionTicket.setOriginalText("奖金：");
        }
        // Empty money is replaced with "0" before formatting, so a ticket with no amount shows a
        // zero amount followed by "元".
        tvDistributionTicket.setConcatText(TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(item.getMoney(), "0")).concat("元"));
    }


}
