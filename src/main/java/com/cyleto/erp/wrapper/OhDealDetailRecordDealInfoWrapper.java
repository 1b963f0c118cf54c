/*
 * Shows one deal's record as 29 labelled rows in a SameViewsLayout. onLayoutAfter sets the row
 * styles and labels once. bindData shows or hides rows by the host activity, the deal status, the
 * adapter's extra flag and the subscription flag, then fills all values in label order. Row
 * indices used in bindData refer to positions in the label list built here.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.OhDealDataDetailActivity;
import com.cyleto.erp.activity.OhDealDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewOhDealDetailRecordDealInfoBean;
import com.cyleto.erp.inter.OhSaleDealStatus;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class OhDealDetailRecordDealInfoWrapper extends BaseRecyclerViewWrapper<ViewOhDealDetailRecordDealInfoBean> {

    @BindView(R.id.svL)
    SameViewsLayout svL;

    public OhDealDetailRecordDealInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhDealDetailRecordDealInfoWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_deal_detail_record_deal_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Rows 1 and 2 (the reject and return reasons) get a bottom-line background, 24dp bottom
        // padding and a 12dp bottom margin. Row 3 gets its own style object. Its values are the
        // same as the common style's. Empty values show "-".
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(-2)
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
                                .setItemNameWidth(-2)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(15)
                                .setItemValueColor(0xff253747)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create(),
                        1,
                        2)
                .setSpecialStyle(3, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(-2)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("状态","驳回理由","退回理由","编号","客户类型","项目名称","房号","成交日期",
                        "面积（㎡）","单价（元）","合同总价（元）","付款方式","预计点数","预计收佣（元）","预计折佣（元）",
                        "基础点位","基础佣金（元）","追加点位","追加佣金（元）","实际折佣（元）","开发商成交奖金（元）","回款方","折成交奖（元）","预计返佣（元）",
                        "已返佣（元）","诉讼状态","是否认筹","认筹金额（元）","认筹时间")
                .create();
    }

    @Override
    public void bindData(int position) {
        ViewOhDealDetailRecordDealInfoBean item = getItem(position);

        // Rows 15 to 18 (base point, base commission, added point, added commission) appear only
        // inside OhDealDataDetailActivity.
        if (_activity instanceof OhDealDataDetailActivity) {
            svL.setVisibility(View.VISIBLE, 15,16,17,18);
        }else{
            svL.setVisibility(View.GONE, 15,16,17,18);
        }

        // Both reason rows are shown first so that each branch only needs to hide rows. Without
        // this, a recycled row would keep what a previous bind hid.
        svL.setVisibility(View.VISIBLE, 1, 2);
        if (OhSaleDealStatus.returnFinance.equals(item.getDealStatus())) {
            svL.setVisibility(View.GONE, 2);
        } else if (_activity instanceof OhDealDetailActivity && OhSaleDealStatus.waitReturn.equals(item.getDealStatus()) ||
                OhSaleDealStatus.returnSuccess.equals(item.getDealStatus())) {
            svL.setVisibility(View.GONE, 1);
        } else {
            svL.setVisibility(View.GONE, 1, 2);
        }

        // The adapter's extra data is cast to boolean. When it is true, rows 12, 13, 14, 20 and 22
        // are hidden. If the extra data is not a Boolean, the cast's exception is swallowed and
        // those rows stay as they were.
        try {
            if (adapter.getOtherData() != null) {
                if ((boolean) adapter.getOtherData()) {
                    svL.setVisibility(View.GONE, 12,13,14,20,22);
                }
            }
        }catch (RuntimeException e){

        }
        // Selects the rows by label text rather than index. The subscription amount and time show
        // only when raiseFlag is "1".
        if ("1".equals(item.getRaiseFlag())) {
            svL.setVisibility(View.VISIBLE,"认筹金额（元）","认筹时间");
        } else {
            svL.setVisibility(View.GONE,"认筹金额（元）","认筹时间");
        }

        // Values follow the 29 labels in order. Amounts go through numberStrHandle with "-" as the
        // fallback, except 已返佣, which falls back to "0". A point such as "2.5" becomes "2.5%". An
        // empty point stays "" rather than "%".
        svL.setItemValues(item.getStatusLabel(),
                item.getRefuseNote(),
                item.getReturnNote(),
                item.getSn(),
                item.getCustomerType(),
                item.getProjectName(),
                item.getHouseNo(),
                item.getDealDate(),
                TvUtils.numberStrHandle(item.getArea(),"-",true),
                TvUtils.numberStrHandle(item.getUnitPrice(),"-",true),
                TvUtils.numberStrHandle(item.getTotalPrice(),"-",true),
                item.getPayTypeLabel(),
                TextUtils.isEmpty(item.getPreReceivePoint()) ? "" : item.getPreReceivePoint().concat("%"),
                TvUtils.numberStrHandle(item.getPreReceiveMoney(),"-",true),
                TvUtils.numberStrHandle(item.getDiscountMoney(),"-",true),
                TextUtils.isEmpty(item.getBasicPoint()) ? "" : item.getBasicPoint().concat("%"),
                TvUtils.numberStrHandle(item.getBasicMoney(),"-",true),
                TextUtils.isEmpty(item.getAddPoint()) ? "" : item.getAddPoint().concat("%"),
                TvUtils.numberStrHandle(item.getAddMoney(),"-",true),
                TvUtils.numberStrHandle(item.getRealDiscountMoney(),"-",true),
                TvUtils.numberStrHandle(item.getDealPremium(),"-",true),
                item.getPaybackerLabel(),
                TvUtils.numberStrHandle(item.getPreDealPremium(),"-",true),
                TvUtils.numberStrHandle(item.getPreDealBack(),"-",true),
                TvUtils.numberStrHandle(item.getDealBack(),"0",true),
                item.getLawsuitStatusLabel(),
                "1".equals(item.getRaiseFlag()) ? "是" : "否",
                TvUtils.numberStrHandle(item.getRaiseMoney(),"-",true),
                DateUtil.convertDate(item.getRaiseDate(), DateUtil.yyyyMMdd)
        );
    }
}
