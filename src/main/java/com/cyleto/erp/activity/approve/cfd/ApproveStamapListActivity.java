/*
 * Fills in the shared approval-list screen for seal-use requests by returning its pending-list
 * fragment, title, history key and the type text shown for this kind of request.
 */
package com.cyleto.erp.activity.approve.cfd;

import com.cyleto.erp.fragment.BaseFragment;

/**
 * 用章申请审批列表
 */
public class ApproveStamapListActivity extends ApproveListBaseActivity {
    @Override
    protected Class<? extends BaseFragment> pendingFragmentClass() {
        return ApproveStamapFragment.class;
    }

    @Override
    protected String titleText() {
        return "用章申请审批";
    }

    @Override
    protected String historyKey() {
        return "approveStamapListActivity";
    }

    @Override
    protected String typeText() {
        return "用章申请";
    }
}
