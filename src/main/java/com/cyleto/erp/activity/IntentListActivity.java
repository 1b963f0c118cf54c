/*
 * Runs a two-tab list screen in which each tab pairs a list fragment with a search-filter holder
 * kept in a right-side drawer, and a header-scrolling pager follows whichever fragment is current.
 * onLayoutBefore builds the parallel titles, fragments and holders lists. onLayoutAfter then adds
 * the holder views to the drawer, builds the pager and tab strip, and requests three dictionary
 * types. When the dictionary reply arrives, each type is cached with a deadline and collected into
 * initDatas, which every fragment then receives through bindData. Page changes keep the header
 * scroll container and the visible filter holder in step with the selected index.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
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
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.base.DictTypeBeanListResult;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.IntentReceiveListFragment;
import com.cyleto.erp.fragment.IntentRefundListFragment;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.IntentReceiveListSearchHolder;
import com.cyleto.erp.holder.IntentRefundListSearchHolder;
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

public class IntentListActivity extends SubBaseActivity {

    /**
     * Sends the dictionary request and has this activity registered as its callback, so replies
     * come back through onApiSuccess or onApiFailure.
     */
    private BusinessDao dao;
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
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    /**
     * fragments, titles and holders are parallel lists: index i in each belongs to the same tab,
     * and both the pager listener and renderUIWithPage rely on that alignment.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    private ArrayList<BaseHolder> holders;
    private IntentReceiveListFragment receiveFrag;
    private IntentReceiveListSearchHolder receiveHolder;
    private IntentRefundListFragment refundFrag;
    private IntentRefundListSearchHolder refundHolder;
    /**
     * Maps each dictionary type to its labels, filled by handleRequestSuccess; this single map
     * instance is handed to every fragment, and a later put for the same type replaces the earlier
     * entry.
     */
    private ArrayMap<String, ArrayList<Label>> initDatas = new ArrayMap<>();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the filter drawer is open, Back only closes it and returns false without reaching
        // the superclass, so the screen is not left.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setStatusBar(int color) {
        // The color argument is not used: on Android M and above the bar is made fully transparent
        // with light-mode icons, and below M only light mode is requested.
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
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }
        if (holders == null) {
            holders = new ArrayList<>();
        }

        // Each tab adds its title, fragment and filter holder in the same order, and the holder is
        // bound to its own fragment; adding a tab means repeating all three steps to keep the
        // lists aligned.
        titles.add("意向金收款");
        receiveFrag = BaseFragment.newInstance(IntentReceiveListFragment.class);
        fragments.add(receiveFrag);
        receiveHolder = new IntentReceiveListSearchHolder(_activity);
        receiveHolder.bind(receiveFrag);
        holders.add(receiveHolder);


        titles.add("意向金退款");
        refundFrag = BaseFragment.newInstance(IntentRefundListFragment.class);
        fragments.add(refundFrag);
        refundHolder = new IntentRefundListSearchHolder(_activity);
        refundHolder.bind(refundFrag);
        holders.add(refundHolder);

        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }


    @Override
    protected int onLayoutId() {
        return R.layout.activity_intent_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        titleView.setTitle("意向金", true, false).setRightTxt(getResources().getColor(R.color.theme_color), "筛选").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.RIGHT);
            }
        }).setBgColor(Color.WHITE);

        // Both fragments are handed the shared header pager and the drawer before the pager is
        // built.
        if (receiveFrag != null) {
            receiveFrag.binView(hvp2, drawer);
        }
        if (refundFrag != null) {
            refundFrag.binView(hvp2, drawer);
        }
        // All holder roots are stacked in one FrameLayout; renderUIWithPage later leaves only the
        // current tab's holder visible.
        for (BaseHolder holder : holders) {
            flFilterRightContent.addView(holder.getRoot());
        }

        initViewPager();
        //请求字典数据
        dao.getDictList("intention_confirm_status", "transfer_earnest_status", "back_money_status");

    }

    /**
     * The adapter check makes this run once: the call from onApiSuccess finds the adapter already
     * set by onLayoutAfter and does nothing.
     */
    private void initViewPager() {
        //  初始化  ViewPager
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(true);
            // With two tabs the limit is 1, so both fragments stay alive while swiping between
            // them.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // prePosition starts at 0, matching the initial page. For example, swiping
                    // from tab 0 to tab 1 points hvp2 at fragment 1, records 1 and shows holder 1.
                    // Every fragment must be a HeaderScrollFragment or the cast throws.
                    if (prePosition != position) {
                        //viewPager 切换滑动控件
                        hvp2.setCurrentScrollableContainer(((HeaderScrollFragment) fragments.get(position)));
                        prePosition = position;
                        renderUIWithPage(viewPager.getCurrentItem());
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The starting page gets its scroll container and holder visibility set here, because
            // onPageSelected does not fire for the page shown first.
            hvp2.setCurrentScrollableContainer(((HeaderScrollFragment) fragments.get(viewPager.getCurrentItem())));
            initMagicIndicator1();
            renderUIWithPage(viewPager.getCurrentItem());
        }
    }

    private int prePosition;

    /**
     * Shows only the holder whose index equals currentItem; with currentItem 1, holder 0 becomes
     * GONE and holder 1 VISIBLE.
     */
    private void renderUIWithPage(int currentItem) {
        for (int i = 0; i < holders.size(); i++) {
            UIUtils.setVisibility(i == currentItem ? View.VISIBLE : View.GONE, holders.get(i).getRoot());
        }
    }

    /**
     * On M and above, where setStatusBar makes the bar transparent, both spacer views are resized
     * to the real status bar height. The casts need viewStatus1 inside a RelativeLayout and
     * viewStatus2 inside a LinearLayout.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            //修正状态栏的高度
            lp.height = TDevice.getStatusBarHeight(_activity);
            lp2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    /**
     * Builds the tab strip with one title per entry in titles. Adjust mode spreads the titles
     * across the width, and ViewPagerHelper.bind forwards pager scroll and selection to the
     * indicator so the highlight follows swipes.
     */
    public void initMagicIndicator1() {
        final CommonNavigator commonNavigator = new CommonNavigator(_activity);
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
                simplePagerTitleView.setNormalColor(0xff253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title only changes the page; the pager listener then updates
                        // the scroll container and filter holder.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 30dp line whatever the title width, 2dp tall with
                // rounded ends and a 12dp offset.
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
    public void onApiFailure(String url, String errorCode, String tip, final Exception e) {
        // Only the dictionary request is handled here. Its exception message is parsed as a
        // dictionary result, any types it carries are stored, and a confirm dialog re-requests the
        // types listed in getTypeList.
        if ("/m/common/dict/getDictList".equals(url)) {
            super.onApiFailure(url, errorCode, tip, e);
            String message = e.getMessage();
            final DictTypeBeanListResult result = GsonUtil.toBean(message, DictTypeBeanListResult.class);
            if (result != null) {
                handleRequestSuccess(result.getDictTypeBeans());
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] distStrs = new String[result.getTypeList().size()];
                        result.getTypeList().toArray(distStrs);
                        dao.getDictList(distStrs);
                    }
                });
            }
        }
    }

    private void handleRequestSuccess(ArrayList<DictTypeBean> dictTypeBeans) {
        for (DictTypeBean typeBean : dictTypeBeans) {
            // Each type is saved as the bean's JSON, with a deadline, under SpHelper's dictionary
            // key and keyed by type; a repeated type overwrites both this entry and the initDatas
            // entry.
            SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), typeBean.getType(), GsonUtil.toGsonString(typeBean));
            initDatas.put(typeBean.getType(), typeBean.getData());
        }
    }


    @Override
    public void onApiSuccess(String url, String data) {
        if ("/m/common/dict/getDictList".equals(url)) {
            super.onApiSuccess(url, data);
            DictTypeBeanListResult result = GsonUtil.toBean(data, DictTypeBeanListResult.class);
            if (result != null) {
                handleRequestSuccess(result.getDictTypeBeans());
                // initViewPager does nothing here because the adapter already exists; every
                // fragment then receives the same initDatas map.
                initViewPager();
                for (Fragment fragment : fragments) {
                    ((HeaderScrollFragment) fragment).bindData(initDatas);
                }
            }
        }
    }
}
