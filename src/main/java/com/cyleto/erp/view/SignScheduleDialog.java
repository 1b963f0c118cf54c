/*
 * Shows the approval progress of one business item as a list of header and content rows, filled
 * either from rows handed in ("detail" type) or from a BusinessDao request. Callers get the shared
 * instance from getInstance, chain setBusinessType and setItemId (or setList), then call show.
 * show requests data only when the type-plus-id key differs from lastCurrentType, and the dao
 * reports back through the ApiCallBack methods. Those methods build the rows and reveal the
 * content, or show a toast, hide the dialog and reset lastCurrentType so the next show retries.
 */
package com.cyleto.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.TaskListBean;
import com.cyleto.erp.bean.ViewTaskBean;
import com.cyleto.erp.bean.ViewTaskHeaderBean;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.inter.SignBusinessType;
import com.cyleto.erp.wrapper.SignScheduleContentWrapper;
import com.cyleto.erp.wrapper.SignScheduleHeaderWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SignScheduleDialog extends Dialog implements ApiCallBack {
    /**
     * One static instance is reused for as long as callers pass the same Context; getInstance
     * replaces it when the Context changes.
     */
    private static SignScheduleDialog dialog;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.rlSignScheduleContent)
    RelativeLayout rlSignScheduleContent;
    private Context _context;
    private WeakReference<Context> weakReference;
    /**
     * Rows used only in "detail" mode; setList refills this same list in place.
     */
    public ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();
    private SimpleBaseRecyclerAdapter adapter;
    private String businessType;
    private String itemId;
    private BusinessDao dao;
    /**
     * businessType and itemId joined, for the last item whose rows were loaded or requested; ""
     * forces the next show to request again.
     */
    private String lastCurrentType;

    /**
     * The dialog registers itself as the dao's callback, so responses to its requests land in
     * onApiSuccess and onApiFailure below.
     */
    public SignScheduleDialog(@NonNull Context context) {
        super(context, R.style.ConfirmDialog);
        init(context);
        dao = new BusinessDao(context);
        dao.addApiCallBack(this);
    }

    /**
     * A new dialog is built when none exists, when the weak reference is cleared, or when the
     * stored Context is not equal to the one passed. Calling twice with the same activity returns
     * the same object, so its key and rows carry over between shows.
     */
    public static SignScheduleDialog getInstance(Context context) {
        if (dialog == null) {
            dialog = new SignScheduleDialog(context);
            dialog.setWeakReference(new WeakReference<Context>(context));
        } else {
            if (dialog.getWeakReference() == null || dialog.getWeakReference().get() == null || !context.equals(dialog.getWeakReference().get())) {
                dialog = new SignScheduleDialog(context);
                dialog.setWeakReference(new WeakReference<>(context));
            }
        }
        return dialog;
    }

    private void init(Context context) {
        _context = context;
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setWindowAnimations(R.style.DialogAnimation);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // The content view is inflated and set before the window is resized, because its layout
        // params are read back and changed just below.
        View contentView = View.inflate(context, R.layout.dialog_sign_schedule, null);
        setContentView(contentView);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        marginLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        marginLayoutParams.leftMargin = TDevice.dpToPixel(15);
        marginLayoutParams.rightMargin = TDevice.dpToPixel(15);
        // Vertical margins scale with screen width: on a 1080px-wide screen, 1080 * 0.08 = 86.4,
        // which the int cast truncates to 86px.
        marginLayoutParams.topMargin = (int) (TDevice.getScreenWidth() * 0.08f);
        marginLayoutParams.bottomMargin = (int) (TDevice.getScreenWidth() * 0.08f);
        contentView.setLayoutParams(marginLayoutParams);
        ButterKnife.bind(this, contentView);
        // The Context is cast to SubBaseActivity here, so a Context of any other type throws a
        // ClassCastException while the dialog is being built.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) context, new int[]{0, 1}, SignScheduleHeaderWrapper.class, SignScheduleContentWrapper.class);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Paging and pull-to-refresh are off because one response fills the whole list.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);
    }

    @OnClick({R.id.iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv:
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // In "detail" mode the rows passed to setList are shown as they are and no request is
        // made. An empty list gives a toast and a hide, and the early return means super.show is
        // skipped.
        if ("detail".equals(businessType)) {
            if (listBeans == null || listBeans.size() == 0) {
                ToastUtil.showToast("暂无数据");
                hide();
                return;
            }
            adapter.setDataAndRefresh(listBeans);
            // Clearing the key means a later non-detail show requests again, even for the item
            // shown before.
            lastCurrentType = "";
            UIUtils.setVisibility(View.VISIBLE, rlSignScheduleContent);
        } else {
            // Null parts count as "": type "A" with item "7" gives the key "A7", and type "A" with
            // no item gives "A".
            String currentType = StrOperateUtils.handleEmptyData(businessType, "").concat(StrOperateUtils.handleEmptyData(itemId, ""));
            // With an unchanged key, no request is made and the dialog reopens over the rows it
            // already holds.
            if (!currentType.equals(lastCurrentType)) {
                lastCurrentType = currentType;
                // The content stays invisible until onApiSuccess fills it, while super.show below
                // still opens the dialog frame during loading.
                UIUtils.setVisibility(View.INVISIBLE, rlSignScheduleContent);
                requestData();
            }
        }
        super.show();
    }

    private void requestData() {
        // The endpoint is chosen by businessType; any other value, null included, goes to the
        // deal-report task list.
        if (SignBusinessType.intentionAgent.equals(businessType)) {
            dao.shIntentionGetTaskList(itemId);
        } else if (SignBusinessType.depositAgent.equals(businessType)) {
            dao.shEarnestGetTaskList(itemId);
        } else {
            dao.shDealReportGetTaskList(itemId);
        }
    }

    public void setWeakReference(WeakReference<Context> weakReference) {
        this.weakReference = weakReference;
    }

    public WeakReference<Context> getWeakReference() {
        return weakReference;
    }

    /**
     * The list is cleared before the new rows are added, so each call replaces the previous rows,
     * and the dialog is returned for chaining.
     */
    public SignScheduleDialog setList(ArrayList<SimpleBaseListBean> listBeans) {
        if (this.listBeans.size() > 0) this.listBeans.clear();
        this.listBeans.addAll(listBeans);
        return this;
    }

    public SignScheduleDialog setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public SignScheduleDialog setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    @Override
    public void onApiStart(String action) {
        // Loading is shown only when the activity is not already showing it, so nested requests do
        // not stack indicators.
        if (_context instanceof SubBaseActivity) {
            if (!((SubBaseActivity) _context).isShowLoading()) {
                ((SubBaseActivity) _context).showLoading(false);
            }
        }
    }

    @Override
    public void onApiSuccess(String action, String result) {
        if (_context instanceof SubBaseActivity) {
            ((SubBaseActivity) _context).hideLoading();
        }
        // All three task-list endpoints are parsed into the same TaskListBean shape; any other
        // action skips this block and ends in the no-data toast below.
        if ("/m/oa/shIntention/getTaskList".equals(action) || "/m/oa/shEarnest/getTaskList".equals(action) || "/m/oa/shDealReport/getTaskList".equals(action)) {
            TaskListBean taskListBean = GsonUtil.toBean(result, TaskListBean.class);
            if (taskListBean == null || taskListBean.getData() == null) {
                ToastUtil.showToast("暂无数据");
                lastCurrentType = "";
                hide();
                return;
            }
            // Approval records become TaskBeans and go after any existing tasks; a null task list
            // is first replaced by an empty one so they can be appended.
            if (taskListBean.getData().getApproveRecords() != null && taskListBean.getData().getApproveRecords().size() > 0) {
                if (taskListBean.getData().getTaskList() == null) {
                    taskListBean.getData().setTaskList(new ArrayList<TaskBean>());
                }
                ArrayList<TaskBean> taskBeans = new ArrayList<>();
                for (TaskListBean.ApproveRecordsBean item : taskListBean.getData().getApproveRecords()) {
                    taskBeans.add(convertToTaskBean(item));
                }
                taskListBean.getData().getTaskList().addAll(taskBeans);
            }
            if (taskListBean.getData().getTaskList() != null && taskListBean.getData().getTaskList().size() > 0) {
                ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();
                // Each non-null task adds two rows, a header and then its content, so n tasks give
                // 2n rows; only the header at the last index gets lastItem, e.g. index 2 of 3
                // tasks.
                for (int i = 0; i < taskListBean.getData().getTaskList().size(); i++) {
                    TaskBean item = taskListBean.getData().getTaskList().get(i);
                    if (item != null) {
                        ViewTaskHeaderBean viewTaskHeaderBean = new ViewTaskHeaderBean();
                        ViewTaskBean viewTaskBean = new ViewTaskBean();
                        viewTaskHeaderBean.setStatus(item.getStatus());
                        viewTaskHeaderBean.setTaskName(item.getTaskName());
                        // A null comment becomes "", and each "</br>" in it becomes a newline for
                        // the TextView.
                        viewTaskHeaderBean.setOther(StrOperateUtils.handleEmptyData(item.getComments(), "").replace("</br>", "\n"));
                        viewTaskHeaderBean.setLastItem(i == taskListBean.getData().getTaskList().size() - 1);
                        viewTaskBean.setTaskBean(item);
                        listBeans.add(viewTaskHeaderBean);
                        listBeans.add(viewTaskBean);
                    }
                }
                adapter.setDataAndRefresh(listBeans);
                UIUtils.setVisibility(View.VISIBLE, rlSignScheduleContent);
                // Returning here skips the no-data fallback that follows.
                return;
            }
        }
        // Reached when the response has no tasks or the action is not one of the three endpoints;
        // the key is reset so reopening the dialog retries.
        ToastUtil.showToast("暂无数据");
        lastCurrentType = "";
        hide();
    }

    /**
     * Maps an approval record onto a TaskBean: node name becomes the task name, opinion the
     * status, remarks the comments and time the finish time.
     */
    private TaskBean convertToTaskBean(TaskListBean.ApproveRecordsBean approveRecordsBean) {
        TaskBean taskBean = new TaskBean();
        taskBean.setTaskName(approveRecordsBean.getNodeName());
        // Assignee: userNamePlus with every "-" removed when it is non-empty (e.g. "ab-12" gives
        // "ab12"), otherwise name followed by no with nulls as "", or "" when there is no user.
        taskBean.setTaskAssigneeName(approveRecordsBean.getUser() != null ? (!TextUtils.isEmpty(approveRecordsBean.getUser().getUserNamePlus()) ? approveRecordsBean.getUser().getUserNamePlus().replace("-", "") : StrOperateUtils.handleEmptyData(approveRecordsBean.getUser().getName(), "").concat(StrOperateUtils.handleEmptyData(approveRecordsBean.getUser().getNo(), ""))) : "");
        taskBean.setStatus(approveRecordsBean.getOpinion());
        taskBean.setComments(approveRecordsBean.getRemarks());
        taskBean.setFinishTime(approveRecordsBean.getTime());
        return taskBean;
    }

    @Override
    public void onApiFailure(String action, String error_code, String msg, Exception e) {
        // The toast, key reset and hide run only when the Context is a SubBaseActivity.
        if (_context instanceof SubBaseActivity) {
            ((SubBaseActivity) _context).hideLoading();
            ToastUtil.showToast("获取数据失败，请稍后重试");
            lastCurrentType = "";
            hide();
        }
    }
}
