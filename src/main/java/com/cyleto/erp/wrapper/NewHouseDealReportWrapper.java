/*
 * Renders one new-house deal report row in a plain report list. bindData caches the entry in item
 * and fills nine text fields, writing empty text when the office or creator is missing. onClick,
 * wired by the binding class to tvShow and tvShare, opens the report detail for the cached entry
 * when tvShow is tapped. The field filling matches NewHouseDealReportApprovalWrapper.bindData
 * apart from the selection icon.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ManagerOhDealReportListBean;
import com.cyleto.erp.view.CustomTextView;
import com.quick.core.util.common.DateUtil;

public class NewHouseDealReportWrapper extends BaseRecyclerViewWrapper<ManagerOhDealReportListBean.ListBean> {

    @BindView(R.id.tvCustomerName)
    CustomTextView tvCustomerName;
    @BindView(R.id.tvDealType)
    CustomTextView tvDealType;
    @BindView(R.id.tvCustomerType)
    CustomTextView tvCustomerType;
    @BindView(R.id.tvHouseSize)
    CustomTextView tvHouseSize;
    @BindView(R.id.tvContractCountPrice)
    CustomTextView tvContractCountPrice;
    @BindView(R.id.tvDealDept)
    CustomTextView tvDealDept;
    @BindView(R.id.tvSubmitUser)
    CustomTextView tvSubmitUser;
    @BindView(R.id.tvDealDate)
    CustomTextView tvDealDate;
    @BindView(R.id.tvSubmitDate)
    CustomTextView tvSubmitDate;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    public NewHouseDealReportWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public NewHouseDealReportWrapper(SubBaseActivity activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    protected int onItemLayoutId() {
        // The layout must contain all thirteen ids that the binding class resolves.
        return R.layout.item_new_house_deal_report;
    }

    /**
     * Entry from the latest bindData call; onClick reads it.
     */
    private ManagerOhDealReportListBean.ListBean item;

    @Override
    public void bindData(int position) {
        item = getItem(position);

        tvCustomerName.setConcatText(item.getCustomerName());
        // The status label goes through plain setText, while the other fields go through
        // setConcatText.
        tvDealType.setText(item.getStatusLabel());
        tvCustomerType.setConcatText(item.getFullName());
        tvHouseSize.setConcatText(item.getArea());
        tvContractCountPrice.setConcatText(item.getTotalPrice());
        // Writing the empty string when no office is present overwrites text left over from a
        // recycled row.
        if (item.getOffice() != null) {
            tvDealDept.setConcatText(item.getOffice().getName());
        } else {
            tvDealDept.setConcatText("");
        }
        // The creator is checked the same way, so a missing submitter also shows as empty.
        if (item.getCreateBy() != null) {
            tvSubmitUser.setConcatText(item.getCreateBy().getName());
        } else {
            tvSubmitUser.setConcatText("");
        }
        // Both dates are displayed in the date-only yyyy-MM-dd pattern.
        tvDealDate.setConcatText(DateUtil.convertDate(item.getDealDate(), "yyyy-MM-dd"));
        tvSubmitDate.setConcatText(DateUtil.convertDate(item.getSubmitDate(), "yyyy-MM-dd"));
    }

    @Override
    @OnClick({R.id.tvShow, R.id.tvShare})
    public void onClick(View view) {
        // Dispatches on the id of the clicked view; the tvShow branch passes the id, type and
        // status of the entry last bound to this row.
        switch (view.getId()) {
            case R.id.tvShow:
                UIHelper.showOhDealReportDetail(_activity, item.getId(), item.getType(), item.getStatus());
                break;
        }
    }
}
