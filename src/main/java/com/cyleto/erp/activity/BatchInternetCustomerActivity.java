/*
 * Shows the customers passed in through the intent as a checkable list and reassigns the checked
 * ones in one request. Tapping tvChange opens a label dialog of four target kinds. The pick comes
 * back as a SelectDictTypeEvent, which creates requestBean, sets its attribute and opens a
 * department or user picker. The picker's result event fills requestBean with the checked customer
 * ids and the first picked office or user id, then sends it through BusinessDao. onApiSuccess
 * drops the rows that were assigned, keeps any failed ones checked, and shows a dialog whose
 * second button closes the screen.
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
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.RequestCsCustomerAssignedBean;
import com.cyleto.erp.bean.ResultCsCustomerAssignedBean;
import com.cyleto.erp.bean.ViewBatchAllocationCustomerListBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.BatchInternetCustomerWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类说明：批量分配
 */
public class BatchInternetCustomerActivity extends SubBaseActivity {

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
     * Holds both the full row list (getData) and the checked subset (getCheckData); every count,
     * select-all state and request below is derived from these two lists.
     */
    private SimpleBaseRecyclerAdapter adapter;

    /**
     * Customer rows handed over in the intent's "serializableExtra"; they are only used to seed
     * the adapter.
     */
    private ArrayList<ViewBatchAllocationCustomerListBundleBean> bundleBeans;

    private BusinessDao dao;

    /**
     * Created on the first label pick and reused for later picks; the picker event handlers read
     * it, so they depend on a label having been picked first.
     */
    private RequestCsCustomerAssignedBean requestBean;

    /**
     * The four target kinds shown by the label dialog; their values "1" to "4" are the keys the
     * SelectDictTypeEvent handler branches on.
     */
    private ArrayList<Label> labels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans the activity's life because both the label pick and the picker
        // results arrive only as EventBus events.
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
        // The cast is unchecked; a missing extra leaves bundleBeans null.
        bundleBeans = ((ArrayList<ViewBatchAllocationCustomerListBundleBean>) getIntent().getSerializableExtra("serializableExtra"));

        labels = new ArrayList<>();

        labels.add(new Label().setLabel("二手部门").setValue("1"));
        labels.add(new Label().setLabel("二手人员").setValue("2"));
        labels.add(new Label().setLabel("新房部门").setValue("3"));
        labels.add(new Label().setLabel("新房人员").setValue("4"));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_batch_internet_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        titleView.setTitle("批量分配", true, false);

        // Rows are drawn by BatchInternetCustomerWrapper; the data starts as null and is filled by
        // setDataAndRefresh below.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, BatchInternetCustomerWrapper.class);

        // Recomputes the counter and the select-all toggle on every full data change, so any code
        // that edits the check list must follow with notifyDataSetChanged to keep them in step.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                String s1 = String.format("已选择  %s  个客户", String.valueOf(adapter.getCheckData().size()));

                // Colors the slice from index 3 to length-3, which is the spaced count: with 5
                // checked the text has 11 characters and indexes 3 to 8 ("  5  ") are highlighted.
                UIUtils.setSpannableStringColor(tvSelectNum, s1, 0xffc78f20, 3, s1.length() - 3);

                // Select-all counts as on only when there are rows and the checked count equals
                // the row count; an empty list always shows it off.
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
        String s1 = String.format("已选择  %s  个客户", String.valueOf(adapter.getCheckData().size()));

