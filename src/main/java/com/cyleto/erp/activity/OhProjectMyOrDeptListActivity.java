/*
 * Shows a project list split into three tabs: channel, proxy and distribution. Each tab pairs a
 * list fragment with a filter panel shown in a right-side drawer. onLayoutBefore builds the
 * fragments, titles and filter holders as parallel lists and seeds fixed filter options into
 * initDatas. onLayoutAfter sets up the title bar and requests dictionary data. The pager, tabs and
 * drawer panels are built only after that request succeeds, once the downloaded dictionaries have
 * been merged into initDatas and handed to every holder and fragment.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.base.DictTypeBeanListResult;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewAddOhMyProjectBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.fragment.OhMyProjectListFragment;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.OhMyProjectListSearchHolder;
import com.cyleto.erp.inter.OhHouseBusinessType;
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

/**
 * 功能：展示我的和部门的项目列表
 */

public class OhProjectMyOrDeptListActivity extends SubBaseActivity {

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
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    /**
     * Index of the last selected page; starts at 0, the pager's first item, so onPageSelected does
     * nothing when the same page is reported again.
     */
    private int prePosition;
    /**
     * fragments, titles and holders are parallel lists: index j in each refers to the same tab,
     * and renderUIWithPage and onClick rely on that.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    private ArrayList<BaseHolder> holders;

    /**
     * Filter panels, one per tab, each bound to the fragment of the same business type.
     */
    private OhMyProjectListSearchHolder channelHolder;
    private OhMyProjectListSearchHolder proxyHolder;
    private OhMyProjectListSearchHolder distributionHolder;

    private OhMyProjectListFragment channelFrag;
    private OhMyProjectListFragment proxyFrag;
    private OhMyProjectListFragment distributionFrag;

    /**
     * Reports its results back through onApiSuccess and onApiFailure, because the activity
     * registers itself as the callback in onLayoutBefore.
     */
    private BusinessDao dao;

    /**
     * Filter options shared by all holders and fragments, keyed by display label for the fixed
     * options and by dictionary type for downloaded ones.
     */
    private ArrayMap<String, ArrayList<Label>> initDatas = new ArrayMap<>();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open filter drawer first; super.onKeyDown is skipped, so the activity
        // stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebroadcasts every activity result through the ActivityResultEvent singleton, so
        // anything registered with it can react without owning the activity.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    public void setStatusBar(int color) {
        // On API 23 and above the status bar is made fully transparent with dark icons, and the
        // color argument is ignored; initStatusBar pads the layout for that case.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setLightMode(_activity, true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Fixed filter options that are not fetched as dictionaries; each Label pairs a sent value
        // with a shown label, e.g. value "0" with 是 and "1" with 否.
        ArrayList<Label> oa_status_s = new ArrayList<>();
        oa_status_s.add(new Label().setValue("oa_status_wait").setLabel("待审核"));
        oa_status_s.add(new Label().setValue("oa_status_pass").setLabel("已通过"));
        oa_status_s.add(new Label().setValue("oa_status_refused").setLabel("已驳回"));
        oa_status_s.add(new Label().setValue("oa_status_cancel").setLabel("已撤回"));
        initDatas.put("审批状态", oa_status_s);
        ArrayList<Label> yn_s = new ArrayList<>();
        yn_s.add(new Label().setValue("0").setLabel("是"));
        yn_s.add(new Label().setValue("1").setLabel("否"));
        initDatas.put("是否驻场", yn_s);

        // The lists are created only when absent and are then appended to below.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }
        if (holders == null) {
            holders = new ArrayList<>();
        }

        // Per tab: a fragment carrying its business type under "intExtra", and a holder bound to
        // it, added at the same index of all three lists. The order here (channel, proxy,
        // distribution) is the tab order.
        Bundle bundle = new Bundle();
        channelFrag = BaseFragment.newInstance(OhMyProjectListFragment.class);
        bundle.putInt("intExtra", OhHouseBusinessType.channel);
        channelFrag.setArguments(bundle);
        channelHolder = new OhMyProjectListSearchHolder(_activity);
        titles.add("渠道");
        fragments.add(channelFrag);
        holders.add(channelHolder);
        channelHolder.bind(channelFrag);

        proxyFrag = BaseFragment.newInstance(OhMyProjectListFragment.class);
        // Each fragment gets its own Bundle, so no two fragments share an arguments object.
        Bundle bundle2 = new Bundle();
        bundle2.putInt("intExtra", OhHouseBusinessType.proxy);
        proxyFrag.setArguments(bundle2);
        proxyHolder = new OhMyProjectListSearchHolder(_activity);
        titles.add("代理");
        fragments.add(proxyFrag);
        holders.add(proxyHolder);
        proxyHolder.bind(proxyFrag);

        distributionFrag = BaseFragment.newInstance(OhMyProjectListFragment.class);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("intExtra", OhHouseBusinessType.distribution);
        distributionFrag.setArguments(bundle3);
        distributionHolder = new OhMyProjectListSearchHolder(_activity);
        titles.add("分销");
        fragments.add(distributionFrag);
        holders.add(distributionHolder);
        distributionHolder.bind(distributionFrag);

