/*
 * Fills one row of a commission history list from a BrokerageHistoryListBean: deal name, role,
 * update date, change type, change point, related month and two amounts. Each bindData call writes
 * every view, so a recycled row keeps no text from its previous item.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultCommissionBean;
import com.cyleto.erp.view.CustomTextView;

public class CommissionWrapper extends BaseRecyclerViewWrapper<ResultCommissionBean.DataBean.BrokerageHistoryListBean> {
    @BindView(R.id.tvOffice)
    TextView tvOffice;
    @BindView(R.id.tvDealUser)
    TextView tvDealUser;
    @BindView(R.id.tvChangeType)
    TextView tvChangeType;
    @BindView(R.id.tvCardinalChangeRange)
    TextView tvCardinalChangeRange;
    @BindView(R.id.tvDealMonth)
    TextView tvDealMonth;
    @BindView(R.id.tvAvailableAmount)
    CustomTextView tvAvailableAmount;
    @BindView(R.id.tvExtractAmount)
    CustomTextView tvExtractAmount;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;

    public CommissionWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommissionWrapper(SubBaseActivity activity, ViewGroup root) {
        super(activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_commission;
    }

    @Override
    public void bindData(int position) {
        ResultCommissionBean.DataBean.BrokerageHistoryListBean item = getItem(position);
        tvDealUser.setText(item.getDealName());
        // An empty or null role name shows a dash instead of a blank cell.
        tvOffice.setText(TextUtils.isEmpty(item.getRoleName()) ? "-" : item.getRoleName());
        tvCreateTime.setText(item.getUpdateDate());
        tvChangeType.setText(item.getChangeTypeLabel());
        tvCardinalChangeRange.setText(item.getChangePoint());
        String dealMonth = item.getRelatedMonth();
        // An empty month clears the text.
        if (!TextUtils.isEmpty(dealMonth)) {
            // Every dash in the month becomes a slash, for example "A-B" shows as "A/B". A month
            // without a dash is shown unchanged.
            tvDealMonth.setText(dealMonth.contains("-") ? dealMonth.replace("-", "/") : dealMonth);
        } else {
            tvDealMonth.setText("");
        }
        // Amounts go through CustomTextView.setNum rather than setText, so their formatting is
        // left to that view.
        tvAvailableAmount.setNum(item.getBalances());
        tvExtractAmount.setNum(item.getWithdrawMoney());
    }
}
