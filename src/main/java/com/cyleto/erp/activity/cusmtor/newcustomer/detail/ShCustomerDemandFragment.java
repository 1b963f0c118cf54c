/*
 * Shows a customer's demand entries in a recycler list, fed by a detail request rather than a list
 * endpoint. The customer id comes from the host activity's intent. A BusinessDao created in
 * onLayoutBefore sends the request when onRefresh is called. Data arrives either from onApiSuccess
 * or from the host through setListData. If it comes before the adapter exists, it is held in
 * demandList and applied in onLayoutAfter.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.commonAdapt.CustomerdemandAdapter;
import com.cyleto.erp.bean.CustomerDemandBean;
import com.cyleto.erp.bean.CustomerDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.XListView;

import java.util.List;

import org.json.JSONObject;

public class ShCustomerDemandFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {
    @BindView(R.id.flSizeContent)
    FrameLayout flSizeContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String customerId;
    private BusinessDao businessDao;
    private CustomerdemandAdapter adapter;
    private List<CustomerDemandBean> demandList;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Reads customerId from the activity intent, not from fragment arguments as the sibling
        // fragments do.
        customerId = _activity.getIntent().getStringExtra("customerId");
        businessDao = new BusinessDao(_activity);
        businessDao.addApiCallBack(this);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        LinearLayoutManager manager = new LinearLayoutManager(_activity);

        recyclerView.setLayoutManager(manager);
        // The host must be a SubBaseActivity or this cast throws.
        adapter = new CustomerdemandAdapter((SubBaseActivity) _activity);

        recyclerView.setAdapter(adapter);

        // Applies a list that setListData received before the views were bound.
        if (demandList != null) {
            adapter.setDataAndRefresh(demandList);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.housedetail_item_list1;
    }

    @Override
    public void onRefresh(int id) {
        // businessDao is null until onLayoutBefore has run, so a refresh before that point sends
        // nothing.
        if (businessDao != null) {
            businessDao.shCustomerView(customerId);
        }
    }

    @Override
    public void onLoadMore(int id) {

    }

    public void setListData(List<CustomerDemandBean> demandList) {
        // Before onLayoutAfter the adapter is null, so the list is buffered. After that, the list
        // goes straight to the adapter and demandList is left unchanged.
        if (adapter != null) {
            adapter.setDataAndRefresh(demandList);
        } else {
            this.demandList = demandList;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Matches the url exactly, unlike the endsWith checks in the other detail fragments. The
        // list stays unchanged in three cases: succeed is not "1", the data object is missing, or
        // the bean has no shCustomer.
        if ("/m/oa/shCustomer/view".equals(url)) {
            try {
                JSONObject jo = new JSONObject(data);
                if (jo.optString("succeed").equals("1")) {
                    JSONObject jsonObject = jo.optJSONObject("data");
                    if (jsonObject != null) {
                        CustomerDetailBean customerDetailBean = CustomerDetailBean.formJson(jsonObject);
                        if (customerDetailBean != null && customerDetailBean.shCustomer != null) {
                            setListData(customerDetailBean.shCustomer.demandList);
                        }
                    }
                }
            } catch (Exception e) {
                // Parse errors are only printed, and the previous list stays on screen.
                e.printStackTrace();

            }
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
