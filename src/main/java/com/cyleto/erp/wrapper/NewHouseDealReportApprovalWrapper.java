/*
 * Renders one new-house deal report row in an approval list, with a check icon that adds the entry
 * to, or removes it from, a selection set owned by the adapter. bindData caches the entry in item,
 * sets the icon from that set and fills nine text fields. onClick, wired by the binding class,
 * either opens the report detail or toggles the entry in the set and refreshes the list. Because
 * the selection lives in the adapter rather than in the row, it survives when a recycled wrapper
 * is bound to another position.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class NewHouseDealReportApprovalWrapper extends BaseRecyclerViewWrapper<ManagerOhDealReportListBean.ListBean> {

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
    @BindView(R.id.tvRefuse)
    TextView tvRefuse;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;

    public NewHouseDealReportApprovalWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public NewHouseDealReportApprovalWrapper(SubBaseActivity activity, ViewGroup container) {
        super(activity, container);
    }

    @Override
    protected int onItemLayoutId() {
        // The layout must contain all fourteen ids that the binding class resolves.
        return R.layout.item_new_house_deal_report_approval;
    }

    /**
     * Entry from the latest bindData call; onClick reads it.
     */
    private ManagerOhDealReportListBean.ListBean item;

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // Recomputed on every bind, because a reused wrapper may still show the previous entry's
        // state. Membership depends on how ListBean defines equality.
        ivSelect.setSelected(adapter.getCheckData().contains(item));

        tvCustomerName.setConcatText(item.getCustomerName());
        tvDealType.setText(item.getStatusLabel());
        tvCustomerType.setConcatText(item.getFullName());
        tvHouseSize.setConcatText(item.getArea());
        tvContractCountPrice.setConcatText(item.getTotalPrice());
        // Office and creator may be absent. Passing the empty string still overwrites the field,
        // so a recycled row does not keep the previous entry's department or submitter.
        if (item.getOffice() != null) {
            tvDealDept.setConcatText(item.getOffice().getName());
        } else {
            tvDealDept.setConcatText("");
        }

        if (item.getCreateBy() != null) {
            tvSubmitUser.setConcatText(item.getCreateBy().getName());
        } else {
            tvSubmitUser.setConcatText("");
        }

        // Both dates are shown in the date-only yyyy-MM-dd pattern through DateUtil.convertDate.
        tvDealDate.setConcatText(DateUtil.convertDate(item.getDealDate(), "yyyy-MM-dd"));
        tvSubmitDate.setConcatText(DateUtil.convertDate(item.getSubmitDate(), "yyyy-MM-dd"));
    }

    @Override
    @OnClick({R.id.tvShow, R.id.tvRefuse, R.id.ivSelect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShow:
                // Opens the detail with the id, type and status of the entry last bound to this
                // row.
                UIHelper.showOhDealReportDetail(_activity, item.getId(), item.getType(), item.getStatus());
                break;
            case R.id.ivSelect:
                // Toggle: an entry already in the set is removed, otherwise it is added, so two
                // handled taps leave the set as it was.
                if (adapter.getCheckData().contains(item)) {
                    adapter.getCheckData().remove(item);
                } else {
                    adapter.getCheckData().add(item);
                }

                // Refreshes every row, which re-runs bindData, so ivSelect redraws from the
                // updated set.
                adapter.notifyDataSetChanged();
                break;
        }
    }


}
