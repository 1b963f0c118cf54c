/*
 * Shows an intention-money refund as ten labelled rows plus an attachment picture section. When
 * the host is IntentDetailActivity, a status row is also shown, its text and colour taken from the
 * activity's "status" string. renderData takes the refund record from backReceipt, then
 * backIntention, then the deal report's backIntention, and sets nothing if all three are missing.
 * Data bound while hidden waits in initData, and isInit allows only one render.
 */
package com.cyleto.erp.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.IntentDetailActivity;
import com.cyleto.erp.bean.ResultBackReceiptBean;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

/**
 * 退意向金
 */
public class SignDetailIntentionGoldReturnInfoFrag extends BaseWithTitleFragment<ResultSignDetailBean> implements HeaderScrollHelper.ScrollableContainer{
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;

    /**
     * Title row with the refund status; shown only under IntentDetailActivity.
     */
    @BindView(R.id.llTitleContent)
    LinearLayout llTitleContent;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    /**
     * Attachment picture section, filled from the chosen refund record.
     */
    private ShowPicHolder holder1;
    private ResultSignDetailBean initData;
    private boolean isInit;
    private boolean isVisible;

    @Override
    public String getTitle() {
        return "退意向金";
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sign_detail_intention_gold_return_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        if(_activity instanceof IntentDetailActivity) {
            //意向金详情页面显示退款状态
            UIUtils.setVisibility(View.VISIBLE, llTitleContent);
            // The status comes from the activity's "status" intent string.
            tvStatus.setText(((IntentDetailActivity)_activity).getIntentStr("status"));
            // Text equal to "已退款" after trimming gets 0xFFFE5B29, and any other text, including
            // empty, gets 0xFFC78F20.
            if("已退款".equals(tvStatus.getText().toString().trim())) {
                tvStatus.setTextColor(0xFFFE5B29);
            } else {
                tvStatus.setTextColor(0xFFC78F20);
            }
        } else {
            UIUtils.setVisibility(View.GONE, llTitleContent);
        }

        // These ten labels set the order of the values passed in renderData.
        svL.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(12))
                .setPaddingTop(TDevice.dpToPixel(12)).setItemNameSize(15).setItemNameColor(0xff899097)
                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(15).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create())
                .addItemNames("本单暂存公司余额 (元)", "放款事项", "放款金额 (元)", "放款时间", "放款方式",  "收款人姓名", "收款银行开户名", "收款银行", "收款银行账号", "备注")
                .create();

        holder1 = new ShowPicHolder(_activity, llPicContent).setTitle("附件").setHasShowTipWithEmptyData(true);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Draws stored data when the fragment becomes visible.
        if (isVisible && initData != null) {
            renderData(initData);
        }
    }

    @Override
    public void bindData(ResultSignDetailBean data) {
        super.bindData(data);
        // Draws now when visible, otherwise stores the data for later.
        if (isVisible) {
            renderData(data);
        } else {
            initData = data;
        }
    }

    private void renderData(ResultSignDetailBean data) {
        if (isInit) {
            return;
        }
        isInit = true;

        //退意向金
        ResultBackReceiptBean bean = data.getData().getBackReceipt();
        if(bean == null) {
            // 没有 backReceipt 时取 backIntention，仍没有则取 shDealReport 中的 backIntention
            bean = data.getData().getBackIntention();
        }
        // The third source is the deal report's backIntention, tried only when both top-level
        // fields are null.
        if(bean == null) {
            ResultShDealReportBean shDealReport = data.getData().getShDealReport();
            if(shDealReport != null && shDealReport.getBackIntention()!= null) {
                bean = shDealReport.getBackIntention();
            }
        }
        if(bean != null) {
            // The balance and pay amount go through numberStrHandle with a "-" fallback, and the
            // date uses the yyyyMMdd pattern. The payment method is shown from getPayType as it
            // is.
            svL.setItemValues(
                    TvUtils.numberStrHandle(bean.getCompanyBalance(), "-", true),
                    bean.getMatters(),
                    TvUtils.numberStrHandle(bean.getPay(), "-", true),
                    DateUtil.convertDate(bean.getPayDate(), DateUtil.yyyyMMdd),
                    bean.getPayType(),
                    bean.getAccount(),
                    bean.getBankAccount(),
                    bean.getBeneficalBank(),
                    bean.getCard(),
                    bean.getComment());

            // Uses the photo from the same record that filled the rows.
            holder1.setPic(bean.getPhoto());
        }
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }

}
