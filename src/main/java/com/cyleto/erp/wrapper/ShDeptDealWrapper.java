/*
 * Binds one row of a department deal list. onLayoutAfter builds an eight-label column once, and
 * bindData fills the house name, the deal type and the label values, taking most values from the
 * item's report. A row tap opens the deal detail screen. Values are set by position, so the label
 * order here decides which value lands where. The last bound item is kept for the click handler.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ShDealReportListBean;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class ShDeptDealWrapper extends BaseRecyclerViewWrapper<ShDealReportListBean.ListBean> {
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;

    /**
     * Last bound bean, read by the row click for the ids and the deal type.
     */
    private ShDealReportListBean.ListBean item;

    public ShDeptDealWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShDeptDealWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_dept_deal;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        //svl
        String applyUser = "成交人：面";
        // Label indices: 0 contract number, 1 deal person, 2 landlord, 3 tenant, 4 seller, 5
        // buyer, 6 signing time, 7 approval status. This order differs from
        // ShDealDataListWrapper's, so the visibility indices below differ too.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(7)).setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14).setItemNameColor(0xff899097).setItemNameWidth(-2).setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.LEFT).create())
                .addItemNames("合同编号：", applyUser, "房东姓名：","租方姓名：","卖方姓名：","买方姓名：", "签署时间：", "审批状态：")
                .create();
        TextView name = svL.getItemName(1);
        // The deal-person label has 5 characters, so length-1 to length (4 to 5) paints only its
        // last character white.
        UIUtils.setSpannableStringColor(name,applyUser,0xffffffff,applyUser.length()-1,applyUser.length());

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report id becomes "" when there is no report. The adapter's other data is
                // cast to Boolean, so it must hold a Boolean or the cast throws
                // ClassCastException.
                UIHelper.showShDealDetail(_activity,item.getId(),item.getReport() == null ? "" : item.getReport().getId(),item.getDealType()
                ,(Boolean)adapter.getOtherData());
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        tvHouseName.setText(item.getFullName());
        tvType.setText(item.getDealTypeLabel());

        // Rental type "2" shows landlord/tenant at 2 and 3 and hides seller/buyer at 4 and 5. Any
        // other type reverses that; among those, "3" gets the dark colour and the rest are orange.
        if ("2".equals(item.getDealType())) {//租
            svL.setVisibility(View.VISIBLE,2,3);
            svL.setVisibility(View.GONE,4,5);
            tvType.setTextColor(0xffc78f20);
        } else {//售卖
            svL.setVisibility(View.GONE,2,3);
            svL.setVisibility(View.VISIBLE,4,5);
            if ("3".equals(item.getDealType())) {
                tvType.setTextColor(0xff253747);
            } else {
                tvType.setTextColor(0xfffe5b29);
            }
        }

        ShDealReportListBean.ReportBean report = item.getReport();
        // Values and the status colour come from the report; without one they are cleared.
        if (report != null) {
            // An approved status label makes value 7 0xffc78f20, otherwise dark 0xff253747. The
            // colour is set on every bind so a reused row does not keep the previous one.
            svL.getItemValue(7).setTextColor("已通过".equals(report.getStatusLabel()) ? 0xffc78f20 : 0xff253747);

            // The signing date is converted to yyyyMMdd. laName and buName fill both the rental
            // and the sale name pairs, and only the visible pair is seen.
            svL.setItemValues(report.getContractSn()
                    ,item.getDealUser() == null ? "" : item.getDealUser().getUserName(),
                    report.getLaName(), report.getBuName(), report.getLaName(), report.getBuName()
                    , DateUtil.convertDate(report.getDealDate(), DateUtil.yyyyMMdd)
                    ,report.getStatusLabel());
        } else {
            // Resets the colour explicitly because a recycled row may still carry the approved
            // colour.
            svL.getItemValue(7).setTextColor(0xff253747);

            // Only the deal person comes from the item itself; every report-based value becomes an
            // empty string.
            svL.setItemValues(""
                    ,item.getDealUser() == null ? "" : item.getDealUser().getUserName(),
                    "", "", "", "", "", "");
        }
    }
}
