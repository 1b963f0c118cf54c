/*
 * Fills in the shared approval-list screen for attendance-exception requests: the pending-list
 * fragment, the title, a history key, and a dictionary name with a label for the type filter,
 * where the sibling lists return typeText instead.
 */
package com.cyleto.erp.activity.approve.cfd;

import com.cyleto.erp.fragment.BaseFragment;

/**
 * 考勤异常申请审批列表
 */
public class ApproveSignErrorListActivity extends ApproveListBaseActivity {
    @Override
    protected Class<? extends BaseFragment> pendingFragmentClass() {
        return ApproveSinErrorFragment.class;
    }

    @Override
    protected String titleText() {
        return "考勤异常申请审批";
    }

    @Override
    protected String historyKey() {
        return "approveSignErrorListActivity";
    }

    @Override
    protected String typeDict() {
        return "oa_complaint_type";
    }

    @Override
    protected String typeTitle() {
        return "申诉类型";
    }
}
