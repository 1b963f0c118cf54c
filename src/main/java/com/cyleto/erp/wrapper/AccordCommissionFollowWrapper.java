/*
 * Fills one follow-up record row from a CommissionFollowListBean.ListBean. The project line joins
 * the sale unit name and the house number. The creator, details and time fields are filled
 * directly. Every field falls back to "-" when its source is null or empty.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.CommissionFollowListBean;
import com.cyleto.erp.view.CustomTextView;

//跟进记录
public class AccordCommissionFollowWrapper extends BaseRecyclerViewWrapper<CommissionFollowListBean.ListBean> {
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvFollowUser)
    CustomTextView tvFollowUser;
    @BindView(R.id.tvFollowDesc)
    CustomTextView tvFollowDesc;
    @BindView(R.id.tvFollowTime)
    CustomTextView tvFollowTime;
    public AccordCommissionFollowWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AccordCommissionFollowWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_accord_commission_follow;
    }

    @Override
    public void bindData(final int position) {
        CommissionFollowListBean.ListBean item = getItem(position);
        // The sale unit name and the house number are joined with "/" only when both are present.
        // For example, unit "A" and house "12" give "A/12", house "12" alone gives "12", and
        // neither gives "-".
        StringBuilder builder = new StringBuilder();
        if (item.getSaleUnit() != null && !TextUtils.isEmpty(item.getSaleUnit().getName())) {
            builder.append(item.getSaleUnit().getName());
        }
        if (!TextUtils.isEmpty(item.getHouseNo())) {
            if (builder.length() > 0) {
                builder.append("/");
            }
            builder.append(item.getHouseNo());
        }
        tvProjectName.setText(builder.length() > 0 ? builder.toString() : "-");
        // A null creator object and a creator with an empty name both show "-".
        tvFollowUser.setConcatText(item.getCreateBy() != null && !TextUtils.isEmpty(item.getCreateBy().getName()) ? item.getCreateBy().getName() : "-");
        tvFollowDesc.setConcatText(TextUtils.isEmpty(item.getDefails()) ? "-" : item.getDefails());
        tvFollowTime.setConcatText(TextUtils.isEmpty(item.getCreateDate()) ? "-" : item.getCreateDate());
    }
}
