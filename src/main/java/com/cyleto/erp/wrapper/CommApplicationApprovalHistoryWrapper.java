/*
 * Renders one row of an approval-history list. After the row is laid out, onLayoutAfter sets up
 * the SameViewsLayout with "-" as the default value and four label rows: flow name, initiator,
 * creation time and approval time. A tap on tvShow opens the approval-history detail screen
 * through UIHelper, passing only the hosting activity.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.view.SameViewsLayout;

public class CommApplicationApprovalHistoryWrapper extends BaseRecyclerViewWrapper {
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.svl)
    SameViewsLayout svl;

    public CommApplicationApprovalHistoryWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommApplicationApprovalHistoryWrapper(SubBaseActivity activity, ViewGroup root) {
        super(activity, root);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_application_approval_history;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // super.onLayoutAfter runs first so the base class finishes its setup before svl is
        // configured. The builder chain ends with create() once all labels have been added in
        // display order.
        svl.setDefaultValue("-")
                .addItemNames("流程名称：")
                .addItemNames("发起人：")
                .addItemNames("创建时间：")
                .addItemNames("审批时间：")
                .create();
    }

    @Override
    public void bindData(int position) {

    }

    @OnClick({R.id.tvShow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvShow:
                UIHelper.showCommApprovalHistoryDetail(_activity);
                break;
        }
    }
}
