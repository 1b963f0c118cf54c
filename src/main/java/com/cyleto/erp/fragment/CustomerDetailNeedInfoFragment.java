/*
 * Lists a sales customer's demands. The list comes in through bindData, which can be called before
 * or after onLayoutAfter creates the adapter, so whichever of the two runs last puts the held list
 * on screen.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.DemandBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.wrapper.CustomerDetailNeedInfoWrapper;
import com.cyleto.erp.wrapper.EmptyNoColorWrapper;

import java.util.List;

/**
 * 销售-客户详情-需求
 */
public class CustomerDetailNeedInfoFragment extends HeaderScrollFragment<List<DemandBean>> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The last list from bindData, kept so onLayoutAfter can show it.
     */
    private List<DemandBean> data;
    private SimpleBaseRecyclerAdapter adapter;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        BusinessDao dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_customer_detail_need_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(manager);
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity)_activity, null, CustomerDetailNeedInfoWrapper.class);
        // Rows shown when the list is empty come from this wrapper.
        adapter.setEmptyWrapper(new EmptyNoColorWrapper((SubBaseActivity)_activity));
        recyclerView.setAdapter(adapter);
        // Shows a list that arrived before the layout was built; without one, the list stays empty
        // until bindData is called.
        if (data != null) {
            adapter.setDataAndRefresh(data);
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void bindData(List<DemandBean> data) {
        super.bindData(data);
        // bindData can arrive before onLayoutAfter has created the adapter, so the list is always
        // held for it. Once the adapter exists the list also goes straight to it.
        this.data = data;
        if (adapter != null) {
            adapter.setDataAndRefresh(data);
        }
    }
}
