/*
 * Fills in the shared approval-list screen for loan requests by returning the pending-list
 * fragment, the title, the history key and the type text for this request kind.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.borrowmoney;

import com.cyleto.erp.activity.approve.cfd.ApproveListBaseActivity;
import com.cyleto.erp.fragment.BaseFragment;

/**
 * 借款申请审批列表
 */
public class ApproveBorrowMoneyListActivity extends ApproveListBaseActivity {
    @Override
    protected Class<? extends BaseFragment> pendingFragmentClass() {
        return ApproveBorrowMoneyFragment.class;
    }

    @Override
    protected String titleText() {
        return "借款申请审批";
    }

    @Override
    protected String historyKey() {
        return "approveBorrowMoneyListActivity";
    }

    @Override
    protected String typeText() {
        return "借款申请";
    }
}
