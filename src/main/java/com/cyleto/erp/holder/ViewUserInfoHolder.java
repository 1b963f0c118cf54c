/*
 * Fills a receipt detail panel from a ResultReceiptBean. setReView rebuilds three image sections
 * inside llPicContent. It then writes each payment field through CustomTextView.setConcatText,
 * with "-" standing in for any empty value. onLayoutBefore supplies the dp5 padding the image
 * sections use, and setTitle sets the heading independently of the data.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.ResultReceiptBean;
import com.cyleto.erp.view.CustomTextView;

public class ViewUserInfoHolder extends BaseCycleHolder<ResultReceiptBean> {
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tvPayType)
    CustomTextView tvPayType;
    @BindView(R.id.tvPayAmount)
    CustomTextView tvPayAmount;
    @BindView(R.id.tvPayDate)
    CustomTextView tvPayDate;
    @BindView(R.id.tvBank)
    CustomTextView tvBank;
    @BindView(R.id.tvBankNum)
    CustomTextView tvBankNum;
    @BindView(R.id.tvBankUserName)
    CustomTextView tvBankUserName;
    @BindView(R.id.tvOther)
    CustomTextView tvOther;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private int dp5;

    public ViewUserInfoHolder(Context context) {
        super(context);
    }

    public ViewUserInfoHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dp5 = TDevice.dpToPixel(5);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_v_user_info;
    }

    @Override
    public void setReView(ResultReceiptBean holderData) {
        super.setReView(holderData);
        // The container is emptied first, so views from an earlier call are gone before three new
        // image holders are created against it, in the order of the showImage calls below.
        if (llPicContent.getChildCount() > 0) {
            llPicContent.removeAllViews();
        }
        RecyclerViewShowImgHolder rv = new RecyclerViewShowImgHolder(_activity, llPicContent);
        // Each holder is configured through chained calls: dp5 title padding above and below,
        // white text, then showImage with the title and that image list.
        rv.setTitlePadding(0, dp5, 0, dp5).setTextColor(Color.WHITE).showImage("收据:", holderData.getPhoto());

        rv = new RecyclerViewShowImgHolder(_activity, llPicContent);
        rv.setTitlePadding(0, dp5, 0, dp5).setTextColor(Color.WHITE).showImage("佣金折扣单:", holderData.getBrokerageDiscountPhoto());

        rv = new RecyclerViewShowImgHolder(_activity, llPicContent);
        rv.setTitlePadding(0, dp5, 0, dp5).setTextColor(Color.WHITE).showImage("代收定金收据:", holderData.getCollectEarnestPhoto());

        tvUserName.setConcatText(TextUtils.isEmpty(holderData.getPayer()) ? "-" : holderData.getPayer());
        tvPayType.setConcatText(TextUtils.isEmpty(holderData.getPayMethodLabel()) ? "-" : holderData.getPayMethodLabel());
        tvPayAmount.setConcatText(TextUtils.isEmpty(holderData.getPayMoney()) ? "-" : holderData.getPayMoney());
        if (TextUtils.isEmpty(holderData.getPayDate())) {
            tvPayDate.setConcatText("-");
        } else {
            // Only the text before the first space is kept. A value holding a date and then a time
            // shows just the date part, and a value with no space is shown whole.
            tvPayDate.setConcatText(holderData.getPayDate().split(" ")[0]);
        }
        tvBank.setConcatText(TextUtils.isEmpty(holderData.getBeneficiaryBank()) ? "-" : holderData.getBeneficiaryBank());
        tvBankNum.setConcatText(TextUtils.isEmpty(holderData.getCard()) ? "-" : holderData.getCard());
        tvBankUserName.setConcatText(TextUtils.isEmpty(holderData.getAccountName()) ? "-" : holderData.getAccountName());
        tvOther.setConcatText(TextUtils.isEmpty(holderData.getRemarks()) ? "-" : holderData.getRemarks());
    }

    /**
     * Works independently of setReView and can be called any time after the views are bound.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