        UIUtils.setSpannableStringColor(tvSelectNum, s1, 0xffc78f20, 3, s1.length() - 3);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);
        adapter.setDataAndRefresh(bundleBeans);
        // Paging and pull-to-refresh are turned off above, so these callbacks are left empty.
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
                // With no checked rows there is nothing to assign, so the dialog is not opened.
                if (adapter.getCheckData().size() == 0) {
                    ToastUtil.showToast("请选择指派的数据");
                    return;
                }
                // The tag is this class's simple name and the title is "请选择属性"; the
                // SelectDictTypeEvent handler matches on both to recognise its own result. The
                // Label stored as tvChange's tag is passed as the preselected item.
                SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("请选择属性", "请选择属性", getClass().getSimpleName())
                        .putLabels("请选择属性", labels)
                        .setMulti(false)
                        .setSelectData(((Label) tvChange.getTag()))
                        .show();
                break;
            case R.id.tvSelectAll:
                // Flips the toggle, rebuilds the check list as all rows or none, and lets the
                // observer re-derive the toggle text from the list sizes.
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

        // Only the assign call's result is handled here; other flags are left to the base class.
        if ("/m/oa/csCustomer/assigned".equals(flag)) {

            // Clears the failed-id list from any earlier attempt before the new result is read.
            adapter.setOtherData(null);

            // The customer list screen is told to refresh whether or not the body parses, since
            // some customers may already have been reassigned.
            RefreshAdapterEvent.getInstance().send(InternetCustomerListActivity.TAG);

            ResultCsCustomerAssignedBean bean = GsonUtil.toBean(json, ResultCsCustomerAssignedBean.class);

            if (bean != null && bean.getData() != null) {

                List<String> strings = bean.getData().getFailIds();

                // With failures, only the rows whose customerId is in failIds stay. For example,
                // checked A, B, C with failIds [B] removes A and C from both the check list and
                // the data, leaving B shown and checked.
                if (strings != null && strings.size() > 0) {
                    adapter.setOtherData(strings);

                    // Removal goes through the iterator so the check list can shrink while it is
                    // being walked.
                    Iterator iterator = adapter.getCheckData().iterator();

                    while (iterator.hasNext()) {
                        ViewBatchAllocationCustomerListBundleBean customerListBundleBean = (ViewBatchAllocationCustomerListBundleBean) iterator.next();

                        if (!strings.contains(customerListBundleBean.getCustomerId())) {
                            iterator.remove();
                            adapter.getData().remove(customerListBundleBean);
                        }

                    }
                } else {
                    // No failures means every checked row was assigned, so all of them are dropped
                    // and the selection is emptied.
                    adapter.getData().removeAll(adapter.getCheckData());
                    adapter.getCheckData().clear();
                }

                // Triggers the observer so the counter and select-all state reflect the trimmed
                // lists.
                adapter.notifyDataSetChanged();

                // Shows the server's tip, or "分配成功" when the tip is empty; the first listener does
                // nothing and the second finishes the activity.
                new ConfirmDialog(_activity)
                        .render(StrOperateUtils.handleEmptyData(bean.getData().getTip(), "分配成功"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                _activity.finish();
                            }
                        })
                        .show();

            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent sdte) {
        // Reacts only to the dialog opened by this screen: the tag and the title must both match.
        if (getClass().getSimpleName().equals(sdte.getTag()) && "请选择属性".equals(sdte.getTitle())) {

            if (sdte.getLabel() == null) {
                return;
            }

            if (requestBean == null) {
                requestBean = RequestCsCustomerAssignedBean.create();
            }

            // Values "1" and "2" set attribute "2" with OFFICE_TYPE_SH; values "3" and "4" set
            // attribute "1" with OFFICE_TYPE_OH. Odd values open the department picker and even
            // ones the user picker. Each picker is tagged with this class's simple name so its
            // result event comes back to the handlers below.
            if ("1".equals(sdte.getLabel().value)) {
                requestBean.setAttribute("2");

                UIHelper.showNewSearchDept(_activity,
                        new NewSearchDeptBean<>()
                                .setTag(BatchInternetCustomerActivity.class.getSimpleName())
                                .setTitle("选择部门")
                                .setType(OfficeDataType.office)
                                .setIsAll("true")
                                .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH));
            } else if ("2".equals(sdte.getLabel().value)) {
                requestBean.setAttribute("2");

                UIHelper.showNewSearchDeptUser(_activity,
                        new NewSearchDeptUserBean<>()
                                .setTag(BatchInternetCustomerActivity.class.getSimpleName())
                                .setTitle("选择人员")
                                .setType(OfficeDataType.user)
                                .setImitateSearchNativeData(true)
                                .setIsAll("true")
                                .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH));

            } else if ("3".equals(sdte.getLabel().value)) {
                requestBean.setAttribute("1");

                UIHelper.showNewSearchDept(_activity,
                        new NewSearchDeptBean<>()
                                .setTag(BatchInternetCustomerActivity.class.getSimpleName())
                                .setTitle("选择部门")
                                .setType(OfficeDataType.office)
                                .setIsAll("true")
                                .setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH));
            } else if ("4".equals(sdte.getLabel().value)) {
                requestBean.setAttribute("1");

                UIHelper.showNewSearchDeptUser(_activity,
                        new NewSearchDeptUserBean<>()
                                .setTag(BatchInternetCustomerActivity.class.getSimpleName())
                                .setTitle("选择人员")
                                .setType(OfficeDataType.user)
                                .setImitateSearchNativeData(true)
                                .setIsAll("true")
                                .setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent nsde) {
        // The DAO is created on the first result and registers this activity, so onApiSuccess
        // receives the response.
        if (getClass().getSimpleName().equals(nsde.getTag())) {
            if (dao == null) {
                dao = new BusinessDao(_activity);

                dao.addApiCallBack(this);
            }

            // requestBean is reused across picks, so its customer list is cleared first; otherwise
            // ids from an earlier attempt would be sent again.
            requestBean.getCsCustomerList().clear();
            // Only the first picked department is used as the target.
            requestBean.setOfficeId(nsde.getCheckNodes().get(0).getOfficeId());

            for (Object obj : adapter.getCheckData()) {
                ViewBatchAllocationCustomerListBundleBean bean = (ViewBatchAllocationCustomerListBundleBean) obj;
                requestBean.getCsCustomerList().add(bean.getCustomerId());
            }

            dao.csCustomerAssigned(requestBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent nsde) {
        if (getClass().getSimpleName().equals(nsde.getTag())) {
            if (dao == null) {
                dao = new BusinessDao(_activity);

                dao.addApiCallBack(this);
            }

            requestBean.getCsCustomerList().clear();
            // The picked user's id goes into the same officeId field a department would use; only
            // the first picked user counts.
            requestBean.setOfficeId(nsde.getDataBeans().get(0).getUserId());

            for (Object obj : adapter.getCheckData()) {
                ViewBatchAllocationCustomerListBundleBean bean = (ViewBatchAllocationCustomerListBundleBean) obj;
                requestBean.getCsCustomerList().add(bean.getCustomerId());
            }

            dao.csCustomerAssigned(requestBean);
        }
    }
}
