/*
 * Builds a tabbed house-statistics screen whose personal, department and company pages depend on
 * user permissions, with a right-side filter drawer that only applies to the company page.
 * onLayoutBefore fills the parallel titles and fragments lists. onLayoutAfter sets up the title
 * bar and filter selector, then asks the server whether the user heads any office. The pager is
 * built only once that answer or its failure arrives, and the department tab is dropped when the
 * answer is empty. Filter input from the drawer and from the company picker, which reports back
 * through an EventBus event, goes into the company page's request bean and is sent on commit.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestHouseStatisticsBean;
import com.cyleto.erp.bean.StringListDataBean;
import com.cyleto.erp.bean.ViewSelectCompanyBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectCompanyEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.HouseStatisticsCompanyFrag;
import com.cyleto.erp.fragment.HouseStatisticsUserFrag;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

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

/**
 * 房源统计
 */
public class HouseStatisticsActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.stlHasCompany)
    SelectTypeLayout stlHasCompany;
    @BindView(R.id.tvSelectCompany)
    TextView tvSelectCompany;
    @BindView(R.id.llSelectCompany)
    LinearLayout llSelectCompany;
    @BindView(R.id.llHasCompany)
    LinearLayout llHasCompany;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    /**
     * Tab titles, kept index-aligned with fragments; both lists go to the pager adapter, so any
     * removal must touch both, as removeDept does.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    /**
     * The "true" option of the include-child-orgs selector, kept so that reset can select it
     * again.
     */
    private Label defaultLabel;

    /**
     * Held as fields so removeDept can find the department page and the drawer code can reach the
     * company page's request bean.
     */
    private HouseStatisticsUserFrag deptFrag;
    private HouseStatisticsCompanyFrag companyFrag;

    /**
     * Receives API results through this activity's onApiSuccess and onApiFailure once it is
     * registered in onLayoutBefore.
     */
    private BusinessDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so the company-picker result event reaches this
        // instance only while it is alive.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The lists are created only if absent, but the titles and fragments below are appended
        // every time this runs.
        if (fragments == null)
            fragments = new ArrayList<>();
        if (titles == null)
            titles = new ArrayList<>();
        // 个人
        titles.add("个人");
        // All three pages are created up front and the permission checks below decide which are
        // added; the department page is the personal page's class with the dept flag set.
        HouseStatisticsUserFrag userFrag = BaseFragment.newInstance(HouseStatisticsUserFrag.class);
        // 部门
        deptFrag = BaseFragment.newInstance(HouseStatisticsUserFrag.class);
        deptFrag.setIsDept(true);
        // 公司
        companyFrag = BaseFragment.newInstance(HouseStatisticsCompanyFrag.class);

        // The personal page is always first. With both permissions the order is personal,
        // department, company; a missing permission skips its tab and later indexes shift down.
        fragments.add(userFrag);
        if (UserPermissionUtils.getInstance().checkPermission("stat:house:department")) {
            titles.add("部门");
            fragments.add(deptFrag);
        }
        if (UserPermissionUtils.getInstance().checkPermission("stat:house:all")) {
            titles.add("公司");
            fragments.add(companyFrag);
        }

        // Registering the activity as callback routes the isMasterOffices reply into onApiSuccess
        // or onApiFailure.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_house_statistics;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The right-hand text opens the filter drawer from the right, but the filter starts hidden
        // and the drawer locked closed until the company page is shown.
        titleView.setTitle("房源统计", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "筛选")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawer.openDrawer(Gravity.RIGHT);
                    }
                })
                .setBgColor(Color.WHITE);
        // 隐藏筛选
        titleView.toggleVisibleState(View.GONE, false);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Two options whose values "true" and "false" become the request's include-child-orgs flag
        // on commit; the first is selected by default.
        ArrayList<Label> labels = new ArrayList<>();
        defaultLabel = new Label().setValue("true").setLabel("是");
        labels.add(defaultLabel);
        labels.add(new Label().setValue("false").setLabel("否"));
        stlHasCompany.setData(labels);
        stlHasCompany.setSelectData(defaultLabel);
        stlHasCompany.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                // The company row's visibility keys off the selected option's display label, not
                // its value, and commit later reads that visibility to decide whether to send a
                // company id.
                boolean hasSelect = "是".equals(((Label)selectBean).label);
                // 是 显示选择机构
                if (hasSelect) {
                    UIUtils.setVisibility(View.VISIBLE, llSelectCompany);
                } else {
                    UIUtils.setVisibility(View.GONE, llSelectCompany);
                }
            }
        });

        // Without the org-child query permission the filter stays hidden and the drawer locked,
        // whatever page is shown.
        if (!UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
            // 隐藏筛选
            titleView.toggleVisibleState(View.GONE, false);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawer.closeDrawer(Gravity.RIGHT);
        }
        // 根据是否为部门负责人决定是否显示部门页
        dao.isMasterOffices("", "");

    }

    /**
     * Handles the three drawer controls wired in the view binding: opening the company picker,
     * resetting the filter, and committing it to the company page.
     */
    @Override
    @OnClick({R.id.tvSelectCompany, R.id.tvRest, R.id.tvCommit})
    public void onClick(View v) {
        switch (v.getId()) {
            // The form tag set to this class's simple name is matched in onEventMainThread, so
            // only selections started here update the company field.
            case R.id.tvSelectCompany:
                // 选择公司
                UIHelper.showSelectCompany(_activity, new ViewSelectCompanyBundleBean()
                        .setFormTag(this.getClass().getSimpleName())
                        .setIsContainsChildOrg("true")
                        .setLocAndResCompany("true"));
                break;
            // With the permission the selector returns to its default; without it the company
            // request's child-org flag is cleared. Both branches empty the chosen company, whose
            // id lives in the text view's tag.
            case R.id.tvRest:
                // 重置
                if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
                    stlHasCompany.setSelectData(defaultLabel);
                } else {
                    companyFrag.getRequestBean().setIsContainsChildOrg(null);
                }
                tvSelectCompany.setTag("");
                tvSelectCompany.setText("");
                break;
            case R.id.tvCommit:
                // 提交
                RequestHouseStatisticsBean requestBean = companyFrag.getRequestBean();
                if (stlHasCompany.getSelectData().size() > 0) {
                    requestBean.setIsContainsChildOrg(((Label)stlHasCompany.getSelectData().get(0)).value);
                    // 是
                    if (llSelectCompany.getVisibility() == View.VISIBLE) {
                        requestBean.setCompanyId((String) tvSelectCompany.getTag());
                    } else {
                        requestBean.setCompanyId(null);
                    }
                } else {
                    requestBean.setIsContainsChildOrg(null);
                    requestBean.setCompanyId(null);
                }
                drawer.closeDrawer(Gravity.RIGHT);
                companyFrag.setRequest(false);
                companyFrag.requestData(requestBean);
                break;
        }

    }

    /**
     * Runs from the isMasterOffices success or failure path. The adapter check means the pager and
     * indicator are built only once, so the tab lists must be final before the first call.
     */
    private void initViewPager() {
        // 初始化模块
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            // Keeps every other page alive: three tabs give a limit of 2 and two tabs give 1. With
            // one tab the value is 0, which ViewPager raises to its minimum of 1.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() { // 监听左右移动

                public void onPageSelected(int position) {
                }

                // Position is the page at the left edge while scrolling. The filter shows and the
                // drawer unlocks only when that page is the company page and the user has the
                // org-child query permission; any other page hides the filter and locks and closes
                // the drawer.
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (fragments.get(position).equals(companyFrag)
                            && UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
                        // 显示筛选
                        titleView.toggleVisibleState(View.GONE, true);
                        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    } else {
                        // 隐藏筛选
                        titleView.toggleVisibleState(View.GONE, false);
                        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                        drawer.closeDrawer(Gravity.RIGHT);
                    }
                }

                public void onPageScrollStateChanged(int state) {
                }
            });
            initMagicIndicator1();
        }
    }

    /**
     * Builds the tab strip from titles: clicking a tab title switches the pager, and a fixed-width
     * underline follows the selected page.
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
                // MODE_EXACTLY makes the line use the fixed 30dp width set below rather than the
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
        // Adjust mode spreads the tabs evenly across the strip instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Relays the pager's scroll and selection callbacks to the strip so that both stay in
        // step.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // A non-empty data list means the user heads at least one office, so the department tab
        // stays. A null bean, null list or empty list removes it. Replies for other urls leave the
        // pager unbuilt.
        if ("/m/oa/user/isMasterOffices".equals(url)) {
            StringListDataBean dataBean = GsonUtil.toBean(data, StringListDataBean.class);
            if (dataBean == null || dataBean.getData() == null || dataBean.getData().size() <= 0) {
                // 返回的数组为空时不显示部门
                removeDept();
            } else {
                initViewPager();
            }
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // A failed office check hides the loading state and drops the department tab without
        // calling the base handler; other failures go to the base class.
        if ("/m/oa/user/isMasterOffices".equals(url)) {
            hideLoading();
            removeDept();
        } else {
            super.onApiFailure(url, errorCode, tip, e);
        }
    }

    /**
     * titles.remove matches by value and fragments.remove by object. If the department tab was
     * never added, both calls change nothing and the pager is still built.
     */
    private void removeDept() {
        titles.remove("部门");
        fragments.remove(deptFrag);
        initViewPager();
    }


    /**
     * Runs on the main thread, so the text view is updated directly: the selected item's id goes
     * into the tag for commit and its name is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCompanyEvent event) {
        // 公司单选
        if (this.getClass().getSimpleName().equals(event.getFormTag())) {
            tvSelectCompany.setTag(event.getSelectItem().getId());
            tvSelectCompany.setText(event.getSelectItem().getName());
        }
    }

}
