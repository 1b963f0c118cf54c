/*
 * Shows one rebate record's deal and commission details as two label/value lists, with the amount
 * received on top. Data from bindData is always cached, but renderData draws it only while the
 * fragment is visible, either right away or on the next change to visible. onLayoutAfter sets the
 * row labels, and renderData later fills the values by position, so each values call must keep the
 * count and order of its labels.
 */
package com.cyleto.erp.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.bean.ResultOhRebateRecordDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class OhRebateRecordDealInfoFragment extends BaseFragment<ResultOhRebateRecordDetailBean> {

    @BindView(R.id.tvAmount)
    TextView tvAmount;

    @BindView(R.id.svL)
    SameViewsLayout svL;

    @BindView(R.id.svL2)
    SameViewsLayout svL2;

    /**
     * Last value reported by onFragmentVisibleChange; false until the first callback.
     */
    private boolean isVisible;
    /**
     * Latest data passed to bindData, and null until then. It is re-rendered each time the
     * fragment becomes visible.
     */
    private ResultOhRebateRecordDetailBean initData;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_rebate_record_deal_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // Five row names; renderData passes its five svL values in the same order: deal number,
        // project, room, total price, deal date.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("成交编号","项目","房号","合同总价（元）","成交日期").create();

        // Nine row names, matched by position with the nine svL2 values in renderData, ending with
        // the deal remarks.
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("基础点位","基础佣金","追加点位","追加佣金",
                        "开发商成交奖（元）","折成交奖（元）","折佣备注","实际折佣（元）","其他备注").create();
    }

    @Override
    public void bindData(ResultOhRebateRecordDetailBean data) {
        super.bindData(data);

        // Hidden fragments only store the data. The cached copy always holds the latest data and
        // is drawn again on every later visible change.
        this.initData = data;
        if (isVisible){
            renderData(data);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        this.isVisible = isVisible;

        // If the fragment becomes visible before any data arrives, nothing is drawn; bindData
        // draws it later because isVisible is then true.
        if (isVisible && this.initData != null){
            renderData(this.initData);
        }
    }

    private void renderData(ResultOhRebateRecordDetailBean initData){
        // Any missing level leaves the views as they were, with no reset to defaults.
        if (initData == null || initData.getData() == null || initData.getData().getSaleCommission() == null)return;

        // Every value below is read from this commission object, except the amount on top, which
        // comes from the outer data.
        ResultOhRebateRecordDetailBean.SaleCommissionBean saleCommission = initData.getData().getSaleCommission();

        // Each deal field falls back when the deal is absent, for example a null deal gives "" for
        // the text rows and "0元" for the price. An empty price is passed to the formatter with "0"
        // as the fallback, and "元" is appended.
        svL.setItemValues(
                saleCommission.getDeal() == null ? "" : saleCommission.getDeal().getSn(),
                saleCommission.getDeal() == null || saleCommission.getDeal().getUnit() == null ? "" : saleCommission.getDeal().getUnit().getName(),
                saleCommission.getDeal() == null ? "" : saleCommission.getDeal().getWeakFullName(),
                saleCommission.getDeal() == null ? "0元" : TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(saleCommission.getDeal().getTotalPrice(), "0"),true).concat("元"),
                saleCommission.getDeal() == null ? "" : saleCommission.getDeal().getDealDate()
        );

        // The top amount uses getShoutReceiveMoney of the outer data rather than any commission
        // field, with the same "0" fallback and "元" suffix.
        tvAmount.setText(TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(initData.getData().getShoutReceiveMoney(), "0"),true).concat("元"));

        // Points get a "%" suffix only when non-empty, so "3" becomes "3%" and an empty point
        // stays "". Money rows always end in "元". The discount note is passed through unchanged.
        svL2.setItemValues(
                TextUtils.isEmpty(saleCommission.getBasicPoint()) ? "" : (saleCommission.getBasicPoint() + "%"),
                TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(saleCommission.getBasicMoney(), "0"),true).concat("元"),
                TextUtils.isEmpty(saleCommission.getAddPoint()) ? "" : (saleCommission.getAddPoint() + "%"),
                TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(saleCommission.getAddMoney(), "0"),true).concat("元"),
                TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(saleCommission.getDealPremium(), "0"),true).concat("元"),
                TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(saleCommission.getPreDealPremium(), "0"),true).concat("元"),
                saleCommission.getDiscountNote(),
                TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(saleCommission.getRealDiscountMoney(), "0"),true).concat("元"),
                saleCommission.getDeal() == null ? "" : saleCommission.getDeal().getRemarks()
        );
    }
}
