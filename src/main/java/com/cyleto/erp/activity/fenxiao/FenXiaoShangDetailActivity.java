/*
 * Shows one distributor's details in four tabs: details, follow records, approval records and
 * history. On the first resume it posts for the distributor's details. That response builds the
 * tabs and requests the follow list, and each follow-list response then requests the first page of
 * history and approval records. A right-hand drawer filters the follow list by distributor and by
 * follower. Its picks arrive through an EventBus event and an activity result and are kept in the
 * shared request object until commit. Every response arrives in OnMessageResponse and is routed by
 * the end of its URL.
 */
package com.cyleto.erp.activity.fenxiao;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.fyActivity.CustomerSearchActivity;
import com.cyleto.erp.bean.DistributorDetailsBean;
import com.cyleto.erp.bean.DistributorFollowBean;
import com.cyleto.erp.bean.DistributorLiShiJiLuBean;
import com.cyleto.erp.bean.DistributorShenPiJiLuBean;
import com.cyleto.erp.bean.SelectDistributorBundleData;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.SelectDistributorEvent;
import com.cyleto.erp.fragment.onebusince.DistributorDetailInfoFragment;
import com.cyleto.erp.fragment.onebusince.DistributorFollowFragment;
import com.cyleto.erp.fragment.onebusince.DistributorLiShiJiLuFragment;
import com.cyleto.erp.fragment.onebusince.DistributorShenPiFollowFragment;
import com.cyleto.erp.view.ViewPageIndicator;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分销商详情界面;已放弃
 */
