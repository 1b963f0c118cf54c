/*
 * Shows the demand entries of one sale customer in a RecyclerView. The data can arrive before the
 * list exists, so setData keeps it in data and onLayoutAfter hands it to the adapter once that
 * adapter is built. The list is filled either from the customer-view API success callback or by a
 * caller of setData. onRefresh asks CustomerDao for the customer view again, and onLoadMore does
 * nothing.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.commonAdapt.OhDemandAdapter;
import com.cyleto.erp.bean.OneCustomerDetalisBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.CustomerDao;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.XListView;

import java.util.List;

import org.json.JSONObject;

public class NewOhCustomerDemaFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {

    @BindView(R.id.recyclerView)
    RecyclerView realtyListview;
    private OhDemandAdapter adapter;
    private String customerId;
    private CustomerDao customerDao;
    private OneCustomerDetalisBean oneCustomerDetalisBean;
    private List<OneCustomerDetalisBean.DemandListBean> data;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The customer id comes from the host activity's intent extra "id", not from fragment
        // arguments.
        customerId = _activity.getIntent().getStringExtra("id");
        customerDao = new CustomerDao(_activity);
        customerDao.addApiCallBack(this);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        realtyListview.setLayoutManager(manager);
        // The host activity must be a SubBaseActivity for this cast to succeed.
        adapter = new OhDemandAdapter((SubBaseActivity) _activity);
        realtyListview.setAdapter(adapter);
        // Hands over any list that setData buffered before the adapter existed.
        if (data != null) {
            adapter.setDataAndRefresh(data);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.housedetail_item_list1;
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Exact match on the path, so a URL with a host in front is ignored here.
        if ("/m/oa/saleCustomer/view".equals(url)) {
            try {
                JSONObject jo = new JSONObject(data);
                // "succeed" is compared as a string; any value other than "1" leaves the list as
                // it was.
                if (jo.optString("succeed").equals("1")) {
                    // Reads data.saleCustomer from the raw body; if either object is missing, the
                    // resulting exception is caught below and only logged.
                    oneCustomerDetalisBean = GsonUtil.toBean(jo.optJSONObject("data").optJSONObject("saleCustomer").toString(), OneCustomerDetalisBean.class);
                    setData(oneCustomerDetalisBean.getDemandList());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * If the adapter is not built yet, the list is only stored, and onLayoutAfter applies it
     * later.
     */
    public void setData(List<OneCustomerDetalisBean.DemandListBean> data) {
        if (adapter == null) {
            this.data = data;
        } else {
            adapter.setDataAndRefresh(data);
        }
    }
    @Override
    public View getScrollableView() {
        return realtyListview;
    }


    @Override
    public void onRefresh(int id) {
        customerDao.saleCustomerView(customerId);
    }

    @Override
    public void onLoadMore(int id) {
    }
}
