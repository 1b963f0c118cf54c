/*
 * Builds a tabbed screen of show-look lists whose tabs depend on the user's permissions.
 * onLayoutBefore creates three list fragments with one search holder each, then adds the personal
 * and company ones to the parallel fragments, titles and holders lists when the user has those
 * permissions. onLayoutAfter either builds the pager at once or first asks the server whether the
 * user is an office master. Both the success and failure callbacks of that request then call
 * initViewPager, after success may have inserted the department tab. initViewPager mounts the
 * holders in the right-hand filter drawer and attaches the adapter and tab indicator, and
 * renderUIWithPage shows only the holder and add button that belong to the current page.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.StringListDataBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.ShowLookManagerListFrag;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.ShowLookManagerListSearchHolder;
import com.cyleto.erp.inter.ListType;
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

public class ShowLookManagerActivity extends SubBaseActivity {
    //标识
    public static final String TAG = ShowLookManagerActivity.class.getSimpleName();
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;

    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    /**
     * Parallel lists: entries are always added to fragments, titles and holders together, so index
     * i in each describes the same tab, which renderUIWithPage relies on to match a holder to the
     * current page.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<BaseHolder> holders = new ArrayList<>();

    private ArrayList<String> titles = new ArrayList<>();

    /**
     * The three fragments differ only by ListType; deptFrag becomes a tab only after the
     * office-master check returns a non-empty list.
     */
    private ShowLookManagerListFrag myFrag;
    private ShowLookManagerListFrag deptFrag;
    private ShowLookManagerListFrag dataFrag;

    /**
     * One search holder per fragment, bound to it in onLayoutBefore and shown in the filter drawer
     * while its tab is current.
     */
    private ShowLookManagerListSearchHolder myHolder;
    private ShowLookManagerListSearchHolder deptHolder;
    private ShowLookManagerListSearchHolder dataHolder;

    /**
     * Last selected page; it starts at 0 to match the pager's first item, so onPageSelected
     * re-renders only on a real page change.
     */
    private int prePosition;
    private BusinessDao dao;

    // 监听 back 键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the right filter drawer is open, Back only closes it and returns false instead of
        // passing the key to the superclass, so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public void setStatusBar(int color) {
        // On API 23 and above the status bar is made fully transparent with dark icons; the color
        // argument is not used on either branch.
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
        if (fragments == null)
            fragments = new ArrayList<>();
        if (titles == null)
            titles = new ArrayList<>();
        if (holders == null)
            holders = new ArrayList<>();

        // Each fragment gets its list scope before any tab is added; deptFrag is built here too so
        // it can be inserted later without being created again.
        myFrag = BaseFragment.newInstance(ShowLookManagerListFrag.class);
        myFrag.setListType(ListType.user);
        deptFrag = BaseFragment.newInstance(ShowLookManagerListFrag.class);
        deptFrag.setListType(ListType.dept);
        dataFrag = BaseFragment.newInstance(ShowLookManagerListFrag.class);
        dataFrag.setListType(ListType.company);

        myHolder = new ShowLookManagerListSearchHolder(_activity);
        deptHolder = new ShowLookManagerListSearchHolder(_activity);
        dataHolder = new ShowLookManagerListSearchHolder(_activity);

        myHolder.bind(myFrag);
        deptHolder.bind(deptFrag);
        dataHolder.bind(dataFrag);

        // Tabs are added as personal, then company; a department tab, if granted, is inserted
        // between them later in onApiSuccess.
        if (UserPermissionUtils.getInstance().checkPermission("work:saleLook:person")) {
            fragments.add(myFrag);
            titles.add("我的带看");
            holders.add(myHolder);
        }
        if (UserPermissionUtils.getInstance().checkPermission("work:saleLook:company")) {
            fragments.add(dataFrag);
            titles.add("带看数据");
            holders.add(dataHolder);
        }
        // Registers this activity so the office-master reply arrives in onApiSuccess or
        // onApiFailure.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_show_look_manager;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        titleView.setTitle("带看管理", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "筛选")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawer.openDrawer(Gravity.RIGHT);
                    }
                }).setBgColor(0xFFFFFFFF);

        // All three fragments receive the drawer, including deptFrag, which may never become a
        // tab.
        myFrag.binView(drawer);
        deptFrag.binView(drawer);
        dataFrag.binView(drawer);
        //是否是部门主管，如果是部门主管需要动态添加“部门带看” Fragment
        if (UserPermissionUtils.getInstance().checkPermission("work:saleLook:office")) {
            // The pager is not built here; the reply handlers build it, so the screen still
            // appears if this check fails.
            dao.isMasterOffices("", "");
        } else {
            initViewPager();
        }
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both placeholder views are sized to the status bar height so content is not drawn
            // under the transparent bar set in setStatusBar.
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            params1.height = TDevice.getStatusBarHeight(_activity);
            params2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    private void initViewPager() {
        // With no permitted tab the activity shows a permission toast and closes instead of
        // showing an empty pager.
        if (fragments.size() == 0) {
            ToastUtil.showToast("无操作权限！");
            finish();
        } else {
            // The indicator strip is hidden when there is only one tab.
            UIUtils.setVisibility(fragments.size() == 1 ? View.GONE : View.VISIBLE, magicIndicator);
            for (BaseHolder holder :
                    holders) {
                flFilterRightContent.addView(holder.getRoot());
            }

            // The adapter check keeps a repeat call from attaching a second adapter, listener and
            // indicator.
            if (viewPager.getAdapter() == null) {
                viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
                viewPager.setScrollable(true);
                // A limit of tab count minus one keeps every tab's fragment alive, e.g. three tabs
                // give a limit of 2; ViewPager raises values below 1 to 1.
                viewPager.setOffscreenPageLimit(titles.size() - 1);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (prePosition != position) {
                            prePosition = position;
                            // Renders the pager's current item rather than the position argument.
                            renderUIWithPage(viewPager.getCurrentItem());
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                initMagicIndicator1();
                // The first page is rendered here, since onPageSelected does not fire for the
                // initial item.
                renderUIWithPage(viewPager.getCurrentItem());
            }
        }
    }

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
                // Each title takes its text from titles at the same index, and clicking it moves
                // the pager to that page.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xFF252747);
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
                // MODE_EXACTLY draws the fixed 30dp line under the selected title instead of
                // matching the title's width.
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
        // Adjust mode spreads the titles evenly across the strip rather than letting it scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binding lets the pager's scrolling and selection drive the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void renderUIWithPage(int currentItem) {
        // Only the holder whose index equals the current page is visible, e.g. on page 1 of [my,
        // dept, data] only deptHolder's root shows.
        for (int i = 0; i < holders.size(); i++) {
            UIUtils.setVisibility(i == currentItem ? View.VISIBLE : View.GONE, holders.get(i).getRoot());
        }
        // The add button appears only while the personal-list fragment is the current page.
        Fragment frag = fragments.get(currentItem);
        if (frag.equals(myFrag)) {
            UIUtils.setVisibility(View.VISIBLE, ivAdd);
        } else {
            UIUtils.setVisibility(View.GONE, ivAdd);
        }
    }

    @Override
    @OnClick({R.id.ivAdd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAdd://添加带看信息
                // The edit permission is checked at click time, separately from the permissions
                // that chose the tabs.
                if (!UserPermissionUtils.getInstance().checkPermission("work:saleLook:edit")) {
                    ToastUtil.showToast("无操作权限！");
                    return;
                }
                UIHelper.showAddShowLook(_activity, "");
                break;
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // A failed office-master check is not passed to the superclass; the loading view is hidden
        // and the pager is built with the tabs already granted.
        if ("/m/oa/user/isMasterOffices".equals(url)) {
            hideLoading();
            initViewPager();
        } else {
            super.onApiFailure(url, errorCode, tip, e);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // The superclass handles every reply first; only the office-master URL is handled here.
        super.onApiSuccess(url, data);
        if ("/m/oa/user/isMasterOffices".equals(url)) {
            StringListDataBean bean = GsonUtil.toBean(data, StringListDataBean.class);
            // A non-empty list in the reply is what grants the department tab.
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                // The department tab goes to index 1 when the personal tab exists, giving [my,
                // dept, data] with all permissions, and is appended otherwise, e.g. [data, dept].
                if (fragments.contains(myFrag)) {
                    fragments.add(1, deptFrag);
                    titles.add(1, "部门带看");
                    holders.add(1, deptHolder);
                } else {
                    fragments.add(deptFrag);
                    titles.add("部门带看");
                    holders.add(deptHolder);
                }
            }
            initViewPager();
        }
    }
}
