/*
 * Renders one distributor card of a deal detail report as a recycler list item. onLayoutAfter sets
 * up the SameViewsLayout once: "-" as its default value, a shared row style, a bold style for row
 * 0 and ten fixed row labels. bindData then chooses which of rows 2, 3 and 5 to show from the
 * bean's report type, and fills the ten values in the same order as the labels. Both methods use
 * svL, so it has to be bound by the time onLayoutAfter runs.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewOhDealDetailReportDistributorInfoBean;
import com.cyleto.erp.inter.OhSaleDealReportType;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

/**
 * Oh
 * 分销商信息
 */
public class OhDealDetailReportDistributorInfoWrapper extends BaseRecyclerViewWrapper<ViewOhDealDetailReportDistributorInfoBean> {

    /**
     * Holds the ten label/value rows. The indexes passed to setVisibility below (2, 3, 5) are
     * positions in the addItemNames list: commission point, commission amount and rebate-point
     * amount.
     */
    @BindView(R.id.svL)
    SameViewsLayout svL;

    public OhDealDetailReportDistributorInfoWrapper(SubBaseActivity baseActivity) {
        super(baseActivity);
    }

    public OhDealDetailReportDistributorInfoWrapper(SubBaseActivity baseActivity, ViewGroup parent) {
        super(baseActivity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        // The binding class requires a SameViewsLayout with id svL in this layout, so the layout
        // must contain one.
        return R.layout.item_oh_deal_detail_report_distributor_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // setSpecialStyle(0, ...) overrides only the first row, the distributor name. It makes
        // both label and value bold and gives the label the value color. The values passed in
        // bindData must keep the same ten positions as the labels added here.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15).setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15).setItemValueColor(0xff253747)
                        .setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create())
                .setSpecialStyle(0,new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15).setItemNameColor(0xff253747)
                        .setItemNameIsBOLD(true)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15).setItemValueColor(0xff253747)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create())
                .addItemNames("分销商","分销商编码","分销商结佣点位",
                        "分销商结佣金额（元）","分销商奖金（元）","分销商让点金额（元）",
                        "分销商结佣日期","合同付款日期","分销带看人","分销带看人电话").create();
    }

    @Override
    public void bindData(int position) {
        ViewOhDealDetailReportDistributorInfoBean bean = getItem(position);
        // Every branch below sets rows 2 and 3 again, so they end up visible only for type1 and
        // type4.
        svL.setVisibility(View.GONE, 2, 3);
        // The constant is on the left, so a null report type reaches the else branch instead of
        // throwing. type1 shows rows 2, 3 and 5, type4 shows 2 and 3 but hides 5, and any other
        // type hides all three.
        if(OhSaleDealReportType.type1.equals(bean.getReportType())){
            svL.setVisibility(View.VISIBLE, 2, 3, 5);
        }else if(OhSaleDealReportType.type4.equals(bean.getReportType())){
            svL.setVisibility(View.VISIBLE, 2,3);
            svL.setVisibility(View.GONE,5);
        }else {
            svL.setVisibility(View.GONE, 2, 3, 5);
        }
        // Values are positional, so they must match the ten labels. An empty pay point becomes ""
        // and any other value gets a percent sign, so "3.5" shows as "3.5%". An empty distributor
        // pay date is replaced with "" before formatting, and split(" ")[0] keeps only the text
        // before the first space.
        svL.setItemValues(
                bean.getDistributorName(),
                bean.getDistributorCode(),
                TextUtils.isEmpty(bean.getDistributorPayPoint())?
                        "":bean.getDistributorPayPoint().concat("%"),
                TvUtils.numberStrHandle(bean.getDistributorPayMoney(), "-", true),
                TvUtils.numberStrHandle(bean.getDistributorPremium(), "-", true),
                TvUtils.numberStrHandle(bean.getDistriBackPrice(), "-", true),
                DateUtil.millisToString(StrOperateUtils.handleEmptyData(bean.getDistributorPayDate(), ""), DateUtil.yyyyMMdd).split(" ")[0],
                DateUtil.millisToString(bean.getPayToalDate(), DateUtil.yyyyMMdd),
                bean.getDistributorSeeingPeople(),
                bean.getDistributorPhone()
        );
    }
}
