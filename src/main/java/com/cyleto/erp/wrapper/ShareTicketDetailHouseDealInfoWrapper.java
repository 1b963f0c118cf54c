/*
 * Binds one house deal row of the share-ticket detail list. bindData reads the row's bean through
 * getItem and shows its deal date and total. It then passes the commission, premium and serve
 * amounts to handleAmountDetail, which joins them into one summary line with each amount styled.
 */
package com.cyleto.erp.wrapper;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewShareTicketDetailHouseDealInfoBean;

public class ShareTicketDetailHouseDealInfoWrapper extends BaseRecyclerViewWrapper<ViewShareTicketDetailHouseDealInfoBean> {

    @BindView(R.id.tvDealDate)
    TextView tvDealDate;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvAmountDetail)
    TextView tvAmountDetail;

    public ShareTicketDetailHouseDealInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShareTicketDetailHouseDealInfoWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_share_ticket_detail_house_deal_info;
    }

    @Override
    public void bindData(int position) {
        ViewShareTicketDetailHouseDealInfoBean item = getItem(position);
        tvDealDate.setText(item.getDealDate());
        tvAmount.setText(item.getTotalMoney());
        tvAmountDetail.setText(String.format("共计%s条记录", "0"));
        // The amounts go in the order commission, premium, serve, which matches the three labels
        // that handleAmountDetail writes.
        tvAmountDetail.setText(handleAmountDetail(item.getCommissionMoney(), item.getPremiumMoney(), item.getServeMoney()));

    }

    /**
     * Builds "(佣金：x；奖金：y；服务费：z)" with the three amounts highlighted.
     */
    private SpannableString handleAmountDetail(String commissionAmount, String prizeMoneyAmount, String serveAmount) {
        // Each amount's span runs from its end index minus its own length up to that end index, so
        // the labels keep the default style. Example: commission "100" gives "(佣金：100", which is 7
        // chars, so the span covers [4, 7). Each amount must be non-null, because its length is
        // read after it is appended.
        StringBuilder sb = new StringBuilder();
        sb.append("(佣金：");
        sb.append(commissionAmount);
        // Each end index is taken right after its amount is appended and before the next label, so
        // it marks where that amount stops.
        int commissionAmountEndIndex = sb.length();

        sb.append("；奖金：");
        sb.append(prizeMoneyAmount);
        int prizeMoneyAmountEndIndex = sb.length();

        sb.append("；服务费：");
        sb.append(serveAmount);
        int serveAmountEndIndex = sb.length();

        sb.append(")");

        SpannableString ss = new SpannableString(sb.toString());
        // The ClickableSpan is used here for styling: updateDrawState sets a fixed color and turns
        // off the default underline. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // out of the span.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The super call comes first so the base link styling applies, and the color and
                // underline settings after it override that styling.
                super.updateDrawState(ds);
                ds.setColor(0xff253747);
                ds.setUnderlineText(false);
            }
        }, commissionAmountEndIndex - commissionAmount.length(), commissionAmountEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same styling for the premium amount, measured back from its own end index.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff253747);
                ds.setUnderlineText(false);
            }
        }, prizeMoneyAmountEndIndex - prizeMoneyAmount.length(), prizeMoneyAmountEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same styling for the serve amount, which ends just before the closing ")".
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff253747);
                ds.setUnderlineText(false);
            }
        }, serveAmountEndIndex - serveAmount.length(), serveAmountEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
