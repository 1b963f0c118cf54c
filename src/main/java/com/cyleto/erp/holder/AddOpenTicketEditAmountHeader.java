/*
 * Works out how much of a house's money is still to be allocated, writes those remainders into the
 * caller's shared other-data object and shows them in two text lines. setHeaderData subtracts the
 * already-allocated amounts from the house totals, one at a time for the total, commission,
 * premium and service fee. Each remainder is stored as a plain decimal string before it is
 * formatted and shown, so code holding the same other-data object can read it later.
 * onLayoutBefore has to run before setHeaderData, because the size span used for the hint text in
 * the second line is created there.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.bean.ViewAddOpenTicketAmountDistributionAmountBean;
import com.cyleto.erp.bean.ViewAddOpenTicketAmountDistributionHouseBean;
import com.cyleto.erp.bean.ViewAddOpenTicketEditAmountOtherData;
import com.cyleto.erp.view.CustomTextView;

public class AddOpenTicketEditAmountHeader extends BaseHolder {

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tvNeedAllocate)
    CustomTextView tvNeedAllocate;
    /**
     * Created in onLayoutBefore and reused on every setHeaderData call to shrink the trailing hint
     * text in tv2.
     */
    private AbsoluteSizeSpan sizeSpan;

    public AddOpenTicketEditAmountHeader(Context context) {
        super(context);
    }

    public AddOpenTicketEditAmountHeader(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // AbsoluteSizeSpan(int) takes pixels, so 12sp is converted to pixels for the current
        // display.
        sizeSpan = new AbsoluteSizeSpan(TDevice.spToPixel(12));
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_open_ticket_edit_amount_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Margin params with full width and wrapped height, so the header row spans the list width
        // and grows with its two text lines.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setHeaderData(ViewAddOpenTicketAmountDistributionHouseBean headerData, ViewAddOpenTicketEditAmountOtherData otherData) {
        ViewAddOpenTicketAmountDistributionAmountBean allocatedMoney = headerData.getAllocatedMoney();
        // With no allocated amounts yet, a freshly created amount bean stands in, so the
        // subtractions below still have an operand.
        if (allocatedMoney == null) {
            allocatedMoney = ViewAddOpenTicketAmountDistributionAmountBean.create();
        }
        // Remaining total is the house total minus the allocated total, e.g. 1000 − 300 gives
        // "700". toPlainString keeps the stored value free of exponent notation.
        otherData.setAllMoney(Func.calculationSubtract(headerData.getAllMoney(), allocatedMoney.getAllMoney()).toPlainString());
        // The remaining total is shown with the 元 suffix in a fixed highlight color.
        tvNeedAllocate.setConcatText(TvUtils.numberStrHandle(otherData.getAllMoney()).concat("元"), 0xfffe5b29);
        StringBuilder builder = new StringBuilder();
        String tip = "(佣金:";
        builder.append(tip);
        otherData.setCommissionMoney(Func.calculationSubtract(headerData.getCommissionMoney(), allocatedMoney.getCommissionMoney()).toPlainString());
        String commissionStr = TvUtils.numberStrHandle(otherData.getCommissionMoney()).concat("元；");
        builder.append(commissionStr);
        // The length is recorded right after the commission amount, so start = end − length covers
        // only the amount and its suffix. For example "(佣金:" is 4 chars and "200元；" is 5, so the
        // end is 9 and the span runs 4..9.
        int commissionEndIndex = builder.length();
        String tip2 = "奖金:";
        builder.append(tip2);
        // The premium remainder is computed and stored in the same way as the commission.
        otherData.setPremiumMoney(Func.calculationSubtract(headerData.getPremiumMoney(), allocatedMoney.getPremiumMoney()).toPlainString());
        String rewardStr = TvUtils.numberStrHandle(otherData.getPremiumMoney()).concat("元；");
        builder.append(rewardStr);
        int rewardEndIndex = builder.length();
        String tip3 = "服务费:";
        builder.append(tip3);
        // The service fee has no trailing "；" because it is the last item before the closing
        // parenthesis.
        otherData.setServeMoney(Func.calculationSubtract(headerData.getServeMoney(), allocatedMoney.getServeMoney()).toPlainString());
        String costStr = TvUtils.numberStrHandle(otherData.getServeMoney()).concat("元");
        builder.append(costStr);
        int costEndIndex = builder.length();
        String tip4 = ")";
        builder.append(tip4);
        // Spans are applied only after all the text is appended, because every span index depends
        // on the final string.
        SpannableString spannableString = new SpannableString(builder.toString());
        // This span only restyles the commission amount with a fixed color and no underline. Its
        // click handler does nothing.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff253747);
                ds.setUnderlineText(false);
            }
        };
        // Exclusive at both ends, so text inserted next to the amount would not take on its color.
        spannableString.setSpan(clickableSpan1, commissionEndIndex - commissionStr.length(), commissionEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff253747);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan2, rewardEndIndex - rewardStr.length(), rewardEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff253747);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan3, costEndIndex - costStr.length(), costEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // tv ends up with labels in the default style and each of the three amounts recolored.
        tv.setText(spannableString);

        StringBuilder allocatedBulder = new StringBuilder();
        String tip5 ="已分配:";
        allocatedBulder.append(tip5);
        // An empty allocated total is shown as 0 rather than as a blank amount.
        String allocatedStr = TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(allocatedMoney.getAllMoney(), "0")).concat("元");
        allocatedBulder.append(allocatedStr);
        int allocatedEndIndex = allocatedBulder.length();
        String tip6 = "（佣金+奖金+服务费）";
        allocatedBulder.append(tip6);
        int hintEndIndex = allocatedBulder.length();
        SpannableString spannableString2 = new SpannableString(allocatedBulder.toString());
        ClickableSpan clickableSpan4 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff253747);
                ds.setUnderlineText(false);
            }
        };
        spannableString2.setSpan(clickableSpan4, allocatedEndIndex - allocatedStr.length(), allocatedEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Inclusive flags make the smaller size also apply to text added at the hint's edges. The
        // hint runs to the end of the string.
        spannableString2.setSpan(sizeSpan, hintEndIndex - tip6.length(), hintEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv2.setText(spannableString2);
    }
}
