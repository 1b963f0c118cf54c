/*
 * Renders one distributor record as ten label/value rows in a RecyclerView whose adapter list
 * mixes several bean types. bindData inspects the neighbouring entries to decide whether to draw
 * the top separator (line) and the bottom separator (line2). As a result, consecutive distributor
 * items are divided from each other by line, and the group is divided from what follows by line2.
 * Rows are then shown or hidden by report type, and values are filled in label order.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewNewOhDealReportDetailDistributorInfoBean;
import com.cyleto.erp.inter.OhSaleDealReportType;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class NewOhDealReportDetailDistributorInfoWrapper extends BaseRecyclerViewWrapper<ViewNewOhDealReportDetailDistributorInfoBean> {
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line2)
    View line2;

    public NewOhDealReportDetailDistributorInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public NewOhDealReportDetailDistributorInfoWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_new_oh_deal_report_detail_distributor_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Row 0 (the distributor name) is bold in both name and value. All other rows use the
        // grey-label common style.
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
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(12))
                                .setPaddingTop(TDevice.dpToPixel(12))
                                .setItemNameSize(15)
                                .setItemNameColor(Color.parseColor("#253747"))
                                .setItemNameIsBOLD(true)
                                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(15)
                                .setItemValueColor(Color.parseColor("#253747"))
                                .setItemValueIsBOLD(true)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create()
                )
                .addItemNames("分销商", "分销商编码", "分销商结佣点位", "分销商结佣金额（元）"
                        , "分销商奖金（元）", "分销商让点金额（元）"
                        , "分销商结佣日期", "合同付款日期", "分销带看人", "分销带看人电话"
                )
                .create();
    }

    @Override
    public void bindData(int position) {
        // Trace with the data [deal, distA, distB, record]. distA at position 1 has a
        // non-distributor before it, so line is hidden. distB at position 2 has distA before it,
        // so line is shown.
        if (position == 0) {
            UIUtils.setVisibility(View.GONE, line);
        } else {
            Object o = adapter.getData().get(position - 1);
            if (o instanceof ViewNewOhDealReportDetailDistributorInfoBean) {
                UIUtils.setVisibility(View.VISIBLE, line);
            } else {
                UIUtils.setVisibility(View.GONE, line);
            }
        }
        // Continuing the trace: distA's next item is distB, so line2 is hidden. distB's next item
        // is the record, so line2 is shown. The last position in the list always hides line2.
        if (position == adapter.getData().size() - 1) {
            UIUtils.setVisibility(View.GONE, line2);
        } else {
            Object o = adapter.getData().get(position + 1);
            if (o instanceof ViewNewOhDealReportDetailDistributorInfoBean) {
                UIUtils.setVisibility(View.GONE, line2);
            } else {
                UIUtils.setVisibility(View.VISIBLE, line2);
            }
        }
        ViewNewOhDealReportDetailDistributorInfoBean item = getItem(position);
        //按报告类型隐藏部分项
        svL.setVisibility(View.VISIBLE, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        if (OhSaleDealReportType.type2.equals(item.getReportType())
                || OhSaleDealReportType.type3.equals(item.getReportType())
                || OhSaleDealReportType.type9.equals(item.getReportType())
                || OhSaleDealReportType.type6.equals(item.getReportType())
                || OhSaleDealReportType.type7.equals(item.getReportType())
                || OhSaleDealReportType.type8.equals(item.getReportType())) {
            // Report types 2, 3, 6, 7, 8 and 9 hide the pay point, pay amount and 让点 amount rows
            // (indices 2, 3, 5).
            svL.setVisibility(View.GONE, 2, 3, 5);
        } else if (OhSaleDealReportType.type4.equals(item.getReportType())) {
            // Type 4 hides only the 让点 amount row.
            svL.setVisibility(View.GONE, 5);
        } else if (OhSaleDealReportType.type10.equals(item.getReportType())) {
            // Type 10 hides every row, so only the separators can remain visible. Any report type
            // not listed shows all ten rows.
            svL.setVisibility(View.GONE, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        }
        // An empty pay point stays empty; otherwise "%" is appended, so "3.5" becomes "3.5%".
        // Money fields use "0" rather than "-" as the numberStrHandle fallback. The pay date keeps
        // only the text before the first space of the formatted result, while the contract pay
        // date is formatted without that split.
        svL.setItemValues(item.getDistributorName(), item.getDistributorCode()
                , TextUtils.isEmpty(item.getDistributorPayPoint()) ? "" : item.getDistributorPayPoint().concat("%")
                , TvUtils.numberStrHandle(item.getDistributorPayMoney(),"0",true)
                , TvUtils.numberStrHandle(item.getDistributorPremium(),"0",true)
                , TvUtils.numberStrHandle(item.getDistriBackPrice(),"0",true)
                , DateUtil.millisToString(StrOperateUtils.handleEmptyData(item.getDistributorPayDate(), ""), DateUtil.yyyyMMdd).split(" ")[0]
                , DateUtil.millisToString(item.getPayToalDate(), DateUtil.yyyyMMdd)
                , item.getDistributorSeeingPeople(), item.getDistributorPhone());
    }
}
