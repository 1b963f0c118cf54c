/*
 * Shows one loan application: it requests the application's detail, then its repayment items, and
 * fills a header plus a list from the two replies. The detail reply also stores the progress task
 * list for the title's right-hand button and decides which bottom buttons appear and with what
 * labels. A bottom button is handled by the label it currently shows, so one view can submit, edit
 * or revoke. When a submit, revoke or delete succeeds it posts a refresh event tagged for
 * CommApplyListActivity; this activity also listens for that tag and closes itself.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BorrowMoneyBean;
import com.cyleto.erp.bean.ResultBackMoneyGetItemsBean;
import com.cyleto.erp.bean.ResultLoanApplyDetailBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.LoanApplyDetailHeaderHolder;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.LoanApplyDetailWrapper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoanApplyDetailActivity extends SubBaseActivity {
    /**
     * Created in onLayoutBefore with this activity registered as its callback, so every reply
     * arrives in onApiSuccess or onApiFailure below.
     */
    private BusinessDao dao;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    private LoanApplyDetailHeaderHolder headerHolder;
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper wrapper;
    /**
     * Read from the "itemId" extra; every request on this screen uses it.
     */
    String itemId;
    /**
     * Read from the "id" extra and passed only to the detail request.
     */
    String taskId;
    /**
     * Null until the detail request succeeds, so the progress button shows a toast instead of the
     * dialog before then.
     */
    private List<TaskBean> taskBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so RefreshAdapterEvent reaches onEventMainThread
        // only while this screen is alive.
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
        // dao, itemId and taskId are set here because onLayoutAfter uses all three to send the
        // first request.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        itemId = getIntentStr("itemId");
        taskId = getIntentStr("id");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_loan_apply_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("借款申请详情", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "进度")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress dialog opens only for a non-empty task list; null or empty
                        // falls through to the toast.
                        if (taskBeans != null && taskBeans.size() > 0) {
                            CommScheduleDialog.getInstance(_activity)
                                    .setListData(taskBeans)
                                    .show();
                        } else {
                            ToastUtil.showToast("暂未获取该申请的进度，请稍后重试");
                        }
                    }
                });
        headerHolder = new LoanApplyDetailHeaderHolder(_activity);
        // Starts with no data and with its empty view and no-more footer off, because the rows
        // arrive later from the repayment-items request.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, LoanApplyDetailWrapper.class);
        adapter.setHasEmptyView(false);
        adapter.setShowNoMoreData(false);
        // The wrapper puts the header holder's view above the adapter's rows; the RecyclerView
        // shows the wrapper, so it must be notified after each adapter change.
        wrapper = new HeaderAndFooterWrapper(adapter);
        wrapper.addHeaderView(headerHolder.getRoot());
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(wrapper);

        // Only this request is sent at start; the repayment-items request is sent after it
        // succeeds.
        dao.borrowMoneyCustomView(itemId, taskId, "");
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception exception) {
        super.onApiFailure(url, errorCode, tip, exception);
        // Each of the two load requests offers a retry of itself through a confirm dialog;
        // failures of submit, revoke or delete get only the base class handling.
        if ("/m/oa/borrowMoney/customView".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dao.borrowMoneyCustomView(itemId, taskId, "");
                }
            });
        } else if ("/m/oa/backMoney/getItems".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dao.backMoneyGetItems(itemId);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String result) {
        super.onApiSuccess(url, result);
        if ("/m/oa/borrowMoney/customView".equals(url)) {
            ResultLoanApplyDetailBean detailBean = GsonUtil.toBean(result, ResultLoanApplyDetailBean.class);
            // A reply that fails to parse or has no data is handled like a failure and offers the
            // same retry.
            if (detailBean != null && detailBean.getData() != null) {//有数据
                taskBeans = detailBean.getData().getTaskList();
                headerHolder.bindData(detailBean.getData());
                // Chained here so the items are loaded only once the detail is bound.
                dao.backMoneyGetItems(itemId);
                BorrowMoneyBean bean = detailBean.getData().getBorrowMoney();
                if (bean != null) {
                    // Status picks the buttons: "oa_status_applier" shows only tvOne as edit;
                    // "oa_status_edit" or "oa_status_cancel" shows tvOne as submit, tv0 as edit
                    // and tvDelete as delete; any other status hides all three.
                    if ("oa_status_edit".equals(bean.getStatus()) || "oa_status_cancel".equals(bean.getStatus()) || "oa_status_applier".equals(bean.getStatus())) {
                        UIUtils.setVisibility(View.VISIBLE, tvOne);
                        if ("oa_status_applier".equals(bean.getStatus())) {
                            UIUtils.setVisibility(View.GONE, tvDelete, tv0);
                            tvOne.setText("编辑");
                        } else {
                            UIUtils.setVisibility(View.VISIBLE, tvDelete, tv0);
                            tvOne.setText("提交");
                            tv0.setText("编辑");
                            tvDelete.setText("删除");
                        }
                    } else {
                        UIUtils.setVisibility(View.GONE, tvDelete, tv0, tvOne);
                    }

                    // Revoke is offered only when cancelFlag is not "1" and a process instance id
                    // exists. It takes tvOne's slot if the status left tvOne hidden, otherwise it
                    // goes on tv1; for example an applier-status record with a process id shows
                    // edit on tvOne and revoke on tv1.
                    if ("1".equals(bean.getCancelFlag()) || TextUtils.isEmpty(bean.getProcessInstanceId())) {
                        UIUtils.setVisibility(View.GONE, tv1);//撤销按钮不显示
                    } else {//显示撤销按钮
                        if (tvOne.getVisibility() == View.GONE) {
                            tvOne.setText("撤销");
                            UIUtils.setVisibility(View.VISIBLE, tvOne);
                            UIUtils.setVisibility(View.GONE, tv1);
                        } else {
                            tv1.setText("撤销");
                            UIUtils.setVisibility(View.VISIBLE, tv1);
                        }
                    }
                }
                UIUtils.checkChildForShow(llBottom);

            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dao.borrowMoneyCustomView(itemId, taskId, "");
                    }
                });
            }
        } else if ("/m/oa/backMoney/getItems".equals(url)) {
            ResultBackMoneyGetItemsBean itemsBean = GsonUtil.toBean(result, ResultBackMoneyGetItemsBean.class);
            // Only a non-empty list is bound to both the header and the rows; otherwise the rows
            // are cleared.
            if (itemsBean != null && itemsBean.getData() != null && itemsBean.getData().getList().size() > 0) {//有数据
                headerHolder.bindData2(itemsBean.getData().getList());
                adapter.setDataAndRefresh(itemsBean.getData().getList());
                wrapper.notifyDataSetChanged();

            } else {
                adapter.clearDataAndRefresh();
                wrapper.notifyDataSetChanged();
            }
        } else if ("/m/oa/borrowMoney/cancel".equals(url)) {
            // Each of these three action replies posts the same tagged event, which
            // onEventMainThread also receives, so this screen closes after the toast.
            ToastUtil.showToast("撤回申请成功");
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
        } else if ("/m/oa/borrowMoney/delete".equals(url)) {
            ToastUtil.showToast("删除申请成功");
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
        } else if ("/m/oa/borrowMoney/customApply".equals(url)) {
            ToastUtil.showToast("提交申请成功");
            RefreshAdapterEvent.getInstance().send(CommApplyListActivity.classTag);
        }
    }

    @OnClick({R.id.tv0, R.id.tvOne, R.id.tv1, R.id.tvDelete})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv0:
            case R.id.tv1:
            case R.id.tvDelete:
            case R.id.tvOne:
                // Dispatch uses the trimmed label rather than the view id because the status logic
                // above relabels tvOne as submit, edit or revoke.
                handleAction(((TextView) view).getText().toString().trim());
                break;
        }
    }

    private void handleAction(final String action) {
        switch (action) {
            case "撤销":
            case "删除":
                // Revoke and delete ask for confirmation first, the prompt being built around the
                // action label; submit and edit act at once.
                new ConfirmDialog(_activity).render("确定".concat(action).concat("这条数据？"), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("删除".equals(action)) {
                            dao.borrowMoneyDelete(itemId);
                        } else {//撤销
                            dao.borrowMoneyCancel(itemId);
                        }
                    }
                }).show();
                break;
            case "提交":
                dao.borrowMoneyCustomApply(itemId);
                break;
            case "编辑":
                // Editing opens the add-loan screen for the same item.
                UIHelper.showAddLoanApply(_activity, itemId);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Any event with this tag closes the screen, including the ones this activity posts
        // itself.
        if (CommApplyListActivity.classTag.equals(event.getTag())) {
            finish();
        }
    }
}
