/*
 * Renders a role heading in the commission record list. It decides whether its top divider shows
 * from its position and the previous item's view type, then shows the role name.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewOhDealDetailRecordCommissionRoleBean;

public class OhDealDetailRecordCommissionRoleWrapper extends BaseRecyclerViewWrapper<ViewOhDealDetailRecordCommissionRoleBean> {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public OhDealDetailRecordCommissionRoleWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhDealDetailRecordCommissionRoleWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_deal_detail_record_commission_role;
    }

    @Override
    public void bindData(int position) {
        // The first item never shows a divider, since there is no row above it.
        if (position == 0) {
            UIUtils.setVisibility(View.GONE, line);
        } else {
            // The divider is hidden when the item just above has view type 5, and shown after any
            // other type.
            UIUtils.setVisibility((adapter.getItemViewType(position - 1) == 5 ? View.GONE : View.VISIBLE), line);
        }
        ViewOhDealDetailRecordCommissionRoleBean item = getItem(position);
        tvTitle.setText(item.getRoleName());
    }

}
