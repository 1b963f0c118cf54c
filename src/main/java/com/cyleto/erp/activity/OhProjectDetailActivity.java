/*
 * Shows one project's details as swipeable tabs and lets the user edit it, assign it or add info
 * to it. onLayoutBefore reads the intent bundle, creates the tab fragments and sets up a
 * BusinessDao that reports back to this activity. onLayoutAfter wires the title's progress action,
 * sends the companyView request and sets which bottom buttons are visible from bundle flags and
 * permissions. When companyView succeeds, the handler sets the history fragment's association key,
 * finds channelId, trims the add-info types, may append the history tab, and only then builds the
 * pager and binds data. Assignment pickers return their choices as EventBus events filtered by
 * tag; after the user confirms, saveDutyOffice is sent, and its success closes the page.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import com.cyleto.erp.Util.LoginInterfaceImpl;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.NewSearchDeptBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.RequestSaleUnitBatchBean;
import com.cyleto.erp.bean.ResultOhProjectDetailBean;
import com.cyleto.erp.bean.ResultOhProjectDetailProjectInfoBean;
import com.cyleto.erp.bean.SaleUnitBean;
import com.cyleto.erp.bean.SaleUnitInfoBean;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectBundleBean;
import com.cyleto.erp.bean.ViewOhProjectDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.OhProjectDetailBaseInfoFragment;
import com.cyleto.erp.fragment.OhProjectDetailHistoryFragment;
import com.cyleto.erp.fragment.OhProjectDetailProjectInfoFragment;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SelectAddProjectInfoTypeDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;
import com.cyleto.erp.wrapper.WebFragment;
import com.quick.jsbridge.bean.QuickBean;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 项目详情
public class OhProjectDetailActivity extends SubBaseActivity {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvDesignate)
    TextView tvDesignate;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvAddInfo)
    TextView tvAddInfo;
    /**
     * frags and titles are parallel lists: title i labels fragment i. The pager adapter and the
     * navigator both read them, so they must be appended together and be final before
     * initViewPager runs.
     */
    private ArrayList<Fragment> frags = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private OhProjectDetailBaseInfoFragment baseFrag;
    private OhProjectDetailProjectInfoFragment projectFrag;
    private WebFragment webFrag;
    private OhProjectDetailHistoryFragment historyFrag;
    private ViewOhProjectDetailBundleBean bundleBean;
    private BusinessDao dao;
    /**
     * Taken from the bundle. It is the id for the companyView request and the assignment request,
     * and it forms the history key "ID_" + projectId.
     */
    private String projectId;
    /**
     * Set from the id of an info entry whose type is "2". The progress action sends it to
     * saleUnitInfoView.
     */
    private String channelId;
    /**
     * null means the tasks are not loaded yet, so a progress tap fetches them. An empty list means
     * a tap shows the no-data toast without a request. A non-empty list is shown directly.
     */
    private List<TaskBean> taskList;
    private boolean isEdit;
    private boolean isShare;
    /**
     * Created in onLayoutAfter with projectId. Each selection event fills either the office fields
     * or the user fields and clears the other pair.
     */
    private RequestSaleUnitBatchBean requestBean;
    /**
     * Candidate info types for the add-info dialog. The companyView handler removes the types the
     * project already has, and an empty list hides the add button.
     */
    private ArrayList<String> addInfoList;

    /*************************************************************************
     *
     * onCreate
     *
     *************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the three subscribers below receive
        // main-thread events only while the activity exists.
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
        // A missing extra is replaced by a default bean, so the many bundleBean getters used later
        // never run on null.
        bundleBean = (ViewOhProjectDetailBundleBean) getIntent().getSerializableExtra("serializableExtra");
        if (bundleBean == null) {
            bundleBean = new ViewOhProjectDetailBundleBean();
        }
        addInfoList = new ArrayList<>();
        addInfoList.add("2");
        addInfoList.add("3");
        addInfoList.add("1");
        isEdit = bundleBean.isEdit();
        isShare = bundleBean.isShare();
        baseFrag = BaseFragment.newInstance(OhProjectDetailBaseInfoFragment.class);
        projectFrag = BaseFragment.newInstance(OhProjectDetailProjectInfoFragment.class);
        // The URL carries the stored user_id, or an empty string when none is stored, plus type=0,
        // and is then passed through StrOperateUtils.handleUrl.
        String param = "?currentUserId=" + SpUtil.getProperty(SpHelper.getUser(), "user_id", "") + "&type=0";
        String url = StrOperateUtils.handleUrl("/m/oa/dailyPaper/list" + param);
        QuickBean bean = new QuickBean(url);
        // loginInterface is assigned through the class, so it is a static field shared by every
        // QuickBean use, not just this page.
        QuickBean.loginInterface = new LoginInterfaceImpl(_activity);
        Bundle b = new Bundle();
        b.putSerializable("bean", bean);
        b.putInt("pageStyle", bean.pageStyle);
        webFrag = (WebFragment) Fragment.instantiate(EmsApp.getInstance(), WebFragment.class.getName(), b);
        // 历史信息
        historyFrag = BaseFragment.newInstance(OhProjectDetailHistoryFragment.class);
        // Only two tabs exist at first. The history tab is appended in the companyView success
        // handler, depending on permission and list type.
        frags.add(baseFrag);
        frags.add(projectFrag);
        titles.add("基本信息");
        titles.add("项目信息");
        projectId = bundleBean.getProjectId();
        dao = new BusinessDao(_activity);
        // With this activity registered as the callback, results reach onApiSuccess and
        // onApiFailure, which tell requests apart by URL path.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_project_detail;
    }


    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("项目详情", true, false).setRightTxt("进度").setRightTxtColor(getResources().getColor(R.color.theme_color)).setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // taskList stays null only when companyView found a type-"2" entry or has not yet
                // answered. The first tap therefore fetches, and later taps reuse the cached list.
                if (taskList == null) {
                    dao.saleUnitInfoView(channelId, "2");
                } else {
                    if (taskList.size() > 0) {
                        CommScheduleDialog.getInstance(_activity).setListData(taskList).show();
                    } else {
                        ToastUtil.showToast("暂无数据");
                    }
                }
            }
        });
        // The main detail request. The tab pager is built only after this request succeeds.
        dao.saleUnitCompanyView(projectId);
        requestBean = RequestSaleUnitBatchBean.create();
        requestBean.setId(projectId);
        // Each button needs both its bundle flag and a permission. For example, isEdit true
        // without work:project:edit hides Edit. The bar appears only if isShowAction is true and
        // at least one button is allowed.
        boolean isEditBool = isEdit && UserPermissionUtils.getInstance().checkPermission("work:project:edit");
        boolean isShareBool = isShare && UserPermissionUtils.getInstance().checkPermission("work:project:allocation") && !bundleBean.getIsDeptProjectList();    // 部门找客列表不允许分配权限
        boolean isAddBool = bundleBean.getIsProjectDataList() && UserPermissionUtils.getInstance().checkPermission("work:project:add");
        boolean isShowAction = bundleBean.getIsShowAction();
        if (isShowAction && (isEditBool || isShareBool || isAddBool)) {
            UIUtils.setVisibility(View.VISIBLE, llBottom);
            UIUtils.setVisibility(isEditBool ? View.VISIBLE : View.GONE, tvEdit);
            UIUtils.setVisibility(isShareBool ? View.VISIBLE : View.GONE, tvDesignate);
            UIUtils.setVisibility(isAddBool ? View.VISIBLE : View.GONE, tvAddInfo);
        } else {
            UIUtils.setVisibility(View.GONE, llBottom);
        }
    }

    /*************************************************************************
     *
     * Fragment
     *
     *************************************************************************/

    private void initViewPager() {
        // The null-adapter check makes pager setup run once, even if this method is called again.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, frags));
            viewPager.setScrollable(true);
            // The limit is the tab count minus one, which keeps every page alive: 2 tabs give 1
            // and 3 tabs give 2. That way bindData always reaches live fragments.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Each page switch rebinds the stored detail into both data fragments. The
                    // check skips this before the first successful response.
                    if (detailBean != null) {
                        bindData(detailBean);
                    }
                }
            });
            initMagicIndicator1();
        }
    }

    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab title is a BoldColorFlipPagerTitleView with a fixed normal color and
                // the theme color when selected.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title changes the pager page. ViewPagerHelper.bind below keeps
                        // the indicator in step with swipes.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width set next, whatever the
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
        // Adjust mode spreads the titles across the whole indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /*************************************************************************
     *
     * Api
     *
     *************************************************************************/

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // A failed detail load opens a dialog whose button resends the same request, because the
        // page is useless without it. A failed task load only shows a toast.
        if ("/m/om/saleUnit/companyView".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.saleUnitCompanyView(projectId);
                }
            });
        } else if ("/m/om/saleUnitInfo/view".equals(url)) {
            ToastUtil.showToast("暂无数据");
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/om/saleUnit/companyView".equals(url)) {
            final ResultOhProjectDetailBean bean = GsonUtil.toBean(data, ResultOhProjectDetailBean.class);
            // Unparsable or empty data is treated like a failure. The retry dialog is shown and
            // the pager is not built.
            if (bean == null || bean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.saleUnitCompanyView(projectId);
                    }
                });
                return;
            }
            SaleUnitBean saleUnitBean = bean.getData().getSaleUnit();
            // 移除重复的添加选项
            if (saleUnitBean != null && saleUnitBean.getSaleUnitInfoList() != null && saleUnitBean.getSaleUnitInfoList().size() > 0) {
                boolean isHaveId = false;
                for (SaleUnitInfoBean infoBean : saleUnitBean.getSaleUnitInfoList()) {
                    if (!bundleBean.getIsProjectDataList()) {
                        // When not coming from the project data list and a show type is set, the
                        // key is reset to "" until an entry of that type is found, and then set to
                        // that entry's id. For example, types "1","2" with onlyShowType 2 give ""
                        // and then the type-2 id. With no match the key stays "".
                        if (bundleBean.getOnlyShowType() != -1) {
                            if (!isHaveId) {
                                historyFrag.setAssociationKey("");
                            }
                            if (String.valueOf(bundleBean.getOnlyShowType()).equals(infoBean.getType())) {   // type相等才判断
                                isHaveId = true;
                                historyFrag.setAssociationKey(infoBean.getId());
                            }
                        }
                    } else {
                        // 项目数据列表传项目id
                        String associationKey = "ID_" + projectId;
                        historyFrag.setAssociationKey(associationKey);
                    }
                    // 处理添加信息选项
                    if (TextUtils.isEmpty(infoBean.getId()) || TextUtils.isEmpty(infoBean.getType())) {
                        continue;
                    }
                    // Removes the first matching type string; types outside "1", "2" and "3"
                    // change nothing. For example, entries of type "2" and "3" leave ["1"].
                    addInfoList.remove(infoBean.getType());
                    // 赋值channelId
                    if ("2".equals(infoBean.getType())) {
                        channelId = infoBean.getId();
                    }
                }
                // 没找到channelId时taskList置空
                if (TextUtils.isEmpty(channelId)) {
                    taskList = new ArrayList<>();
                }
            } else {
                // A project with no info entries has no channel and uses the project-level history
                // key.
                taskList = new ArrayList<>();
                // 历史信息
                String associationKey = "ID_" + projectId;
                historyFrag.setAssociationKey(associationKey);
            }
            // 历史信息权限
            if (UserPermissionUtils.getInstance().checkPermission("work:project:seretView")) {
                if (!bundleBean.getIsProjectDynamicList()) {    // 非项目动态列表的历史信息
                    frags.add(historyFrag);
                    titles.add("历史信息");
                }
            } else {
                if (bundleBean.getIsMyProjectList()) {
                    int showType = bundleBean.getOnlyShowType();
                    if (saleUnitBean != null && saleUnitBean.getSaleUnitInfoList() != null) {
                        for (SaleUnitInfoBean infoBean : saleUnitBean.getSaleUnitInfoList()) {
                            if (String.valueOf(showType).equals(infoBean.getType())) {
                                if (infoBean.getContact() != null && SpUtil.getProperty(SpHelper.getUser(), "user_id", "").equals(infoBean.getContact().getId())) {
                                    if (!bundleBean.getIsProjectDynamicList()) {    // 非项目动态列表的历史信息
                                        frags.add(historyFrag);
                                        titles.add("历史信息");
                                    }
                                    // break stops at the first entry matching type and user, so
                                    // the history tab is appended at most once here.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // All three info types already exist, so there is nothing left to add.
            if (addInfoList.size() == 0) {
                UIUtils.setVisibility(View.GONE, tvAddInfo);
            }
            // The tab list is final by now, so the pager is built first. The response is then
            // stored and bound; the page-change rebind uses this stored copy.
            initViewPager();
            this.detailBean = bean;
            bindData(detailBean);
        } else if ("/m/om/saleUnit/saveDutyOffice".equals(url)) {
            // A successful assignment closes this page and sends a refresh event tagged for the
            // project data list.
            ToastUtil.showToast("分配成功");
            finish();
            RefreshAdapterEvent.getInstance().send(OhProjectDataListActivity.tag);
        } else if ("/m/om/saleUnitInfo/view".equals(url)) {
            ResultOhProjectDetailProjectInfoBean bean = GsonUtil.toBean(data, ResultOhProjectDetailProjectInfoBean.class);
            if (bean == null || bean.getData() == null) {
                ToastUtil.showToast("暂无数据");
                return;
            }
            // A missing task list becomes an empty list, so the next progress tap toasts instead
            // of requesting again.
            if (bean.getData().getTaskList() != null) {
                taskList = bean.getData().getTaskList();
            } else {
                taskList = new ArrayList<>();
            }
            if (taskList.size() > 0) {
                CommScheduleDialog.getInstance(_activity).setListData(taskList).show();
            } else {
                ToastUtil.showToast("暂无数据");
            }
        }
    }

    /**
     * The last successful companyView result, whose getData() was checked to be non-null before it
     * was stored. It stays null until then and is also handed to the add-info dialog.
     */
    private ResultOhProjectDetailBean detailBean;

    /**
     * The base-info fragment receives only the sale unit, while the project-info fragment receives
     * the whole data object.
     */
    private void bindData(ResultOhProjectDetailBean bean) {
        baseFrag.bindData(bean.getData().getSaleUnit());
        projectFrag.bindData(bean.getData());
    }

    @OnClick({R.id.tvEdit, R.id.tvDesignate, R.id.tvAddInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvEdit:
                // 编辑
                if (bundleBean.getIsProjectDataList()) {
                    UIHelper.showAddOhCompanyProject(_activity, projectId);
                } else {
                    UIHelper.showAddOhMyProject(_activity, new ViewAddOhMyProjectBundleBean()
                            .setProjectInfoId(bundleBean.getProjectInfoId())
                            .setAddViewType(bundleBean.getAddType())
                            .setUnSelectProjectManager(bundleBean.getIsMyProjectList())              // 我的项目不可选择项目负责人
                            .setUnSelectProjectExpandUser(bundleBean.getIsMyProjectList())           // 我的项目不可选择项目拓展人
                            .setAddProjectInfoForMyList(bundleBean.getIsMyProjectList()));           // 我的项目过来直接添加项目信息

                }
                break;
            case R.id.tvDesignate:
                // 分配
                if (bundleBean.getIsDeptProjectList()) {
                    // 部门项目给人
                    UIHelper.showNewSearchDeptUser(_activity,
                            new NewSearchDeptUserBean<>()
                                    .setTag(OhProjectDetailActivity.class.getSimpleName())
                                    .setType(OfficeDataType.user)
                                    .setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH)
                                    .setIsAll("true")
                                    .setHasMultiSelect(true)
                                    .setImitateSearchNativeData(true));
                    return;
                }
                // 给人给部门
                new ConfirmDialog(_activity).render("选择分配责任部门或者人员", "责任部门", "责任人员", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showNewSearchDept(_activity,
                                new NewSearchDeptBean<>()
                                        .setTag(OhProjectDetailActivity.class.getSimpleName())
                                        .setType(OfficeDataType.office)
                                        .setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH)
                                        .setIsAll("true")
                                        .setHasMultiSelect(true));
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showNewSearchDeptUser(_activity,
                                new NewSearchDeptUserBean<>()
                                        .setTag(OhProjectDetailActivity.class.getSimpleName())
                                        .setType(OfficeDataType.user)
                                        .setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH)
                                        .setIsAll("true")
                                        .setHasMultiSelect(true)
                                        .setImitateSearchNativeData(true));
                    }
                }).showClose().show();
                break;
            case R.id.tvAddInfo:
                // 添加信息
                SelectAddProjectInfoTypeDialog.getInstance(_activity).setData(addInfoList, detailBean).show();
                break;
        }
    }

    //选择部门（选部门和员工）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        // Events tagged for another page are ignored, because every subscriber receives all events
        // of this type.
        if (!getClass().getSimpleName().equals(event.getTag())) {
            return;
        }
        StringBuilder name = new StringBuilder();
        StringBuilder value = new StringBuilder();
        // Joins names and ids with commas and no trailing comma. For example, departments A (id
        // 10) and B (id 11) give "A,B" and "10,11"; an empty selection gives two empty strings.
        for (int i = 0; i < event.getCheckNodes().size(); i++) {
            DepartmentBean.DataBean bean = event.getCheckNodes().get(i);
            name.append(bean.getName());
            value.append(bean.getOfficeId());
            if (i != event.getCheckNodes().size() - 1) {
                name.append(",");
                value.append(",");
            }
        }
        // The office fields are filled and the user fields cleared, so a request reused after an
        // earlier user choice carries only departments.
        requestBean.setOfficeIds(value.toString());
        requestBean.setOfficeNames(name.toString());
        requestBean.setUserNames(null);
        requestBean.setUserIds(null);
        ConfirmDialog.getInstance(_activity).render("是否分配给" + name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dao == null) {
                    dao = new BusinessDao(_activity);
                    dao.addApiCallBack(OhProjectDetailActivity.this);
                }
                // "0" marks a department assignment, and the user handler below uses "1".
                requestBean.setMyRadio("0");
                dao.saleUnitSaveDutyOffice(requestBean);
            }
        }).show();
    }

    //选择部门下员工（选部门和员工）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if (!getClass().getSimpleName().equals(event.getTag())) {
            return;
        }
        StringBuilder name = new StringBuilder();
        StringBuilder value = new StringBuilder();
        // Same comma joining as the department handler, built from user names and user ids.
        for (int i = 0; i < event.getDataBeans().size(); i++) {
            SelectUserBean bean = event.getDataBeans().get(i);
            name.append(bean.getUserName());
            value.append(bean.getUserId());
            if (i != event.getDataBeans().size() - 1) {
                name.append(",");
                value.append(",");
            }
        }
        // The user fields are filled and the office fields cleared, the mirror image of the
        // department handler.
        requestBean.setUserIds(value.toString());
        requestBean.setUserNames(name.toString());
        requestBean.setOfficeIds(null);
        requestBean.setOfficeNames(null);
        ConfirmDialog.getInstance(_activity).render("是否分配给" + name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dao == null) {
                    dao = new BusinessDao(_activity);
                    dao.addApiCallBack(OhProjectDetailActivity.this);
                }
                requestBean.setMyRadio("1");
                dao.saleUnitSaveDutyOffice(requestBean);
            }
        }).show();
    }

    // 添加/编辑项目页发出刷新事件时关闭本页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Closes this page when the add or edit project page sends its refresh event, as the
        // existing comment above the method says.
        if (AddOhMyProjectActivity.class.getSimpleName().equals(event.getTag())) {
            finish();
        }
    }
}
