/*
 * Fills one row of a performance-split list, choosing between two bean shapes by item type and
 * building the title, the user-office line and a bracketed share percentage from that bean.
 * bindData also looks at the next item in the adapter's data to decide whether the row shows its
 * trailing divider and space. For that check, the row must be bound against the same list the
 * adapter holds.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.AllocationListBean;
import com.cyleto.erp.bean.AllocationModelsBean;
import com.cyleto.erp.bean.ViewPerformanceSplitInfoContentBean;
import com.cyleto.erp.bean.ViewPerformanceSplitInfoTitleBean;

public class SignDetailPerformanceSplitInfoContentWrapper extends BaseRecyclerViewWrapper<ViewPerformanceSplitInfoContentBean> {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPercent)
    TextView tvPercent;
    @BindView(R.id.tvUserOffice)
    TextView tvUserOffice;
    @BindView(R.id.view)

    View view;
    @BindView(R.id.space)
    Space space;

    public SignDetailPerformanceSplitInfoContentWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SignDetailPerformanceSplitInfoContentWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);

    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sign_detail_performance_split_info_content;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
    }

    @Override
    public void bindData(int position) {
        ViewPerformanceSplitInfoContentBean item = getItem(position);

        // A divider-plus-space gap appears only when a next item exists and is a title bean. For
        // example, with 5 items and a title at index 3, row 2 shows both views.
        if (position + 1 <= adapter.getData().size() - 1 && adapter.getData().get(position + 1) instanceof ViewPerformanceSplitInfoTitleBean) {
            UIUtils.setVisibility(View.VISIBLE, space, view);
        } else {
            UIUtils.setVisibility(View.GONE, space, view);
            // The last row keeps only the space, not the divider. With 5 items, row 4 gets the
            // space while the divider stays gone.
            if (position == adapter.getData().size() - 1) {
                UIUtils.setVisibility(View.VISIBLE, space);
            }
        }
        // Type 2 items carry an AllocationModelsBean. Every other type is read from an
        // AllocationListBean, whose user and office are nested objects.
        if (item.getType() == 2) {
            AllocationModelsBean itemBean = item.getItemModelsData();
            // With no rule type label, the second line joins user name and office name with "-",
            // giving "name-office" or either part alone. The empty result goes through
            // handleEmptyData with "-" as its fallback.
            if (TextUtils.isEmpty(itemBean.getRuleTypeLabel())) {
                tvTitle.setText(itemBean.getTypeLabel());
                StringBuilder stringBuilder = new StringBuilder();
                if (itemBean.getUserName() != null) {
                    stringBuilder.append(StrOperateUtils.handleEmptyData(itemBean.getUserName(), ""));
                }
                if (!TextUtils.isEmpty(itemBean.getOfficeName())) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("-");
                    }
                    stringBuilder.append(itemBean.getOfficeName());
                }
                tvUserOffice.setText(StrOperateUtils.handleEmptyData(stringBuilder.toString(), "-"));
            } else {
                // With a rule type label, the title merges user and office as "user(office)" and
                // the second line shows the rule label instead.
                tvTitle.setText(itemBean.getUserName() + "(" + itemBean.getOfficeName() + ")");
                tvUserOffice.setText(itemBean.getRuleTypeLabel());
            }
            // The percent text is wrapped as "(占比：N%)", where 占比 reads as "share". A missing
            // allotRule is passed to handleEmptyData with fallback "0".
            tvPercent.setText("(占比：".concat(StrOperateUtils.handleEmptyData(itemBean.getAllotRule(), "0")).concat("%)"));
        } else {
            AllocationListBean itemData = item.getItemData();
            if (TextUtils.isEmpty(itemData.getRuleTypeLabel())) {
                tvTitle.setText(itemData.getTypeLabel());
                StringBuilder stringBuilder = new StringBuilder();
                if (itemData.getUser() != null) {
                    stringBuilder.append(StrOperateUtils.handleEmptyData(itemData.getUser().getName(), ""));
                }
                if (itemData.getOffice() != null && !TextUtils.isEmpty(itemData.getOffice().getName())) {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("-");
                    }
                    stringBuilder.append(itemData.getOffice().getName());
                }
                tvUserOffice.setText(StrOperateUtils.handleEmptyData(stringBuilder.toString(), "-"));
            } else {
                // A missing user object falls back to the type label, so the title is never built
                // from a null user.
                tvTitle.setText(itemData.getUser() != null ? itemData.getUser().getUserName() + "(" + itemData.getUser().getOfficeName() + ")" : itemData.getTypeLabel());
                tvUserOffice.setText(itemData.getRuleTypeLabel());
            }
            tvPercent.setText("(占比：".concat(StrOperateUtils.handleEmptyData(itemData.getRatio(), "0")).concat("%)"));
            // This runs last on purpose: a non-empty role type label replaces whatever either
            // branch above put in the user-office line.
            if (!TextUtils.isEmpty(item.getItemData().getRoleTypeLabel())) {
                tvUserOffice.setText(item.getItemData().getRoleTypeLabel());
            }
        }

    }
}
