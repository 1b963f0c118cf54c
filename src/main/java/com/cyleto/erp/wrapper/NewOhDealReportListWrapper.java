/*
 * Renders one deal-report row in a recycler list: a name and a colored status label in the header,
 * then a four-entry name/value block in svL. onLayoutAfter runs once per wrapper to style svL and
 * install the row click listener, while bindData runs per position and stores the bound bean in
 * item. The click listener reads that field later, so a tap acts on the row bound most recently. A
 * tap opens the report details only when the user holds the sale view permission, and it passes
 * the adapter's other data along as the department flag.
 */
package com.cyleto.erp.wrapper;

import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.OhDealReportListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewOhDealReportBundleBean;
import com.cyleto.erp.inter.OhSaleDealReportStatus;
import com.cyleto.erp.view.SameViewsLayout;

public class NewOhDealReportListWrapper extends BaseRecyclerViewWrapper<OhDealReportListBean.ListBean> {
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
     * Row bean written by bindData and read by the click listener set in onLayoutAfter; it stays
     * null until the first bind.
     */
    private OhDealReportListBean.ListBean item;

    public NewOhDealReportListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public NewOhDealReportListWrapper(SubBaseActivity activity, ViewGroup parentView) {
        super(activity, parentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_new_oh_deal_report_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The four names are fixed here in order, and bindData must pass its values in the same
        // order. Index 1, the second name, which bindData fills with the formatted price, gets the
        // bold value style through setSpecialStyle. The other entries use the common style, and
        // "-" is passed as the default value.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create()
                )
                .setSpecialStyle(1,new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .setItemValueIsBOLD(true)
                        .create()
                )
                .addItemNames("客户姓名：","合同总价：","成交类型：","成交时间：")
                .create();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Permission is checked at tap time, not bind time, so every row is shown but
                // opens only with the sale view permission; otherwise a toast is shown and nothing
                // else happens.
                if(!UserPermissionUtils.getInstance().checkPermission("myreport:sale:view")){
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                // Id, deal status, cancel flag, deal-bill flag and company come from the bound
                // item. The department flag is adapter.getOtherData(), which the cast requires to
                // be a Boolean.
                UIHelper.showNewOhDealReport(
                        _activity,
                        new ViewOhDealReportBundleBean()
                                .setId(item.getId())
                                .setIsDept((Boolean) adapter.getOtherData())
                                .setIsDealBill(item.getIsDealBill())
                                .setDealStatus(item.getStatus())
                                .setCancelFlag(item.getCancelFlag())
                                .setCompanyId(item.getCompany())
                );
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvHouseName.setText(item.getFullName());
        tvType.setText(item.getStatusLabel());
        // Verified status is colored gold and refuse orange-red. Any other status, including null,
        // gets the default dark text color, because equals is called on the constants.
        if(OhSaleDealReportStatus.verified.equals(item.getStatus()))
            tvType.setTextColor(0xffc78f20);
        else if(OhSaleDealReportStatus.refuse.equals(item.getStatus()))
            tvType.setTextColor(0xfffe5b29);
        else
            tvType.setTextColor(0xff253747);

        // A null or empty type label becomes "", so the suffix can still be appended and its span
        // starts at the header length.
        String dealBillStrHeader = StrOperateUtils.handleEmptyData(item.getTypeLabel(),"");
        SpannableString dealBillStr;
        // Only the exact string "1" takes this branch; anything else, including null, counts as no
        // deal bill. The span colors only the suffix. For example, a 4-character label plus the
        // 6-character suffix is colored from offset 4 to 10.
        if("1".equals(item.getIsDealBill())){
            String name = dealBillStrHeader.concat("(有成交单)");
            dealBillStr = UIUtils.getSpannableString(name,0xffc78f20,
                    dealBillStrHeader.length(), name.length());
        }
        else{
            String name = dealBillStrHeader.concat("(无成交单)");
            dealBillStr = UIUtils.getSpannableString(name,0xff899097,
                    dealBillStrHeader.length(), name.length());
        }

        // Values follow the name order set in onLayoutAfter. An empty price becomes "0" before
        // numberStrHandle formats it, and the 元 unit is then appended.
        svL.setItemValues(
                item.getCustomerName(),
                TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(item.getTotalPrice(),"0")).concat("元"),
                dealBillStr,
                item.getDealDate()
        );
    }
}
