/*
 * Shows a paged list of follow records for the customer named by the host intent's "id" extra.
 * onCreate creates the Dao and requests the first page. getData rebuilds the shared request map
 * from pageNo and posts it. Paging can be driven by the XRecyclerView loading listener or by the
 * IXListViewListener methods, which follow the same steps. OnMessageResponse replaces or extends
 * followRecordBeans, depending on the page, then updates the load-more state and the total.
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

public class NewOhFollowFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {

    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.realty_listview)
    XRecyclerView realtyListview;
    private Dao dao;
    private OhFollowAdapter adapter;
    private int pageNo = 1;
    private String customerId;
    public List<FollowRecordBean> followRecordBeans = new ArrayList<>();
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the Dao and registers the listener only when none exists yet, so this fragment
        // is not added as a listener twice.
        if (dao == null) {
            dao = new Dao(getActivity());
            dao.addResponseListener(this);
        }
        // The id comes from the activity intent, not from fragment arguments.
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
        adapter = new OhFollowAdapter((SubBaseActivity) _activity);
        realtyListview.setAdapter(adapter);
        realtyListview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // pageNo is raised before the request, so it holds the page being fetched.
                pageNo++;
                getData();
            }
        });
    }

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

    public void getData() {
        // The map is shared between calls, so it is cleared before each build. For example, the
        // second page posts pageNo 2, pageSize 10, flag "1" and saleCustomerId.
        map.clear();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("flag", "1");
        map.put("saleCustomerId", customerId);
        dao.post("/m/om/demandFollow/ajaxList", map);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Exact match on the path that getData posts to.
        if (url.equals("/m/om/demandFollow/ajaxList")) {
            // Rows are read from data.list; gson is not declared in this class.
            List<FollowRecordBean> list = gson.fromJson(jo.optJSONObject("data").optJSONArray("list").toString(), new TypeToken<List<FollowRecordBean>>() {
            }.getType());
            // Page 1 replaces the rows and later pages append to them; for example, 10 rows on
            // page 1 and 4 on page 2 give 14 rows.
            if (pageNo == 1) {
                followRecordBeans.clear();
            }
            if (list != null) {
                followRecordBeans.addAll(list);
            }
            // Paging fields are read from the top-level "paginated" object, not from "data"; only
            // isMore 1 turns load-more on.
            if (jo.optJSONObject("paginated").optInt("isMore") == 1) {
                realtyListview.setLoadingMoreEnable(true);
            } else {
                realtyListview.setLoadingMoreEnable(false);
            }
            // Shows the server's totalRow rather than the number of rows loaded.
            total.setText("共计" + jo.optJSONObject("paginated").optInt("totalRow") + "条维护记录");
            showData();
        }

    }

    public void showData() {
        // Passes the whole accumulated list, not just the newest page.
        adapter.setDataAndRefresh(followRecordBeans);
    }

    @Override
    public View getScrollableView() {
        return realtyListview;
    }
}
