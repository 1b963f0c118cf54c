/*
 * Shows a section heading in the pending-approval list by putting the bound ViewTitleBean's title
 * text into its single TextView.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewTitleBean;

public class WaitApprovalTitleWrapper extends BaseRecyclerViewWrapper<ViewTitleBean> {
    @BindView(R.id.tv)
    TextView tv;

    public WaitApprovalTitleWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public WaitApprovalTitleWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_wait_approval_title;
    }

    /**
     * Rebinds on every call with no cached state, so a recycled view always shows the title for
     * the current position.
     */
    @Override
    public void bindData(int position) {
        ViewTitleBean item = getItem(position);
        tv.setText(item.getTitle());
    }
}
