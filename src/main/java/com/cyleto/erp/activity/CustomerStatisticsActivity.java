/*
 * Shows customer statistics as swipeable tabs with a right-side filter drawer. onLayoutBefore
 * always builds a personal tab and adds department and company tabs only when the user holds the
 * matching permission, pairing each extra tab with a filter holder. onLayoutAfter then wires the
 * title bar, drawer, ViewPager and tab indicator, reading the lists and fragments that
 * onLayoutBefore filled. On each page change, the title string decides whether the filter button
 * and drawer are enabled and which holder shows in the drawer.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.CustomerStatisticsFrag;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.CustomerStatisticsSearchHolder;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 客户统计Activity
 */
public class CustomerStatisticsActivity extends SubBaseActivity {

    @BindView(R.id.drawer)
    DrawerLayout drawer;//抽屉布局
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;//右侧筛选抽屉内容区域
    @BindView(R.id.titleView)
    TitleView titleView;//标题栏
    @BindView(R.id.viewStatus1)
    View viewStatus1;//沉浸式状态栏占位view
    @BindView(R.id.viewStatus2)
    View viewStatus2;//沉浸式状态栏占位view
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;//指示器
    @BindView(R.id.viewPager)
    ViewPager viewPager;//ViewPager


    /**
     * Kept in parallel with fragments: the title at index i labels the fragment at index i, and
     * both the pager adapter and the page listener depend on that pairing.
     */
    private ArrayList<String> titles;//Fragment 标题s
    private ArrayList<Fragment> fragments;//Fragment 集合
    private ArrayList<CustomerStatisticsSearchHolder> searchHolders;//筛选条件holder列表
    /**
     * Both the department and company fragments are created even when their tab is not shown,
     * because onLayoutAfter calls bindView on both.
     */
    private CustomerStatisticsFrag companyFrag;//公司-客户统计Fragment
    private CustomerStatisticsFrag deptFrag;//部门-客户统计Fragment
    /**
     * Stays null when the user lacks the matching permission, which is why onPageSelected checks
     * each holder before touching it.
     */
    private CustomerStatisticsSearchHolder companyHolder;//公司-筛选Holder
    private CustomerStatisticsSearchHolder deptHolder;//部门-筛选Holder


    /**
     * On API 23 and above, makes the status bar fully transparent (alpha 0) and uses dark icons;
     * otherwise it only sets light mode. The color argument is not read in either branch.
     */
    @Override
    public void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setLightMode(_activity, true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The titles and fragments lists are reused if they already exist, while searchHolders is
        // always replaced.
        if (fragments == null) fragments = new ArrayList<>();
        if (titles == null) titles = new ArrayList<>();
        searchHolders = new ArrayList<>();
        titles.add("个人");
        // Example: a user with only "stat:customer:all" ends up with titles [个人, 公司], fragments
        // [userFrag, companyFrag] and searchHolders [companyHolder].
        CustomerStatisticsFrag userFrag = BaseFragment.newInstance(CustomerStatisticsFrag.class);
        userFrag.setType("personal");
        deptFrag = BaseFragment.newInstance(CustomerStatisticsFrag.class);
        deptFrag.setType("office");
        companyFrag = BaseFragment.newInstance(CustomerStatisticsFrag.class);
        companyFrag.setType("company");
        fragments.add(userFrag);
        //判断是否拥有部门权限
        if (UserPermissionUtils.getInstance().checkPermission("stat:customer:department")){
            titles.add("部门");
            deptHolder = new CustomerStatisticsSearchHolder(_activity);
            deptHolder.bindFrag(deptFrag);
            fragments.add(deptFrag);
            searchHolders.add(deptHolder);
        }
        //判断是否拥有公司权限
        if (UserPermissionUtils.getInstance().checkPermission("stat:customer:all")){
            titles.add("公司");
            companyHolder = new CustomerStatisticsSearchHolder(_activity);
            companyHolder.bindFrag(companyFrag);
            fragments.add(companyFrag);
            searchHolders.add(companyHolder);
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_customer_statistics;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        // The "筛选" text opens the drawer from the right. This only has effect once onPageSelected
        // has unlocked the drawer.
        titleView.setTitle("客户统计", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "筛选")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawer.openDrawer(Gravity.RIGHT);
                    }
                }).setBgColor(Color.WHITE);
        // The pager starts on the personal tab, which has no filter, so the filter button starts
        // hidden and the drawer locked closed.
        titleView.toggleVisibleState(View.GONE, false);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        initViewPager();

        // Every holder's root is added to the same FrameLayout. onPageSelected then shows one
        // holder and hides the other.
        for (BaseHolder holder:searchHolders){
            flFilterRightContent.addView(holder.getRoot());
        }
        // Passes the drawer to each fragment, including a fragment that is not in the pager.
        deptFrag.bindView(drawer);
        companyFrag.bindView(drawer);

        //默认隐藏筛选按钮
        if (!fragments.contains(deptFrag) && !fragments.contains(companyFrag)) {
            titleView.toggleVisibleState(View.GONE, false);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawer.closeDrawer(Gravity.RIGHT);
        }

    }

    /**
     * 初始化沉浸式状态栏占位高度
     */
    private void initStatusBar() {
        // The placeholders get the status bar height only on API 23+, the same branch in which
        // setStatusBar makes the bar transparent and lets content draw beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LinearLayout.LayoutParams layoutParams1 =
                    (LinearLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 =
                    (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            layoutParams1.height = TDevice.getStatusBarHeight(_activity);
            layoutParams2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    private void initViewPager() {
        // The adapter check keeps a second call from adding another listener or rebuilding the
        // indicator.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            // Keeps every page alive. For example, three tabs give a limit of 2. With a single tab
            // the value is 0, which ViewPager raises to its minimum of 1.
            viewPager.setOffscreenPageLimit(titles.size()-1);//预加载
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Pages are told apart by their label, so these literals must match the
                    // strings added in onLayoutBefore.
                    if ("个人".equals(titles.get(position))){
                        //个人无筛选功能
                        titleView.toggleVisibleState(View.GONE,false);
                        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        drawer.closeDrawer(Gravity.RIGHT);
                    }else {
                        //部门、公司有筛选功能
                        titleView.toggleVisibleState(View.GONE,true);
                        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                        if ("部门".equals(titles.get(position))) {
                            // The department holder is shown and the company holder hidden, so the
                            // drawer displays only the filter for the current tab.
                            if (deptHolder!=null)UIUtils.setVisibility(View.VISIBLE,deptHolder.getRoot());
                            if (companyHolder!=null)UIUtils.setVisibility(View.GONE,companyHolder.getRoot());
                        }else {
                            if (deptHolder!=null)UIUtils.setVisibility(View.GONE,deptHolder.getRoot());
                            if (companyHolder!=null)UIUtils.setVisibility(View.VISIBLE,companyHolder.getRoot());
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            initMagicIndicator1();
        }
    }

    //初始化 magicIndicator1
    public void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        // The pivot sets where the selected title settles when the title strip scrolls; 0.65
        // places it a little right of centre.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Builds one title per index. Clicking it switches the pager to that same index,
                // so the indicator and pager share one ordering.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                // Opaque ARGB colour used for unselected titles.
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                //点击事件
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
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 30dp line rather than one sized to the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                // The accelerating start and decelerating end make the line stretch and then catch
                // up while swiping between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // Adjust mode spreads the titles evenly across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so that swiping scrolls the indicator and selecting a
        // page updates it.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


}
