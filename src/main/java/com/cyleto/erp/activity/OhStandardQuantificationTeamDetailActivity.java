/*
 * Shows team quantification details as three pager pages (day, week and month). Each page is a
 * StandardQuantificationTeamDetailFragment paired with a search holder whose view sits in a
 * right-side drawer. onLayoutBefore builds the fragments, holders and titles in matching index
 * order. onLayoutAfter adds every holder's root to the drawer content, binds the drawer to each
 * holder, sets up the pager and picks the start page from the Intent's "type" string.
 * renderUIWithPage shows only the holder at the current pager index, so the drawer always presents
 * the filter for the visible page. The title bar's right text opens the drawer, and Back closes
 * the drawer before leaving.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.StandardQuantificationType;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.StandardQuantificationTeamDetailFragment;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.StandardQuantificationTeamDetailSearchHolder;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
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

public class OhStandardQuantificationTeamDetailActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;
    @BindView(R.id.viewStatus2)
    View viewStatus2;

    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    /**
     * Holders share their index with fragments and titles; renderUIWithPage and the navigator's
     * getCount rely on this.
     */
    private ArrayList<BaseHolder> holders;

    private StandardQuantificationTeamDetailFragment dayFrag, weekFrag, monthFrag;
    private StandardQuantificationTeamDetailSearchHolder dayHolder, weekHolder, monthHolder;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_standard_quantification_team_detail;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }
        if (holders == null) {
            holders = new ArrayList<>();
        }
        titles.add("日量化");
        titles.add("周量化");
        titles.add("月量化");
        Bundle dayBundle = new Bundle();
        // Types come from StandardQuantificationType constants, and onLayoutAfter compares the
        // Intent's "type" against those same constants.
        dayBundle.putString("type", StandardQuantificationType.day);
        dayBundle.putBoolean("booleanKey", true);
        dayFrag = BaseFragment.newInstance(StandardQuantificationTeamDetailFragment.class, dayBundle);
        // Each holder is created with the activity, bound to the fragment at the same index, and
        // flagged with setIsOh(true) before it is stored.
        dayHolder = new StandardQuantificationTeamDetailSearchHolder(_activity);
        dayHolder.bind(dayFrag);
        dayHolder.setIsOh(true);
        fragments.add(dayFrag);
        holders.add(dayHolder);

        Bundle weekBundle = new Bundle();
        weekBundle.putString("type", StandardQuantificationType.week);
        weekBundle.putBoolean("booleanKey", true);
        weekFrag = BaseFragment.newInstance(StandardQuantificationTeamDetailFragment.class, weekBundle);
        weekHolder = new StandardQuantificationTeamDetailSearchHolder(_activity);
        weekHolder.bind(weekFrag);
        weekHolder.setIsOh(true);
        fragments.add(weekFrag);
        holders.add(weekHolder);

        Bundle monthBundle = new Bundle();
        monthBundle.putString("type", StandardQuantificationType.month);
        monthBundle.putBoolean("booleanKey", true);
        monthFrag = BaseFragment.newInstance(StandardQuantificationTeamDetailFragment.class, monthBundle);
        monthHolder = new StandardQuantificationTeamDetailSearchHolder(_activity);
        monthHolder.bind(monthFrag);
        monthHolder.setIsOh(true);
        fragments.add(monthFrag);
        holders.add(monthHolder);
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The status bar placeholders are sized first, before the rest of the screen is
        // configured.
        initStatusBar();

        titleView.setTitle("团队量化详情", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "筛选")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawer.openDrawer(Gravity.RIGHT);
                    }
                })
                .setBgColor(Color.WHITE);
        // All holder roots go into the one FrameLayout and so overlap; renderUIWithPage later
        // hides all but one of them.
        for (BaseHolder holder : holders) {
            flFilterRightContent.addView(holder.getRoot());
        }
        // Each holder receives the drawer only after its root has been added to the drawer's
        // content.
        dayHolder.bindDrawer(drawer);
        weekHolder.bindDrawer(drawer);
        monthHolder.bindDrawer(drawer);
        initViewPager();
        // The Intent's type picks the start page: the week constant goes to page 1 and the month
        // constant to page 2, while any other or missing value stays on page 0. Changing the page
        // fires the listener, which re-renders the holders.
        String type = getIntentStr("type");
        if (StandardQuantificationType.week.equals(type)) {
            viewPager.setCurrentItem(1);
        } else if (StandardQuantificationType.month.equals(type)) {
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    public void setStatusBar(int bgColor) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0,0,0,0),0);
            StatusBarUtil.setLightMode(_activity,true);
        }else{
            StatusBarUtil.setLightMode(_activity);
        }
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The casts require both placeholders to sit inside LinearLayouts. Each one's height
            // becomes the status bar height, and requestLayout applies the changed params; below
            // API 23 the placeholders keep their layout height.
            LinearLayout.LayoutParams paramsViewStatus1 = (LinearLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams paramsViewStatus2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            paramsViewStatus1.height = TDevice.getStatusBarHeight(_activity);
            paramsViewStatus2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    private void initViewPager() {
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(false);
            // A limit of titles.size() - 1 (2) keeps all three fragments alive, so each page's
            // state survives tab switches.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    renderUIWithPage(viewPager.getCurrentItem());
                }
            });
            initMagicIndicator1();
            // The first render is done here because page 0 is selected without any page-change
            // callback, and without it all three holders would stay visible.
            renderUIWithPage(viewPager.getCurrentItem());
        }
    }

    private void renderUIWithPage(int currentItem) {
        // Each holder is compared with the page index directly; for example, currentItem 1 shows
        // holders[1] and hides holders[0] and holders[2].
        for (int i = 0; i < holders.size(); i++) {
            BaseHolder holder = holders.get(i);
            UIUtils.setVisibility(i == currentItem ? View.VISIBLE : View.GONE, holder.getRoot());
        }
    }

    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from holders while the text comes from titles; both lists hold
                // three entries added in the same order.
                return holders.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that index, which then fires
                        // onPageSelected and re-renders the holders.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws a fixed-width line: 30dp wide, 2dp high, with 3dp corners and
                // a 12dp vertical offset, in the theme color.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back while the right drawer is open only closes it and returns false without calling
        // super; otherwise the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
