/*
 * Shows the contract detail tab as a status text and two SameViewsLayout lists of labelled rows
 * inside a scroll view, which is handed to HeaderScrollHelper. onLayoutAfter sets the row labels
 * and style once. setReView and onHolderVisibleChange share initData and isVisible, so data is
 * drawn only while the holder is visible and is kept until then otherwise. renderData fills the
 * rows a single time, guarded by isInit, and switches between sale-only and rent-only rows by deal
 * type.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.ResultShDealReportBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 合同详情信息
 */
public class SignDetailMsgHolder extends BaseCycleHolder<ResultSignDetailBean> implements HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.tvStatus)
    TextView                tvStatus;
    @BindView(R.id.svL1)
    SameViewsLayout         svL1;
    @BindView(R.id.svL2)
    SameViewsLayout         svL2;
    @BindView(R.id.tvShowStatusDetail)
    TextView                tvShowStatusDetail;
    @BindView(R.id.scrollView)
    ScrollView              scrollView;
    /**
     * Data received while hidden, drawn by onHolderVisibleChange when the holder becomes visible;
     * it is not cleared after drawing.
     */
    private ResultSignDetailBean initData;
    /**
     * isInit lets renderData do its work only once, so data from later setReView calls is not
     * drawn; isVisible mirrors the last visibility callback.
     */
    private boolean              isInit, isVisible;

    public SignDetailMsgHolder(Context context) {
        super(context);
    }

    public SignDetailMsgHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sign_detail_msg;
    }

    @Override
    public void onLayoutAfter() {
        // The label order below must match the value order in renderData and the row positions
        // passed to setVisibility, because rows are matched by position; rows without a value show
        // "-".
        super.onLayoutAfter();

        //设置第一个列表默认值
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create()
                )
                .addItemNames("合同编号",
                        "房源编号",
                        "交易房产",
                        "房产证号",
                        "交易类型",
                        "合同签署日期",
                        "成交金额 (元)",
                        "月租金 (元)",
                        "面积 (㎡)",
                        "付款方式",
                        "税费缴交",
                        "是否按揭",
                        "是否赎楼",
                        "租赁周期",
                        "租赁到期日"
                )
                .create();
        // Second list uses the same style, with six labels for address, commissions, people and
        // entry time, filled by position in renderData.
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create()
                )
                .addItemNames("详细地址",
                        "应收双方佣金 (元)",
                        "预计双方佣金 (元)",
                        "成交人",
                        "签约确认人",
                        "录入时间"
                )
                .create();
    }

    @Override
    public void onHolderVisibleChange(boolean isVisible) {
        super.onHolderVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible && initData != null) {
            renderData(initData);
        }
    }

    @Override
    public void setReView(ResultSignDetailBean data) {
        super.setReView(data);
        // Draw at once if visible, otherwise keep the data until onHolderVisibleChange(true).
        if (isVisible) {
            renderData(data);
        } else {
            initData = data;
        }
    }

    private void renderData(ResultSignDetailBean data) {
        if (!isInit) {
            isInit = true;
            // A missing report is replaced by an empty bean, so the getters below can be called
            // without a null check.
            ResultShDealReportBean shDealReport = data.getData().getShDealReport();
            if (shDealReport == null) {
                shDealReport = new ResultShDealReportBean();
            }

            //租赁需要隐藏的选项
            if ("2".equals(shDealReport.getDealType())) {//租房
                // Deal type "2" is a rental. Counted from zero in label order, this hides sale
                // price, tax, mortgage and redemption (6, 10, 11, 12) and shows monthly rent,
                // lease period and lease end (7, 13, 14); any other type gets the reverse.
                svL1.setVisibility(View.GONE, 6, 10, 11, 12);
                svL1.setVisibility(View.VISIBLE, 7, 13, 14);
            } else {
                svL1.setVisibility(View.VISIBLE, 6, 10, 11, 12);
                svL1.setVisibility(View.GONE, 7, 13, 14);
            }

            // Fifteen values in label order. The deal price fills both the sale-price slot and the
            // monthly-rent slot, because only one of them is visible for a given deal type. The
            // flags show "是" only for "1"; anything else, null included, shows "否".
            svL1.setItemValues(shDealReport.getContractSn(),
                    shDealReport.getHouseSn(),
                    shDealReport.getHouseName(),
                    shDealReport.getHouseIdNumber(),
                    shDealReport.getDealTypeLabel(),
                    shDealReport.getDealDate(),
                    shDealReport.getDealPrice(),
                    shDealReport.getDealPrice(),
                    shDealReport.getArea(),
                    shDealReport.getPayTypeLabel(),
                    shDealReport.getAdjustTaxesLabel(),
                    "1".equals(shDealReport.getIsMortgage()) ? "是" : "否",
                    "1".equals(shDealReport.getIsNotarization()) ? "是" : "否",
                    shDealReport.getLeasingPeriodLabel(),
                    shDealReport.getRentExpireDate());

            //状态
            tvStatus.setText(shDealReport.getStatusLabel());

            // Deal and sign users are shown by name, with an empty string when the user object is
            // null.
            svL2.setItemValues(shDealReport.getAddress(),
                    shDealReport.getShoutBrokerage(),
                    shDealReport.getExpectBrokerage(),
                    shDealReport.getDealUser() == null ? "" : shDealReport.getDealUser().getName(),
                    shDealReport.getSignUser() == null ? "" : shDealReport.getSignUser().getName(),
                    shDealReport.getCreateDate()
            );
        }
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }

}
