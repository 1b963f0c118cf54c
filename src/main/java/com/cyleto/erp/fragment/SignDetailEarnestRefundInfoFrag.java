/*
 * Shows a deposit refund as nine labelled rows and a picture section titled "收款依据". The refund
 * record comes from data.backEarnest, or from the deal report's backEarnest when the first is
 * null. When neither exists, renderData sets nothing and the rows keep their initial state.
 * Display uses the shared pattern: data bound while hidden is stored in initData, and isInit lets
 * only the first render run.
 */
package com.cyleto.erp.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.DepositDetailActivity;
import com.cyleto.erp.bean.ResultBackEarnest;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

/**
 * 定金退回
 */
public class SignDetailEarnestRefundInfoFrag extends BaseWithTitleFragment<ResultSignDetailBean> implements HeaderScrollHelper.ScrollableContainer{
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;

    /**
     * Picture section for the refund's supporting photo.
     */
    private ShowPicHolder holder1;
    private ResultSignDetailBean initData;
    private boolean isInit;
    private boolean isVisible;

    @Override
    public String getTitle() {
        return "定金退回";
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sign_detail_earnest_refund_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Chooses the label for the card-number row: "银行卡号" under DepositDetailActivity, "卡号"
        // otherwise.
        boolean isDeposit = _activity instanceof DepositDetailActivity;
        // These nine labels fix the order of the values in renderData; the pay date fills both the
        // fifth and the ninth row.
        svL.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(12))
                .setPaddingTop(TDevice.dpToPixel(12)).setItemNameSize(15).setItemNameColor(0xff899097)
                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(15).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create())
                .addItemNames("付款人", "状态","付款方式", "付款金额（元）", "付款日期","收款银行",isDeposit?"银行卡号":"卡号","开户名", "付款日期")
                .create();

        holder1 = new ShowPicHolder(_activity, llPicContent).setTitle("收款依据").setHasShowTipWithEmptyData(true);

        // Which svL.setVisibility calls run depends on the host activity; the call after this
        // block runs for every host, after both branches.
        if (_activity instanceof DepositDetailActivity) {
            svL.setVisibility(View.VISIBLE, View.INVISIBLE);
            svL.setVisibility(View.GONE, View.GONE);
        } else {
            svL.setVisibility(View.GONE, View.INVISIBLE);
            svL.setVisibility(View.VISIBLE, View.GONE);
        }
        svL.setVisibility(View.GONE, 1);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Draws data stored by bindData while hidden.
        if (isVisible && initData != null) {
            renderData(initData);
        }
    }

    @Override
    public void bindData(ResultSignDetailBean data) {
        super.bindData(data);
        // Draws now when visible, otherwise keeps the data for the next visible change.
        if (isVisible) {
            renderData(data);
        } else {
            initData = data;
        }
    }

    private void renderData(ResultSignDetailBean data) {
        // Keeps later bindData calls from redrawing once something has been rendered.
        if (isInit) {
            return;
        }
        isInit = true;
        // Takes the top-level backEarnest first; the deal report's copy is used only when that one
        // is null.
        ResultBackEarnest backEarnest = data.getData().getBackEarnest();
        if(backEarnest == null) {
            ResultShDealReportBean shDealReport = data.getData().getShDealReport();
            if(shDealReport != null && shDealReport.getBackEarnest()!= null) {
                backEarnest = shDealReport.getBackEarnest();
            }
        }
        // With no refund record from either source, both the rows and the picture are left
        // untouched.
        if(backEarnest != null) {
            //"付款人", "状态", "付款方式", "付款金额（元）", "付款日期", "收款银行", "卡号", "开户名", "付款日期"
            svL.setItemValues(
                    backEarnest.getPayer(),
                    backEarnest.getStatusLabel(),
                    backEarnest.getPayMethodLabel(),
                    TvUtils.numberStrHandle(backEarnest.getPayMoney(), "-", true),
                    UIUtils.convertDate(backEarnest.getPayDate(), DateUtil.yyyyMMdd),
                    backEarnest.getBeneficiaryBank(),
                    backEarnest.getCard(),
                    backEarnest.getAccountName(),
                    UIUtils.convertDate(backEarnest.getPayDate(), DateUtil.yyyyMMdd));
            // Uses the photo from the same record that filled the rows.
            holder1.setPic(backEarnest.getPhoto());
        }
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }

}
