/*
 * Reads the starting page, type, request id, request flag and flow type from the launching intent.
 * It then shows a pager with one HistoryInfoFragment beneath an indicator titled "跟进记录" and
 * "历史信息". Public getters hand out type, request id and request flag. When a flow type was
 * supplied, swiping is turned off and tapping tab 0 jumps to page 0; otherwise swiping stays on.
 */
package com.cyleto.erp.activity.Housing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.R;
import com.cyleto.erp.fragment.houseFragment.HistoryInfoFragment;
import com.cyleto.erp.view.ViewPageIndicator;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 记录
 */
@Deprecated
public class RecordListActivity extends BaseActivity {

    private List<String> mTitile = Arrays.asList("跟进记录", "历史信息");
    private ViewPageIndicator viewpagerIndicator;
    private XViewPager viewpager;
    private int pos;
    private String type;
    private String requestId;
    private String requestFlag;

    public String getType() {
        return type;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestFlag() {
        return requestFlag;
    }

    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentPagerAdapter mAdapter;

    private HistoryInfoFragment tab02;
    private int businessType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_list_activity);
        setStatusBar(R.color.blue);
        pos = getIntent().getIntExtra("pos", 0);
        type = getIntent().getStringExtra("type");
        requestId = getIntent().getStringExtra("requestId");
        requestFlag = getIntent().getStringExtra("requestFlag");
        // -1 means the "flowType" extra was absent; iniView branches on it.
        businessType = getIntent().getIntExtra("flowType", -1);

        iniView();
    }

    private void iniView() {
        tab02 = new HistoryInfoFragment();

        // Clearing first means a repeated call cannot leave the same fragment in the list twice.
        mFragments.clear();
        mFragments.add(tab02);

        viewpagerIndicator = (ViewPageIndicator) findViewById(R.id.viewpagerIndicator);
        viewpager = (XViewPager) findViewById(R.id.viewpager);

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

        viewpagerIndicator.setVisibleTabCount(2);
        viewpagerIndicator.setTabsItemTitles(mTitile);
        // The indicator is attached at page 0, and the pager then moves to pos. ViewPager clamps
        // out-of-range indexes, so pos 1 with a single page lands on page 0.
        viewpagerIndicator.setViewPager(viewpager, 0);
        viewpager.setCurrentItem(pos);

        // Without swiping, the only way to change page is the tab 0 click set here.
        if (businessType != -1) {
            viewpagerIndicator.putOnClickListener(0, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewpager.setCurrentItem(0);
                }
            });
            viewpager.setScrollable(false);
        } else {
            viewpager.setScrollable(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume; title is a field inherited from BaseActivity.
        title.setText("记录");
    }
}
