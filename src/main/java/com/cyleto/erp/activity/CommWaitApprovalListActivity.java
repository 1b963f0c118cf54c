/*
 * Hosts a two-tab screen for one approval category, which it reads from the launching intent: the
 * first tab lists pending approvals and the second lists approval history. onLayoutBefore builds
 * three index-aligned lists of titles, fragments and search holders, and onLayoutAfter runs once
 * the views are bound. onLayoutAfter sets the title bar, stacks every holder's filter view inside
 * the right-hand drawer, hands the drawer to both fragments and sets up the pager with its tab
 * indicator. Each page change shows only the current tab's filter view. Back closes an open drawer
 * before any default handling.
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
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.CommWaitApprovalHistoryListFragment;
import com.cyleto.erp.fragment.CommWaitApprovalListFragment;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.CommWaitApprovalHistoryListSearchHolder;
import com.cyleto.erp.holder.CommWaitApprovalListSearchHolder;
import com.cyleto.erp.inter.CommApprovalType;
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

public class CommWaitApprovalListActivity extends SubBaseActivity {

    public static final String classTag = CommWaitApprovalListActivity.class.getSimpleName();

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
     * Approval category taken from the "intExtra" extra, or -1 when the extra is absent; it
     * selects the title and is passed to both search holders.
     */
    private int type;

    private BusinessDao dao;

    private CommWaitApprovalListFragment listFrag;
    private CommWaitApprovalHistoryListFragment historyListFrag;
    private CommWaitApprovalListSearchHolder listHolder;
    private CommWaitApprovalHistoryListSearchHolder historyListHolder;
    /**
     * fragments, titles and holders are kept index-aligned: entry i of each belongs to tab i,
     * which renderUIWithPage relies on.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    private ArrayList<BaseHolder> holders;
    /**
     * Last selected page; its default 0 matches the pager's initial item, so the first real change
     * to page 1 is detected.
     */
    private int prePosition;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the right drawer open only closes the drawer and returns false; every other
        // key, or Back with the drawer closed, goes to the default handling.
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
            flag = false;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    public void setStatusBar(int colorType) {
        // colorType is ignored; on Android M and later the status bar is made fully transparent
        // with light mode, while older versions only get the light-mode call.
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
        // Created here because this runs before the layout, and onLayoutAfter needs the lists
        // filled.
        if (fragments == null)
            fragments = new ArrayList<>();
        if (titles == null)
            titles = new ArrayList<>();
        if (holders == null) {
            holders = new ArrayList<>();
        }
        // With no extra, type stays -1, which handleTitleViewTitle sends to its default branch.
        type = getIntent().getIntExtra("intExtra", -1);
        if (type == -1) {

        }
        // Tab order is fixed here: index 0 is pending approvals and index 1 is history, matching
        // the order fragments and holders are added below.
        titles.add("待我审批");
        titles.add("审批历史");

        listFrag = BaseFragment.newInstance(CommWaitApprovalListFragment.class);
        historyListFrag = BaseFragment.newInstance(CommWaitApprovalHistoryListFragment.class);
        fragments.add(listFrag);
        fragments.add(historyListFrag);

        listHolder = new CommWaitApprovalListSearchHolder(_activity);
        historyListHolder = new CommWaitApprovalHistoryListSearchHolder(_activity);
        // Each search holder is bound to the fragment of the same tab.
        listHolder.bind(listFrag);
        historyListHolder.bind(historyListFrag);
        holders.add(listHolder);
        holders.add(historyListHolder);
        dao = new BusinessDao(_activity);
        // The activity registers itself as the API callback of this DAO.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_comm_wait_approval_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // The status-bar spacers are sized before the rest of the screen is set up.
        initStatusBar();

        // The right-hand filter text opens the right drawer, where the holders' filter views are
        // placed below.
        titleView.setTitle(handleTitleViewTitle(type), true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "筛选")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawer.openDrawer(Gravity.RIGHT);
                    }
                }).setBgColor(Color.WHITE);
        setTitle(handleTitleViewTitle(type).concat("列表界面"));

        listHolder.setType(type);
        historyListHolder.setType(type);
        // All holder roots are stacked in the same FrameLayout; renderUIWithPage then hides all
        // but the current tab's view.
        for (BaseHolder holder : holders) {
            flFilterRightContent.addView(holder.getRoot());
        }

        // Both fragments get the drawer reference.
        listFrag.binView(drawer);
        historyListFrag.binView(drawer);

        // The pager is set up last, because renderUIWithPage needs the holder views that were just
        // added.
        initViewPager();
    }

    /**
     * Maps the type constant to a display title; outForWork, -1 and any unmatched value all fall
     * through to the default title.
     */
    private String handleTitleViewTitle(int type) {
        String _title;
        switch (type) {
            case CommApprovalType.payApply:
                _title = "付款申请审批";
                break;
            case CommApprovalType.salaryReport:
                _title = "薪资报表审批";
                break;
            case CommApprovalType.loanApply:
                _title = "借款申请审批";
                break;
            case CommApprovalType.offsetAccount:
                _title = "冲账申请审批";
                break;
            case CommApprovalType.fundsTransfer:
                _title = "资金调拨审批";
                break;
            case CommApprovalType.changeHousePrice:
                _title = "房价变更审批";
                break;
            case CommApprovalType.commission:
                _title = "提成审批";
                break;
            case CommApprovalType.project:
                _title = "项目审批";
                break;
            case CommApprovalType.assets:
                _title = "资产审批";
                break;
            case CommApprovalType.repayment:
                _title = "还款审批";
                break;
            case CommApprovalType.extract:
                _title = "提取历史审批";
                break;
            case CommApprovalType.cashFlow:
                _title = "流水审批";
                break;
            case CommApprovalType.bonus:
                _title = "奖金审批";
                break;
            case CommApprovalType.outForWork:
            default:
                _title = "外出申请审批";
                break;
        }
        return _title;
    }


    private void initViewPager() {
        // The null-adapter check makes setup run only once, so a repeat call cannot stack extra
        // page listeners or indicators.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(
                    new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            // Swiping is disabled, so pages change only through taps on the indicator titles.
            viewPager.setScrollable(false);
            // With two titles the limit is 1, which keeps both fragments alive when switching
            // tabs.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Re-renders only on an actual change of page.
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
            // An explicit first render is needed because onPageSelected does not fire for the
            // initial page; it shows holder 0 and hides holder 1.
            renderUIWithPage(viewPager.getCurrentItem());
        }
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The casts require both spacer views to sit directly in a LinearLayout.
            LinearLayout.LayoutParams linearParams =
                    (LinearLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams linearParams2 =
                    (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            // Each spacer takes the status bar's height, so content starts below the transparent
            // status bar.
            linearParams.height = TDevice.getStatusBarHeight(_activity);
            linearParams2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    /**
     * Example: currentItem 1 sets holder 0 to GONE and holder 1 to VISIBLE; a currentItem outside
     * 0..size-1 would hide them all.
     */
    private void renderUIWithPage(int currentItem) {
        for (int i = 0; i < holders.size(); i++)
            UIUtils.setVisibility(currentItem == i ? View.VISIBLE : View.GONE,
                    holders.get(i).getRoot());
    }


    /**
     * Builds the tab strip from titles and binds it to the pager so the highlighted title follows
     * the selected page.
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
                // Each tab title switches the pager on click, which is the only way to change
                // pages while swiping is disabled.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xff253747);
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
                // In MODE_EXACTLY the underline keeps the fixed 30dp width set below, whatever the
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
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
