/*
 * Shows the houses recommended for one customer, taken from the full customer detail rather than
 * from a list endpoint. The customer id comes from the fragment arguments. onLayoutAfter sets up
 * the adapter and calls onRefresh, which asks CustomerDao for the customer detail. When the detail
 * response arrives, setmailistdata reads suggestHouses from the dao's customerDetailBean and shows
 * its size as the total. There is no paging: onLoadMore does nothing and each refresh reloads the
 * whole detail.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.cusmtor.newcustomer.NewShCustomerDetailActivity;
import com.cyleto.erp.adapter.commonAdapt.TuijianHouseAdapter;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.CustomerDao;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.XListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐房源
 */
public class NewShTjHouseFragment extends HeaderScrollFragment implements BusinessResponse,
        XListView.IXListViewListener {

    @BindView(R.id.realty_listview)
    RecyclerView realtyListview;
    @BindView(R.id.total)
    TextView total;
    private NewShCustomerDetailActivity newShCustomerDetailActivity;
    private CustomerDao customerDao;
    private TuijianHouseAdapter listadapter;
    private boolean isHasHead;
    private View headView;
    private int pageNo = 1;
    private String name = "";
    private String customerId;
    private int customerType;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a NewShCustomerDetailActivity or this cast throws.
        newShCustomerDetailActivity = (NewShCustomerDetailActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        name = getArguments().getString("name");
        customerId = getArguments().getString("customerId");
        customerType = getArguments().getInt("customerType");
        customerDao = new CustomerDao(newShCustomerDetailActivity);
        customerDao.addResponseListener(this);
        headView = LayoutInflater.from(getActivity())
                .inflate(R.layout.nodata, null);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        realtyListview.setLayoutManager(manager);
        listadapter = new TuijianHouseAdapter(newShCustomerDetailActivity);
        realtyListview.setAdapter(listadapter);

        onRefresh(0);

    }


    @Override
    protected int onLayoutId() {
        return R.layout.shwithlook_fragment1;
    }


    @Override
    public void onRefresh(int id) {
        // Fetches the whole customer record. pageNo is never used, because the recommended list
        // arrives in one response.
        customerDao.getCustomerDetail(customerId);
    }

    @Override
    public void onLoadMore(int id) {

    }


    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Only the detail URL is handled; other responses from this dao are ignored.
        if (url.endsWith("/m/oa/shCustomer/view")) {
            setmailistdata();
        }

    }

    private void setmailistdata() {
        // The count is the size of the loaded list, so it matches the rows shown.
        // customerDetailBean and its suggestHouses must be non-null after a detail response for
        // this line to run.
        total.setText("共记" + customerDao.customerDetailBean.suggestHouses.size() + "条带看记录I");
        listadapter.setDataAndRefresh(customerDao.customerDetailBean.suggestHouses);
    }

    @Override
    public View getScrollableView() {
        return realtyListview;
    }
}
