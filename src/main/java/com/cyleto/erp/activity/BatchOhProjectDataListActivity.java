/*
 * Shows the project rows passed in through the intent as a checkable list and assigns the checked
 * ones to departments or users in one batch request. The boolean extra decides the row wrapper. It
 * also decides whether tvChange first offers a department-or-user choice or goes straight to a
 * multi-select user picker. tvChange writes the checked ids into requestBean. The picker's result
 * event then writes the picked ids and names, asks for confirmation, and on confirm sends
 * requestBean through BusinessDao. A successful response closes the screen and asks the project
 * list screen to refresh.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.DepartmentBean;
import com.cyleto.erp.bean.NewSearchDeptBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.RequestSaleUnitBatchBean;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.bean.ViewBatchOhProjectDataListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.BatchOhDeptProjectListWrapper;
import com.cyleto.erp.wrapper.BatchOhProjectDataListWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类说明：批量指派
 */
public class BatchOhProjectDataListActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.tvSelectNum)
    TextView tvSelectNum;

    @BindView(R.id.tvSelectAll)
    TextView tvSelectAll;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.tvChange)
    TextView tvChange;

    /**
     * Read from the "booleanKey" extra. True selects BatchOhProjectDataListWrapper and the
     * department-or-user dialog; false selects BatchOhDeptProjectListWrapper and the user picker
     * alone.
     */
    private boolean isData;

    private SimpleBaseRecyclerAdapter adapter;

    private ArrayList<ViewBatchOhProjectDataListBean> bundleBeans;
    /**
     * Created once in onLayoutBefore and reused, so the ids, office and user fields written by
     * earlier picks stay on it until they are overwritten.
     */
    private RequestSaleUnitBatchBean requestBean;

    private BusinessDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans the activity's life because picker results arrive only as EventBus
        // events.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_batch_oh_project_data_list;
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        bundleBeans = ((ArrayList<ViewBatchOhProjectDataListBean>) getIntent().getSerializableExtra("serializableExtra"));
        isData = getIntentBoolean("booleanKey");

        requestBean = RequestSaleUnitBatchBean.create();
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("批量指派", true, false);

        // The wrapper class decides how each row is drawn; the data starts null and is filled by
        // setDataAndRefresh below.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, isData ? BatchOhProjectDataListWrapper.class : BatchOhDeptProjectListWrapper.class);

        // Any edit to the check list must be followed by notifyDataSetChanged so this observer can
        // bring the counter and select-all state up to date.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                String s1 = String.format("已选择  %s  条数据", String.valueOf(adapter.getCheckData().size()));

                // Highlights from index 3 to length-3: with 12 checked, the 12-character text "已选择
                // 12  条数据" gets the span 3 to 9, which covers the spaced count.
                UIUtils.setSpannableStringColor(tvSelectNum, s1, R.color.theme_color, 3, s1.length() - 3);

                // Select-all is on only when rows exist and every row is checked, judged by
                // comparing the list sizes.
                tvSelectAll.setSelected(adapter.getData().size() != 0 && adapter.getData().size() == adapter.getCheckData().size());

                if (tvSelectAll.isSelected()) {
                    tvSelectAll.setText("取消全选");
                } else {
                    tvSelectAll.setText("全选");
                }
            }
        });

        // Draws the counter once up front because the observer only runs on later change
        // notifications.
        String s1 = String.format("已选择  %s  条数据", String.valueOf(adapter.getCheckData().size()));

        UIUtils.setSpannableStringColor(tvSelectNum, s1, R.color.theme_color, 3, s1.length() - 3);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);
        adapter.setDataAndRefresh(bundleBeans);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    @OnClick({R.id.tvSelectAll, R.id.tvChange})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvChange:
                // Without checked rows no picker is opened.
                if (adapter.getCheckData().size() == 0) {
                    ToastUtil.showToast("请选择指派的签约数据");
                    return;
                }

                // Joins the checked rows' ids with commas and no trailing comma, so ids 11 and 12
                // give "11,12". The string is rebuilt on every tap, so it matches the check list
                // at that moment.
                StringBuilder ids = new StringBuilder();

                for (int i = 0; i < adapter.getCheckData().size(); i++) {
                    ViewBatchOhProjectDataListBean bean = (ViewBatchOhProjectDataListBean) adapter.getCheckData().get(i);

                    ids.append(bean.getId());

                    if (i != adapter.getCheckData().size() - 1) {
                        ids.append(",");
                    }
                }

                requestBean.setIds(ids.toString());

                // With isData set, a dialog offers a multi-select department picker or user
                // picker. Both are limited to OFFICE_TYPE_OH and tagged with this class's simple
                // name. Otherwise only the user picker is opened.
                if (isData) {
                    new ConfirmDialog(_activity)
                            .render("选择分配责任部门或者人员", "责任部门", "责任人员", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UIHelper.showNewSearchDept(_activity,
                                            new NewSearchDeptBean<>()
                                                    .setTag(BatchOhProjectDataListActivity.class.getSimpleName())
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
                                                    .setTag(BatchOhProjectDataListActivity.class.getSimpleName())
                                                    .setType(OfficeDataType.user)
                                                    .setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH)
                                                    .setIsAll("true")
                                                    .setHasMultiSelect(true)
                                                    .setImitateSearchNativeData(true));
                                }
                            })
                            .showClose()
                            .show();
                } else {
                    UIHelper.showNewSearchDeptUser(_activity,
                            new NewSearchDeptUserBean<>()
                                    .setTag(BatchOhProjectDataListActivity.class.getSimpleName())
                                    .setType(OfficeDataType.user)
                                    .setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH)
                                    .setIsAll("true")
                                    .setHasMultiSelect(true)
                                    .setImitateSearchNativeData(true));
                }
                break;
            case R.id.tvSelectAll:
                // Flips the toggle, rebuilds the check list as all rows or none, and lets the
                // observer re-derive the toggle text.
                tvSelectAll.setSelected(!tvSelectAll.isSelected());

                adapter.getCheckData().clear();

                if (tvSelectAll.isSelected()) {
                    adapter.getCheckData().addAll(adapter.getData());
                }

                adapter.notifyDataSetChanged();

                break;
        }
    }

    @Override
    public void onApiSuccess(String flag, String json) {
        super.onApiSuccess(flag, json);
        // Only the batch save result is handled: a toast is shown, the screen closes and the
        // project list screen is told to refresh.
        if ("/m/om/saleUnit/batchsaveDutyOffice".equals(flag)) {
            ToastUtil.showToast("分配成功");
            finish();

            RefreshAdapterEvent.getInstance().send(OhProjectDataListActivity.tag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent sde) {
        // Only picker results tagged with this class's simple name are handled.
        if (getClass().getSimpleName().equals(sde.getTag())) {

            StringBuilder name = new StringBuilder();
            StringBuilder id = new StringBuilder();

            // Names and office ids are joined in the same order with commas only between items, so
            // two departments give "A,B" and ids such as "7,9". An empty pick yields empty
            // strings.
            for (int i = 0; i < sde.getCheckNodes().size(); i++) {
                DepartmentBean.DataBean bean = sde.getCheckNodes().get(i);

                name.append(bean.getName());
                id.append(bean.getOfficeId());

                if (i != sde.getCheckNodes().size() - 1) {
                    name.append(",");
                    id.append(",");
                }
            }

            requestBean.setOfficeIds(id.toString());
            requestBean.setOfficeNames(name.toString());

            // Nothing is sent until the user confirms. The DAO is created on the first confirm and
            // registered so onApiSuccess gets the result.
            ConfirmDialog.getInstance(_activity)
                    .render("是否分配给" + name, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dao == null) {
                                dao = new BusinessDao(_activity);

                                dao.addApiCallBack(BatchOhProjectDataListActivity.this);
                            }
                            // MyRadio "0" marks a department assignment; the user handler sets "1"
                            // instead.
                            requestBean.setMyRadio("0");
                            dao.saleUnitBatchsaveDutyOffice(requestBean);
                        }
                    })
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent sdue) {
        if (getClass().getSimpleName().equals(sdue.getTag())) {

            StringBuilder name = new StringBuilder();
            StringBuilder id = new StringBuilder();

            // Joins user names and ids the same way as the department handler, comma-separated in
            // matching order.
            for (int i = 0; i < sdue.getDataBeans().size(); i++) {
                SelectUserBean selectUserBean = sdue.getDataBeans().get(i);

                name.append(selectUserBean.getUserName());
                id.append(selectUserBean.getUserId());

                if (i != sdue.getDataBeans().size() - 1) {
                    name.append(",");
                    id.append(",");
                }
            }

            // Only the user fields are written here; office fields from an earlier department pick
            // remain on requestBean.
            requestBean.setUserIds(id.toString());
            requestBean.setUserNames(name.toString());

            ConfirmDialog.getInstance(_activity)
                    .render("是否分配给" + name, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dao == null) {
                                dao = new BusinessDao(_activity);

                                dao.addApiCallBack(BatchOhProjectDataListActivity.this);
                            }
                            // MyRadio "1" marks a user assignment before the same batch save call
                            // is sent.
                            requestBean.setMyRadio("1");
                            dao.saleUnitBatchsaveDutyOffice(requestBean);
                        }
                    })
                    .show();
        }

    }
}
