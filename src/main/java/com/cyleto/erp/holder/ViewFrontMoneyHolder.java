/*
 * Fills a payment detail panel from one PayEarnestOrBackIntentionBean. setReView hands the bean to
 * render. render writes each bound text view as its layout label joined with the bean's value
 * through StrOperateUtils.checkAndConcat, then shows or hides the attachment image strip. The
 * labels map is the shared state that lets render run again on the same views without stacking new
 * values onto earlier output.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.bean.PayEarnestOrBackIntentionBean;
import com.cyleto.erp.view.fyView.DialogView;
import com.cyleto.erp.view.fyView.ImagePreviewView;
import com.cyleto.erp.view.fyView.ImageViewLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViewFrontMoneyHolder extends BaseCycleHolder<PayEarnestOrBackIntentionBean> {
    @BindView(R.id.tvLoanAmount)
    TextView tvLoanAmount;
    @BindView(R.id.tvLoanMatter)
    TextView tvLoanMatter;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvLoanTime)
    TextView tvLoanTime;
    @BindView(R.id.tvLoanType)
    TextView tvLoanType;
    @BindView(R.id.tvPayeeName)
    TextView tvPayeeName;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBankNum)
    TextView tvBankNum;
    @BindView(R.id.ivl)
    ImageViewLayout ivl;
    @BindView(R.id.tvIvlTip)
    TextView tvIvlTip;
    @BindView(R.id.tvOther)
    TextView tvOther;

    /**
     * Keyed by view instance. Each entry holds the text the view had before render first replaced
     * it.
     */
    private final Map<TextView, CharSequence> labels = new HashMap<>();

    /**
     * containsKey, rather than a null check on get, decides whether the text was captured.
     * Whatever getText returned the first time is kept, and later calls never reread the already
     * filled text.
     */
    private CharSequence label(TextView tv) {
        if (!labels.containsKey(tv)) {
            labels.put(tv, tv.getText());
        }
        return labels.get(tv);
    }

    public ViewFrontMoneyHolder(Context context) {
        super(context);
    }

    public ViewFrontMoneyHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_v_front_money;
    }

    private void render(PayEarnestOrBackIntentionBean bean) {
        // The pay date is reformatted to the yyyy-MM-dd pattern before it is joined to its label
        // like the other fields.
        String date = DateUtil.convertDate(bean.getPayDate(), "yyyy-MM-dd");
        // Each view's label from the layout is passed in as the first part.
        // The label is kept from the first call, so calling render again starts from it.
        tvLoanAmount.setText(StrOperateUtils.checkAndConcat(label(tvLoanAmount), bean.getPay()));
        tvLoanMatter.setText(StrOperateUtils.checkAndConcat(label(tvLoanMatter), bean.getMatters()));
        tvLoanType.setText(StrOperateUtils.checkAndConcat(label(tvLoanType), bean.getPayType()));
        tvBalance.setText(StrOperateUtils.checkAndConcat(label(tvBalance), bean.getCompanyBalance()));
        tvLoanTime.setText(StrOperateUtils.checkAndConcat(label(tvLoanTime), date));
        tvPayeeName.setText(StrOperateUtils.checkAndConcat(label(tvPayeeName), bean.getAccount()));
        tvBankName.setText(StrOperateUtils.checkAndConcat(label(tvBankName), bean.getBeneficalBank()));
        tvBankNum.setText(StrOperateUtils.checkAndConcat(label(tvBankNum), bean.getCard()));
        tvOther.setText(StrOperateUtils.checkAndConcat(label(tvOther), bean.getComment()));

        // An empty list hides the image strip and leaves only the tip line stating there is no
        // attachment. Otherwise the strip is shown and given the URLs.
        ArrayList<String> imageUrls = StrOperateUtils.checkAndAddPhoto(bean.getPhoto());
        if (imageUrls.size() == 0) {
            ivl.setVisibility(View.GONE);
            tvIvlTip.setText("附件：无");
        } else {
            tvIvlTip.setText("附件");
            ivl.setVisibility(View.VISIBLE);
            ivl.setOnclickImageListener(new ImageViewLayout.OnclickImageListener() {
                @Override
                public void onclick(View v, int option, ArrayList<String> data) {
                    // A fresh preview is built on each tap and given the full URL list and the
                    // tapped option. Any button code closes it.
                    final ImagePreviewView utils = new ImagePreviewView(_activity, false);
                    utils.setData(imageUrls, option);
                    utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                        @Override
                        public void onclick(int code) {
                            utils.dismiss();
                        }
                    });
                    utils.show();
                }
            });
            ivl.setData(false, imageUrls, _activity);
        }
    }

    @Override
    public void setReView(PayEarnestOrBackIntentionBean holderData) {
        // super.setReView runs first, then render redraws every field, so each call fully replaces
        // the previous bean's text.
        super.setReView(holderData);
        render(holderData);
    }
}
