/*
 * A house header row in the ticket-amount allocation list shows the house number, an allocation
 * status, the house's total amount and a selector icon. The status is complete, partly allocated
 * with a percent, or pending. It is read from the bean's finished flag and from its allocated
 * money. The icon's selected state depends on whether the house's last child item is an
 * unallocated ticket. A tap on the icon sends the bean and that selected state through
 * HandleAddOpenTicketHeaderClickActionEvent.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.bean.ViewAddOpenTicketAmountDistributionHouseBean;
import com.cyleto.erp.bean.ViewAddOpenTicketAmountDistributionTicketItemBean;
import com.cyleto.erp.event.HandleAddOpenTicketHeaderClickActionEvent;

public class AddOpenTicketAmountDistributionHouseWrapper extends BaseRecyclerViewWrapper<ViewAddOpenTicketAmountDistributionHouseBean> {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvHouseNum)
    TextView tvHouseNum;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.llHouseNumContent)
    LinearLayout llHouseNumContent;

    private ViewAddOpenTicketAmountDistributionHouseBean item;

    public AddOpenTicketAmountDistributionHouseWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOpenTicketAmountDistributionHouseWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_open_ticket_amount_distribution_house;
    }

    @Override
    public void bindData(int position) {
        // The separator view is hidden (8 is View.GONE) only for the first row of the list.
        UIUtils.setVisibility(position == 0 ? 8 : View.VISIBLE, view);
        item = getItem(position);
        // A finished house shows grey text and a disabled icon, so its click handler cannot fire.
        // Its selected state is left as it was.
        if (item.isHasAllocatedFinish()) {
            tvHouseNum.setTextColor(0xff899097);
            tvStatus.setTextColor(0xff899097);
            iv.setEnabled(false);
            iv.setImageResource(R.drawable.default_true);
            tvStatus.setText("(已分配完成)");
        } else {
            iv.setEnabled(true);
            // The house counts as partly allocated only when the allocated-money bean exists and
            // its amount compares unequal to "0". A null bean or a zero amount shows the pending
            // status.
            if (item.getAllocatedMoney() != null && Func.compareTo(item.getAllocatedMoney().getAllMoney(), "0") != 0) {
                tvHouseNum.setTextColor(0xffc78f20);
                tvStatus.setTextColor(0xffc78f20);
                tvStatus.setText("(已分配".concat(item.getAllocatedPercent()).concat("%)"));
            } else {
                tvHouseNum.setTextColor(0xff253747);
                tvStatus.setTextColor(0xff253747);
                tvStatus.setText("(待分配)");
            }
            // The icon is selected only when the last child is a ticket-item bean that is not
            // allocated. An empty child list, any other child type, or an allocated last ticket
            // leaves it unselected.
            if (item.getChilds().size() > 0) {
                SimpleBaseListBean lastBean = item.getChilds().get(item.getChilds().size() - 1);
                if (lastBean instanceof ViewAddOpenTicketAmountDistributionTicketItemBean) {
                    if (!((ViewAddOpenTicketAmountDistributionTicketItemBean) lastBean).isAllocated()) {
                        iv.setImageResource(R.drawable.login_psw_true);
                        iv.setSelected(true);
                    } else {
                        iv.setImageResource(R.drawable.login_psw_false);
                        iv.setSelected(false);
                    }
                } else {
                    iv.setImageResource(R.drawable.login_psw_false);
                    iv.setSelected(false);
                }

            } else {
                iv.setImageResource(R.drawable.login_psw_false);
                iv.setSelected(false);
            }
        }
        tvHouseNum.setText(item.getHouseNum());
        tvAmount.setText(TvUtils.numberStrHandle(item.getAllMoney()).concat("元"));
    }

    @OnClick({R.id.iv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv:
                // The current selected state is sent with the bean, so the receiver can tell which
                // way the header is being toggled.
                HandleAddOpenTicketHeaderClickActionEvent.getInstance().send(item, iv.isSelected());
                break;
        }
    }
}
