/*
 * Builds the new-house project screen: a tabbed pager of project lists with a right-hand filter
 * drawer whose panel follows the selected tab. onLayoutBefore creates the fragments and their
 * filter holders and fixes the first two tabs; onLayoutAfter binds views and starts a request
 * chain. The chain's callbacks may append a department tab and a data tab, and fill initDatas with
 * dictionary options. When the chain completes, the options go to the filters and the pager is
 * built. The fragments, holders and filter views are appended in matching order, so tab index,
 * holder index and filter panel line up.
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
import android.text.TextUtils;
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
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.base.DictTypeBeanListResult;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ResultOhDeptProjectListBean;
import com.cyleto.erp.bean.ResultOhProjectDynamicListBean;
import com.cyleto.erp.bean.StringListDataBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectBundleBean;
import com.cyleto.erp.bean.ViewBatchOhProjectDataListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.fragment.OhMyProjectListFragment;
import com.cyleto.erp.fragment.OhProjectDataListFragment;
import com.cyleto.erp.fragment.OhProjectDynamicListFragment;
import com.cyleto.erp.holder.BaseHolder;
import com.cyleto.erp.holder.OhMyProjectListSearchHolder;
import com.cyleto.erp.holder.OhProjectDataListSearchHolder;
import com.cyleto.erp.holder.OhProjectDynamicListSearchHolder;
import com.cyleto.erp.inter.OhHouseBusinessType;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Receives each step of the request chain through the ApiChainCallBack methods, and failures from
 * dao through onApiFailure.
 */
