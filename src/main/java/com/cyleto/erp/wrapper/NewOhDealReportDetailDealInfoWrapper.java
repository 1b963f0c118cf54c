/*
 * Renders one deal-info record as a column of label/value rows inside a SameViewsLayout, as a
 * RecyclerView item. onLayoutAfter runs once per inflated item view: it sets the row styles and
 * registers 25 labels, and their order fixes the index of every row. bindData runs for each bound
 * position. It chooses which optional rows are visible from the record's status and subscription
 * flag, then passes 25 values in the same order as the labels. The separator line depends on the
 * item's position in the adapter's whole data list.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.NewOhDealReportDetailDealInfoBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.inter.OhSaleDealReportStatus;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class NewOhDealReportDetailDealInfoWrapper extends BaseRecyclerViewWrapper<NewOhDealReportDetailDealInfoBean> {
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.line)
    View line;
    /**
     * Holds the record bound by the latest bindData call; only bindData reads or writes it.
     */
    private NewOhDealReportDetailDealInfoBean item;

    public NewOhDealReportDetailDealInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public NewOhDealReportDetailDealInfoWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_new_oh_deal_report_detail_deal_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Rows use the common style by default. Indices 1 and 2 are the rejection-reason and
        // return-reason rows; they get a bottom-line background, 24dp bottom padding and a 12dp
        // bottom margin. The style passed with 3 repeats the common values without that background
        // or margin. Index-based calls here and in bindData depend on the order of addItemNames,
        // so inserting a label shifts every later index.
        svL.setDefaultValue("-")
                .setCommonStyle(
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(12))
                                .setPaddingTop(TDevice.dpToPixel(12))
                                .setItemNameSize(15)
                                .setItemNameColor(Color.parseColor("#899097"))
                                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(15)
                                .setItemValueColor(Color.parseColor("#253747"))
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create()
                )
                .setSpecialStyle(new SameViewsStyleBean.Builder()
                        .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
                        .setPaddingBottom(TDevice.dpToPixel(24))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemMargins(0, 0, 0, TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(Color.parseColor("#899097"))
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(Color.parseColor("#253747"))
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create(), 1, 2
                )
                .setSpecialStyle(3, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(Color.parseColor("#899097"))
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(Color.parseColor("#253747"))
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create()
                )
                .addItemNames("状态", "驳回理由", "退回理由", "编号", "报告类型", "客户类型", "部门", "项目名称"
                        , "房号", "成交日期", "面积（㎡）", "单价（元）", "合同总价（元）", "付款方式"
                        , "预计折佣（元）", "折扣单价（元）", "折扣总价（元）", "定金（元）", "开发商成交奖金（元）"
                        , "折成交奖（元）", "预计返佣（元）", "备注", "是否认筹", "认筹金额（元）", "认筹时间"
                ).create();
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // The line is hidden only for the last entry of the adapter's full data list. With 3
        // entries, positions 0 and 1 show it and position 2 hides it.
        UIUtils.setVisibility(position<adapter.getData().size()-1?View.VISIBLE:View.GONE,line);
        // Every branch sets both reason rows explicitly, so a recycled view never keeps a reason
        // row from the record it showed before.
        if (OhSaleDealReportStatus.refuse.equals(item.getDealStatus())) {//只显示驳回理由
            svL.setVisibility(View.VISIBLE, 1);
            svL.setVisibility(View.GONE, 2);
        } else if (OhSaleDealReportStatus.isReturn.equals(item.getDealStatus())) {//只显示退回理由
            svL.setVisibility(View.VISIBLE, 2);
            svL.setVisibility(View.GONE, 1);
        } else {
            // For any status other than rejected or returned, both reason rows are hidden.
            svL.setVisibility(View.GONE, 1, 2);
        }
        // These rows are addressed by label text rather than index. A null or non-"1" flag hides
        // the amount and time rows.
        if ("1".equals(item.getRaiseFlag())) {//是否认筹：是
            svL.setVisibility(View.VISIBLE, "认筹金额（元）", "认筹时间");
        } else {
            svL.setVisibility(View.GONE, "认筹金额（元）", "认筹时间");
        }
        // Values follow label order exactly: 25 values for 25 labels. Values for hidden rows are
        // still set. The "是否认筹" value uses the same "1" test as the visibility check above, so a
        // shown amount row always pairs with "是". Numeric fields go through numberStrHandle with
        // "-" as the fallback, and the subscription date is converted with the yyyyMMdd pattern.
        svL.setItemValues(item.getStatusLabel(), item.getRefuseNote(), item.getReturnNote(), item.getSn()
                , item.getTypeLabel(), item.getCustomerTypeLabel(), item.getOfficeName(), item.getUnitName()
                , item.getHouseNo(), item.getDealDate(), TvUtils.numberStrHandle(item.getArea(),"-",true)
                , TvUtils.numberStrHandle(item.getUnitPrice(),"-",true)
                , TvUtils.numberStrHandle(item.getTotalPrice(),"-",true), item.getPayTypeLabel()
                , TvUtils.numberStrHandle(item.getDiscountMoney(),"-",true)
                , TvUtils.numberStrHandle(item.getDiscountUnitPrice(),"-",true)
                , TvUtils.numberStrHandle(item.getDiscountTotalPrice(),"-",true), TvUtils.numberStrHandle(item.getSubscription(),"-",true)
                , TvUtils.numberStrHandle(item.getDealPremium(),"-",true), TvUtils.numberStrHandle(item.getPreDealPremium(),"-",true)
                , TvUtils.numberStrHandle(item.getPreDealBack(),"-",true), item.getOther()
                , "1".equals(item.getRaiseFlag()) ? "是" : "否", TvUtils.numberStrHandle(item.getRaiseMoney(),"-",true)
                , DateUtil.convertDate(item.getRaiseDate(), DateUtil.yyyyMMdd));
    }
}
