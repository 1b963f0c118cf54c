/*
 * Shows one deal record's details in three swipeable tabs. onCreate reads the record id from the
 * "id" extra and prepares the DAO and a three-tab indicator. onResume posts a view request
 * whenever the DAO holds no detail bean. The first successful reply is parsed into the DAO's
 * detailBean, and only then are the fragments, pager adapter and header views built, so the tabs
 * appear after the data arrives. Public getters expose the id and the DAO that carries the parsed
 * detail.
 */
package com.cyleto.erp.dealreport;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.bean.DealreportDetailBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.DealRepotDao;
import com.cyleto.erp.fragment.DealreportRecordFragment;
import com.cyleto.erp.view.ViewPageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function:交易记录详情
 */
@Deprecated
public class DealreportRecordDetailActivity extends BaseActivity implements BusinessResponse {


    private TextView title;
    private TextView right_tv;
    private ImageView right_img;
    private ImageView right_img1;
    private ImageView right_img2;
    private LinearLayout right_linear;
    private View top_bottom;
    private RelativeLayout top;
    private ViewPageIndicator viewpagerIndicator;
    private String id;
    private LinearLayout li_all;
    private DealRepotDao dealRepotDao;
    private ViewPager viewpager;
    private DealreportRecordFragment tab01;
    private DealreportRecordFragment tab02;
    /**
     * tab01 to tab03 stay null until initView runs. OnMessageResponse relies on this to build the
     * tabs only once.
     */
    private DealreportRecordFragment tab03;

    private FragmentPagerAdapter mAdapter;

    /**
     * Tab titles in pager order: index 0 goes with tab01, 1 with tab02 and 2 with tab03.
     * Arrays.asList returns a fixed-size list.
     */
    private List<String> mTitile = Arrays.asList(
            "成交信息",
            "业主/客户",
            "业绩拆分");
    private List<Fragment> mFragments = new ArrayList<Fragment>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the DAO whose detailBean holds the parsed record once the view request has
     * succeeded.
     */
    public DealRepotDao getDealRepotDao() {
        return dealRepotDao;
    }

    public void setDealRepotDao(DealRepotDao dealRepotDao) {
        this.dealRepotDao = dealRepotDao;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.housedetail_activity);
        setStatusBar(R.color.blue);
        id = getIntent().getStringExtra("id");
        dealRepotDao = new DealRepotDao(this);
        dealRepotDao.addResponseListener(this);
        viewpagerIndicator = (ViewPageIndicator) findViewById(R.id.viewpagerIndicator);
        // Three visible tabs, matching the three titles and fragments that initView adds.
        viewpagerIndicator.setVisibleTabCount(3);
        linear_b = (LinearLayout) findViewById(R.id.linear_b);
        // The bottom bar is hidden right away, before the detail arrives and initView hides it
        // again.
        linear_b.setVisibility(View.GONE);

    }

    /**
     * Runs after the detail bean is stored. It builds fragments 1 to 3 in title order and connects
     * the pager and indicator, starting at tab 0.
     */
    private void initView() {
        tab01 = DealreportRecordFragment.newInstance(1);
        tab02 = DealreportRecordFragment.newInstance(2);
        tab03 = DealreportRecordFragment.newInstance(3);
        // Clearing first keeps the list at exactly three entries if this method runs again.
        mFragments.clear();
        mFragments.add(tab01);
        mFragments.add(tab02);
        mFragments.add(tab03);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter serves fragments straight from mFragments, so its count and order follow
        // that list.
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
        viewpagerIndicator.setViewPager(viewpager, 0);


        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        right_tv = (TextView) findViewById(R.id.right_tv);
        right_img2 = (ImageView) findViewById(R.id.right_img2);
        right_img = (ImageView) findViewById(R.id.right_img);
        right_img1 = (ImageView) findViewById(R.id.right_img1);
        right_linear = (LinearLayout) findViewById(R.id.right_linear);
        top_bottom = findViewById(R.id.top_bottom);
        top = (RelativeLayout) findViewById(R.id.top);

        go_change = (ImageView) findViewById(R.id.go_change);
        go_zj = (TextView) findViewById(R.id.go_zj);
        go_record = (TextView) findViewById(R.id.go_record);
        go_follow = (TextView) findViewById(R.id.go_follow);
        vi_linear_b = findViewById(R.id.vi_linear_b);
        linear_b = (LinearLayout) findViewById(R.id.linear_b);
        linear_b.setVisibility(View.GONE);
        vi_linear_b.setVisibility(View.GONE);
        ViewGroup.LayoutParams mViewGroup = viewpager.getLayoutParams();
        // The cast requires the pager's parent to be a RelativeLayout; otherwise it throws
        // ClassCastException. All four margins are then set to zero.
        RelativeLayout.LayoutParams m = (RelativeLayout.LayoutParams) mViewGroup;
        m.setMargins(0, 0, 0, 0);

    }

    private ImageView back;

    @Override
    protected void onResume() {
        super.onResume();
        title = (TextView) findViewById(R.id.title);
        title.setText("成交记录详情");
        // Posting only while detailBean is null avoids a repeat request on later resumes once a
        // detail has been parsed. The body wraps the id as a JSON object, so id 42 gives
        // {"id":"42"}.
        if (dealRepotDao.detailBean == null) {
            dealRepotDao.post("/m/om/shDeal/view", "{\"id\":\"" + id + "\"}");
        }

    }

    private ImageView go_change;
    private TextView go_zj;
    private TextView go_record;
    private TextView go_follow;

    private LinearLayout linear_b;
    private View vi_linear_b;

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.endsWith("/m/om/shDeal/view")) {
            // If all three tabs are still null, initView has not run yet. Any later reply to the
            // same URL is ignored instead of rebuilding the pager.
            if (tab01 == null && tab02 == null && tab03 == null) {
                if (jo.optString("succeed").equals("1")) {
                    // The parsed bean is stored on the DAO before initView creates the fragments.
                    dealRepotDao.detailBean = DealreportDetailBean.fromJson(jo);
                    initView();
                }
            }
        }
    }

}
