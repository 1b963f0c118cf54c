/*
 * Shows a distributor's follow records from detail data passed in through bindData, but renders
 * only while the fragment is visible. Data bound while it is hidden is stored and rendered when
 * onFragmentVisibleChange reports it visible. The isInit flag limits rendering to once until
 * reset() clears it.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ResultDistributorDetailBean;
import com.cyleto.erp.wrapper.DistributorDetailFollowListWrapper;
import com.cyleto.erp.wrapper.EmptyNoColorWrapper;

public class DistributorDetailFollowListFragment extends BaseFragment<ResultDistributorDetailBean> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SimpleBaseRecyclerAdapter adapter;
    private ResultDistributorDetailBean data;
    /**
     * Last visibility reported by onFragmentVisibleChange; until then it stays false, so early
     * bindData calls are stored.
     */
    private boolean isVisible;
    /**
     * Set on the first render and cleared only by reset(). While true, later bindData calls draw
     * nothing.
     */
    private boolean isInit;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_distributor_detail_follow_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(manager);
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, DistributorDetailFollowListWrapper.class);
        adapter.setEmptyWrapper(new EmptyNoColorWrapper((SubBaseActivity) _activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Renders data that was stored while the fragment was hidden.
        if (isVisible && data != null) renderUI(data);
    }

    @Override
    public void bindData(ResultDistributorDetailBean data) {
        super.bindData(data);
        // When visible, the data is rendered at once and not stored in the field.
        if (isVisible) {
            renderUI(data);
        } else {
            this.data = data;
        }
    }


    private void renderUI(ResultDistributorDetailBean data) {
        if (isInit) return;
        isInit = true;
        // A null follow list leaves the adapter untouched.
        if (data.getData().getDistributorFollows() != null) adapter.setDataAndRefresh(data.getData().getDistributorFollows());
    }

    /**
     * Allows the next bindData or visibility change to render again.
     */
    public void reset() {
        isInit = false;
    }
}
