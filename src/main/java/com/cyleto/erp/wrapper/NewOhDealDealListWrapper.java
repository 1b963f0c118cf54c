/*
 * Shows one deal as a RecyclerView row: a header name, a colored status label, and three
 * name/value rows for customer, contract total and deal date. onLayoutAfter styles the
 * SameViewsLayout and attaches the row click handler. bindData stores the bound item in a field
 * and fills the views. The click handler reads that field, so it always acts on the most recently
 * bound item. Opening the detail screen needs the "mydeal:sale:view" permission, and the adapter's
 * extra data is passed along as a Boolean.
 */
package com.cyleto.erp.wrapper;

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
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.OhDealReportListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.inter.OhSaleDealStatus;
import com.cyleto.erp.view.SameViewsLayout;

public class NewOhDealDealListWrapper extends BaseRecyclerViewWrapper<OhDealReportListBean.ListBean> {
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

    public NewOhDealDealListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public NewOhDealDealListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_new_oh_deal_deal_list;

    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The three labels are for customer name, contract total and deal date. A value left empty
        // shows "-". The style set for index 1 matches the common style except that its value text
        // is bold.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(-7761769)
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(-14338233)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .setSpecialStyle(1, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(-7761769)
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(-14338233)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .setItemValueIsBOLD(true)
                        .create())
                .addItemNames("客户姓名：", "合同总价：", "成交时间：").create();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the permission the user only gets a no-permission toast and nothing
                // opens.
                if (!UserPermissionUtils.getInstance().checkPermission("mydeal:sale:view")) {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                // The adapter's extra data is cast to Boolean, so whatever the adapter stores
                // there must be a Boolean, or this cast throws.
                UIHelper.showOhDealDetail(_activity, item.getId(), item.getStatus(), (Boolean) adapter.getOtherData());
            }
        });
    }

    /**
     * Set by every bindData call and read later by the row click handler, so a click uses the item
     * bound last.
     */
    private OhDealReportListBean.ListBean item;

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvHouseName.setText(item.getFullName());
        // The waitReturn and returnSuccess statuses get their own text and color. Any status
        // matching neither constant is shown with the third label and color.
        if (OhSaleDealStatus.waitReturn.equals(item.getStatus())) {
            tvType.setText("待退回");
            tvType.setTextColor(-14338233);
        } else if (OhSaleDealStatus.returnSuccess.equals(item.getStatus())) {
            tvType.setText("已退回");
            tvType.setTextColor(-107735);
        } else {
            tvType.setText("已核实");
            tvType.setTextColor(-3698912);
        }

        // Values follow the label order set in onLayoutAfter. An empty total is replaced by "0"
        // before number formatting, so the price cell shows a formatted zero followed by "元"
        // rather than the default "-".
        svL.setItemValues(item.getCustomerName(), TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(item.getTotalPrice(), "0")).concat("元"), item.getDealDate());
    }
}
