/*
 * Shows a team quantification detail as three tabbed pages for day, week and month, each a
 * StandardQuantificationTeamDetailFragment created with a "type" argument and paired with its own
 * search holder shown in a right-side filter drawer. onLayoutBefore fills three parallel lists
 * (titles, fragments, holders) in the same index order, and onLayoutAfter uses them to add the
 * holder views to the drawer, set up the pager and its tab indicator, and choose the start page
 * from the intent's "type" extra. renderUIWithPage keeps only the holder at the current page index
 * visible, so the drawer shows the filter for the tab on screen. While the drawer is open, the
 * back key closes it instead of leaving.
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

public class StandardQuantificationTeamDetailActivity extends SubBaseActivity {
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    /**
     * titles, fragments and holders are parallel lists: index 0 is day, 1 is week and 2 is month.
     * renderUIWithPage and the indicator adapter depend on this alignment.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    private ArrayList<BaseHolder> holders;
    private StandardQuantificationTeamDetailSearchHolder dayHolder;
    private StandardQuantificationTeamDetailSearchHolder weekHolder;
    private StandardQuantificationTeamDetailSearchHolder monthHolder;
    private StandardQuantificationTeamDetailFragment dayFrag;
    private StandardQuantificationTeamDetailFragment weekFrag;
    private StandardQuantificationTeamDetailFragment monthFrag;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the filter drawer open only closes the drawer; super is skipped, so the
        // default back handling does not run and the activity stays.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setStatusBar(int statusColor) {
        // On API 23 and above the status bar colour is set fully transparent (alpha 0) and light
        // mode is requested; older versions get only the light-mode call. initStatusBar adds
        // matching spacer height only on the same API 23+ branch.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0),0);
            StatusBarUtil.setLightMode(_activity, true);
        }else{
            StatusBarUtil.setLightMode(_activity);
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Lists are created only when absent, but the add calls below append every time this
        // method runs.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }
        if (holders == null) {
            holders = new ArrayList<>();
        }
        // Tab titles in page order: day, week, month.
        titles.add("日量化");
        titles.add("周量化");
        titles.add("月量化");
        { // day
            Bundle bundle = new Bundle();
            bundle.putString("type", StandardQuantificationType.day);
            dayFrag = BaseFragment.newInstance(StandardQuantificationTeamDetailFragment.class, bundle);
        }
        { // week
            Bundle bundle = new Bundle();
            bundle.putString("type", StandardQuantificationType.week);
            weekFrag = BaseFragment.newInstance(StandardQuantificationTeamDetailFragment.class, bundle);
        }
        { // month
            Bundle bundle = new Bundle();
            bundle.putString("type", StandardQuantificationType.month);
            monthFrag = BaseFragment.newInstance(StandardQuantificationTeamDetailFragment.class, bundle);
        }
        fragments.add(dayFrag);
        fragments.add(weekFrag);
        fragments.add(monthFrag);

        // One holder per period, each bound to the fragment of the same period.
        dayHolder = new StandardQuantificationTeamDetailSearchHolder(_activity);
        weekHolder = new StandardQuantificationTeamDetailSearchHolder(_activity);
        monthHolder = new StandardQuantificationTeamDetailSearchHolder(_activity);
        dayHolder.bind(dayFrag);
        weekHolder.bind(weekFrag);
        monthHolder.bind(monthFrag);

        // Added in the same order as fragments so that holder i belongs to page i.
        holders.add(dayHolder);
        holders.add(weekHolder);
        holders.add(monthHolder);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_standard_quantification_team_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        titleView.setTitle("团队量化详情", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "筛选")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        drawer.openDrawer(Gravity.RIGHT);
                    }
                }).setBgColor(-1);
        // All three holder roots are stacked in one FrameLayout; renderUIWithPage decides which
        // one is visible.
        for (BaseHolder holder : holders) {
            flFilterRightContent.addView(holder.getRoot());
        }
        // Each holder gets the drawer so it can act on it, for example closing it after a filter
        // is applied.
        dayHolder.bindDrawer(drawer);
        weekHolder.bindDrawer(drawer);
        monthHolder.bindDrawer(drawer);
        // Sets up the pager and performs the first visibility pass over the holders added above.
        initViewPager();
        // Start page comes from the intent: "week" selects page 1 and "month" page 2, while "day",
        // any other value or a missing extra stays on page 0. The constant is on the left of
        // equals, so a null type is safe. Changing the page fires onPageSelected, which updates
        // the drawer.
        String type = getIntentStr("type");
        if (StandardQuantificationType.week.equals(type)) {
            viewPager.setCurrentItem(1);
        } else if (StandardQuantificationType.month.equals(type)) {
            viewPager.setCurrentItem(2);
        }
    }

    private void initStatusBar() {
        // Sizes the two spacer views to the status bar height so content below is not drawn under
        // the transparent bar. The casts require both spacers to sit in LinearLayout parents.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LinearLayout.LayoutParams statusBar1Params = (LinearLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams statusBar2Params = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            statusBar1Params.height = TDevice.getStatusBarHeight(_activity);
            statusBar2Params.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    private void initViewPager() {
        // The adapter check makes setup run only once.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(false);
            // With three titles the limit is 2, so all three fragments stay alive while switching
            // tabs.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Keeps the drawer's visible filter in step with the newly selected page.
                    renderUIWithPage(viewPager.getCurrentItem());
                }
            });
            initMagicIndicator1();
            // The listener does not fire for the starting page, so the first render is done here.
            renderUIWithPage(viewPager.getCurrentItem());
        }
    }

    private void renderUIWithPage(int currentItem) {
        // Example: for currentItem 1, holder 1 becomes VISIBLE and holders 0 and 2 become GONE.
        for (int i = 0; i < holders.size(); i++) {
            UIUtils.setVisibility(i == currentItem ? View.VISIBLE : View.GONE, holders.get(i).getRoot());
        }
    }

    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from holders while the text comes from titles; both hold three
                // entries.
                return holders.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                // Unselected titles use this fixed opaque ARGB colour; the selected title uses the
                // theme colour.
                simplePagerTitleView.setNormalColor(0xff253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the page, which in turn triggers
                        // onPageSelected.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below, not at the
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
        // Adjust mode spreads the titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the line follows
        // the page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
