/*
 * Hosts the sales statistics screen: a pager of up to two list fragments, one set with setOh(true)
 * and one with setOh(false), each added only when the user holds its permission. The pager sits
 * under a collapsing header with a tab indicator. Each fragment is paired with a search holder
 * whose view lives in the right filter drawer. titles, fragments and holders are filled in step,
 * so one index gives a tab's title, page and filter; changing page moves the header's scroll
 * target and shows only that page's filter.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.SaleDataStatisticsListFragment;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.SaleDataStatisticsListSearchHolder;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SaleDataStatisticsActivity extends SubBaseActivity {

    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.hvp2)
    HeaderViewPager2 hvp2;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;

    /**
     * Parallel lists, so index i is the same tab in titles, fragments and holders.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;

    private ArrayList<BaseHolder> holders;

    /**
     * Last selected page, starting at 0; onPageSelected acts only when the page changes.
     */
    private int prePosition;
    /**
     * Kept as fields so both can be bound in onLayoutAfter and shFrag's tab index can be found.
     */
    private SaleDataStatisticsListFragment ohFrag;
    private SaleDataStatisticsListFragment shFrag;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                drawer.closeDrawer(Gravity.RIGHT);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setLightMode(_activity, true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The lists are created once; each run of this method appends to them.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }
        if (holders == null) {
            holders = new ArrayList<>();
        }
        // Both fragments and both holders are always built; the permission checks below only
        // decide which are added as tabs.
        ohFrag = BaseFragment.newInstance(SaleDataStatisticsListFragment.class);
        ohFrag.setOh(true);
        shFrag = BaseFragment.newInstance(SaleDataStatisticsListFragment.class);
        shFrag.setOh(false);
        SaleDataStatisticsListSearchHolder ohHolder = new SaleDataStatisticsListSearchHolder(_activity);
        ohHolder.bind(ohFrag);
        SaleDataStatisticsListSearchHolder shHolder = new SaleDataStatisticsListSearchHolder(_activity);
        shHolder.bind(shFrag);

        // The check order fixes the tab order: "stat:sale:sale" first, "stat:sale:sh" second.
        if (UserPermissionUtils.getInstance().checkPermission("stat:sale:sale")) {
            titles.add("新房");
            fragments.add(ohFrag);
            holders.add(ohHolder);
        }
        if (UserPermissionUtils.getInstance().checkPermission("stat:sale:sh")) {
            titles.add("二手");
            fragments.add(shFrag);
            holders.add(shHolder);
        }
    }

    protected int onLayoutId() {
        return R.layout.activity_sale_data_statistics;
    }

    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        titleView.setTitle("销售数据", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "筛选").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.RIGHT);
            }
        })
                .setBgColor(Color.WHITE)
        ;
        // Both fragments get the header pager and drawer, even one that has no tab.
        ohFrag.binView(hvp2, drawer);
        shFrag.binView(hvp2, drawer);

        initViewPager();

    }

    /**
     * The casts differ because viewStatus1 sits in a RelativeLayout and viewStatus2 in a
     * LinearLayout; below API 23 both keep their layout height.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            layoutParams.height = TDevice.getStatusBarHeight(_activity);
            layoutParams2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    private void initViewPager() {
        // At first the header scrolls with the first page.
        hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(0));
        // Every holder view goes into the drawer; renderUIWithPage then hides all but the current
        // page's.
        for (BaseHolder holder : holders
                ) {
            flFilterRightContent.addView(holder.getRoot());
        }
        // The pager, listener, indicator and first page are set up only while the pager has no
        // adapter.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(true);
            // Example: with two tabs the limit is 1, so the other page stays alive when switching.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (prePosition != position) {
                        // The header's scroll target follows the selected fragment.
                        hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(position));
                        prePosition = position;
                        renderUIWithPage(viewPager.getCurrentItem());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            initMagicIndicator1();


            // If the "sh" tab exists it opens first. The explicit renderUIWithPage call then shows
            // the matching filter whether or not the selection callback ran.
            int i = fragments.indexOf(shFrag);
            if (i != -1) {
                viewPager.setCurrentItem(i);
            }
            renderUIWithPage(viewPager.getCurrentItem());

        }
    }

    /**
     * Holder i is shown only when i equals position. Example: position 1 of two hides holder 0 and
     * shows holder 1.
     */
    private void renderUIWithPage(int position) {
        for (int i = 0; i < holders.size(); i++) {
            UIUtils.setVisibility(i == position ? View.VISIBLE : View.GONE, holders.get(i).getRoot());
        }
    }

    /**
     * Builds one title per titles entry, and tapping a title selects that page.
     * ViewPagerHelper.bind passes the pager's scroll and selection to the indicator.
     */
    public void initMagicIndicator1() {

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
                // Unselected titles use a fixed ARGB colour, and the selected title uses the theme
                // colour.
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed-width underline 30dp wide and 2dp high, with 3dp round corners and set
                // 12dp from the bottom. The two interpolators move its start and end at different
                // speeds.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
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
        // Adjust mode spreads the titles across the full width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

}
