/*
 * Deprecated fragment that only supplies its layout and binds a count container and a recycler
 * view, adding nothing in onLayoutAfter.
 */
package com.cyleto.erp.fragment;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XRecyclerView;

@Deprecated
public class HouseFollowListFragment extends BaseFragment {


    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_house_follow_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
    }

}
