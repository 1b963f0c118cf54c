/*
 * Shows a two-tab screen of business approvals: items waiting for the user's approval, and
 * approval history. The request type comes from the launching intent and sets the screen title.
 * Each tab has a fragment paired with a filter holder, and the holders' views live in a right-side
 * drawer opened by the title bar's right text. The titles, fragments and holders lists are filled
 * in the same order, so a pager position is also the index of that tab's filter holder. When the
 * page changes, only that tab's holder is shown in the drawer.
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
import com.cyleto.erp.fragment.ShBusinessCommApprovalHistoryListFragment;
import com.cyleto.erp.fragment.ShBusinessCommApprovalListFragment;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.ShChangeHouseApprovalHistoryListSearchHolder;
import com.cyleto.erp.holder.ShChangeHouseApprovalListSearchHolder;
import com.cyleto.erp.inter.ShBusinessApprovalType;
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

/**
 * 业务申请审批列表（待我审批 / 审批历史）
 */

public class ShBusinessCommApprovalListActivity extends SubBaseActivity {


    public static final String classTag = ShBusinessCommApprovalListActivity.class.getSimpleName();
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
     * Created in onLayoutBefore, which registers this activity as its API callback.
     */
    private BusinessDao dao;
    private ShChangeHouseApprovalHistoryListSearchHolder historyListHolder;
    private ShChangeHouseApprovalListSearchHolder listHolder;
    /**
     * Filter holders indexed like the pager pages: 0 for the pending list, 1 for history.
     * renderUIWithPage depends on this order.
     */
    private ArrayList<BaseHolder> holders;
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    private ShBusinessCommApprovalListFragment listFrag;
    private ShBusinessCommApprovalHistoryListFragment historyListFrag;
    /**
     * 8 业务申请表-二手流程审批
     * 9 业务申请表-二手成交审批
     * 10 业务申请表-权证办理审批
     * 0业务申请表-二手改盘审批
     * 1业务申请表-房源聚焦审批
     * 2业务申请表-房态修改审批
     * 3业务申请表-房源验真审批
     * 4业务申请表-钥匙归属审批
     * 5业务申请表-房源有效审批
     * 7业务申请表-出售委托审批
     */
    private int type;
    /**
     * Last page handled by onPageSelected. It starts at 0, which matches the pager's initial item,
     * so selecting page 0 again does not re-render.
     */
    private int prePosition;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean hadled = true;
        // When the filter drawer is open, back closes the drawer and super is not called.
        // Otherwise the key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                hadled = false;
                drawer.closeDrawer(Gravity.RIGHT);
            } else
                hadled = super.onKeyDown(keyCode, event);
        } else {
            hadled = super.onKeyDown(keyCode, event);
        }
        return hadled;
    }

    @Override
    public void setStatusBar(int color) {
        // The color argument is not used. On API 23 and later the bar is set fully transparent
        // with dark text. Earlier versions only get the light-mode call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            //改变系统状态栏字体为黑色
            StatusBarUtil.setLightMode(_activity, true);
        } else
            StatusBarUtil.setLightMode(_activity);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The lists are created only when null, and the code below appends to them. Running this
        // method twice on the same instance would append a second set of tabs and holders.
        if (fragments == null) fragments = new ArrayList<>();
        if (titles == null) titles = new ArrayList<>();
        if (holders == null) holders = new ArrayList<>();
        // Falls back to -1 when the extra is absent. handleTitleViewTitle then uses its default
        // title.
        type = getIntent().getIntExtra("intExtra", -1);
        if (type == -1) {
        }

        titles.add("待我审批");
        titles.add("审批历史");
        listFrag = BaseFragment.newInstance(ShBusinessCommApprovalListFragment.class);
        historyListFrag = BaseFragment.newInstance(ShBusinessCommApprovalHistoryListFragment.class);
        fragments.add(listFrag);
        fragments.add(historyListFrag);
        listHolder = new ShChangeHouseApprovalListSearchHolder(_activity);
        historyListHolder = new ShChangeHouseApprovalHistoryListSearchHolder(_activity);
        // Binds each holder to its own fragment, presumably so that filter values chosen in the
        // drawer reach the matching list.
        listHolder.bind(listFrag);
        historyListHolder.bind(historyListFrag);
        holders.add(listHolder);
        holders.add(historyListHolder);
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_sh_business_comm_approval_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        // Clicking "筛选" opens the right-hand drawer, whose content is the holder views added
        // below.
        titleView.setTitle(handleTitleViewTitle(type), true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "筛选")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawer.openDrawer(Gravity.RIGHT);
                    }
                })
                .setBgColor(Color.WHITE);
        setTitle(handleTitleViewTitle(type).concat("列表界面"));
        // Only the pending-list holder receives the approval type; the history holder is not given
        // it.
        listHolder.setType(type);

        // All holder roots are added to the one drawer container. initViewPager, called last,
        // hides every root except the current page's, so this must run first.
        for (BaseHolder holder : holders) {
            flFilterRightContent.addView(holder.getRoot());
        }

        // Both fragments get the drawer, presumably so they can close it after a filter is
        // applied.
        listFrag.binView(drawer);
        historyListFrag.binView(drawer);

        initViewPager();
    }

    /**
     * Maps an ShBusinessApprovalType constant to a display title. Any other value, including the
     * -1 fallback, gives "二手审批". In that case the window title in onLayoutAfter becomes
     * "二手审批列表界面".
     */
    private String handleTitleViewTitle(int type) {
        String str;
        switch (type) {
            case ShBusinessApprovalType.shProcess:
                str = "二手流程审批";
                break;
            case ShBusinessApprovalType.shDeal:
                str = "二手成交审批";
                break;
            case ShBusinessApprovalType.warrant:
                str = "权证办理审批";
                break;
            case ShBusinessApprovalType.shChangeHouse:
                str = "二手改盘审批";
                break;
            case ShBusinessApprovalType.houseFocus:
                str = "房源聚焦审批";
                break;
            case ShBusinessApprovalType.houseStatusChange:
                str = "房态修改审批";
                break;
            case ShBusinessApprovalType.houseAuth:
                str = "房源验真审批";
                break;
            case ShBusinessApprovalType.keyOwner:
                str = "钥匙归属审批";
                break;
            case ShBusinessApprovalType.houseValid:
                str = "房源有效审批";
                break;
            case ShBusinessApprovalType.saleDelegate:
                str = "出售委托审批";
                break;
            default:
                str = "二手审批";
        }
        return str;
    }

    private void initViewPager() {
        // The adapter-null check makes setup run only once, even if this is called again.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(false);
            // With 2 titles the limit is 1, so both pages stay alive and each fragment's list
            // survives tab switches.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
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
            // Run once explicitly, because onPageSelected does not fire for the initial page.
            // Without it both holders would stay visible in the drawer.
            renderUIWithPage(viewPager.getCurrentItem());
        }
    }

    private void initStatusBar() {
        //状态栏占位视图高度设为状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            params1.height = TDevice.getStatusBarHeight(_activity);
            params2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    /**
     * Shows only the holder at currentItem and hides the rest. For example, with currentItem 1,
     * holder 0 is set GONE and holder 1 VISIBLE.
     */
    private void renderUIWithPage(int currentItem) {
        for (int i = 0; i < holders.size(); i++) {
            UIUtils.setVisibility(i == currentItem ? View.VISIBLE : View.GONE, holders.get(i).getRoot());
        }
    }

    /**
     * Builds the tab strip from titles: one title view per entry, with a 30dp by 2dp line under
     * the selected tab. Adjust mode spreads the tabs across the full width. ViewPagerHelper.bind
     * forwards pager scroll and selection so the highlight follows the page.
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
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xff253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changing the page here also fires onPageSelected, which swaps the
                        // visible filter holder.
                        viewPager.setCurrentItem(index);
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

}
