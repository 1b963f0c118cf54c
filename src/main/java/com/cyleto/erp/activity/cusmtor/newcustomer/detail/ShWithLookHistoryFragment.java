/*
 * Shows a paged list of viewing records for one customer inside a header-scroll fragment, and
 * updates its load-more state and row count from the server's paging fields. onCreate reads the
 * customer id and asks WithLookDao for page 1. onLayoutAfter builds the list and wires
 * pull-to-refresh and load-more to request pages through the same DAO. The DAO reports back
 * through OnMessageResponse, where this class reads the DAO's paginated state and withList.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.cusmtor.newcustomer.NewShCustomerDetailActivity;
import com.cyleto.erp.adapter.commonAdapt.WithLookAdapter;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.WithLookDao;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.XRecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

public class ShWithLookHistoryFragment extends HeaderScrollFragment implements BusinessResponse {

    @BindView(R.id.realty_listview)
    XRecyclerView realtyListview;
    @BindView(R.id.total)
    TextView total;
    private NewShCustomerDetailActivity newShCustomerDetailActivity;
    private WithLookDao withLookDao;
    private String customerId;
    private WithLookAdapter listadapter;
    private int pageNo=1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a NewShCustomerDetailActivity; any other activity makes this cast throw
        // ClassCastException.
        newShCustomerDetailActivity=(NewShCustomerDetailActivity)activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle that carries "customerId".
        customerId=getArguments().getString("customerId");
        withLookDao=new WithLookDao(newShCustomerDetailActivity);
        withLookDao.addResponseListener(this);
        // Requests page 1 with a literal 1, which matches the starting value of pageNo.
        withLookDao.getListFroId(customerId,1);
    }
    @Override
    protected int onLayoutId() {
        return R.layout.shwithlook_fragment1;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        LinearLayoutManager manager=new LinearLayoutManager(_activity);
        realtyListview.setLayoutManager(manager);
        // Load-more stays off until a response reports that more pages exist.
        realtyListview.setLoadingMoreEnable(false);
        listadapter=new WithLookAdapter((newShCustomerDetailActivity));
        realtyListview.setAdapter(listadapter);
        realtyListview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging so the next request fetches the first page again.
                pageNo=1;
                withLookDao.getListFroId(customerId,pageNo);
            }

            @Override
            public void onLoadMore() {
                // pageNo is raised before the request, so it always holds the page being fetched.
                pageNo++;
                withLookDao.getListFroId(customerId,pageNo);
            }
        });

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Matched by suffix, so a URL that carries the host in front still matches.
        if(url.endsWith("/m/oa/houseLook/shCustomerHouseLookList")){
            // Only isMore 0 turns load-more off; any other value turns it on.
            if(withLookDao.paginated.isMore==0){
                realtyListview.setLoadingMoreEnable(false);
            }else{
                realtyListview.setLoadingMoreEnable(true);
            }
            setmailistdata();
            // Shows the server's total, not the list size; for example, totalRow 12 gives
            // "共计12条带看记录".
            total.setText("共计"+withLookDao.paginated.totalRow+"条带看记录");
        }
    }

    private void setmailistdata() {
        listadapter.setDataAndRefresh(withLookDao.withList);
    }

    @Override
    public View getScrollableView() {
        return realtyListview;
    }
}