        // The dao is created after the lists because its success callback reads holders and
        // fragments.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_project_my_or_dept_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        // booleanKey true gives the department title 部门项目, otherwise 我的项目; the right-hand 筛选 text
        // opens the filter drawer.
        titleView.setTitle(getIntentBoolean("booleanKey") ? "部门项目" : "我的项目",
                true, false).setRightTxt(getResources().getColor(R.color.theme_color), "筛选").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.RIGHT);
            }
        }).setBgColor(Color.WHITE);

        // Done here rather than in onLayoutBefore because hvp2 and drawer exist only after the
        // views are bound.
        if (channelFrag != null) {
            channelFrag.binView(hvp2, drawer);
        }
        if (proxyFrag != null) {
            proxyFrag.binView(hvp2, drawer);
        }
        if (distributionFrag != null) {
            distributionFrag.binView(hvp2, drawer);
        }
        // Requests four dictionary types; onApiSuccess builds the pager and tabs from the reply,
        // so no tab is shown until it arrives.
        dao.getDictList(
                "om_saleUnit_status",
                "om_saUnit_status",
                "om_saleUnit_expand_type",
                "om_saleUnit_type");

    }

    @OnClick({R.id.ivAdd})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAdd:
                // Opens the add screen typed by the current tab's fragment; the cast holds because
                // onLayoutBefore puts only OhMyProjectListFragment instances into fragments.
                UIHelper.showAddOhMyProject(_activity, new ViewAddOhMyProjectBundleBean()
                        .setAddViewType(((OhMyProjectListFragment) fragments.get(viewPager.getCurrentItem())).getFragType()));
                break;
        }
    }

    private void initViewPager() {
        // The adapter check makes pager setup run only once.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(true);
            // Limit is titles.size() - 1, here 2, so all three fragments stay alive and keep their
            // lists and filters while switching tabs.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // On a real page change, the header pager scrolls the new fragment's content
                    // and the drawer shows only that tab's filter panel.
                    if (prePosition != i) {
                        hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(i));
                        prePosition = i;
                        renderUIWithPage(viewPager.getCurrentItem());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            // onPageSelected does not fire for the initial page, so the header container and the
            // visible holder are set for it directly.
            hvp2.setCurrentScrollableContainer((HeaderScrollFragment) fragments.get(viewPager.getCurrentItem()));
            initMagicIndicator1();
            renderUIWithPage(viewPager.getCurrentItem());
        }
    }

    private void renderUIWithPage(int i) {
        // Only the holder at the selected index stays visible; e.g. i = 1 shows the proxy panel
        // and hides the channel and distribution panels.
        for (int j = 0; j < holders.size(); j++) {
            UIUtils.setVisibility(i == j ? View.VISIBLE : View.GONE, holders.get(j).getRoot());
        }
    }

    private void initStatusBar() {
        // The spacer views take the status bar height only on API 23 and above, where setStatusBar
        // made the bar transparent and content draws beneath it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            layoutParams.height = TDevice.getStatusBarHeight(_activity);
            layoutParams2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    public void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        commonNavigator.setScrollPivotX(.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab title switches the pager to its own index when clicked.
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
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width instead of the title's
                // width.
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
        // Keeps indicator scrolling and selection in step with the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onApiFailure(String key, String errno, String errmsg, final Exception e) {
        // Only dictionary failures are handled. The exception message is parsed as a
        // DictTypeBeanListResult; when that yields a result, its dictionaries are stored and a
        // confirm dialog re-requests its type list. The pager is built only when that retry
        // succeeds.
        if ("/m/common/dict/getDictList".equals(key)) {
            super.onApiFailure(key, errno, errmsg, e);
            String message = e.getMessage();
            final DictTypeBeanListResult result = GsonUtil.toBean(message, DictTypeBeanListResult.class);
            if (result != null) {
                //缓存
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

    /**
     * Stores each dictionary as JSON in preferences under its type via setPropertyWithDeadline,
     * and puts its items into initDatas, replacing any entry with the same type.
     */
    private void handleRequestSuccess(ArrayList<DictTypeBean> dictTypeBeans) {
        //缓存
        for (DictTypeBean typeBean : dictTypeBeans) {
            SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), typeBean.getType(), GsonUtil.toGsonString(typeBean));
            initDatas.put(typeBean.getType(), typeBean.getData());
        }
    }

    @Override
    public void onApiSuccess(String key, String data) {
        if ("/m/common/dict/getDictList".equals(key)) {
            // Order matters: initDatas is filled first, then holders are bound and attached to the
            // drawer, then initViewPager shows or hides those holder roots, then fragments receive
            // the same map.
            super.onApiSuccess(key, data);
            DictTypeBeanListResult result = GsonUtil.toBean(data, DictTypeBeanListResult.class);
            //缓存
            if (result != null) {
                handleRequestSuccess(result.getDictTypeBeans());
                for (BaseHolder holder : holders) {
                    ((OhMyProjectListSearchHolder) holder).bindData(initDatas);
                    flFilterRightContent.addView(holder.getRoot());
                }
                initViewPager();
                for (Fragment fragment : fragments) {
                    ((HeaderScrollFragment) fragment).bindData(initDatas);
                }
            }
        }
    }
}
