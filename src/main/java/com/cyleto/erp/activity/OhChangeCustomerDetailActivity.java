/*
 * Shows a customer's details across two pager tabs, basic info and demand, and both tabs are
 * filled from one shCustomerView response. The title's right text opens RecordListActivity with
 * pos 1 and flowType 1 for history. The follow-record button opens the same activity with pos 0
 * and requestFlag "2", and both screens are keyed by shCustomerId from the itemId extra.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.Housing.RecordListActivity;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.ShCustomerDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.OhChangeCustomerDemandFragment;
import com.cyleto.erp.fragment.OhChangeCustomerInfoFragment;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.ViewPageIndicator;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 客户详情
 */
@Deprecated
public class OhChangeCustomerDetailActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.indicator)
    ViewPageIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvFollowRecord)
    TextView tvFollowRecord;
    @BindView(R.id.tvWriteFollow)
    TextView tvWriteFollow;


    /**
     * fragments and titles are kept index-aligned; titles holds fragment class simple names for
     * the pager adapter, while the visible tab labels come from the indicator list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private OhChangeCustomerInfoFragment infoFrag;
    private OhChangeCustomerDemandFragment demandFrag;
    private BusinessDao dao;
    private String shCustomerId;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        shCustomerId = getIntentStr("itemId");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_change_customer_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setStatusBar(R.color.blue);
        titleView.setTitle("客户详情", -1).setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setRightTxt(-1, "历史信息").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(_activity, RecordListActivity.class);
                i.putExtra("pos", 1);
                i.putExtra("flowType", 1);
                i.putExtra("requestId", shCustomerId);
                i.putExtra("type", "customer");
                startActivity(i);
            }
        }).setBgRes(R.mipmap.tab_lan);
        indicator.setTabsItemTitles(Arrays.asList("基本信息", "需求信息"));
        // Both fragments are kept as fields so the view response can bind data into them directly.
        infoFrag = BaseFragment.newInstance(OhChangeCustomerInfoFragment.class);
        demandFrag = BaseFragment.newInstance(OhChangeCustomerDemandFragment.class);
        fragments.add(infoFrag);
        fragments.add(demandFrag);
        for (Fragment fragment : fragments) {
            titles.add(fragment.getClass().getSimpleName());
        }
        // With two pages the limit is 1, which keeps both fragments alive, so bingData can reach
        // either one whichever tab is showing.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        indicator.setViewPager(viewPager, 0);
        // Request after the fragments are attached; the response is routed through onApiSuccess.
        dao.shCustomerView(shCustomerId);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/shCustomer/view".equals(url)) {
            ShCustomerDetailBean bean = GsonUtil.toBean(data, ShCustomerDetailBean.class);
            // An unparsable or empty response is ignored here, with no retry prompt, and both tabs
            // stay unfilled.
            if (bean != null && bean.getData() != null) {
                // The same data object goes to both fragments, each showing its own part.
                infoFrag.bingData(bean.getData());
                demandFrag.bingData(bean.getData());
            }
        } else if (url.endsWith("/m/oa/shCustomer/isCanfollow")) {
        }
    }

    @OnClick({R.id.tvFollowRecord, R.id.tvWriteFollow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvFollowRecord:
                // Unlike the history intent, this one carries requestFlag "2" and no flowType, and
                // opens at pos 0.
                Intent i = new Intent(_activity, RecordListActivity.class);
                i.putExtra("pos", 0);
                i.putExtra("requestId", shCustomerId);
                i.putExtra("type", "customer");
                i.putExtra("requestFlag", "2");
                startActivity(i);
                break;
            case R.id.tvWriteFollow:
                break;
        }
    }
}
