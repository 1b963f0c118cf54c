package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.OhDealReportListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.OhDealReportListBean;
import com.cyleto.erp.event.OhDealReportActionEvent;
import com.cyleto.erp.inter.OhDealReportActionType;
import com.cyleto.erp.inter.OhSaleDealReportStatus;
import com.cyleto.erp.view.CustomTextView;
import com.quick.core.util.common.DateUtil;

/**
 * Row binder for one deal report in a recycler list. It fills the text fields, rebuilds the tag
 * chips and decides which action buttons appear.
 */
public class OhDeptDealReportWrapper extends BaseRecyclerViewWrapper<OhDealReportListBean.ListBean> {

    @BindView(R.id.tvProjectName)
    CustomTextView tvProjectName;
    @BindView(R.id.tvState)
    CustomTextView tvState;
    @BindView(R.id.llTag)
    LinearLayout llTag;
    @BindView(R.id.tvCustomerName)
    CustomTextView tvCustomerName;
    @BindView(R.id.tvDistributorName)
    CustomTextView tvDistributorName;
    @BindView(R.id.tvPhone)
    CustomTextView tvPhone;
    @BindView(R.id.tvHouseSize)
    CustomTextView tvHouseSize;
    @BindView(R.id.tvPayType)
    CustomTextView tvPayType;
    @BindView(R.id.tvTotalPrice)
    CustomTextView tvTotalPrice;
    @BindView(R.id.tvEntryUser)
    CustomTextView tvEntryUser;
    @BindView(R.id.tvDealDate)
    CustomTextView tvDealDate;
    @BindView(R.id.tvCreateDate)
    CustomTextView tvCreateDate;
    @BindView(R.id.tvSubmitDate)
    CustomTextView tvSubmitDate;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    /**
     * The item from the latest bindData call. onClick acts on this item, so it always refers to
     * the row as last bound.
     */
    private OhDealReportListBean.ListBean item;
    /**
     * A single LayoutParams instance is shared by every chip this wrapper creates. It is built on
     * the first createTv call.
     */
    private LinearLayout.LayoutParams llParams;

    public OhDeptDealReportWrapper(SubBaseActivity context) {
        super(context);
    }

    public OhDeptDealReportWrapper(SubBaseActivity context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_dept_deal_report;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        String name = "";
        if (!TextUtils.isEmpty(item.getFullName())) {
            name = item.getFullName();
        }

        tvProjectName.setText(name);
        tvState.setText(TextUtils.isEmpty(item.getStatusLabel()) ? "-" : item.getStatusLabel());

        // Rows are recycled, so chips left from the previously bound item are cleared first.
        // Without this, tags would pile up on every rebind.
        if (llTag.getChildCount() > 0) llTag.removeAllViews();

        // Chips are added in order: type label, office name, then the deal-bill flag. The flag
        // chip is added in both cases, so every row shows at least one chip.
        if (!TextUtils.isEmpty(item.getTypeLabel())) {
            llTag.addView(createTv(item.getTypeLabel(), 0xFFE87771));
        }
        if (item.getOffice() != null && !TextUtils.isEmpty(item.getOffice().getName())) {
            llTag.addView(createTv(item.getOffice().getName(), 0xFF5CA9FE));
        }
        // Only the exact string "1" counts as having a deal bill. A null value or any other value
        // shows the "没有成交单" chip.
        if ("1".equals(item.getIsDealBill())) {
            llTag.addView(createTv("有成交单", 0xFF59C64D));
        } else {
            llTag.addView(createTv("没有成交单", 0xFF59C64D));
        }

        tvCustomerName.setConcatText(TextUtils.isEmpty(item.getCustomerName()) ? "-" : item.getCustomerName());
        tvDistributorName.setConcatText(TextUtils.isEmpty(item.getDistributorName()) ? "-" : item.getDistributorName());
        tvPhone.setConcatText(TextUtils.isEmpty(item.getBuyerPhoneHide()) ? "-" : item.getBuyerPhoneHide());
        tvHouseSize.setConcatText(TvUtils.numberStrHandle(item.getArea(), "-", true));
        tvPayType.setConcatText(TextUtils.isEmpty(item.getPayTypeLabel()) ? "-" : item.getPayTypeLabel());
        tvTotalPrice.setConcatText(TvUtils.numberStrHandle(item.getTotalPrice(), "-", true));
        tvEntryUser.setConcatText(item.getCreateBy() != null && !TextUtils.isEmpty(item.getCreateBy().getName()) ? item.getCreateBy().getName() : "-");
        // convertDate is only called on non-empty strings. The deal date is cut to the day, the
        // submit date keeps seconds, and the create date is shown unchanged.
        tvDealDate.setConcatText(TextUtils.isEmpty(item.getDealDate()) ? "-" : DateUtil.convertDate(item.getDealDate(), "yyyy-MM-dd"));
        tvCreateDate.setConcatText(TextUtils.isEmpty(item.getCreateDate()) ? "-" : item.getCreateDate());
        tvSubmitDate.setConcatText(TextUtils.isEmpty(item.getSubmitDate()) ? "-" : DateUtil.convertDate(item.getSubmitDate(), "yyyy-MM-dd HH:mm:ss"));

        // Actions appear only when the row is hosted in OhDealReportListActivity. In any other
        // host every action button is hidden.
        if (_activity instanceof OhDealReportListActivity) {
            // The list bean and its getData() are dereferenced without checks, so both must
            // already be loaded before a row binds here.
            OhDealReportListBean bean = ((OhDealReportListActivity) _activity).getReportListBean();
            // All three must hold: status "2", the user is an area manager, and the audit flag is
            // "1". In that case tv1 and tv2 are shown.
            if (OhSaleDealReportStatus.verification.equals(item.getStatus()) && bean.getData().isAreaManager() && "1".equals(bean.getData().getIsAreaManagerCanAudit())) {
                UIUtils.setVisibility(View.VISIBLE, tv1, tv2);
                UIUtils.setVisibility(View.GONE, tv3);
                tv1.setText("审批");
                tv2.setText("驳回");
            } else {
                UIUtils.setVisibility(View.GONE, tv1, tv2, tv3);
            }
        } else {
            UIUtils.setVisibility(View.GONE, tv1, tv2, tv3);
        }

    }
    /**
     * Builds a 12sp tag TextView in the given ARGB colour. The 10dp right margin keeps adjacent
     * chips apart.
     */
    private TextView createTv(String txt, int txtColor) {
        TextView tv = new TextView(_activity);
        if (llParams == null) {
            llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llParams.setMargins(0, 0, TDevice.dpToPixel(10), 0);
        }
        tv.setLayoutParams(llParams);
        tv.setTextSize(12f);
        tv.setTextColor(txtColor);
        tv.setText(txt);
        return tv;
    }

    /**
     * tvShow opens the detail page using the item's id, type and status. tv1 and tv2 post action
     * codes "9" and "4" for the bound item.
     */
    @OnClick({R.id.tvShow, R.id.tv1, R.id.tv2, R.id.tv3})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShow:
                UIHelper.showOhDealReportDetail(_activity, item.getId(), item.getType(), item.getStatus());
                break;
            case R.id.tv1:
                OhDealReportActionEvent.getInstance().send(true, item, OhDealReportActionType.approvalAction);
                break;
            case R.id.tv2:
                OhDealReportActionEvent.getInstance().send(true, item, OhDealReportActionType.refuseAction);
                break;
        }
    }
}
