/*
 * Fills the hooks of ApproveListBaseActivity for one approval type: its pending fragment, title,
 * type text and the history key "approveFixListActivity". The type filter row stays hidden because
 * typeDict keeps its null default.
 */
package com.cyleto.erp.activity.approve.cfd;

import com.cyleto.erp.fragment.BaseFragment;

/**
 * 资金固定申请审批列表
 */
public class ApproveFixListActivity extends ApproveListBaseActivity {
    @Override
    protected Class<? extends BaseFragment> pendingFragmentClass() {
        return ApproveFixFragment.class;
    }

    @Override
    protected String titleText() {
        return "资金固定申请审批";
    }

    @Override
    protected String historyKey() {
        return "approveFixListActivity";
    }

    @Override
    protected String typeText() {
        return "资金固定申请";
    }
}
