/*
 * Shows a customer's list of demands in a scrolling list. The list either comes from outside
 * through setListData or is fetched again on refresh through CustomerDao.shCustomerView, whose
 * reply onApiSuccess parses and passes to setListData. Because a list can arrive before the views
 * are laid out, setListData keeps it in demandList until onLayoutAfter builds the adapter and
 * applies it. There is no paging: load-more does nothing.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.commonAdapt.CustomerdemandAdapter;
import com.cyleto.erp.bean.CustomerDemandBean;
import com.cyleto.erp.bean.CustomerDetailBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.CustomerDao;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.XListView;

import java.util.List;

import org.json.JSONObject;

public class ZJCustomerDemandFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.flSizeContent)
    FrameLayout flSizeContent;

    /**
     * Holds a list given before the adapter existed; it is applied once in onLayoutAfter.
     */
    private List<CustomerDemandBean> demandList;
    private CustomerdemandAdapter adapter;
    private String customerId;
    private CustomerDao customerDao;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The customer id always comes from the hosting activity's intent extra "id", never from
        // fragment arguments.
        customerId = _activity.getIntent().getStringExtra("id");
        customerDao = new CustomerDao(_activity);
        // Registers this fragment so CustomerDao replies arrive in onApiSuccess.
        customerDao.addApiCallBack(this);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(manager);
        adapter = new CustomerdemandAdapter((SubBaseActivity) _activity);
        recyclerView.setAdapter(adapter);
        // Applies a list that setListData stored while the adapter did not yet exist.
        if (demandList != null) {
            adapter.setDataAndRefresh(demandList);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.housedetail_item_list1;
    }

    /**
     * Refresh fetches the whole customer record again; its demand list reaches the screen through
     * onApiSuccess.
     */
    @Override
    public void onRefresh(int id) {
        if (customerDao != null) {
            customerDao.shCustomerView(customerId);
        }
    }

    /**
     * The demand list comes in one piece, so there is nothing to page in.
     */
    @Override
    public void onLoadMore(int id) {

    }

    /**
     * With an adapter the list is shown at once; before layout it is only stored, and the field is
     * not updated once the adapter exists.
     */
    public void setListData(List<CustomerDemandBean> demandList) {
        if (adapter != null) {
            adapter.setDataAndRefresh(demandList);
        } else {
            this.demandList = demandList;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the "/m/oa/shCustomer/view" reply is handled, and only when "succeed" is "1"; each
        // null step simply leaves the current list shown.
        if ("/m/oa/shCustomer/view".equals(url)) {
            try {
                JSONObject jo = new JSONObject(data);
                if (jo.optString("succeed").equals("1")) {
                    JSONObject jsonObject = jo.optJSONObject("data");
                    if (jsonObject != null) {
                        CustomerDetailBean customerDetailBean = CustomerDetailBean.formJson(jsonObject);
                        if (customerDetailBean != null) {
                            if (customerDetailBean.shCustomer != null) {
                                setListData(customerDetailBean.shCustomer.demandList);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

}
