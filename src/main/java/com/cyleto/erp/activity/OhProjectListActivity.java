/*
 * Hosts a four-tab screen made of a native project list page followed by three web pages, paged by
 * a view pager with a tab strip and a right-side filter drawer. onLayoutBefore builds the
 * fragments and their titles in matching order. onLayoutAfter then sets up the title bar, hands
 * the drawer to the list fragment, puts the search holder's view into the drawer and wires the
 * pager and tab strip. Every page change goes through renderUIWithPage, which enables the drawer
 * and the add button only on the native list page. Activity results are passed on to fragments
 * through ActivityResultEvent.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.LoginInterfaceImpl;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.OhProjectDynamicListFragment;
import com.cyleto.erp.holder.OhProjectDynamicListSearchHolder;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;
import com.cyleto.erp.wrapper.WebFragment;
import com.quick.jsbridge.bean.QuickBean;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OhProjectListActivity extends SubBaseActivity {

    //在售
    private OhProjectDynamicListFragment dynamicFrag;
    /**
     * Search panel bound to dynamicFrag. Its root view is placed in the drawer's right content in
     * onLayoutAfter.
     */
    private OhProjectDynamicListSearchHolder dynamicHolder;
    //我的
    private WebFragment myFrag;
    //部门
    private WebFragment deptFrag;
    //数据
    private WebFragment dataFrag;

    @BindView(R.id.viewStatus1)
    View viewStatus1;

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.viewPager)
    XViewPager viewPager;

    @BindView(R.id.hvp2)
    HeaderViewPager2 hvp2;

    @BindView(R.id.ivAdd)
    ImageView ivAdd;

    @BindView(R.id.viewStatus2)
    View viewStatus2;

    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;

    @BindView(R.id.drawer)
    DrawerLayout drawer;

    /**
     * Pages in tab order. Index i here pairs with index i in titles, and the adapter, the tab
     * strip and renderUIWithPage all rely on that. Each element is cast to
     * HeaderScrollHelper.ScrollableContainer when its page is selected, so every page must
     * implement it or the cast throws.
     */
    private ArrayList<Fragment> fragments;

    private ArrayList<String> titles;

    /**
     * Last position handed to hvp2. It starts at 0, which matches the pager's initial item, so a
     * repeated report of the current page changes nothing in onPageSelected.
     */
    private int prePosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the fragments through the event center
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isSuper;

        // Back closes an open right filter drawer instead of reaching super. Any other key, or
        // back while the drawer is closed, takes the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
            isSuper = false;
        } else {
            isSuper = super.onKeyDown(keyCode, event);
        }

        return isSuper;
    }

    @Override
    public void setStatusBar(int colorId) {
        // On API 23 and up the status bar becomes fully transparent (alpha 0) with light mode set
        // to true. initStatusBar sizes the placeholder views to match that bar.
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
        setHasAutoHideSoftInput(false);

        // The lists are created lazily. The adds below assume they start empty, so one call yields
        // exactly four tabs.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        if (titles == null) {
            titles = new ArrayList<>();
        }

        // These are created before layout because onLayoutAfter uses both dynamicFrag and
        // dynamicHolder.
        dynamicFrag = BaseFragment.newInstance(OhProjectDynamicListFragment.class);
        dynamicHolder = new OhProjectDynamicListSearchHolder(_activity);
        dynamicHolder.bind(dynamicFrag);


        // Path for the web tabs. For example, user_id 42 gives
        // /m/oa/dailyPaper/list?currentUserId=42&type=0, and a missing user_id leaves
        // currentUserId empty. The result then goes through StrOperateUtils.handleUrl.
        String url = "/m/oa/dailyPaper/list";

        String userId = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
        String params = "?currentUserId=" + userId + "&type=0";

        url += params;

        QuickBean bean = new QuickBean(StrOperateUtils.handleUrl(url));

        // This is a static assignment, so the login handler tied to this activity is shared by
        // every use of QuickBean, not only this bean.
        QuickBean.loginInterface = new LoginInterfaceImpl(_activity);

        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putInt("pageStyle", bean.pageStyle);

        // Fragment.instantiate creates the fragment by class name and sets the bundle as its
        // arguments. All three web tabs receive the same bundle, so they get the same bean and
        // page style.
        myFrag = (WebFragment) Fragment.instantiate(EmsApp.getInstance(), WebFragment.class.getName(), bundle);

        deptFrag = (WebFragment) Fragment.instantiate(EmsApp.getInstance(), WebFragment.class.getName(), bundle);
        dataFrag = (WebFragment) Fragment.instantiate(EmsApp.getInstance(), WebFragment.class.getName(), bundle);

        // Titles are added in the same order as the fragments below, which keeps each label paired
        // with its page.
        titles.add("在售");
        titles.add("我的");
        titles.add("部门");
        titles.add("数据");

        fragments.add(dynamicFrag);
        fragments.add(myFrag);
        fragments.add(deptFrag);
        fragments.add(dataFrag);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_project_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        titleView
                .setTitle("新房项目", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "筛选")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawer.openDrawer(Gravity.RIGHT);
                    }
                })
                .setBgColor(Color.WHITE);

        // Hands the drawer to the list fragment, which exists from onLayoutBefore.
        dynamicFrag.binView(drawer);

        flFilterRightContent.addView(dynamicHolder.getRoot());

        // The pager must be set up before its current item is read on the next line.
        initViewPager();
        renderUIWithPage(viewPager.getCurrentItem());
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both placeholders take the status bar height only on API 23 and up, where
            // setStatusBar makes the bar transparent, so the title and the filter content start
            // below it. The casts require viewStatus1 to sit in a RelativeLayout and viewStatus2
            // in a LinearLayout.
            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams titleParams2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            titleParams.height = TDevice.getStatusBarHeight(_activity);
            titleParams2.height = TDevice.getStatusBarHeight(_activity);

            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    private void initViewPager() {
        // This guard makes sure the adapter, the listener and the tab strip are wired only once.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(true);
            // Keeps every page other than the visible one alive. With four titles the limit is 3,
            // so no page is torn down when the user swipes away.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Points hvp2 at the new page's scrollable container, then updates the title
                    // bar and drawer state. This is skipped when the same position is reported
                    // again.
                    if (prePosition != position) {
                        hvp2.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragments.get(position));
                        prePosition = position;
                        renderUIWithPage(viewPager.getCurrentItem());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The starting page gets its container here because onPageSelected does not fire for
            // the initial item.
            hvp2.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragments.get(viewPager.getCurrentItem()));

            initMagicIndicator1();

            renderUIWithPage(viewPager.getCurrentItem());
        }
    }

    /**
     * Builds the tab strip from titles. Each tab is a BoldColorFlipPagerTitleView that switches
     * the pager when clicked, shown over a rounded 30dp by 2dp line in the theme color whose start
     * edge accelerates and end edge decelerates. Adjust mode spreads the tabs across the full
     * width. ViewPagerHelper.bind forwards pager scroll events to the indicator so it follows
     * swipes.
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
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(position));
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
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
        commonNavigator.setAdjustMode(true);

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick({R.id.ivAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAdd:
                break;
        }
    }

    /**
     * Adjusts the shared chrome to the selected page. The native list page shows ivAdd, allows
     * hvp2 to intercept touches and unlocks the filter drawer. Any other page scrolls hvp2 back to
     * the top, asks it not to intercept touches, closes the drawer, locks it closed and hides
     * ivAdd, so the filter opens only on the list page.
     */
    private void renderUIWithPage(int currentItem) {
        Fragment frag = fragments.get(currentItem);
        if (frag instanceof OhProjectDynamicListFragment) {
            UIUtils.setVisibility(View.VISIBLE, ivAdd);
            titleView.toggleVisibleState(View.GONE, true);
            hvp2.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            hvp2.scrollTo(0, 0);
            hvp2.requestHeaderViewPagerDisallowInterceptTouchEvent(true);
            drawer.closeDrawer(Gravity.RIGHT);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            UIUtils.setVisibility(View.GONE, ivAdd);
            titleView.toggleVisibleState(View.GONE, false);
        }
    }
}
