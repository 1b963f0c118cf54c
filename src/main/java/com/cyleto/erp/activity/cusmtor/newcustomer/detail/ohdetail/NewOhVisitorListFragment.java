/*
 * Shows a paged list of a customer's visitor registrations. The customer id comes from the host
 * activity's intent under "id". onCreate registers the fragment with a Dao and asks for page 1,
 * and onLayoutAfter builds the list view, its adapter and the refresh and load-more callbacks.
 * Each request reports back through OnMessageResponse, which parses the reply into a
 * VisitorBrandDataBean and fills the adapter. pageNo is shared between the request side and the
 * reply side.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.cfd.visitor.VisitorBrandDataBean;
import com.cyleto.erp.adapter.commonAdapt.OhVisitorAdapter;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewOhVisitorListFragment extends HeaderScrollFragment implements BusinessResponse {

    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.realty_listview)
    XRecyclerView realtyListview;
    private OhVisitorAdapter adapter;
    private String customerId;
    /**
     * Built only once per fragment instance and kept across view rebuilds.
     */
    private Dao dao;
    /**
     * Reset to 1 on refresh and raised on load-more. OnMessageResponse reads it too, to choose
     * between replacing and appending.
     */
    private int pageNo = 1;
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dao == null) {
            dao = new Dao(getActivity());
            dao.addResponseListener(this);
        }
        customerId = _activity.getIntent().getStringExtra("id");
        getData();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.shwithlook_fragment1;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        realtyListview.setLayoutManager(manager);
        // A new adapter comes with each new layout, so rows held by an earlier adapter are not
        // carried over.
        adapter = new OhVisitorAdapter((SubBaseActivity) _activity);
        realtyListview.setAdapter(adapter);
        realtyListview.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                getData();
            }
        });

    }

    //获取数据
    public void getData() {
        map.clear();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        // Always sent as "1" together with the paging keys and the customer id.
        map.put("flag", "1");
        map.put("customerId", customerId);
        // Unlike a JSON-string body, the map is handed to the dao as it is.
        dao.post("/m/oa/visitRegistration/list", map);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (jo != null) {
            VisitorBrandDataBean visitorDataBean = GsonUtil.toBean(jo.toString(), VisitorBrandDataBean.class);
            // Page 1 replaces the rows and later pages are appended. The url is not checked.
            if (pageNo == 1) {
                adapter.setDataAndRefresh(visitorDataBean.getData());
            } else {
                adapter.addData(visitorDataBean.getData());
            }
            // Only an isMore of exactly 1 keeps load-more on; any other value turns it off.
            if (visitorDataBean.getPaginated().getIsMore() == 1) {
                realtyListview.setLoadingMoreEnable(true);
            } else {
                realtyListview.setLoadingMoreEnable(false);
            }
            // Shows the server's total row count, not the number of rows loaded so far.
            total.setText("共计" + visitorDataBean.getPaginated().getTotalRow() + "条数据");
        }
    }

    /*
    复写该方法，供Vp切换回调获取当前用于滑动的view
    * */
    @Override
    public View getScrollableView() {
        // Gives the view pager the view that scrolls for the tab that is currently shown.
        return realtyListview;
    }
}