public class OhProjectListActivity2 extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {


    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.ivBatchShare)
    ImageView ivBatchShare;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.viewStatus2)
    View viewStatus2;

    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.hvp2)
    HeaderViewPager2 hvp2;
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    /**
     * Each list fragment has one search holder that supplies its filter panel in the drawer; the
     * two channel pairs use the same classes and differ only by the setIsDept flag.
     */
    private OhProjectDynamicListSearchHolder dynamicHolder;
    private OhMyProjectListSearchHolder channelHolder;
    private OhProjectDataListSearchHolder dataHolder;
    private OhMyProjectListSearchHolder channelDeptHolder;
    private OhProjectDynamicListFragment dynamicFrag;
    private OhMyProjectListFragment channelFrag;
    private OhProjectDataListFragment dataFrag;
    private OhMyProjectListFragment channelDeptFrag;

    /**
     * Kept in the same order as fragments, because renderUIWithPage shows the holder whose index
     * equals the selected page.
     */
    private ArrayList<BaseHolder> holders = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    /**
     * Maps a filter name or dictionary type to its options; seeded locally in onLayoutBefore and
     * filled from dictionary responses before being handed to the channel filters.
     */
    private ArrayMap<String, ArrayList<Label>> initDatas = new ArrayMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        //对Back键进行控制，Back键处理时抽屉已打开，则关闭抽屉返回false不做后续拦截，否则就直接后续拦截
        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public void setStatusBar(int color) {
        //沉浸式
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


        // The approval-status options use the same status codes that the batch-share filter in
        // onViewClicked checks.
        ArrayList<Label> shenheList = new ArrayList<>();
        shenheList.add(new Label().setValue("oa_status_wait").setLabel("待审核"));
        shenheList.add(new Label().setValue("oa_status_pass").setLabel("已通过"));
        shenheList.add(new Label().setValue("oa_status_refused").setLabel("已驳回"));
        shenheList.add(new Label().setValue("oa_status_cancel").setLabel("已撤回"));

        initDatas.put("审批状态", shenheList);
        ArrayList<Label> isSc = new ArrayList<>();
        // As written, "0" stands for yes and "1" for no; filters built from this list send these
        // values.
        isSc.add(new Label().setValue("0").setLabel("是"));
        isSc.add(new Label().setValue("1").setLabel("否"));
        initDatas.put("是否驻场", isSc);

        // Guarded so a later call adds to the existing lists instead of replacing them.
        setHasAutoHideSoftInput(false);
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }
        dynamicFrag = OhProjectDynamicListFragment.newInstance(OhProjectDynamicListFragment.class);
        dynamicHolder = new OhProjectDynamicListSearchHolder(_activity);
        holders.add(dynamicHolder);
        dynamicHolder.bind(dynamicFrag);
        Bundle bundle1 = new Bundle();
        // The personal and department lists share the fragment class and the channel business type
        // in "intExtra"; setIsDept on both the fragment and its holder is the only difference.
        channelFrag = OhMyProjectListFragment.newInstance(OhMyProjectListFragment.class);
        bundle1.putInt("intExtra", OhHouseBusinessType.channel);
        channelFrag.setArguments(bundle1);
        channelHolder = new OhMyProjectListSearchHolder(_activity);
        holders.add(channelHolder);

        channelFrag.setIsDept(false);
        channelHolder.setIsDept(false);
        channelHolder.bind(channelFrag);


        Bundle bundle2 = new Bundle();
        channelDeptFrag = OhMyProjectListFragment.newInstance(OhMyProjectListFragment.class);
        bundle2.putInt("intExtra", OhHouseBusinessType.channel);
        channelDeptFrag.setArguments(bundle2);
        // The department holder is not added to holders yet: it joins only if the chain adds the
        // department tab, which keeps holder indices equal to tab indices.
        channelDeptHolder = new OhMyProjectListSearchHolder(_activity);
        channelDeptFrag.setIsDept(true);
        channelDeptHolder.setIsDept(true);
        channelDeptHolder.bind(channelDeptFrag);


        dataFrag = OhProjectDataListFragment.newInstance(OhProjectDataListFragment.class);
        dataHolder = new OhProjectDataListSearchHolder(_activity);
        dataHolder.bind(dataFrag);

        // Only the on-sale and personal tabs are fixed; the department and data tabs are appended
        // in the chain callbacks, always in that order.
        titles.add("在售");
        titles.add("我的");
        fragments.add(dynamicFrag);
        fragments.add(channelFrag);
        // Registers this activity for dao failures, which reach onApiFailure; the retry dialog
        // there depends on this.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    private BusinessDao dao;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_project_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        titleView.setTitle("新房项目", true, false).setRightTxt(getResources().getColor(R.color.theme_color), "筛选").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.RIGHT);
            }
        }).setBgColor(Color.WHITE);
        dynamicFrag.binView(drawer);
        // The two channel fragments also receive the header pager, because their tabs let it
        // scroll, unlike the on-sale and data tabs in renderUIWithPage.
        if (channelFrag != null) channelFrag.binView(hvp2, drawer);
        if (channelDeptFrag != null) channelDeptFrag.binView(hvp2, drawer);

        dataFrag.bindView(drawer);
        flFilterRightContent.addView(dynamicHolder.getRoot());
        flFilterRightContent.addView(channelHolder.getRoot());
        RequestChainUtil requestChainUtil = new RequestChainUtil(_activity);
        // The office-master check is queued first, and the four dictionary requests after it; each
        // dictionary request may be answered from a cache under its own type name.
        requestChainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/oa/user/isMasterOffices").setRequestStr("{}"));
        requestChainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "om_saleUnit_status").setHasReadCache(true, "om_saleUnit_status"));
        requestChainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "om_saUnit_status").setHasReadCache(true, "om_saUnit_status"))
                .put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "om_saleUnit_expand_type").setHasReadCache(true, "om_saleUnit_expand_type"))
                .put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "om_saleUnit_type").setHasReadCache(true, "om_saleUnit_type"))
        ;
        requestChainUtil.setApiChainCallBack(this);
        // Runs once the chain finishes. The holders get the options before the pager exists, and
        // the fragments get them after it is built.
        requestChainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String msg) {
                channelHolder.bindData(initDatas);
                channelDeptHolder.bindData(initDatas);
                initViewPager();
                channelFrag.bindData(initDatas);
                channelDeptFrag.bindData(initDatas);
            }
        });
        requestChainUtil.start();
    }

    private void initStatusBar() {
        // Both placeholder casts assume viewStatus1 sits in a RelativeLayout and viewStatus2 in a
        // LinearLayout; a different parent layout would throw ClassCastException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //状态栏占位控件的高度设为状态栏高度
            RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            linearParams1.height = TDevice.getStatusBarHeight(_activity);
            linearParams2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    /**
     * Starts at 0, the page shown first, so page 0 is not handled again until another page has
     * been selected.
     */
    private int prePosition;

    private void initViewPager() {
        // Returns early if an adapter is already set, so a second completion callback cannot
        // rebuild the pager or add listeners twice.
        if (viewPager.getAdapter() != null) return;
        SimpleMyFragmentPagerAdapter pagerAdapter = new SimpleMyFragmentPagerAdapter(fm, titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setScrollable(true);
        // Keeps every page alive: with four tabs the limit is 3, and with the two fixed tabs it is
        // 1.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (prePosition != position) {
                    // Every fragment in fragments is cast to ScrollableContainer, so each one must
                    // implement it, or selecting its page throws.
                    hvp2.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragments.get(position));
                    prePosition = position;
                    renderUIWithPage(viewPager.getCurrentItem());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The header pager's scroll target and the toolbar state are set once for the starting
        // page, because onPageSelected does not fire for it.
        hvp2.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragments.get(viewPager.getCurrentItem()));
        initMagicIndicator1();
        renderUIWithPage(viewPager.getCurrentItem());
    }

    public void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        // A pivot of 0.65 sets where the selected title settles within the strip when the titles
        // scroll.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles are created on demand from titles; tapping a title selects the matching
                // page, and ViewPagerHelper keeps the strip in step when swiping.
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
                // MODE_EXACTLY gives a fixed 30dp line, 2dp high with 3dp rounding and raised
                // 12dp, rather than one matching the title width.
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
        // Adjust mode spreads the titles evenly across the width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick({R.id.ivBatchShare, R.id.ivAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBatchShare:

                // Builds only the rows that can be allocated: rows with an empty status or a pass,
                // refused or cancelled status. A pending row or any other code is skipped. For
                // example, rows with "oa_status_wait", "" and "oa_status_pass" give a list of two.
                ArrayList<ViewBatchOhProjectDataListBean> srcList = new ArrayList<>();
                Fragment itemFragment = fragments.get(viewPager.getCurrentItem());
                // If the department tab is current, its rows are ResultOhDeptProjectListBean
                // items; otherwise the data tab's rows are read and cast as dynamic-list items.
                List<?> llst = channelDeptFrag.equals(itemFragment) ? channelDeptFrag.getData() : dataFrag.getData();
                for (Object objList : llst) {
                    ViewBatchOhProjectDataListBean data;
                    if (channelDeptFrag.equals(itemFragment)) {
                        ResultOhDeptProjectListBean.ListBean bean = (ResultOhDeptProjectListBean.ListBean) objList;
                        if (TextUtils.isEmpty(bean.getProcessStatus()) || "oa_status_pass".equals(bean.getProcessStatus()) || "oa_status_refused".equals(bean.getProcessStatus()) || "oa_status_cancel".equals(bean.getProcessStatus())) {
                            data = ViewBatchOhProjectDataListBean.create();
                            data.setId(bean.getId());
                            data.setSaleUnitName(bean.getSaleUnitName());
                            data.setProcessStatus(bean.getProcessStatus());
                            data.setSaleUnitInitiateStatusLabel(bean.getSaleUnitInitiateStatusLabel());
                            data.setCooperateChannelTypeLabel(bean.getCooperateChannelTypeLabel());
                            data.setExpandTypeLabel(bean.getExpandTypeLabel());
                            data.setSaleUnitAscriptionArea(bean.getSaleUnitAscriptionArea());
                            data.setSaleUnitInitiateStatus(bean.getSaleUnitInitiateStatus());
                            data.setCooperationEnd(bean.getCooperationEnd());
                            // A missing contact becomes an empty contact name instead of a
                            // NullPointerException.
                            data.setContactName(bean.getContact() == null ? "" : bean.getContact().getName());
                            srcList.add(data);
                        }
                    } else {
                        ResultOhProjectDynamicListBean.ListBean bean = (ResultOhProjectDynamicListBean.ListBean) objList;
                        if (TextUtils.isEmpty(bean.getProcessStatus()) || "oa_status_pass".equals(bean.getProcessStatus()) || "oa_status_refused".equals(bean.getProcessStatus()) || "oa_status_cancel".equals(bean.getProcessStatus())) {
                            data = ViewBatchOhProjectDataListBean.create();
                            data.setId(bean.getId());
                            data.setName(bean.getName());
                            data.setProcessStatus(bean.getProcessStatus());
                            data.setInitiateStatusLabel(bean.getInitiateStatusLabel());
                            data.setAscriptionArea(bean.getAscriptionArea());
                            data.setInitiateStatus(bean.getInitiateStatus());
                            data.setContactName(bean.getContact() == null ? "" : bean.getContact().getName());
                            srcList.add(data);
                        }
                    }
                }
                // An empty result, from no rows or every row filtered out, shows a toast and
                // stops.
                if (srcList.size() == 0) {
                    ToastUtil.showToast("暂无可分配的数据");
                    return;
                }
                // On the data tab the list built above only proves that an allocatable row exists;
                // the data fragment is then asked through getivBatchShareData. The department tab
                // opens the batch screen directly, always with false, since dataFrag is not
                // current in that branch.
                if (dataFrag.equals(itemFragment)) {
                    dataFrag.getivBatchShareData();
                } else {
                    UIHelper.showBatchOhProjectDataList(_activity, srcList, dataFrag.equals(itemFragment));
                }


                break;
            case R.id.ivAdd:

                Fragment itemFragment1 = fragments.get(viewPager.getCurrentItem());
                // The personal tab opens the add screen with an empty project id, no
                // project-manager selection and the my-list flag; the department tab passes only
                // the channel type; any other page opens the company project form.
                if (itemFragment1 instanceof OhMyProjectListFragment) {

                    if (channelFrag.equals(itemFragment1)) {
                        UIHelper.showAddOhMyProject(_activity, new ViewAddOhMyProjectBundleBean().
                                setProjectInfoId("").
                                setAddViewType(OhHouseBusinessType.channel).setUnSelectProjectManager(true).setAddProjectInfoForMyList(true));
                    } else {
                        UIHelper.showAddOhMyProject(_activity, new ViewAddOhMyProjectBundleBean().setAddViewType(OhHouseBusinessType.channel));
                    }
                } else {
                    UIHelper.showAddOhCompanyProject(_activity, "");
                }
                break;
        }
    }

    /**
     * Converts every row of the response, with no status filter unlike onViewClicked, and opens
     * the batch screen with the flag set to true. Throws if the response has no data or list.
     */
    public void fenpei(ResultOhProjectDynamicListBean string) {
        ArrayList<ViewBatchOhProjectDataListBean> srcList = new ArrayList<>();
        for (int i = 0; i < string.getData().getList().size(); i++) {
            ResultOhProjectDynamicListBean.ListBean bean = string.getData().getList().get(i);
            ViewBatchOhProjectDataListBean data = ViewBatchOhProjectDataListBean.create();
            data.setId(bean.getId());
            data.setName(bean.getName());
            data.setProcessStatus(bean.getProcessStatus());
            data.setInitiateStatusLabel(bean.getInitiateStatusLabel());
            data.setAscriptionArea(bean.getAscriptionArea());
            data.setInitiateStatus(bean.getInitiateStatus());
            data.setContactName(bean.getContact() == null ? "" : bean.getContact().getName());
            srcList.add(data);
        }
        UIHelper.showBatchOhProjectDataList(_activity, srcList, true);
    }

    private void renderUIWithPage(int position) {

        // On the on-sale and data tabs the header is scrolled back to the top and its touch
        // handling is held off; on the two channel tabs it is released so the header can scroll.
        Fragment itemFragment = fragments.get(position);
        if (itemFragment instanceof OhProjectDynamicListFragment || itemFragment instanceof OhProjectDataListFragment) {
            UIUtils.setVisibility(itemFragment instanceof OhProjectDataListFragment ? View.VISIBLE : View.GONE, ivAdd, ivBatchShare);
            hvp2.scrollTo(0, 0);
            hvp2.requestHeaderViewPagerDisallowInterceptTouchEvent(true);
            // The data tab shows its share and add buttons only with the allocation and add
            // permissions; the on-sale tab hides both.
            if (itemFragment instanceof OhProjectDataListFragment) {
                if (UserPermissionUtils.getInstance().checkPermission("work:project:allocation")) {
                    UIUtils.setVisibility(View.VISIBLE, ivBatchShare);
                } else {
                    UIUtils.setVisibility(View.GONE, ivBatchShare);
                }
                if (UserPermissionUtils.getInstance().checkPermission("work:project:add")) {
                    UIUtils.setVisibility(View.VISIBLE, ivAdd);
                } else {
                    UIUtils.setVisibility(View.GONE, ivAdd);
                }

            } else {
                UIUtils.setVisibility(View.GONE, ivAdd);
                UIUtils.setVisibility(View.GONE, ivBatchShare);
            }
        } else {
            hvp2.requestHeaderViewPagerDisallowInterceptTouchEvent(false);
            // The department tab never shows either button; the personal tab shows add only with
            // the add permission, and never shows share.
            if (itemFragment.equals(channelDeptFrag)) {
                UIUtils.setVisibility(View.GONE, ivAdd, ivBatchShare);
            } else {
                UIUtils.setVisibility(UserPermissionUtils.getInstance().checkPermission("work:project:add") ? View.VISIBLE : View.GONE, ivAdd);
                UIUtils.setVisibility(View.GONE, ivBatchShare);
            }
        }
        // Shows only the filter panel whose index matches the page, for example page 2 shows the
        // third holder added; this depends on holders matching fragments.
        for (int j = 0; j < holders.size(); j++) {
            if (j == position) {
                UIUtils.setVisibility(View.VISIBLE, holders.get(j).getRoot());
            } else {
                UIUtils.setVisibility(View.GONE, holders.get(j).getRoot());
            }
        }

    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, final Exception e2) {
        if ("/m/common/dict/getDictList".equals(url)) {
            super.onApiFailure(url, errorCode, tip, e2);
            String errorBody = e2.getMessage();
            final DictTypeBeanListResult result = GsonUtil.toBean(errorBody, DictTypeBeanListResult.class);
            if (result != null) {
                handleRequestSuccess(result.getDictTypeBeans());
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] typeStrList = new String[result.getTypeList().size()];
                        result.getTypeList().toArray(typeStrList);
                        dao.getDictList(typeStrList);
                    }
                });

            }
        }
    }

    private void handleRequestSuccess(ArrayList<DictTypeBean> findBeanListResult) {
        // Each type is stored with an expiry in the dictionary preferences and in initDatas; a
        // repeated type replaces the earlier entry in initDatas.
        for (DictTypeBean dictTypeBean : findBeanListResult) {
            SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), dictTypeBean.getType(), GsonUtil.toGsonString(dictTypeBean));
            //放cache
            initDatas.put(dictTypeBean.getType(), dictTypeBean.getData());
        }
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    @Override
    public boolean onApiSuccessChain(String url, String msg, RequestChainUtil.RequestChainBean requestChainBean) {
        // A parsed response with a data list returns true even when the list is empty, but only a
        // non-empty list is stored; its key is the type of the first option, not the requested
        // type. Unparsed responses or a null list return false.
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean findBeanListResult = GsonUtil.toBean(msg, DictTypeBean.class);
            if (findBeanListResult != null && findBeanListResult.getData() != null) {
                if (findBeanListResult.getData().size() > 0) {

                    initDatas.put(findBeanListResult.getData().get(0).type, findBeanListResult.getData());
                }
                return true;
            }
            return false;
        } else if ("/m/oa/user/isMasterOffices".equals(url)) {
            StringListDataBean hashMap = GsonUtil.toBean(msg, StringListDataBean.class);
            // A non-empty data list adds the department tab. The data tab is then added with the
            // data permission, after the department tab so both lists keep the same order.
            if (hashMap != null && hashMap.getData() != null && hashMap.getData().size() > 0) {
                titles.add("部门");
                fragments.add(channelDeptFrag);
                flFilterRightContent.addView(channelDeptHolder.getRoot());
                holders.add(channelDeptHolder);
            }
            if (UserPermissionUtils.getInstance().checkPermission("work:project:data")) {
                titles.add("数据");
                fragments.add(dataFrag);
                flFilterRightContent.addView(dataHolder.getRoot());
                holders.add(dataHolder);
            }

            return true;
        }
        return false;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        // If the office-master check fails, the department tab is never added, but the data tab
        // still is with permission, and false goes back to the chain; a failure of any other URL
        // returns true.
        if ("/m/oa/user/isMasterOffices".equals(url)) {
            if (UserPermissionUtils.getInstance().checkPermission("work:project:data")) {
                titles.add("数据");
                fragments.add(dataFrag);
                flFilterRightContent.addView(dataHolder.getRoot());
                holders.add(dataHolder);
            }
            return false;
        }
        return true;
    }
}
