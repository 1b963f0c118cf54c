/*
 * Shows a customer's edit history in a recycler list backed by a HousingDao that this fragment
 * creates and listens to. onLayoutAfter builds the adapter and immediately requests page 1 through
 * onRefresh. onLoadMore asks for later pages with the same fixed "2" argument. Responses from
 * either of two history URLs update the total and pass the dao's recordBeanList to the adapter
 * through addData.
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
import com.cyleto.erp.adapter.commonAdapt.HistoryAdapter;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.XListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史
 */
public class NewShHistoryFragment extends HeaderScrollFragment implements BusinessResponse,
        XListView.IXListViewListener {

    @BindView(R.id.realty_listview)
    RecyclerView realtyListview;
    @BindView(R.id.total)
    TextView total;
    private NewShCustomerDetailActivity newShCustomerDetailActivity;
    private HousingDao housingDao;
    private HistoryAdapter followAdapter;
    private boolean isHasHead;
    private View headView;
    private int pageNo = 1;
    private String name = "";
    private String customerId;
    private int customerType;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a NewShCustomerDetailActivity or this cast throws; that activity is the
        // context for the dao and the adapter.
        newShCustomerDetailActivity = (NewShCustomerDetailActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        name = getArguments().getString("name");
        customerId = getArguments().getString("customerId");
        customerType = getArguments().getInt("customerType");
        housingDao = new HousingDao(newShCustomerDetailActivity);
        housingDao.addResponseListener(this);
        headView = LayoutInflater.from(getActivity())
                .inflate(R.layout.nodata, null);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        realtyListview.setLayoutManager(manager);
        followAdapter = new HistoryAdapter(newShCustomerDetailActivity);
        realtyListview.setAdapter(followAdapter);
        realtyListview.setBackgroundColor(0xffeeeeee);

        // The first request is sent only after the adapter exists, so OnMessageResponse can call
        // addData on it.
        onRefresh(0);

    }


    @Override
    protected int onLayoutId() {
        return R.layout.shwithlook_fragment1;
    }

    @Override
    public void onRefresh(int id) {
        // Resets the page number and empties the dao's shared list before asking again for page 1.
        // The adapter is not notified here.
        pageNo = 1;
        housingDao.recordBeanList.clear();
        housingDao.paginated.isMore = 0;
        housingDao.getHistoryList(customerId,pageNo,"2");
    }

    @Override
    public void onLoadMore(int id) {
        // pageNo only grows here and returns to 1 only through onRefresh.
        pageNo++;
        housingDao.getHistoryList(customerId,pageNo,"2");
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        //客源历史
        if (url.endsWith("/m/oa/shHouse/getEiditRecord")) {
            // Both URLs are handled the same way: totalRow from the dao's paginated state goes
            // into the label, and recordBeanList goes to the adapter.
            total.setText("共记" + housingDao.paginated.totalRow + "条历史信息");
            followAdapter.addData(housingDao.recordBeanList);
        }else if (url.endsWith("/m/oa/shCustomer/history")){
            total.setText("共记" + housingDao.paginated.totalRow + "条历史信息");
            followAdapter.addData(housingDao.recordBeanList);
        }
    }

    @Override
    public View getScrollableView() {
        return realtyListview;
    }
}
