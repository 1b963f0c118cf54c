/*
 * Shows the deal-information tab of a signed-deal detail as one eleven-row table built from the
 * deal report. It uses the same deferral as the commission tab: bindData parks data while the
 * fragment is hidden, and onFragmentVisibleChange renders it once shown. renderData fills the
 * table only on its first call.
 */
package com.cyleto.erp.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

/**
 * 签单明细-成交信息
 */
public class SignDetailDealInfoFrag extends BaseWithTitleFragment<ResultSignDetailBean> implements HeaderScrollHelper.ScrollableContainer {
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Override
    public String getTitle() {
        return "成交信息";
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sign_detail_deal_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Eleven labels, matched by position against the eleven values in renderData; changing one
        // list without the other shifts every later row.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("合同编号", "成交人员", "签约确认人", "合同签署日期", "成交金额 (元)", "面积 (㎡)",
                        "付款方式", "买方身份证地址", "卖方身份证地址", "应收双方佣金 (元)", "预计双方佣金 (元)")
                .create();
    }

    /**
     * isVisible tracks the latest visibility callback, isInit limits renderData to one run, and
     * initData holds data bound while hidden.
     */
    private boolean isVisible;
    private boolean isInit;
    private ResultSignDetailBean initData;

    /**
     * Renders parked data when the fragment becomes visible; repeated calls do nothing once
     * renderData has run.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {//可见时渲染暂存的数据
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible && null != initData) {
            renderData(initData);
        }
    }

    /**
     * Renders immediately when visible, otherwise stores the data, replacing any earlier parked
     * object.
     */
    @Override
    public void bindData(ResultSignDetailBean data) {//不可见时先暂存数据
        super.bindData(data);
        if (isVisible) {
            renderData(data);
        } else {
            initData = data;
        }
    }

    /**
     * Marks itself done even when the deal report is null. In that case the table keeps the state
     * set up in onLayoutAfter, and later data cannot fill it.
     */
    private void renderData(ResultSignDetailBean data) {
        if (!isInit) {
            isInit = true;

            ResultShDealReportBean shDealReportBean = data.getData().getShDealReport();
            if (null != shDealReportBean) {
                // A missing sign user yields an empty string. The deal date is converted with the
                // yyyyMMdd pattern without trimming at a space, unlike the pay dates on the
                // commission tab. Price, area and both commission figures go through
                // numberStrHandle with "-" as the second argument, matching the table default.
                svL.setItemValues(shDealReportBean.getContractSn(), shDealReportBean.getDealUserName(),
                        null == shDealReportBean.getSignUser() ? "" : shDealReportBean.getSignUser().getName(),
                        DateUtil.convertDate(shDealReportBean.getDealDate(), DateUtil.yyyyMMdd),
                        TvUtils.numberStrHandle(shDealReportBean.getDealPrice(), "-", true),
                        TvUtils.numberStrHandle(shDealReportBean.getArea(), "-", true),
                        shDealReportBean.getPayTypeLabel(), shDealReportBean.getBuIdAddress(), shDealReportBean.getLaIdAddress(),
                        TvUtils.numberStrHandle(shDealReportBean.getShoutBrokerage(), "-", true),
                        TvUtils.numberStrHandle(shDealReportBean.getExpectBrokerage(), "-", true));
            }
        }
    }

    @Override
    public View getScrollableView() {
        // Exposes the ScrollView for the HeaderScrollHelper.ScrollableContainer contract.
        return scrollView;
    }
}
