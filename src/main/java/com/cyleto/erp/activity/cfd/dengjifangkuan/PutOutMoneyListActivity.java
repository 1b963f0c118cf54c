/*
 * Shows a three-tab screen where each tab is a fragment sitting under a header held by hvp2. Tab
 * titles and fragment classes come from one ordered map filled in onLayoutBefore; initview turns
 * each entry into a title and a fragment, and once the pager has been laid out it attaches the
 * pager adapter and the tab strip. Page changes then give hvp2 the selected fragment, so header
 * scrolling follows the visible page. Status bar spacers and a transparent bar are set only on API
 * 23 and above; below that only light mode is set.
 */
package com.cyleto.erp.activity.cfd.dengjifangkuan;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PutOutMoneyListActivity extends SubBaseActivity {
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
    @BindView(R.id.ivBatchShare)
    ImageView ivBatchShare;
    @BindView(R.id.ivAddSignData)
    ImageView ivAddSignData;
    @BindView(R.id.llActionContent)
    LinearLayout llActionContent;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    /**
     * Pager height minus header height, set once in the first layout pass and 0 until then.
     */
    int height;

    private ArrayList<android.support.v4.app.Fragment> frags=new ArrayList<>();
    private ArrayList<String> titles=new ArrayList<>();
    /**
     * Maps tab title to fragment class. Insertion order is the tab order, and a repeated title
     * would replace the earlier class and drop a tab.
     */
    private LinkedHashMap<String,Class<? extends BaseFragment>> map = new LinkedHashMap<>();
    /**
     * Last selected page index. It starts at 0 to match the first fragment that CommonNavigator
     * gives hvp2 before any page change.
     */
    private int prePosition;

    @Override
    protected int onLayoutId() {
        return R.layout.putoutmoneylistactivity;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        if (titles==null){
            titles=new ArrayList<>();
        }
        if(frags==null){
            frags=new ArrayList<>();
        }

        // Every class listed here must extend HeaderScrollFragment, because CommonNavigator and
        // onPageSelected cast each page to that type.
        map.put("发票登记", CheckInTicketFragment.class);
        map.put("放款登记", CheckInPutOutMoneyFragment.class);
        map.put("放款记录", PutOutMoneyHistoryFragment.class);
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view; they stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("来访记录",false,true);
        initStatusBar();
        initview();
    }

    private void initview() {
        // With three entries the limit is 2, so every page stays alive and switching tabs never
        // destroys a fragment or its scroll state.
        viewPager.setOffscreenPageLimit(map.size()-1);
        viewPager.setScrollable(false);
        titles=new ArrayList<>();
        // Walks the map in insertion order, so index i of titles and index i of frags describe the
        // same page.
        for(Map.Entry<String, Class<? extends BaseFragment>> entry : map.entrySet()){
            titles.add(entry.getKey());
            frags.add(BaseFragment.newInstance(entry.getValue()));
        }
        ViewTreeObserver viewTreeObserver = viewPager.getViewTreeObserver();
        // Waits for layout so the pager and header report real sizes; reading heights earlier
        // would give 0.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 一定要remove
                viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Runs once because the listener is removed first. Layout passes repeat, so
                // without the removal the adapter and navigator would be rebuilt each time.
                // Example: a 1200 px pager under a 300 px header gives 900.
                height = viewPager.getHeight()- hvp2.getHeaderHeight();
                // The adapter is attached only here, so the pager shows no pages until the first
                // layout pass completes.
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(),titles,frags));
                CommonNavigator();
            }
        });
    }
    private void CommonNavigator() {
        // Page 0 is shown first, so its fragment becomes the header's scroll container. The cast
        // throws ClassCastException if that fragment is not a HeaderScrollFragment.
        hvp2.setCurrentScrollableContainer((HeaderScrollFragment) frags.get(0));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(0xff899097);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));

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
                // MODE_EXACTLY draws the line at the fixed 30 dp width set below instead of
                // matching the title width.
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
        // Adjust mode spreads the titles evenly across the strip instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);

        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator, so the line and title
        // colours follow both swipes and setCurrentItem calls.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Ignores reselection of the current page. A switch to another page hands hvp2
                // that page's fragment, which must also be a HeaderScrollFragment.
                if (prePosition != position) {
                    hvp2.setCurrentScrollableContainer((HeaderScrollFragment)frags.get(position));
                    prePosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setStatusBar(int colorBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0,0,0,0), 0);
            StatusBarUtil.setLightMode(_activity, true);
        }else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    private void initStatusBar() {
        // Spacers are sized only on API 23 and above, the same versions for which setStatusBar
        // makes the bar transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The casts assume viewStatus1 sits in a RelativeLayout and viewStatus2 in a
            // LinearLayout; any other parent type in the layout would throw ClassCastException.
            RelativeLayout.LayoutParams statu1 = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams statu2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            statu1.height = TDevice.getStatusBarHeight(_activity);
            statu2.height = TDevice.getStatusBarHeight(_activity);
            // Changing the height in the params object does not re-measure the view by itself;
            // requestLayout applies it.
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }
}
