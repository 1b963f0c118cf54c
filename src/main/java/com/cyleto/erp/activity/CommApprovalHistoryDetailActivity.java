/*
 * Shows the layout activity_comm_approval_history_detail, with everything else inherited from
 * SubBaseActivity.
 */
package com.cyleto.erp.activity;

import com.cyleto.erp.R;

public class CommApprovalHistoryDetailActivity
        extends
        SubBaseActivity{

    @Override protected int onLayoutId() {
        return R.layout.activity_comm_approval_history_detail;
    }
}