@Deprecated
public class FenXiaoShangDetailActivity extends BaseActivity implements BusinessResponse {
    private ViewPageIndicator viewpagerIndicator;
    private XViewPager viewpager;
    private TextView right_tv, fenxiaoshang, genjinren;
    private ImageView right_img;
    private DrawerLayout drawerLayout;
    /**
     * The order of these titles has to match the order in which iniView adds tab01 to tab04 to the
     * fragment list.
     */
    private List<String> mTitile = Arrays.asList("分销商详情", "跟进记录", "审批记录", "历史信息记录");
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentPagerAdapter mAdapter;
    /**
     * Id comes from the intent extra "id" and is sent with the detail, history and approval
     * requests; type is sent as the follow-list scope and picks the "my" or office variants of the
     * pickers.
     */
    private String Id = "", type;
    private DistributorDetailInfoFragment tab01;
    private DistributorFollowFragment tab02;
    private DistributorShenPiFollowFragment tab03;
    private DistributorLiShiJiLuFragment tab04;
    private DistributorDetailsBean distributorDetailsBean;
    private DistributorFollowBean distributorFollowBean;
    private Dao dao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.distributor_detail_activity);
        Id = getIntent().getStringExtra("id");
        setStatusBar(R.color.blue);
        // Registration is needed for onEventMainThread to receive SelectDistributorEvent;
        // onDestroy unregisters it.
        EventBusUtil.register(this);
        viewpagerIndicator = (ViewPageIndicator) findViewById(R.id.viewpagerIndicator);
        viewpager = findViewById(R.id.viewpager);
        viewpagerIndicator.setVisibleTabCount(4);
        findViewById(R.id.linear_b).setVisibility(View.GONE);
        dao = new Dao(this);
        dao.addResponseListener(this);
        type = getIntent().getStringExtra("type");
        // The indicator item at index 1 gets a listener that moves the pager to page 1, the
        // follow-record tab.
        viewpagerIndicator.putOnClickListener(1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(1);
            }
        });
        viewpager.setScrollable(false);
        drawerLayout = findViewById(R.id.drawer);
        fenxiaoshang = (TextView) findViewById(R.id.fenxiaoshang);
        genjinren = (TextView) findViewById(R.id.genjinren);
        fenxiaoshang.setOnClickListener(this);
        genjinren.setOnClickListener(this);
        findViewById(R.id.reset).setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // Commit reloads the follow list from page 1 with the filters now held in request,
                // then closes the drawer.
                getFollowList(false);
                drawerLayout.closeDrawers();
                break;
            case R.id.fenxiaoshang:
                // The fromTag is this class's simple name, so onEventMainThread only accepts the
                // event meant for it; the label's tag holds the last picked distributor id; the
                // flag is "myTable" when type is "my" and "oaOfficeTable" otherwise.
                UIHelper.showSelectDistributor(this,
                                               new SelectDistributorBundleData().setFromTag(getClass().getSimpleName()).setId((String) fenxiaoshang.getTag()).setFlag("my".equals(type) ? "myTable" : "oaOfficeTable"));
                break;
            case R.id.genjinren:
                Intent intent1 = new Intent(this, CustomerSearchActivity.class);
                intent1.putExtra("type", "my".equals(type) ? "my_genjinren" : "office_genjinren");
                // onActivityResult handles request code 200 only when the result code is 1000.
                startActivityForResult(intent1, 200);
                break;
            case R.id.reset:
                // Reset clears both labels and the filter fields in request, including the
                // distributor id set from the detail response, so the next commit sends empty
                // distributor and follower filters.
                fenxiaoshang.setText("");
                genjinren.setText("");
                request.distributor.distributorName = "";
                request.distributor.id = "";
                request.createBy.id = "";
                request.createBy.name = "";
                break;
            case R.id.right_tv:
                Intent intent = new Intent(this, AddFollowOfDistributorActivity.class);
                // The detail bean is already set here, because this button's listener is attached
                // only in iniView, which runs after the detail response.
                intent.putExtra("name", distributorDetailsBean.getDistributorName());
                intent.putExtra("pid", distributorDetailsBean.getId());
                intent.putExtra("status", distributorDetailsBean.getStatus());
                intent.putExtra("bianma", distributorDetailsBean.getDistributorCode());
                // Request code 500 with result code 1000 reloads the follow list from page 1.
                startActivityForResult(intent, 500);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Nulling the tabs lets a new instance pass the null check in onResume and fetch the
        // details again.
        tab01 = null;
        tab02 = null;
        tab03 = null;
        tab04 = null;
    }

    /**
     * Runs on every detail response; clearing mFragments first keeps the list at exactly four
     * fresh fragments, which the adapter and the title list rely on.
     */
    private void iniView() {
        right_img = (ImageView) findViewById(R.id.right_img1);
        right_img.setVisibility(View.GONE);
        right_tv = (TextView) findViewById(R.id.right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("添加跟进");
        right_tv.setOnClickListener(this);
        tab01 = new DistributorDetailInfoFragment();
        tab02 = new DistributorFollowFragment();
        tab03 = new DistributorShenPiFollowFragment();
        tab04 = new DistributorLiShiJiLuFragment();
        mFragments.clear();
        mFragments.add(tab01);
        mFragments.add(tab02);
        mFragments.add(tab03);
        mFragments.add(tab04);
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        viewpager.setAdapter(mAdapter);
        viewpagerIndicator.setTabsItemTitles(mTitile);
        // The pager starts on page 0, the details tab.
        viewpagerIndicator.setViewPager(viewpager, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("分销商详情");
        // The tabs are null only until the first detail response, so returning from the pickers or
        // the add-follow screen does not fetch the details again.
        if (tab01 == null && tab02 == null) {
            Map<String, String> map = new HashMap<>();
            map.put("id", Id);
            dao.post("/m/oa/distributor/view", map);//先获取详情
        }
    }

    /**
     * Serialized to JSON by GsonUtil for the follow-list request, so the field names become the
     * request keys; page size is fixed at 15.
     */
    class Request {
        public String scope;
        public int pageNo = 1;
        public int pageSize = 15;

        class Distributor {
            public String distributorName;
            public String id;
        }

        class CreateBy {
            public String id;
            public String name;
        }

        public Distributor distributor = new Distributor();
        public CreateBy createBy = new CreateBy();

    }

    Request request = new Request();

    public DistributorDetailsBean getDistributorDetailsBean() {
        return distributorDetailsBean;
    }

    /**
     * Loading more advances the page: after a reset to 1, two load-more calls ask for pages 2 and
     * 3. Without loading more, the page resets to 1 and tab02's list is cleared, so tab02 must
     * already exist from iniView.
     */
    public void getFollowList(boolean isLoading) {
        if (isLoading) {
            request.pageNo++;
        } else {
            request.pageNo = 1;
            tab02.listData.clear();
        }
        // Scope is copied from type on every call, so it always matches the intent.
        request.scope = type;
        dao.post("/m/oa/distributorFollow/follow", GsonUtil.toGsonString(request));
    }

    int pageNo1 = 1;

    /**
     * History uses its own counter, pageNo1, and a nested body: associationKey is Id and page
     * holds pageNo and a pageSize of 10.
     */
    public void getLiShiJiLuList(boolean isLoading) {//历史记录
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();
        if (isLoading) {
            pageNo1++;
        } else {
            pageNo1 = 1;
            tab04.listData.clear();
        }
        map.put("associationKey", Id);
        map1.put("pageNo", pageNo1);
        map1.put("pageSize", 10);
        map.put("page", map1);
        dao.post("/m/oa/distributor/modifyRecord", map);
    }

    int pageNo2 = 1;

    /**
     * Approval records use their own counter, pageNo2, with a flat body of id, pageNo and a
     * pageSize of 10.
     */
    public void getShenPiJiLuList(boolean isLoading) {//审批记录
        Map<String, Object> map = new HashMap<>();
        if (isLoading) {
            pageNo2++;
        } else {
            pageNo2 = 1;
            tab03.listData.clear();
        }
        map.put("id", Id);
        map.put("pageNo", pageNo2);
        map.put("pageSize", 10);
        dao.post("/m/oa/distributor/approvalRecord", map);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/oa/distributor/view")) {
            distributorDetailsBean = GsonUtil.toBean(jo.optJSONObject("data").toString(), DistributorDetailsBean.class);
            // Seeds the filter with this distributor's id, so the first follow query is limited to
            // it.
            request.distributor.id = distributorDetailsBean.getId();
            fenxiaoshang.setText(distributorDetailsBean.distributorName);
            // iniView has to run before getFollowList, because getFollowList clears tab02's list.
            iniView();
            getFollowList(false);
        } else if (url.endsWith("/m/oa/distributorFollow/follow")) {//跟进列表
            distributorFollowBean = new Gson().fromJson(jo.toString(), DistributorFollowBean.class);
            // The whole parsed response goes to the fragment, which renders it in showData.
            tab02.distributorFollowBean = distributorFollowBean;
            tab02.showData();
            // Each follow response, including load-more pages and refreshes, requests page 1 of
            // history and approval records again, which clears those two lists.
            getLiShiJiLuList(false);
            getShenPiJiLuList(false);
        } else if (url.endsWith("/m/oa/distributor/approvalRecord")) {
            tab03.distributorShenPiJiLuBean = new Gson().fromJson(jo.toString(), DistributorShenPiJiLuBean.class);
            // The parsed bean is always stored on tab03, but showData is called here only when the
            // fragment's isLoadMore flag is set.
            if (tab03.isLoadMore) {
                tab03.showData();
            }
        } else if (url.endsWith("/m/oa/distributor/modifyRecord")) {
            tab04.distributorLiShiJiLuBean = new Gson().fromJson(jo.toString(), DistributorLiShiJiLuBean.class);
            // Same rule as approval records: tab04 always gets the bean but is shown here only
            // when isLoadMore is set.
            if (tab04.isLoadMore) {
                tab04.showData();
            }
        }
    }

    public void showDrawerLayout() {
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200 && resultCode == 1000) {
            // The follower picker returns an id and a name; they go into request.createBy and take
            // effect only at the next commit.
            request.createBy.id = data.getStringExtra("id");
            request.createBy.name = data.getStringExtra("name");
            genjinren.setText(data.getStringExtra("name"));
        } else if (requestCode == 500 && resultCode == 1000) {
            // After a follow record is added, the list reloads from page 1.
            getFollowList(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDistributorEvent event) {
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            // Only the first checked distributor is used; its id goes into the label's tag, which
            // is passed back to the picker the next time it opens.
            fenxiaoshang.setText(event.getCheckData().get(0).getDistributorName());
            fenxiaoshang.setTag(event.getCheckData().get(0).getId());
            request.distributor.distributorName = event.getCheckData().get(0).getDistributorName();
            request.distributor.id = event.getCheckData().get(0).getId();
        }
    }
}
