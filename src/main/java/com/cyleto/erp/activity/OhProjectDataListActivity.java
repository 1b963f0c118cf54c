/*
 * Shows a paged, pull-to-refresh list of project records loaded through BusinessDao, with a
 * right-hand drawer of filter fields. Filter picks arrive asynchronously as EventBus events (a
 * dictionary label, a selected project, an area activity result) and are kept in the views' text
 * and tags; Commit copies them into requestBean and reloads page 1. requestBean's page number is
 * the shared state: requestData writes it before each call, and the API callbacks read it to
 * decide whether to replace or append rows. EventBus registration in onCreate and removal in
 * onDestroy bracket the event handlers, and requestData needs the dao and requestBean that
 * onLayoutBefore creates.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ProjectListBean;
import com.cyleto.erp.bean.RequestOhProjectDynamicListBean;
import com.cyleto.erp.bean.ResultOhProjectDynamicListBean;
import com.cyleto.erp.bean.SelectProjectBundleData;
import com.cyleto.erp.bean.ViewBatchOhProjectDataListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectProjectEvent;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.OhProjectDataListWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目数据列表
 */
public class OhProjectDataListActivity extends SubBaseActivity{

    /**
     * Simple class name compared against RefreshAdapterEvent tags, so other screens can ask this
     * list to reload.
     */
    public final static String tag = OhProjectDataListActivity.class.getSimpleName();

    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    @BindView(R.id.ivBatchShare)
    ImageView ivBatchShare;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.llActionContent)
    LinearLayout llActionContent;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.etDeveloper)
    EditText etDeveloper;
    @BindView(R.id.tvProjectStatus)
    TextView tvProjectStatus;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    private BusinessDao dao;

    /**
     * Holds the current filters plus the page last requested; the callbacks compare its page
     * number with "1".
     */
    private RequestOhProjectDynamicListBean requestBean;
    /**
     * Last parsed response, read by onLoadMore to check hasMore; it stays null until the first
     * success.
     */
    private BaseListBean listBean;
    private SimpleBaseRecyclerAdapter adapter;
    private ListNumHolder numHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Back first closes an open filter drawer and consumes the key; otherwise the default handling
     * decides.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean goBack = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
            goBack = false;
        } else {
            goBack = super.onKeyDown(keyCode, event);
        }
        return goBack;
    }

    /**
     * On API 23+ the status bar gets a colour with alpha 0, and the spacers in initStatusBar keep
     * content below it.
     */
    @Override
    public void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setLightMode(_activity, true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Must exist before onLayoutAfter triggers the first requestData.
        requestBean = RequestOhProjectDynamicListBean.create();
        dao = new BusinessDao(_activity);
        // Registers this activity so that onApiSuccess and onApiFailure receive the dao's results.
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_project_data_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        titleView.setTitle("项目数据", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "筛选").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.RIGHT);
            }
        });
        // Count header filled from each response; the format string receives the total.
        numHolder = new ListNumHolder(_activity, flNum);
        numHolder.setNumTip("共 %s 个项目");
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, OhProjectDataListWrapper.class);
        adapter.setShowNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off and is switched on only after a response whose hasMore is true.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener(){

            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // Next page is the current page plus one, so after page "2" the request is for
                    // "3".
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });

        requestData("1");
    }

    /**
     * Closes the drawer so results are visible after Commit. It sets pageNo before the call
     * because the callbacks use it to choose between replacing and appending.
     */
    private void requestData(String pageNo) {
        if (drawer != null) {
            drawer.closeDrawer(Gravity.RIGHT);
        }
        requestBean.setPageNo(pageNo);
        dao.saleUnitCompanyList(requestBean);
    }

    /**
     * Sizes both spacer views to the status bar height on API 23+, one for the list pane and one
     * for the drawer pane.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            params1.height = TDevice.getStatusBarHeight(_activity);
            params2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    @Override
    @OnClick({R.id.ivBatchShare, R.id.ivAdd, R.id.tvProjectName, R.id.tvArea, R.id.tvProjectStatus, R.id.tvRest, R.id.tvCommit})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.ivBatchShare:
                ArrayList<ViewBatchOhProjectDataListBean> batchList = new ArrayList<>();
                // Casting each adapter row assumes the adapter holds only
                // ResultOhProjectDynamicListBean.ListBean items, which the list callbacks supply.
                for (Object object :
                        adapter.getData()) {
                    ResultOhProjectDynamicListBean.ListBean bean = (ResultOhProjectDynamicListBean.ListBean) object;
                    // only items without a process status or with a finished process can be assigned
                    if (TextUtils.isEmpty(bean.getProcessStatus()) ||
                            "oa_status_pass".equals(bean.getProcessStatus()) ||
                            "oa_status_refused".equals(bean.getProcessStatus()) ||
                            "oa_status_cancel".equals(bean.getProcessStatus())) {
                        ViewBatchOhProjectDataListBean viewBean = ViewBatchOhProjectDataListBean.create();
                        viewBean.setId(bean.getId());
                        viewBean.setName(bean.getName());
                        viewBean.setProcessStatus(bean.getProcessStatus());
                        viewBean.setInitiateStatusLabel(bean.getInitiateStatusLabel());
                        viewBean.setAscriptionArea(bean.getAscriptionArea());
                        viewBean.setInitiateStatus(bean.getInitiateStatus());
                        // A missing contact becomes an empty name rather than a null dereference.
                        viewBean.setContactName(bean.getContact() == null ? "" : bean.getContact().getName());
                        batchList.add(viewBean);
                    }
                }
                // With no eligible rows a toast is shown and the batch screen is not opened.
                if (batchList.size() == 0) { ToastUtil.showToast("暂无可分配的数据"); break; }
                UIHelper.showBatchOhProjectDataList(_activity, batchList, true);
                break;
            case R.id.ivAdd:
                UIHelper.showAddOhCompanyProject(_activity, "");
                break;
            case R.id.tvProjectName:
                // Tagging the request with this class's name lets the SelectProjectEvent handler
                // accept only replies meant for this screen.
                SelectProjectBundleData bundle = new SelectProjectBundleData().setTagFrom(getClass().getSimpleName());
                UIHelper.showSelectProject(_activity, bundle);
                break;
            case R.id.tvArea:
                Intent intent = new Intent(_activity, FromeArea.class);
                intent.putExtra("Title", "项目所在区域");
                // Request code 201 is matched by the ActivityResultEvent handler below.
                _activity.startActivityForResult(intent, 201);
                break;
            case R.id.tvProjectStatus:
                // Single-select label dialog tagged with this class name and the title "项目状态",
                // both checked by the SelectDictTypeEvent handler; the current tag label is
                // preselected.
                SelectLabelDialog.getInstance(_activity).setCurrentLabelType("om_saUnit_status", "项目状态", getClass().getSimpleName()).setMulti(false).setSelectData((Label) tvProjectStatus.getTag()).show();
                break;
            case R.id.tvRest:
                // Reset clears the displayed values and tags but sends no request; the filters
                // only take effect on Commit.
                tvProjectName.setText(""); tvProjectName.setTag(null);
                // tvArea keeps two tags: the default one holds the combined area name and
                // R.id.tagKey holds the area id.
                tvArea.setText(""); tvArea.setTag(null); tvArea.setTag(R.id.tagKey, null);
                tvProjectStatus.setText(""); tvProjectStatus.setTag(null);
                break;
            case R.id.tvCommit:
                String projectName = tvProjectName.getText().toString().trim();
                String area = (String) tvArea.getTag();
                String areaId = (String) tvArea.getTag(R.id.tagKey);
                String developer = etDeveloper.getText().toString().trim();
                Label projectStatus = (Label) tvProjectStatus.getTag();
                // The project filter uses the displayed name, not the id stored in the tag.
                requestBean.setName(StrOperateUtils.handleEmptyData(projectName, null));
                requestBean.setAscriptionAreaId(StrOperateUtils.handleEmptyData(areaId, null));
                requestBean.setAscriptionArea(StrOperateUtils.handleEmptyData(area, null));
                requestBean.setDeveloper(StrOperateUtils.handleEmptyData(developer, null));
                // No chosen status sends an empty string; otherwise the label's value is sent.
                requestBean.setInitiateStatus(projectStatus == null ? "" : projectStatus.value);
                // Every new filter set starts again from page 1.
                requestData("1");
                break;
        }
    }

    /**
     * Only failures of the list endpoint touch the list. A failed page 1 empties the list and
     * shows a count of 0, while a failed later page keeps the rows already shown; load-more is
     * switched off in both cases.
     */
    @Override
    public void onApiFailure(String tag, String errno, String error, Exception ex) {
        super.onApiFailure(tag, errno, error, ex);
        if (recyclerView != null) {
            if ("/m/om/saleUnit/companyList".equals(tag)) {
                recyclerView.reset();
                if ("1".equals(requestBean.getPageNo())) {
                    numHolder.setSize(0);
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    /**
     * Parses the list response and stores it for onLoadMore. An empty page 1 clears the list, and
     * an empty later page only stops load-more. Otherwise, a page 1 with 20 rows and hasMore true
     * replaces the data, scrolls to the top and enables load-more, so the next scroll requests
     * "2", whose rows are appended.
     */
    @Override
    public void onApiSuccess(String tag, String result) {
        super.onApiSuccess(tag, result);
        if (recyclerView != null) {
            if ("/m/om/saleUnit/companyList".equals(tag)) {
                ResultOhProjectDynamicListBean bean = GsonUtil.toBean(result, ResultOhProjectDynamicListBean.class);
                listBean = bean;
                numHolder.setSize(bean);
                if (bean == null || bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().size() == 0) {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                        numHolder.setSize(0);
                    }
                    recyclerView.setLoadingMoreEnable(false);
                } else {
                    recyclerView.setLoadingMoreEnable(bean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(bean.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(bean.getData().getList());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Ignores label selections made for other screens.
        if (OhProjectDataListActivity.this.getClass().getSimpleName().equals(event.getTag())) {
            if ("项目状态".equals(event.getTitle())) {
                tvProjectStatus.setText(event.getLabelTxt());
                tvProjectStatus.setTag(event.getLabel());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ActivityResultEvent actEvent) {
        // Handles only the area picker started with request code 201.
        if (actEvent.getRequestCode() == 201) {
            Intent data = actEvent.getData();
            if (actEvent.getData() != null) {

                String fullName = data.getStringExtra("fullName");
                String areaName = data.getStringExtra("areaName");
                // Joins fullName and areaName with "-" only when both exist, for example "A" and
                // "B" give "A-B" and only "B" gives "B".
                StringBuilder sbQuer = new StringBuilder();

                if (!TextUtils.isEmpty(fullName)) {
                    sbQuer.append(fullName);
                }

                if (!TextUtils.isEmpty(areaName)) {
                    if (sbQuer.length() > 0) {
                        sbQuer.append("-");
                    }
                    sbQuer.append(areaName);
                }

                tvArea.setTag(sbQuer.toString());
                tvArea.setTag(R.id.tagKey, data.getStringExtra("id"));
                // The visible text comes from the "quyu" extra, while the name and id go to the
                // tags read by Commit.
                tvArea.setText(data.getStringExtra("quyu"));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectProjectEvent event) {
        if (OhProjectDataListActivity.this.getClass().getSimpleName().equals(event.getTag())) {
            // Only the first selected project is used, and an empty selection leaves the field
            // unchanged.
            if (event.getSelectData().size() > 0) {
                ProjectListBean.DataBean dataBean = event.getSelectData().get(0);
                tvProjectName.setText(dataBean.getRow1());
                tvProjectName.setTag(dataBean.getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Reloads from page 1 when another screen posts an event carrying this class's tag.
        if (tag.equals(event.getTag())) {
            requestData("1");
        }
    }
}
