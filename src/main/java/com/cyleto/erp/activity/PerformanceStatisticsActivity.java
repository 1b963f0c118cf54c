/*
 * Shows one kind of performance ranking across four period tabs. The kind comes from the int
 * intent extra. Each tab has its own PerformanceStatisticsFrag and its own search holder, and
 * every holder sits in the right-hand filter drawer. onLayoutBefore fills three parallel lists
 * (titles, fragments, holders) whose indexes line up. onLayoutAfter then adds the holders to the
 * drawer content, hands the drawer to each fragment and sets up the pager and tab indicator. Page
 * changes leave only the current tab's holder visible, so the drawer shows the filters of the
 * selected tab.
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

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.PerformanceStatisticsFrag;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.PerformanceStatisticsSearchHolder;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/** 业绩统计
 */
public class PerformanceStatisticsActivity extends SubBaseActivity {
    /**
     * Kind of performance shown, one of the Type constants; it is read from the intent and falls
     * back to Type.oh.
     */
    @Type
    private int type;

    /**
     * Holders, fragments and titles are appended in step, so index i of each list belongs to the
     * same tab; renderUIWithPage depends on that alignment.
     */
    private ArrayList<BaseHolder> holders;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    /**
     * Last page seen by onPageSelected; it starts at 0, so a selection of page 0 before any other
     * page causes no re-render.
     */
    private int prePosition;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;

    // 业绩类型  1一手业绩 2二手业绩 3联动业绩
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        /**
         * These are source-only int constants, so nothing stops other values at run time;
         * handleTitleViewTitle treats any unknown value like oh.
         */
        int oh = 1;
        int sh = 2;
        int link = 3;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the right drawer open closes the drawer and returns without calling super, so
        // that press does not leave the activity.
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
        // From API 23 the status bar is made fully transparent with dark icons; initStatusBar pads
        // the layout by the status bar height under the same version check.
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
        type = getIntentInt("intExtra");
        // A -1 extra falls back to Type.oh.
        if (type == -1) {
            type = Type.oh;
        }
        // Existing lists are kept rather than replaced. The four calls below each append one
        // title, one fragment and one holder, giving tabs 0 to 3 for fragType 1 to 4.
        fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        titles = titles == null ? new ArrayList<String>() : titles;
        holders = holders == null ? new ArrayList<BaseHolder>() : holders;

        addFragAndSearchHolder(type, 1);
        addFragAndSearchHolder(type, 2);
        addFragAndSearchHolder(type, 3);
        addFragAndSearchHolder(type, 4);
    }

    private void addFragAndSearchHolder(int activityType, int fragType) {
        // fragType 2, 3 and 4 give the month, year and all titles; 1 or any other value gives the
        // today title.
        switch (fragType){
            case 2:
                titles.add("本月");
                break;
            case 3:
                titles.add("本年");
                break;
            case 4:
                titles.add("全部");
                break;
            default:
                titles.add("今日");
                break;
        }

        PerformanceStatisticsFrag frag = BaseFragment.newInstance(PerformanceStatisticsFrag.class);
        frag.setActivityType(activityType);
        frag.setFragType(fragType);
        fragments.add(frag);

        // Each fragment gets its own search holder, linked both ways through bind, and both are
        // stored at the same index.
        PerformanceStatisticsSearchHolder holder = new PerformanceStatisticsSearchHolder(_activity);
        holder.bind(frag);
        frag.bind(holder);
        holders.add(holder);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_performance_statistics;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        setCommActivity(true);
        // The right-hand text button opens the filter drawer from the right edge; the window title
        // reuses the same performance name with a ranking suffix.
        titleView.setTitle(handleTitleViewTitle(type), true, false).setRightTxt(getResources().getColor(R.color.theme_color), "筛选")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawer.openDrawer(Gravity.RIGHT);
                    }
                }).setBgColor(Color.WHITE);
        setTitle(handleTitleViewTitle(type).concat("排行"));

        // All four holders go into the drawer content together, and renderUIWithPage later hides
        // every one except the current page's.
        for (BaseHolder holder : holders){
            flFilterRightContent.addView(holder.getRoot());
        }
        for (Fragment frag : fragments){
            ((PerformanceStatisticsFrag)frag).bindView(drawer);
        }
        initViewPager();
    }

    /**
     * Any type other than sh or link, including oh and unknown values, maps to the first title.
     */
    private String handleTitleViewTitle(int type) {
        String s;
        switch (type){
            case Type.sh:
                s = "二手业绩";
                break;
            case Type.link:
                s = "联动业绩";
                break;
            default:
                s = "一手业绩";
                break;
        }
        return s;
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both placeholders must sit in LinearLayouts for these casts. Each is sized to the
            // status bar height so content starts below the transparent bar set in setStatusBar.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams relativeParams = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            linearParams.height = TDevice.getStatusBarHeight(this._activity);
            relativeParams.height = TDevice.getStatusBarHeight(this._activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    private void initViewPager() {
        // Adapter, listener and indicator are set up only once, but the jump to page 1 below runs
        // on every call.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(false);
            // With four titles the limit is 3, so all four fragments stay alive while switching
            // tabs.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Skips re-rendering when the reported page equals the last one seen.
                    if (prePosition != position) {
                        prePosition = position;
                        renderUIWithPage(viewPager.getCurrentItem());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            initMagicIndicator1();
            // Renders for the current item (page 0 on first setup). setCurrentItem(1) then selects
            // the second tab, which fires onPageSelected(1) and renders again so that tab's holder
            // shows.
            renderUIWithPage(viewPager.getCurrentItem());
        }
        viewPager.setCurrentItem(1);
    }

    private void renderUIWithPage(int currentItem) {
        for (int i = 0; i < holders.size(); i++) {
            // Shows holder i only when i equals the page; for example, on page 1 holders 0, 2 and
            // 3 are set to GONE.
            UIUtils.setVisibility(i == currentItem ? View.VISIBLE : View.GONE, holders.get(i).getRoot());
        }
    }

    public void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(this._activity);
        commonNavigator.setScrollPivotX(0.65f);
        // The adapter reads titles directly, so the tab count always matches the pager's title
        // list.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#253747"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager page, and the helper bind below then
                        // moves the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of fixed 30dp width under the selected title, 12dp up
                // from the bottom, whatever the title width.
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
        // Adjust mode spreads the titles evenly over the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator so the line follows page
        // changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
