/*
 * Loads a customer's follow-up records page by page from the "/m/om/demandFollow/ajaxList"
 * endpoint and shows them in a pull-to-refresh recycler list. The page counter pageNo is shared
 * state: both sets of refresh/load-more callbacks change it before calling getData, and
 * OnMessageResponse reads it again to decide whether the reply replaces or extends
 * followRecordBeans. The reply also switches load-more on or off and fills the total-count label.
 * getData first runs from onCreate, so the reply handler expects the views and adapter from
 * onLayoutAfter to exist by the time it runs.
 */
package com.cyleto.erp.activity.cusmtor.newcustomer.detail.ohdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.commonAdapt.OhFollowAdapter;
import com.cyleto.erp.bean.FollowRecordBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.XListView;
import com.cyleto.erp.view.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewZJFollowFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {

    @BindView(R.id.realty_listview)
    XRecyclerView realtyListview;
    @BindView(R.id.total)
    TextView total;
    /**
     * One-based page index sent to the server; 1 means the next reply replaces the list instead of
     * appending to it.
     */
    private int pageNo = 1;
    private OhFollowAdapter adapter;
    /**
     * Every record loaded so far across all pages, handed whole to the adapter after each reply.
     */
    public List<FollowRecordBean> followRecordBeans = new ArrayList<>();
    private Dao dao;
    private String id;
    /**
     * Request body reused by every getData call and cleared first, so no key from an earlier
     * request is left behind.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the Dao only once and registers this fragment, so replies come back to
        // OnMessageResponse.
        if (dao == null) {
            dao = new Dao(getActivity());
            dao.addResponseListener(this);
        }
        // Uses the fragment argument "id" when arguments exist, otherwise the hosting activity's
        // intent extra "id".
        id = getArguments() == null ? _activity.getIntent().getStringExtra("id") : getArguments().getString("id");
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
        adapter = new OhFollowAdapter((SubBaseActivity) getActivity());
        realtyListview.setAdapter(adapter);
        // Pull-down resets to page 1 and reloads; pull-up moves to the next page, so from page 2 a
        // load-more asks for page 3.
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

    /**
     * The XListView listener does the same as the recycler's listener, so either source moves
     * pageNo the same way.
     */
    @Override
    public void onRefresh(int id) {
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        pageNo++;
        getData();
    }

    /**
     * Sends pageNo, a fixed page size of 10, flag "2" and a nested "customer" object holding the
     * id; page 3 therefore asks for records 21 to 30.
     */
    public void getData() {
        Map map2 = new HashMap<>();
        map2.put("id", id);
        map.clear();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("flag", "2");
        map.put("customer", map2);
        dao.post("/m/om/demandFollow/ajaxList", map);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.equals("/m/om/demandFollow/ajaxList")) {
            List<FollowRecordBean> list = gson.fromJson(jo.optJSONObject("data").optJSONArray("list").toString(), new TypeToken<List<FollowRecordBean>>() {
            }.getType());
            // On page 1 the old rows are dropped so a refresh does not duplicate them; later pages
            // are added after the existing rows.
            if (pageNo == 1) {
                followRecordBeans.clear();
            }
            if (list != null) {
                followRecordBeans.addAll(list);
            }
            // The server's "isMore" flag of 1 is the only thing that keeps pull-up loading
            // enabled.
            if (jo.optJSONObject("paginated").optInt("isMore") == 1) {
                realtyListview.setLoadingMoreEnable(true);
            } else {
                realtyListview.setLoadingMoreEnable(false);
            }
            total.setText("共记" + jo.optJSONObject("paginated").optInt("totalRow") + "条维护记录");
            showData();
        }

    }

    public void showData() {

        adapter.setDataAndRefresh(followRecordBeans);
    }

    @Override
    public View getScrollableView() {
        return realtyListview;
    }
}
