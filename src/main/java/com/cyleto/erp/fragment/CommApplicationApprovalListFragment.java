/*
 * Screen for the club application approval list. It adds the count header and an adapter whose
 * rows come from CommApplicationApprovalWrapper.
 */
package com.cyleto.erp.fragment;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.CommApplicationApprovalWrapper;

/**
 * Function: 会所申请审批列表
 */
public class CommApplicationApprovalListFragment extends BaseFragment {

    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_comm_application_approval_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Built only for its side effect on flNum; no reference is kept, so the count cannot be
        // updated through it later.
        new ListNumHolder(_activity, flNum);
        // Passes null item types, so row layouts come only from the wrapper class.
        recyclerView.setAdapter(new SimpleBaseRecyclerAdapter(
                (SubBaseActivity) _activity,
                null,
                CommApplicationApprovalWrapper.class));
    }

}
