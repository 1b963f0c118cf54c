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

/**
 * Shows one earnest-payment record: labelled text fields plus an optional image attachment grid.
 */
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
        // The pay date is shown in yyyy-MM-dd form.
        String date = DateUtil.convertDate(bean.getPayDate(), "yyyy-MM-dd");
        // Each view's current text, the label from the layout, is passed in as the first part.
        // Calling render again feeds the already combined text back in.
        tvLoanAmount.setText(StrOperateUtils.checkAndConcat(tvLoanAmount.getText(), bean.getPay()));
        tvLoanMatter.setText(StrOperateUtils.checkAndConcat(tvLoanMatter.getText(), bean.getMatters()));
        tvLoanType.setText(StrOperateUtils.checkAndConcat(tvLoanType.getText(), bean.getPayType()));
        tvBalance.setText(StrOperateUtils.checkAndConcat(tvBalance.getText(), bean.getCompanyBalance()));
        tvLoanTime.setText(StrOperateUtils.checkAndConcat(tvLoanTime.getText(), date));
        tvPayeeName.setText(StrOperateUtils.checkAndConcat(tvPayeeName.getText(), bean.getAccount()));
        tvBankName.setText(StrOperateUtils.checkAndConcat(tvBankName.getText(), bean.getBeneficalBank()));
        tvBankNum.setText(StrOperateUtils.checkAndConcat(tvBankNum.getText(), bean.getCard()));
        tvOther.setText(StrOperateUtils.checkAndConcat(tvOther.getText(), bean.getComment()));

        ArrayList<String> imageUrls = StrOperateUtils.checkAndAddPhoto(bean.getPhoto());
        // With no photos the grid is hidden and the tip text carries the "none" marker instead.
        if (imageUrls.size() == 0) {
            ivl.setVisibility(View.GONE);
            tvIvlTip.setText("附件：无");
        } else {
            tvIvlTip.setText("附件");
            ivl.setVisibility(View.VISIBLE);
            // The listener keeps this call's imageUrls. Preview opens at the tapped position given
            // by option.
            ivl.setOnclickImageListener(new ImageViewLayout.OnclickImageListener() {
                @Override
                public void onclick(View v, int option, ArrayList<String> data) {
                    final ImagePreviewView utils = new ImagePreviewView(_activity, false);
                    utils.setData(imageUrls, option);
                    utils.setOnBtnClickListener(new DialogView.OnBtnClickListener() {
                        @Override
                        public void onclick(int code) {
                            // Any button code closes the preview.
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
        // The base class handles the data before the views are filled.
        super.setReView(holderData);
        render(holderData);
    }
}
