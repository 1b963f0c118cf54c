/*
 * Fills in the shared approval-list screen for leave requests with its pending-list fragment,
 * title, history key and type text; it also carries a public leaveType value for other code to
 * set.
 */
package com.cyleto.erp.activity.approve.cfd;

import com.cyleto.erp.fragment.BaseFragment;

/**
 * 请假申请审批列表
 */
public class ApproveTimeOffListActivity extends ApproveListBaseActivity {
    /**
     * 请假类型，待审批页按它筛选
     */
    public String leaveType;

    @Override
    protected Class<? extends BaseFragment> pendingFragmentClass() {
        return ApproveTimeOffFragment.class;
    }

    @Override
    protected String titleText() {
        return "请假申请审批";
    }

    @Override
    protected String historyKey() {
        return "approveTimeOffListActivity";
    }

    @Override
    protected String typeText() {
        return "请假申请";
    }
}
