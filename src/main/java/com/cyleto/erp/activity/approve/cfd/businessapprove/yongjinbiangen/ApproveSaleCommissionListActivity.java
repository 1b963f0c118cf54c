/*
 * Fills in the shared approval-list screen for commission-change requests by returning the
 * pending-list fragment, title, history key and the type text used for this request kind.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.yongjinbiangen;

import com.cyleto.erp.activity.approve.cfd.ApproveListBaseActivity;
import com.cyleto.erp.fragment.BaseFragment;

/**
 * 佣金变更审批列表
 */
public class ApproveSaleCommissionListActivity extends ApproveListBaseActivity {
    @Override
    protected Class<? extends BaseFragment> pendingFragmentClass() {
        return ApproveSaleCommissionFragment.class;
    }

    @Override
    protected String titleText() {
        return "佣金变更审批";
    }

    @Override
    protected String historyKey() {
        return "approveSaleCommissionListActivity";
    }

    @Override
    protected String typeText() {
        return "佣金变更申请";
    }
}
