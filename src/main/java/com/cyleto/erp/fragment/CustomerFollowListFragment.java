/*
 * Inflates frag_customer_follow_list, whose flNum and recyclerView fields are filled by the
 * generated binding class, and after layout constructs a CustomerFollowListAdapter from the host
 * activity.
 */
package com.cyleto.erp.fragment;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.CustomerFollowListAdapter;
import com.cyleto.erp.view.XRecyclerView;

public class CustomerFollowListFragment extends BaseFragment {


    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_customer_follow_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        new CustomerFollowListAdapter((SubBaseActivity) _activity);


    }
}
