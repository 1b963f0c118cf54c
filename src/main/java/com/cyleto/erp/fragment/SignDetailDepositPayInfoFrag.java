/*
 * Shows a deposit payment record as nine labelled rows plus a picture section. onLayoutAfter
 * builds the rows and the picture holder, choosing some labels by host activity. bindData and
 * onFragmentVisibleChange both lead to renderData. Data that arrives while the fragment is hidden
 * is held in initData and drawn on the next visible change. isInit lets only the first renderData
 * call draw, so later bindData calls do not refresh the view.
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
import com.cyleto.erp.activity.DepositDetailActivity;
import com.cyleto.erp.bean.PayEarnestBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

/**
 * 定金付款
 */
public class SignDetailDepositPayInfoFrag extends BaseWithTitleFragment<ResultSignDetailBean> implements HeaderScrollHelper.ScrollableContainer{
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;

    /**
     * Picture section whose title depends on the host activity; created in onLayoutAfter and used
     * by renderData.
     */
    private ShowPicHolder holder1;
    /**
     * Holds data bound while the fragment was hidden; it is kept after rendering, but isInit stops
     * it being drawn twice.
     */
    private ResultSignDetailBean initData;
    /**
     * Set by the first renderData call and never reset here, so the view is drawn at most once per
     * fragment instance.
     */
    private boolean isInit;
    private boolean isVisible;

    @Override
    public String getTitle() {
        return "定金付款";
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sign_detail_deposit_pay_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Under DepositDetailActivity the two bank labels and the picture title differ from other
        // hosts.
        boolean isDeposit = _activity instanceof DepositDetailActivity;
        // The row order set here is a contract: renderData passes its nine values in this same
        // order, so adding or moving a label needs the same change there.
        svL.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(12))
                .setPaddingTop(TDevice.dpToPixel(12)).setItemNameSize(15).setItemNameColor(0xff899097)
                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNamePaddingRight(TDevice.dpToPixel(30)).setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(15).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create())
                .addItemNames("放款金额 (元)", "放款事项", "本单暂存公司余额 (元)", "放款时间", "放款方式",  "收款人姓名", isDeposit?"收款银行":"开户银行名称", isDeposit?"银行卡号":"收款银行卡号", "备注")
                .create();

        // The title is "照片" under the deposit activity and "附件" otherwise; both turn on the tip
        // for empty data.
        if(isDeposit) {
            holder1 = new ShowPicHolder(_activity, llPicContent).setTitle("照片").setHasShowTipWithEmptyData(true);
        } else {
            holder1 = new ShowPicHolder(_activity, llPicContent).setTitle("附件").setHasShowTipWithEmptyData(true);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Draws data that bindData stored while the fragment was hidden.
        if (isVisible && initData != null) {
            renderData(initData);
        }
    }

    @Override
    public void bindData(ResultSignDetailBean data) {
        super.bindData(data);
        // Draws at once when visible; otherwise defers to onFragmentVisibleChange.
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

        // Puts an empty PayEarnestBean into the shared data object when there is none, so the
        // getters below run on empty fields rather than throwing NullPointerException.
        if(data.getData().getPayEarnest() == null) {
            data.getData().setPayEarnest(new PayEarnestBean());
        }

        PayEarnestBean payEarnest = data.getData().getPayEarnest();
        // Amounts go through numberStrHandle with "-" as the fallback, and the pay date is
        // formatted with the yyyyMMdd pattern; the other values are passed as they are.
        svL.setItemValues(TvUtils.numberStrHandle(payEarnest.getPay(), "-", true),
                payEarnest.getMatters(),
                TvUtils.numberStrHandle(payEarnest.getCompanyBalance(), "-", true),
                DateUtil.convertDate(payEarnest.getPayDate(), DateUtil.yyyyMMdd),
                payEarnest.getPayTypeLabel(),
                payEarnest.getAccount(), payEarnest.getBeneficalBank(), payEarnest.getCard(), payEarnest.getComment());

        holder1.setPic(payEarnest.getPhoto());
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }

}
