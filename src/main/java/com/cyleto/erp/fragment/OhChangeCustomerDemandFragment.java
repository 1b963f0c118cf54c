/*
 * Lists the demand entries of a customer from a detail bean. The data can arrive before or after
 * the view is built: bingData stores it and fills the adapter only if it exists, and onLayoutAfter
 * fills it from the stored data.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.OhChangeCustomerDemandAdapter;
import com.cyleto.erp.bean.ShCustomerDetailBean;

public class OhChangeCustomerDemandFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private OhChangeCustomerDemandAdapter adapter;
    private ShCustomerDetailBean.DataBean data;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_change_customer_demand;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        adapter = new OhChangeCustomerDemandAdapter((SubBaseActivity) _activity);
        // Passes false to setHasEmptyView, so no empty view is shown when the customer has no
        // demands.
        adapter.setHasEmptyView(false);
        recyclerView.setAdapter(adapter);
        if (data != null)
            if (data.getShCustomer() != null)
                if (data.getShCustomer().getDemandList() != null)
                    adapter.setDataAndRefresh(data.getShCustomer().getDemandList());
    }

    /**
     * data must not be null once the adapter exists, since its customer is read without a check.
     */
    public void bingData(ShCustomerDetailBean.DataBean data) {
        this.data = data;
        if (adapter != null)
            if (data.getShCustomer() != null)
                if (data.getShCustomer().getDemandList() != null)
                    adapter.setDataAndRefresh(data.getShCustomer().getDemandList());

    }


}
