/*
 * Renders one entry of a follow-up list: time, customer name, author and optional details.
 * bindData fills the views and marks only the first position as selected so that it is drawn in
 * its selected state.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.OhFollowListBean;

public class OhFollowListWrapper extends BaseRecyclerViewWrapper<OhFollowListBean.ListBean> {

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.iv)
    ImageView iv;

    public OhFollowListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhFollowListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_follow_list;
    }

    private OhFollowListBean.ListBean item;

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // Only position 0 is selected, so a recycled holder that moves away from the top is
        // cleared again on its next bind.
        renderColor(position == 0);


        // A date and time separated by spaces are shown on separate lines.
        tvTime.setText(item.getUpdateDate().replace(" ", "\n"));
        tvCustomerName.setText(item.getSaleCustomerName());
        // Uses the create user's name, falls back to createBy's name, and shows "" when both are
        // null.
        tvUserName.setText(item.getCreate() == null ? (item.getCreateBy() == null ? "" : item.getCreateBy().getName()) : item.getCreate().getName());
        // Details made only of whitespace hide the view; the untrimmed text is still set on it.
        UIUtils.setVisibility(TextUtils.isEmpty(item.getDetails().trim()) ? View.GONE : View.VISIBLE, tvOther);
        tvOther.setText(item.getDetails());
    }

    /**
     * Applies one selected flag to all five views so that their state-dependent styling changes
     * together.
     */
    private void renderColor(boolean selected) {
        tvTime.setSelected(selected);
        iv.setSelected(selected);
        tvCustomerName.setSelected(selected);
        tvUserName.setSelected(selected);
        tvOther.setSelected(selected);
    }

    @OnClick(R.id.root)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
