/*
 * Shows the customers passed in through the intent as a checkable list and reassigns the checked
 * ones in one request. A user checks rows or uses select-all, then taps change to open a
 * single-choice label dialog. The resulting SelectDictTypeEvent opens a department or staff
 * picker, and the picker's event asks for confirmation before sending requestBean through
 * BusinessDao; onApiSuccess then prunes the list. The three event handlers and the dialogs are
 * linked by a tag equal to this class's simple name, so the activity stays registered on the
 * EventBus from onCreate to onDestroy.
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
import com.cyleto.erp.wrapper.BatchRecommendCustomerWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 批量分配二手房、新房推荐客户
 */
public class BatchRecommendCustomerActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvSelectAll)
    TextView tvSelectAll;
    @BindView(R.id.tvSelectNum)
    TextView tvSelectNum;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.tvChange)
    TextView tvChange;

    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Customers from the launching intent, handed to the adapter in onLayoutAfter.
     */
    private ArrayList<ViewBatchAllocationCustomerListBundleBean> bundleBeans;
    /**
     * The four target types; their values "1" to "4" are what the SelectDictTypeEvent handler
     * switches on.
     */
    private ArrayList<Label> labels;
    /**
     * Null until the first confirmed assignment, which creates it and registers _activity for its
     * callbacks.
     */
    private BusinessDao dao;
    /**
     * Null until the first label choice, then kept, so sourceFlag stays while attribute, office id
     * and customer list change between sends.
     */
    private RequestCsCustomerAssignedBean requestBean;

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

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Read before the layout is set so onLayoutAfter can hand it to the adapter.
        bundleBeans = (ArrayList<ViewBatchAllocationCustomerListBundleBean>) getIntent().getSerializableExtra("serializableExtra");
        labels = new ArrayList<>();
        labels.add(new Label().setLabel("二手部门").setValue("1"));
        labels.add(new Label().setLabel("二手人员").setValue("2"));
        labels.add(new Label().setLabel("新房部门").setValue("3"));
        labels.add(new Label().setLabel("新房人员").setValue("4"));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_batch_recommend_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("批量分配", true, false);

        adapter = new SimpleBaseRecyclerAdapter(_activity, null, BatchRecommendCustomerWrapper.class);
        // Every notifyDataSetChanged lands here and recomputes the counter and the select-all
        // state from the adapter itself, not from the button's toggled state.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // For 5 checked rows the text has 11 characters, and the range 3 to 8 given to
                // UIUtils covers the count with its padding spaces.
                String txt = String.format("已选择  %s  个客户", String.valueOf(adapter.getCheckData().size()));
                UIUtils.setSpannableStringColor(tvSelectNum, txt, 0xFFC78F20, 3, txt.length() - 3);

                // Select-all counts as on only when the list is non-empty and every row is
                // checked, so with an empty list it stays off.
                tvSelectAll.setSelected(adapter.getData().size() != 0 && adapter.getData().size() == adapter.getCheckData().size());
                if (tvSelectAll.isSelected()) {
                    tvSelectAll.setText("取消全选");
                } else {
                    tvSelectAll.setText("全选");
                }
            }
        });
        // Sets the counter once by hand, because the observer only fires on a later change.
        String txt = String.format("已选择  %s  个客户", String.valueOf(adapter.getCheckData().size()));
        UIUtils.setSpannableStringColor(tvSelectNum, txt, 0xFFC78F20, 3, txt.length() - 3);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));

        // The whole list comes from the intent, so paging and pull-to-refresh are off and the
        // listener below is left empty.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSelectAll:
                // The toggle is tentative: notifyDataSetChanged runs the observer, which
                // recomputes it, so pressing it on an empty list adds nothing and the observer
                // turns it back off.
                tvSelectAll.setSelected(!tvSelectAll.isSelected());
                adapter.getCheckData().clear();
                if (tvSelectAll.isSelected()) {
                    adapter.getCheckData().addAll(adapter.getData());
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvChange:
                // Nothing is assigned without at least one checked row.
                if (adapter.getCheckData().size() == 0) {
                    ToastUtil.showToast("请选择指派的数据");
                    return;
                }
                // The dialog is tagged with this class's simple name and titled "请选择属性"; the
                // SelectDictTypeEvent handler checks both before acting.
                SelectLabelDialog.getInstance(_activity)
                        .setCurrentLabelType("请选择属性", "请选择属性", getClass().getSimpleName())
                        .putLabels("请选择属性", labels)
                        .setMulti(false)
                        .setSelectData((Label) tvChange.getTag())
                        .show();
                break;
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the batch-assignment endpoint is handled. Old failure ids are cleared and the
        // recommend-customer list is told to refresh before the body is parsed, so the refresh is
        // sent even when parsing yields nothing.
        if ("/m/oa/recCustomer/assignedRc".equals(url)) {
            adapter.setOtherData(null);
            RefreshAdapterEvent.getInstance().send(RecommendCustomerListActivity.TAG);
            ResultCsCustomerAssignedBean resultBean = GsonUtil.toBean(data, ResultCsCustomerAssignedBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                List<String> failIds = resultBean.getData().getFailIds();
                // With failures only the failed rows stay: checked A, B, C with failIds [B]
                // removes A and C from both the check set and the list, leaves B checked, and
                // hands failIds to the adapter as other data.
                if (failIds != null && failIds.size() > 0) {
                    adapter.setOtherData(failIds);
                    // An explicit Iterator is used because checked rows are removed while looping
                    // over that same collection.
                    Iterator<ViewBatchAllocationCustomerListBundleBean> iterator = adapter.getCheckData().iterator();
                    while (iterator.hasNext()){
                        ViewBatchAllocationCustomerListBundleBean next = iterator.next();
                        // Matched by customer id, the same value that was sent in csCustomerList.
                        if(!failIds.contains(next.getCustomerId())){
                            iterator.remove();
                            adapter.getData().remove(next);
                        }
                    }
                } else {
                    // With no failures every checked row leaves the list and the selection
                    // empties.
                    adapter.getData().removeAll(adapter.getCheckData());
                    adapter.getCheckData().clear();
                }
                adapter.notifyDataSetChanged();
                ConfirmDialog confirmDialog = new ConfirmDialog(_activity);
                // The second listener finishes the activity; the list behind the dialog already
                // shows which rows remain.
                confirmDialog.render(StrOperateUtils.handleEmptyData(resultBean.getData().getTip(), "分配成功"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        _activity.finish();
                    }
                });
                confirmDialog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Acts only on the dialog opened from onClick, which means the same tag, the same title
        // and a chosen label.
        if (getClass().getSimpleName().equals(event.getTag())) {
            if ("请选择属性".equals(event.getTitle()) && event.getLabel() != null) {
                // Created on the first choice only; later choices reuse it and overwrite
                // attribute.
                if (requestBean == null) {
                    requestBean = RequestCsCustomerAssignedBean.create();
                    requestBean.setSourceFlag("1");
                }
                // Values "1" and "2" set attribute "2" and open pickers with OFFICE_TYPE_SH, while
                // "3" and "4" set attribute "1" and use OFFICE_TYPE_OH. Odd values open the
                // department picker and even values the staff picker, each tagged with this
                // class's simple name so the reply comes back to the matching handler below.
                if ("1".equals(event.getLabel().value)) {
                    //二手部门
                    requestBean.setAttribute("2");
                    UIHelper.showNewSearchDept(_activity, new NewSearchDeptBean()
                            .setTag(BatchRecommendCustomerActivity.class.getSimpleName())
                            .setTitle("选择部门")
                            .setType(OfficeDataType.office)
                            .setIsAll("true")
                            .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH));
                } else if ("2".equals(event.getLabel().value)) {
                    //二手人员
                    requestBean.setAttribute("2");
                    UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean()
                            .setTag(BatchRecommendCustomerActivity.class.getSimpleName())
                            .setTitle("选择人员")
                            .setType(OfficeDataType.user)
                            .setImitateSearchNativeData(true)
                            .setIsAll("true")
                            .setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH));
                } else if ("3".equals(event.getLabel().value)) {
                    //新房部门
                    requestBean.setAttribute("1");
                    UIHelper.showNewSearchDept(_activity, new NewSearchDeptBean()
                            .setTag(BatchRecommendCustomerActivity.class.getSimpleName())
                            .setTitle("选择部门")
                            .setType(OfficeDataType.office)
                            .setIsAll("true")
                            .setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH));
                } else if ("4".equals(event.getLabel().value)) {
                    //新房人员
                    requestBean.setAttribute("1");
                    UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean()
                            .setTag(BatchRecommendCustomerActivity.class.getSimpleName())
                            .setTitle("选择人员")
                            .setType(OfficeDataType.user)
                            .setImitateSearchNativeData(true)
                            .setIsAll("true")
                            .setAttribute(OfficeDataAttribute.OFFICE_TYPE_OH));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent event) {
        // Reply from the department picker; only the first checked node is used, and its office id
        // becomes the target.
        if (getClass().getSimpleName().equals(event.getTag())) {
            ConfirmDialog confirmDialog = ConfirmDialog.getInstance(_activity);
            confirmDialog.render("是否分配给" + event.getCheckNodes().get(0).getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dao is created on the first confirmation and kept, so callbacks are
                    // registered once.
                    if (dao == null) {
                        dao = new BusinessDao(_activity);
                        dao.addApiCallBack(_activity);
                    }
                    // The customer list is rebuilt from the current selection on every send, so a
                    // retry after a partial failure sends only the rows still checked.
                    requestBean.getCsCustomerList().clear();
                    requestBean.setOfficeId(event.getCheckNodes().get(0).getOfficeId());
                    for (Object obj : adapter.getCheckData()) {
                        ViewBatchAllocationCustomerListBundleBean bundleBean = (ViewBatchAllocationCustomerListBundleBean) obj;
                        requestBean.getCsCustomerList().add(bundleBean.getCustomerId());
                    }
                    dao.recCustomerAssignedRc(requestBean);
                }
            });
            confirmDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Reply from the staff picker. It follows the same steps as the department reply, except
        // that the first chosen user's id is put into officeId.
        if (getClass().getSimpleName().equals(event.getTag())) {
            ConfirmDialog confirmDialog = ConfirmDialog.getInstance(_activity);
            confirmDialog.render("是否分配给" + event.getDataBeans().get(0).getUserName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dao == null) {
                        dao = new BusinessDao(_activity);
                        dao.addApiCallBack(_activity);
                    }
                    requestBean.getCsCustomerList().clear();
                    requestBean.setOfficeId(event.getDataBeans().get(0).getUserId());
                    for (Object obj : adapter.getCheckData()) {
                        ViewBatchAllocationCustomerListBundleBean bundleBean = (ViewBatchAllocationCustomerListBundleBean) obj;
                        requestBean.getCsCustomerList().add(bundleBean.getCustomerId());
                    }
                    dao.recCustomerAssignedRc(requestBean);
                }
            });
            confirmDialog.show();
        }
    }
}
