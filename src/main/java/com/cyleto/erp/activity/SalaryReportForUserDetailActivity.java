/*
 * Shows the item list of one salary statement in a pull-to-refresh list, with a right-side drawer
 * that filters it by department and name. onLayoutBefore fills a shared request bean from intent
 * extras. onLayoutAfter builds the list and asks for page 1. requestData sends the request through
 * the DAO, and the two API callbacks render the reply: page 1 replaces the rows and any later page
 * appends to them. The loading flag and queuedPageNo allow only one list request in flight at a
 * time, and the chosen department comes back as a tagged event-bus event.
 */
package com.cyleto.erp.activity;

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
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestSalaryReportSalaryStatementItemListBean;
import com.cyleto.erp.bean.ResultSalaryReportSalaryStatementItemListBean;
import com.cyleto.erp.bean.ViewSalaryReportDetailItemBean;
import com.cyleto.erp.bean.ViewSearchDeptForDealDataBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectDeptForDealDataEvent;
import com.cyleto.erp.holder.SalaryReportForUserDetailHeader;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.SalaryReportDetailItemWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalaryReportForUserDetailActivity extends SubBaseActivity {

    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvDept)
    TextView tvDept;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.viewStatus1)
    View viewStatus1;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.viewStatus2)
    View viewStatus2;

    /**
     * Registers this activity as its API callback, so every reply arrives through onApiSuccess or
     * onApiFailure below.
     */
    private BusinessDao dao;
    /**
     * Last parsed reply; onLoadMore reads it to decide whether another page exists, and it becomes
     * null after an unparsable reply, which stops paging.
     */
    private BaseListBean listBean;

    private SimpleBaseRecyclerAdapter adapter;

    /**
     * One request object reused for every call; its pageNo is both the page being sent and the
     * value the callbacks read back to learn which page replied.
     */
    private RequestSalaryReportSalaryStatementItemListBean requestBean;
    /**
     * Header title, taken from the "strExtra" intent extra.
     */
    private String str;
    /**
     * True from the moment a list request is sent until its callback runs sendQueued.
     */
    private boolean loading;
    /**
     * At most one waiting page, and requestData only ever stores "1" here.
     */
    private String queuedPageNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; onEventMainThread receives nothing unless this
        // registration has run.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the filter drawer open closes only the drawer and returns false without
        // calling super, so the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                drawer.closeDrawer(Gravity.RIGHT);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setStatusBar(int color) {
        // On API 23 and up the status bar is transparent with dark icons, and initStatusBar sizes
        // the spacer views to fill the space under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setLightMode(_activity, true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    /**
     * Sets both spacer views to the status bar height so content clears the transparent bar; below
     * API 23 they keep their layout height. Both casts require the spacers' parents to be
     * LinearLayouts.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStatus1.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) viewStatus2.getLayoutParams();
            layoutParams.height = TDevice.getStatusBarHeight(_activity);
            layoutParams2.height = TDevice.getStatusBarHeight(_activity);
            viewStatus1.requestLayout();
            viewStatus2.requestLayout();
        }
    }

    /**
     * Must run before onLayoutAfter, which uses requestBean and dao. officeId is set only when the
     * extra is non-empty, so otherwise the bean keeps the value create gave it.
     */
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        String id = getIntentStr("itemId");
        String officeId = getIntentStr("officeId");
        str = getIntentStr("strExtra");

        requestBean = RequestSalaryReportSalaryStatementItemListBean.create();
        requestBean.setId(id);
        if (!TextUtils.isEmpty(officeId)) {
            requestBean.setOfficeId(officeId);
        }

        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    protected int onLayoutId() {
        return R.layout.activity_salary_report_for_user_detail;
    }

    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();

        // The right-hand title text opens the filter drawer.
        titleView.setTitle("员工薪资详情", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "筛选").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.RIGHT);
            }
        })
        ;
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The adapter starts with no data, and the wrapper puts the header row above the items, so
        // position 0 in smoothScrollToPosition is the header.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, SalaryReportDetailItemWrapper.class);
        HeaderAndFooterWrapper<ViewSalaryReportDetailItemBean> wrapper = new HeaderAndFooterWrapper<>(adapter);
        SalaryReportForUserDetailHeader header = new SalaryReportForUserDetailHeader(_activity);
        header.setTitle(str);
        wrapper.addHeaderView(header.getRoot());
        recyclerView.setAdapter(wrapper);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a successful reply reports more pages.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // Example: after page "2" the next request is "3", because Func.toInt("2") is
                    // 2 and adding 1 gives 3.
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });
        requestData("1");
    }

    private void requestData(String pageNo) {
        // Every request closes the filter drawer and writes pageNo into requestBean first; the
        // callbacks read that same pageNo back to choose between replacing and appending, so a
        // first page asked for while another request is pending waits, and the earlier response is
        // then dropped; a later page asked for meanwhile is not loaded.
        drawer.closeDrawer(Gravity.RIGHT);
        if (loading) {
            if ("1".equals(pageNo)) {
                queuedPageNo = pageNo;
            } else {
                // A later page is dropped while busy, so the footer's loading state is ended here.
                recyclerView.stopLoadMore();
            }
            return;
        }
        loading = true;
        requestBean.setPageNo(pageNo);
        dao.salaryReportSalaryStatementItemList(requestBean);
    }

    /**
     * Every list callback calls this first. It clears loading and, if a page-1 request was
     * waiting, sends it and returns true so the caller discards the now stale reply.
     */
    private boolean sendQueued() {
        loading = false;
        if (queuedPageNo == null) {
            return false;
        }
        String next = queuedPageNo;
        queuedPageNo = null;
        requestData(next);
        return true;
    }

    @Override
    public void onApiFailure(String action, String err, String msg, Exception ex) {
        super.onApiFailure(action, err, msg, ex);
        // Skips rendering when the bound list view is null.
        if (recyclerView != null) {
            // Only the statement-item list endpoint is handled here; every other action is left to
            // super.
            if ("/m/om/SalaryReport/salaryStatementItemList".equals(action)) {
                if (sendQueued()) {
                    return;
                }
                // A failed page 1 empties the list, while a failed later page keeps the rows
                // already shown.
                recyclerView.reset();
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String action, String data) {
        super.onApiSuccess(action, data);
        if (recyclerView != null) {
            if ("/m/om/SalaryReport/salaryStatementItemList".equals(action)) {
                if (sendQueued()) {
                    return;
                }
                ResultSalaryReportSalaryStatementItemListBean bean = GsonUtil.toBean(data, ResultSalaryReportSalaryStatementItemListBean.class);
                this.listBean = bean;
                // A non-empty reply turns load-more on or off from hasMore. Page 1 replaces the
                // rows and scrolls back to the top; any other page is appended.
                if (!(bean == null || bean.getData() == null || bean.getData().size() == 0)) {
                    recyclerView.setLoadingMoreEnable(bean.hasMore());
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(convert(bean.getData()));
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(convert(bean.getData()));
                    }
                } else {
                    // An empty or unparsable reply clears the list only for page 1, and paging is
                    // switched off in both cases.
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
            }
        }
    }

    /**
     * Wraps each row in a view bean, keeping order. Callers pass only non-null, non-empty lists.
     */
    private ArrayList<ViewSalaryReportDetailItemBean> convert(List<ResultSalaryReportSalaryStatementItemListBean.DataBean> data) {
        ArrayList<ViewSalaryReportDetailItemBean> result = new ArrayList<>();
        ViewSalaryReportDetailItemBean tmp;
        for (ResultSalaryReportSalaryStatementItemListBean.DataBean dataBean : data
                ) {
            tmp = new ViewSalaryReportDetailItemBean();
            tmp.setData(dataBean);
            result.add(tmp);
        }
        return result;
    }

    @OnClick({R.id.tvCommit, R.id.tvDept, R.id.tvRest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCommit:
                // The office id comes from tvDept's tag. That tag is null when no department is
                // picked or after a reset, and it replaces any officeId from the intent. The
                // trimmed name is set too, and page 1 is reloaded, which also closes the drawer.
                requestBean.setOfficeId((String) tvDept.getTag());
                requestBean.setName(etName.getText().toString().trim());
                requestData("1");
                break;
            case R.id.tvDept:
                // Opens the department search with this class's simple name as the reply tag.
                // Child organisations are included only when the user holds
                // "mobile:orgChild:query".
                UIHelper.showSearchDeptForDealData(_activity, new ViewSearchDeptForDealDataBundleBean().setSh(false)
                        .setTagFrom(getClass().getSimpleName())
                        .setType("2")
                        .setPermission("om:salaryStatementItem:view")
                        .setIsContainsChildOrg(UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query") ?
                                "true" : "false"));
                break;
            case R.id.tvRest:
                // Reset clears the fields only; no request is sent until the commit button is
                // tapped.
                tvDept.setTag(null);
                tvDept.setText("");
                etName.setText(""
                );
                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDeptForDealDataEvent event) {
        // The tag must match the tagFrom sent above, so selections made for other screens are
        // ignored. The department id is stored as tvDept's tag for the commit.
        if (getClass().getSimpleName().equals(event.getTag())) {
            tvDept.setTag(event.getItem().getId());
            tvDept.setText(event.getItem().getName());
        }
    }
}
