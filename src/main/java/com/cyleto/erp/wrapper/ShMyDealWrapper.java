/*
 * Shows one deal record as a RecyclerView row: house name, deal type and eight labelled rows in
 * svL. onLayoutAfter builds the rows, repaints the deal-user label and makes a tap on the row open
 * the deal detail for the entry stored in item. On each bind, bindData picks which pair of
 * party-name rows is shown from the deal type, colors the type and status, and fills the values
 * from the deal's report, or dashes when there is no report.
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

/**
 * 我的成交
 */
public class ShMyDealWrapper extends BaseRecyclerViewWrapper<ShDealReportListBean.ListBean> {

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
     * Set by bindData and read by the row click listener, so a tap opens the entry last bound to
     * this row view.
     */
    private ShDealReportListBean.ListBean item;

    public ShMyDealWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShMyDealWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_my_deal;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Its length sets the span painted below, and it is the second name added, which is why
        // getItemName(1) is used.
        final String applicantLabel =  "成交人：面";
        // Rows are indexed by the order of these names: 0 contract number, 1 deal user, 2
        // landlord, 3 tenant, 4 seller, 5 buyer, 6 signing time, 7 approval status. bindData
        // refers to rows by these indexes.
        svL
                .setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))//7dp
                        .setPaddingTop(TDevice.dpToPixel(7))//7dp
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames(
                        "合同编号：",
                        applicantLabel,//item.getDealUser().getUserName()
                                 "房东姓名：",
                                 "租方姓名：",
                                 "卖方姓名：",
                                 "买方姓名：",
                                 "签署时间：",
                                 "审批状态："
                )
                .create();

        TextView name = svL.getItemName(1);
        // Paints the last of the label's five characters opaque white, from index 4 to 5.
        UIUtils.setSpannableStringColor(name, applicantLabel, 0xffffffff, applicantLabel.length() - 1, applicantLabel.length());

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the deal detail with the stored item's id, its report id (empty when there
                // is no report), its deal type and the adapter's extra data. The cast requires
                // that extra data to be a Boolean.
                UIHelper.showShDealDetail(_activity,
                        item.getId(),
                        item.getReport() == null ? "" : item.getReport().getId(),
                        item.getDealType(),
                        (Boolean)adapter.getOtherData()
                );
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvHouseName.setText(item.getFullName());
        tvType.setText(item.getDealTypeLabel());

        // Row 1 (deal user) is hidden on every bind, though its value is still filled in below.
        svL.setVisibility(View.GONE, 1);

        // Deal type "2" shows rows 2 and 3 (landlord, tenant) and hides 4 and 5 (seller, buyer);
        // any other type does the reverse. Both branches set all four rows because a recycled row
        // view keeps the visibility it had for its previous entry.
        if("2".equals(item.getDealType())) {
            svL.setVisibility(View.VISIBLE, 2, 3);
            svL.setVisibility(View.GONE, 4, 5);
            tvType.setTextColor(0xffc78f20);
        }
        else{
            svL.setVisibility(View.GONE, 2, 3);
            svL.setVisibility(View.VISIBLE, 4, 5);
            // Type "3" gets 0xff253747; every other type that is not "2", including null, gets
            // 0xfffe5b29.
            if("3".equals(item.getDealType())) {
                tvType.setTextColor(0xff253747);
            }
            else{
                tvType.setTextColor(0xfffe5b29);
            }
        }

        ShDealReportListBean.ReportBean report = item.getReport();
        if(report != null) {
            // Row 7 holds the approval status. It gets theme_color only when statusLabel equals
            // 已通过 (approved), and otherwise 0xff253747.
            svL.getItemValue(7).setTextColor("已通过".equals(report.getStatusLabel()) ? _activity.getResources().getColor(R.color.theme_color) : 0xff253747);

            // laName and buName fill both the landlord/tenant pair and the seller/buyer pair, so
            // whichever pair the deal type left visible shows the same two names. dealDate is
            // formatted with DateUtil.yyyyMMdd.
            svL.setItemValues(
                    report.getContractSn(),
                    item.getDealUser() == null ? "" : item.getDealUser().getUserName(),
                    report.getLaName(),
                    report.getBuName(),
                    report.getLaName(),
                    report.getBuName(),
                    DateUtil.convertDate(report.getDealDate(), DateUtil.yyyyMMdd),
                    report.getStatusLabel()
            );
        }
        else {
            // Without a report the status color is reset, so a recycled row does not keep the
            // approved color from an earlier entry.
            svL.getItemValue(7).setTextColor(0xff253747);
            // Every field shows a dash except the deal user, which still comes from the item, or
            // an empty string when dealUser is null.
            svL.setItemValues(
                    "-",
                    item.getDealUser() == null ? "" : item.getDealUser().getUserName(),
                    "-",
                    "-",
                    "-",
                    "-",
                    "-",
                    "-"
            );
        }
    }
}
