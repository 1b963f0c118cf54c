/*
 * Shows a customer's follow-up records in a paged recycler list with pull-to-refresh and
 * load-more. The customer id comes from the fragment arguments. A HousingDao created by this
 * fragment fetches the pages, and its recordBeanList and paginated fields both feed the adapter
 * and hold the state that a refresh resets. onLayoutAfter builds the list and requests the first
 * page. Each follow-list response updates the total, enables load-more only while paginated.isMore
 * is non-zero, and passes the dao's record list to the adapter.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.cusmtor.newcustomer.NewShCustomerDetailActivity;
import com.cyleto.erp.adapter.commonAdapt.FollowAdapter;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.HousingDao;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.XListView;
import com.cyleto.erp.view.XRecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跟进
 */
public class NewShFollowFragment extends HeaderScrollFragment implements
        BusinessResponse, XListView.IXListViewListener {

    @BindView(R.id.realty_listview)
    XRecyclerView realtyListview;
    @BindView(R.id.total)
    TextView total;
    private NewShCustomerDetailActivity newShCustomerDetailActivity;
    private HousingDao housingDao;
    private FollowAdapter followAdapter;
    private boolean isHasHead;
    private View headView;
    private int pageNo = 1;
    private String name = "";
    private String customerId;
    private int customerType;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host must be a NewShCustomerDetailActivity or this cast throws ClassCastException.
        // The stored reference becomes the context for the dao and the adapter.
        newShCustomerDetailActivity = (NewShCustomerDetailActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must return a bundle here; customerId from it is the key for every
        // follow-list request.
        name = getArguments().getString("name");
        customerId = getArguments().getString("customerId");
        customerType= getArguments().getInt("customerType");
        housingDao = new HousingDao(newShCustomerDetailActivity);
        headView = LayoutInflater.from(getActivity())
                .inflate(R.layout.nodata, null);
        housingDao.addResponseListener(this);


    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        realtyListview.setLayoutManager(manager);
        followAdapter =new FollowAdapter(newShCustomerDetailActivity);
        realtyListview.setAdapter(followAdapter);
        // Load-more starts disabled. OnMessageResponse switches it on only after a response
        // reports a non-zero isMore.
        realtyListview.setLoadingMoreEnable(false);
        realtyListview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Resets to page 1, empties the dao's list and clears isMore before refetching.
                // The adapter is notified first so the old rows are cleared while the request is
                // pending.
                pageNo = 1;
                housingDao.recordBeanList.clear();
                housingDao.paginated.isMore = 0;
                if (followAdapter != null) {
                    followAdapter.notifyDataSetChanged();
                }
                housingDao.getFollowList(customerId, pageNo);
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page; whether further pages exist is decided by the isMore
                // value of the following response.
                pageNo++;
                housingDao.getFollowList(customerId,pageNo);
            }


        });
        // The first load goes through the same reset path as a pull-to-refresh.
        onRefresh(0);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.shwithlook_fragment1;
    }

    @Override
    public void onRefresh(int id) {
        // Same reset-and-fetch as the recycler listener's onRefresh; the id argument is ignored.
        pageNo = 1;
        housingDao.recordBeanList.clear();
        housingDao.paginated.isMore = 0;
        if (followAdapter != null) {
            followAdapter.notifyDataSetChanged();
        }
        housingDao.getFollowList(customerId, pageNo);
    }

    @Override
    public void onLoadMore(int id) {
        pageNo++;
        housingDao.getFollowList(customerId,pageNo);
    }


    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/om/demandFollow/ajaxList")) {
            if (housingDao.paginated.isMore == 0) {
                realtyListview.setLoadingMoreEnable(false);
            } else {
                realtyListview.setLoadingMoreEnable(true);
            }
            total.setText("共计" +  housingDao.paginated.totalRow + "条维护记录");
            // followAdapter is created in onLayoutAfter before the first request is sent, so it is
            // set by the time a response arrives.
            followAdapter.setDataAndRefresh(housingDao.recordBeanList);
        }
    }

    @Override
    public View getScrollableView() {
        return realtyListview;
    }
}
