/*
 * Shows the details of a deal report as a list of labelled rows. The reason rows and the raise
 * rows are hidden according to the item's status and raise flag. onLayoutAfter builds the rows
 * once: their names, a common style, a separated style for the two reason rows, a plain style for
 * row 3 and one permanently hidden row. bindData then sets visibility for each item and fills the
 * values by position, so the value list must keep the same order and count as the names.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewOhDealDetailReportDealInfoBean;
import com.cyleto.erp.inter.OhSaleDealReportStatus;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class OhDealDetailReportDealInfoWrapper
        extends BaseRecyclerViewWrapper<ViewOhDealDetailReportDealInfoBean> {
    @BindView(R.id.svL)
    SameViewsLayout svL;

    public OhDealDetailReportDealInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhDealDetailReportDealInfoWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_deal_detail_report_deal_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Missing values show as "-". Rows 1 and 2, the rejection and return reasons, get a
        // bottom-line background, extra bottom padding and a bottom margin so they stand apart.
        // Row 3 is given the common look explicitly.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(new SameViewsStyleBean.Builder()
                        .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
                        .setPaddingBottom(TDevice.dpToPixel(24))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemMargins(0, 0, 0, TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create(), 1, 2)
                .setSpecialStyle(3, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames(
                        "状态",
                        "驳回理由",
                        "退回理由",
                        "编号",
                        "报告类型",
                        "客户类型",
                        "部门",
                        "项目名称",
                        "房号",
                        "成交日期",
                        "面积（㎡）",
                        "单价（元）",
                        "合同总价（元）",
                        "付款方式",
                        "预计折佣（元）",
                        "折扣单价（元）",
                        "折扣总价（元）",
                        "定金（元）",
                        "开发商成交奖金（元）",
                        "折成交奖（元）",
                        "预计返佣（元）",
                        "已返佣（元）",
                        "是否认筹",
                        "认筹金额（元）",
                        "认筹时间"
                )
                .create();
        // This row is hidden once, by its name, and bindData never shows it again, although a
        // value is still passed for it.
        svL.setVisibility(View.GONE, "已返佣（元）");

    }

    @Override
    public void bindData(int position) {
        ViewOhDealDetailReportDealInfoBean item = getItem(position);
        // Both reason rows are reset to visible first because the holder is reused. The branches
        // below then hide the ones that do not apply.
        svL.setVisibility(View.VISIBLE, 1, 2);
        // A refused report keeps the rejection reason (row 1) and hides the return reason (row 2).
        if (OhSaleDealReportStatus.refuse.equals(item.getDealStatus())) {
            svL.setVisibility(View.GONE, 2);
        } else {
            // A report waiting for return or already returned shows the return reason and hides
            // the rejection reason. Any other status hides both rows.
            if (OhSaleDealReportStatus.waitReturn.equals(item.getDealStatus()) || OhSaleDealReportStatus.isReturn.equals(item.getDealStatus())) {
                svL.setVisibility(View.GONE, 1);
            } else {
                svL.setVisibility(View.GONE, 1, 2);
            }
        }
        // The raise amount and raise time rows are found by name and shown only when the raise
        // flag is exactly "1".
        if ("1".equals(item.getRaiseFlag())) {
            svL.setVisibility(View.VISIBLE, "认筹金额（元）", "认筹时间");
        } else {
            svL.setVisibility(View.GONE, "认筹金额（元）", "认筹时间");
        }
        // Numeric fields go through TvUtils.numberStrHandle with "-" as the fallback. The raise
        // flag becomes 是 or 否, and the raise date is reformatted with DateUtil.yyyyMMdd.
        svL.setItemValues(
                item.getStatusLabel(),
                item.getRefuseNote(),
                item.getReturnNote(),
                item.getSn(),
                item.getTypeLabel(),
                item.getCustomerTypeLabel(),
                item.getOfficeName(),
                item.getUnitName(),
                item.getHouseNo(),
                item.getDealDate(),
                TvUtils.numberStrHandle(item.getArea(), "-", true),
                TvUtils.numberStrHandle(item.getUnitPrice(), "-", true),
                TvUtils.numberStrHandle(item.getTotalPrice(), "-", true),
                item.getPayTypeLabel(),
                TvUtils.numberStrHandle(item.getDiscountMoney(), "-", true),
                TvUtils.numberStrHandle(item.getDiscountUnitPrice(), "-", true),
                TvUtils.numberStrHandle(item.getDiscountTotalPrice(), "-", true),
                TvUtils.numberStrHandle(item.getSubscription(), "-", true),
                TvUtils.numberStrHandle(item.getDealPremium(), "-", true),
                TvUtils.numberStrHandle(item.getPreDealPremium(), "-", true),
                TvUtils.numberStrHandle(item.getPreDealBack(), "-", true),
                TvUtils.numberStrHandle(item.getDealBack(), "-", true),
                "1".equals(item.getRaiseFlag()) ? "是" : "否",
                TvUtils.numberStrHandle(item.getRaiseMoney(), "-", true),
                DateUtil.convertDate(item.getRaiseDate(), DateUtil.yyyyMMdd)
        );
    }
}
