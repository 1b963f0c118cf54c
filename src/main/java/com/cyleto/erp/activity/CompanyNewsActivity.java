/*
 * Shows up to three company news items in a list above a three-tab pager of news fragments, with a
 * tab strip bound to that pager. onLayoutBefore fills the fragment and title lists in matching
 * order and copies the leading items from the intent extra. onLayoutAfter then wires the list, the
 * pager and the HeaderViewPager, and initMagicIndicator builds the tabs. Tab, page and scroll
 * container all share one index into fragments and titles. The HeaderViewPager is always given the
 * fragment of the currently selected page as its scrollable container.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.CompanyNewsBean;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.DealNewsFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.InstitutionNewsFragment;
import com.cyleto.erp.fragment.NoticeNewsFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderViewPager;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.CompanyNewsHeaderWrapper;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CompanyNewsActivity extends SubBaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.hvp)
    HeaderViewPager hvp;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.titleView)
    TitleView titleView;
    private NoticeNewsFragment noticeNewsFrag;
    private DealNewsFragment dealNewsFrag;
    private InstitutionNewsFragment institutionNewsFrag;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    /**
     * Starts at 0, which matches the first page, since that page is made the scroll container
     * before any page change happens.
     */
    private int prePosition;
    /**
     * Holds at most three items taken from the intent list, and is the only data the header list
     * adapter receives.
     */
    private ArrayList<CompanyNewsBean> headerNewsList;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The lists are created only if null, but the entries below are always appended. Index i
        // of fragments and titles must describe the same tab, because the pager adapter, the tab
        // strip and the container switch all look up by position.
        if (fragments == null)
            fragments = new ArrayList<>();
        if (titles == null)
            titles = new ArrayList<>();
        noticeNewsFrag = BaseFragment.newInstance(NoticeNewsFragment.class);
        dealNewsFrag = BaseFragment.newInstance(DealNewsFragment.class);
        institutionNewsFrag = BaseFragment.newInstance(InstitutionNewsFragment.class);
        fragments.add(noticeNewsFrag);
        fragments.add(dealNewsFrag);
        fragments.add(institutionNewsFrag);

        titles.add("公示公告");
        titles.add("成交动态");
        titles.add("制度发文");
        // The unchecked cast throws if the extra is some other Serializable. A missing extra gives
        // null, which leaves headerNewsList empty.
        ArrayList<CompanyNewsBean> list = (ArrayList<CompanyNewsBean>) getIntent().getSerializableExtra("serializableExtra");
        headerNewsList = new ArrayList<>();
        if (list != null)
            for (CompanyNewsBean bean : list) {
                headerNewsList.add(bean);
                // The loop stops once three items are copied. For a list of five, only items 0 to
                // 2 are kept. A shorter list is copied whole.
                if (headerNewsList.size() == 3)
                    break;
            }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_company_news;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("通知公告", true, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // With nested scrolling off, the list does not dispatch its scrolls as nested scrolls to
        // the surrounding parent.
        recyclerView.setNestedScrollingEnabled(false);
        SimpleBaseRecyclerAdapter adapter = new SimpleBaseRecyclerAdapter(_activity, null, CompanyNewsHeaderWrapper.class);
        // Registered before the data is set, so any change notification from setDataAndRefresh
        // reaches it. An empty list (for example, no intent extra) hides the RecyclerView
        // entirely.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                UIUtils.setVisibility(adapter.getData().size() == 0 ? View.GONE : View.VISIBLE, recyclerView);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setDataAndRefresh(headerNewsList);
        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
        // With three pages the limit is 2, so every page stays alive off-screen. This keeps all
        // the fragments used as scroll containers attached.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // Each fragment is cast to HeaderScrollFragment here and in onPageSelected, so any other
        // fragment type in the list would throw ClassCastException.
        hvp.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(0));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-selecting the page already in use does nothing. Only a real change swaps the
                // scroll container and updates prePosition.
                if (prePosition != position) {
                    hvp.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(position));
                    prePosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that index. The binding at the end of
                        // this method then moves the indicator to match.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below instead of at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // Adjust mode spreads the titles evenly across the navigator's width rather than laying
        // them out to scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binding lets pager scrolls and page selections drive the tab strip's highlight and line.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
