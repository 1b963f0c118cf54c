/*
 * Hosts a two-tab screen of second-hand deal lists, a personal tab and a department tab, where
 * each tab is a HeaderScrollFragment paired with a filter holder whose view sits in a right-side
 * drawer. onLayoutBefore builds three parallel lists (titles, fragments, holders) whose indexes
 * must stay aligned, and onLayoutAfter attaches views and requests the dictionary types. A
 * successful dictionary response caches the types, builds the pager once, and pushes the shared
 * initDatas map into the fragments and both holders. An office-ids response without ids, a failure
 * of that request, or a RefreshAdapterEvent with no office can remove the department entry from
 * all three lists.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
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
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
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
import com.cyleto.erp.bean.UserProcessOfficeIds;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.ShDeptDealFragment;
import com.cyleto.erp.fragment.ShMyDealFragment;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.DeptShDealReportListSearchHolder;
import com.cyleto.erp.holder.MyShDealReportListSearchHolder;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShDealActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.viewStatus1)
    View viewStatus1;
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
     * Sends every API request of this screen; its results come back through onApiSuccess and
     * onApiFailure, told apart by request path.
     */
    private BusinessDao dao;
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    private ArrayList<BaseHolder> holders;
    private ShMyDealFragment myFrag;
    private ShDeptDealFragment deptFrag;
    private MyShDealReportListSearchHolder myHolder;
    private DeptShDealReportListSearchHolder deptHolder;
    /**
     * Dictionary options shared with the fragments and holders, keyed by dictionary type;
     * handleRequestSuccess overwrites entries of the same type, so a later response replaces an
     * earlier one.
     */
    private ArrayMap<String, DictTypeBean> initDatas = new ArrayMap<>();
    /**
     * Last selected page index; it starts at 0, matching the pager's first page, so onPageSelected
     * only reacts to real changes.
     */
    private int prePosition;
    private SimpleMyFragmentPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so RefreshAdapterEvent is only delivered
        // while the activity exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the filter drawer first
        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
            // Returning without calling super keeps the default back handling from running, so the
            // activity stays open and only the drawer closes.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setStatusBar(int color) {
        // From API 23 the status bar is made fully transparent with dark icons; below it only
        // light mode is requested, and initStatusBar pads the layout under the same version check.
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
        // The lists are created lazily and then appended to, so this must run once per instance or
        // the titles, fragments and holders would repeat.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }
        if (holders == null) {
            holders = new ArrayList<>();
        }
        titles.add("我的成交");
        titles.add("部门成交");
        // The add order defines the page indexes: 0 is the personal tab and 1 the department tab,
        // and onPageSelected and renderUIWithPage rely on the same index in titles, fragments and
        // holders.
        myFrag = BaseFragment.newInstance(ShMyDealFragment.class);
        deptFrag = BaseFragment.newInstance(ShDeptDealFragment.class);
        myFrag.bindShDeptDealFrag(deptFrag);
        fragments.add(myFrag);
        fragments.add(deptFrag);

        myHolder = new MyShDealReportListSearchHolder(_activity);
        deptHolder = new DeptShDealReportListSearchHolder(_activity);
        // Each holder is tied to the fragment at its own index, so its filter panel drives that
        // page.
        myHolder.bind(myFrag);
        deptHolder.bind(deptFrag);
        holders.add(myHolder);
        holders.add(deptHolder);

        // A completion-status option set is built locally rather than fetched, with an empty value
        // plus 0 and 1, and is stored in initDatas before any dictionary response arrives.
        DictTypeBean typeBean = new DictTypeBean();
        typeBean.setData(new ArrayList<>());
        typeBean.getData().add(new Label().setLabel("全部").setValue(""));
        typeBean.getData().add(new Label().setLabel("未完成").setValue("0"));
        typeBean.getData().add(new Label().setLabel("已完成").setValue("1"));
        initDatas.put("完成状态", typeBean);

        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_sh_deal;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        // The right-hand text in the title bar opens the filter drawer that holds the holder
        // panels.
        titleView.setTitle("二手成交", true, false).setRightTxt(getResources().getColor(R.color.theme_color), "筛选").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.RIGHT);
            }
        })
                .setBgColor(Color.WHITE);
        // Both fragments get the header pager and the drawer, so either can react to scrolling and
        // close the filter.
        myFrag.binView(hvp2, drawer);
        deptFrag.binView(hvp2, drawer);
        // Every holder root is stacked in the drawer container; renderUIWithPage later shows only
        // the one for the current page.
        for (BaseHolder holder : holders) {
            flFilterRightContent.addView(holder.getRoot());
        }

        // The pager isn't built here; initViewPager waits for this dictionary request to succeed.
        dao.getDictList(new String[]{"yes_no", "om_shDealReport_type"});
    }

    private void initViewPager() {
        // The adapter check makes this run once, so later dictionary responses, such as a retry,
        // don't rebuild the pager.
        if (viewPager.getAdapter() == null) {
            adapter = new SimpleMyFragmentPagerAdapter(fm, titles, fragments);
            viewPager.setAdapter(adapter);
            viewPager.setScrollable(true);
            // With two tabs the limit is 1, so the other fragment stays alive while switching.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (prePosition != position) {
                        // The header scroller follows the selected fragment's scrollable content;
                        // the cast requires every page to be a HeaderScrollFragment.
                        hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(position));
                        prePosition = position;
                        renderUIWithPage(viewPager.getCurrentItem());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The first page is wired by hand, since onPageSelected doesn't fire for the initial
            // item.
            hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(viewPager.getCurrentItem()));
            initMagicIndicator1();
            renderUIWithPage(viewPager.getCurrentItem());
        }
    }

    private void renderUIWithPage(int currentItem) {
        // Shows the holder whose index matches the page and hides the rest; for example, moving to
        // page 1 sets holder 0 to GONE and holder 1 to VISIBLE.
        for (int i = 0; i < holders.size(); i++) {
            UIUtils.setVisibility(i == currentItem ? View.VISIBLE : View.GONE, holders.get(i).getRoot());
        }
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The casts require viewStatus1 to sit in a RelativeLayout and viewStatus2 in a
            // LinearLayout, or a ClassCastException is thrown; both spacers take the status bar
            // height so content starts below the transparent bar.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            params.height = TDevice.getStatusBarHeight(_activity);
            params2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    public void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        // The pivot sets where the selected title is kept while the navigator scrolls; with adjust
        // mode on, titles are spread evenly across the width.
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
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed 30dp by 2dp line with 3dp rounded corners, drawn 12dp up from the
                // bottom; it accelerates away from the old tab and decelerates into the new one.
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
        // Links the indicator to the pager so scrolling and selection stay in step in both
        // directions.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // Only the dictionary and office-ids paths are handled; failures of other paths get no
        // handling here.
        if ("/m/common/dict/getDictList".equals(url)) {
            super.onApiFailure(url, errorCode, tip, e);
            String message = e.getMessage();
            // The exception message is parsed as a dictionary result, so types that did load are
            // cached before the retry dialog appears; if it doesn't parse, no dialog is shown.
            final DictTypeBeanListResult result = GsonUtil.toBean(message, DictTypeBeanListResult.class);
            if (result != null) {
                handleRequestSuccess(result.getDictTypeBeans());
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry the dictionary types that failed to load
                        String[] distStrs = new String[result.getTypeList().size()];
                        result.getTypeList().toArray(distStrs);
                        dao.getDictList(distStrs);
                    }
                });
            }
        } else if ("/m/oa/myApplyProcess/getOfficeIds".equals(url)) {
            // A failed office-ids lookup drops the department tab, then dictionaries are requested
            // just as on success.
            removeDeptPart();
            dao.getDictList(new String[]{"yes_no", "om_shDealReport_type"});
        }
    }

    private void handleRequestSuccess(ArrayList<DictTypeBean> dictTypeBeans) {
        for (DictTypeBean typeBean : dictTypeBeans) {
            // Each type is cached as JSON under its type name through SpUtil with a deadline, and
            // also put in initDatas, replacing any earlier entry of that type.
            SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), typeBean.getType(), GsonUtil.toGsonString(typeBean));
            initDatas.put(typeBean.getType(), typeBean);
        }
    }

    // Drops the department tab together with its fragment and filter panel
    private void removeDeptPart() {
        // Removing by value from each parallel list keeps their indexes aligned; a second call
        // finds nothing in the lists and leaves them unchanged.
        titles.remove("部门成交");
        fragments.remove(deptFrag);
        holders.remove(deptHolder);
        flFilterRightContent.removeView(deptHolder.getRoot());
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if ("/m/common/dict/getDictList".equals(url)) {
            super.onApiSuccess(url, data);
            DictTypeBeanListResult result = GsonUtil.toBean(data, DictTypeBeanListResult.class);
            if (result != null) {
                handleRequestSuccess(result.getDictTypeBeans());
                // initViewPager runs before the data is pushed, so the first response builds the
                // pager and each later one only rebinds.
                initViewPager();
                // Pushes the merged map to each remaining fragment; the cast requires every one to
                // be a HeaderScrollFragment.
                for (Fragment fragment : fragments) {
                    ((HeaderScrollFragment) fragment).bindData(initDatas);
                }
                // Both holders get the data, including the department holder after its panel was
                // removed.
                myHolder.bindData(initDatas);
                deptHolder.bindData(initDatas);
            }

        } else if ("/m/oa/myApplyProcess/getOfficeIds".equals(url)) {
            UserProcessOfficeIds bean = GsonUtil.toBean(data, UserProcessOfficeIds.class);
            // Every link in the chain is null-checked; the department tab is kept only when a
            // non-empty office-ids string comes back.
            if (bean != null && bean.getData() != null && bean.getData().getMyApplyProcess() != null && !TextUtils.isEmpty(bean.getData().getMyApplyProcess().getOfficeIds())) {
                Bundle bundle = new Bundle();
                // The ids reach the department fragment as its strExtra argument.
                bundle.putString("strExtra", bean.getData().getMyApplyProcess().getOfficeIds());
                deptFrag.setArguments(bundle);
                dao.getDictList(new String[]{"yes_no", "om_shDealReport_type"});
            } else {
                removeDeptPart();
                dao.getDictList(new String[]{"yes_no", "om_shDealReport_type"});
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Reacts only to events tagged with this activity's simple class name, ShDealActivity.
        if (_activity.getClass().getSimpleName().equals(event.getTag())) {
            // An empty office on the department fragment removes its tab; the offscreen limit,
            // adapter and indicator are then refreshed to match the shorter lists, and adapter is
            // only assigned in initViewPager, so the pager must already be built.
            if (TextUtils.isEmpty(deptFrag.getOffice())) {
                removeDeptPart();
                viewPager.setOffscreenPageLimit(titles.size() - 1);
                adapter.notifyDataSetChanged();
                magicIndicator.getNavigator().notifyDataSetChanged();
            }
        }
    }
}
