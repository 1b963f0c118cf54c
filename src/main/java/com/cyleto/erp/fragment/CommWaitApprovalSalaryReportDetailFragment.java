/*
 * Shows one salary report awaiting approval and lets the user agree or reject it. onLayoutAfter
 * starts a request chain for the report summary and the first page of statement items.
 * onApiSuccessChain turns those replies into one header row and up to three item rows in datas,
 * and the chain's completion listener hands datas to the adapter. Agree and reject open a remark
 * dialog; its confirm fills requestBean with a flag and comment and sends the audit through the
 * dao, and onApiSuccess then notifies the pending list. The approval progress is fetched on first
 * request, cached in taskBeanList and shown in a dialog.
 */
package com.cyleto.erp.fragment;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.CommWaitApprovalListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.ResultSalaryReportGetSumItemBean;
import com.cyleto.erp.bean.ResultSalaryReportSalaryStatementItemListBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.TaskListBean2;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.bean.ViewSalaryReportDetailHeaderBean;
import com.cyleto.erp.bean.ViewSalaryReportDetailItemBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.inter.OnReturnDataListener;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.wrapper.SalaryReportDetailHeaderWrapper;
import com.cyleto.erp.wrapper.SalaryReportDetailItemWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 工资报表
 */
public class CommWaitApprovalSalaryReportDetailFragment extends BaseApprovalFragment implements InputDialog.OnInputConfirmListener, RequestChainUtil.ApiChainCallBack {
    /**
     * 详情头部
     */
    private ViewSalaryReportDetailHeaderBean headerBean;
    /**
     * Rows for the adapter: the header at index 0 followed by item rows, filled by the chain
     * callbacks and handed over when the chain completes.
     */
    private ArrayList<SimpleBaseListBean> datas;
    private SimpleBaseRecyclerAdapter adapter;
    private ViewCommWaitApprovalBundleBean bundleBean;
    private OnChangeActionVisibilityListener onChangeActionVisibilityListener;
    /**
     * Audit request, prefilled from the bundle in onLayoutBefore; onInputConfirm adds the flag and
     * comment.
     */
    private RequestApprovalBean requestBean;
    private BusinessDao dao;
    /**
     * Cached approval progress: null means not fetched yet, while an empty list means it was
     * fetched and had no entries.
     */
    private List<TaskBean> taskBeanList;
    /**
     * Built lazily and reused by both the agree and the reject dialog.
     */
    private SpannableString inputHintSpannableString;
    private String officeId;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Registering this fragment routes the audit and task-list replies to onApiSuccess.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        // The rest of the fragment dereferences bundleBean without null checks, so the launching
        // intent must carry this extra.
        bundleBean = (ViewCommWaitApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        datas = new ArrayList<>();
        requestBean = RequestApprovalBean.create();
        requestBean.setId(bundleBean.getViewId());
        requestBean.setTaskId(bundleBean.getActTaskId());
        requestBean.setProcInsId(bundleBean.getProcessInstanceId());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_comm_wait_approval_salary_report_detail;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // Two view types, listed with the header wrapper first and the item wrapper second,
        // matching the two row bean types put into datas.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity)_activity,
                new int[]{0, 1}, SalaryReportDetailHeaderWrapper.class, SalaryReportDetailItemWrapper.class);
        recyclerView.setAdapter(adapter);
        //请求链
        RequestChainUtil chainUtil = new RequestChainUtil((SubBaseActivity) _activity);
        chainUtil.setApiChainCallBack(this);
        // map feeds the summary request (id and taskId), and map2 feeds the item list request (id
        // plus paging).
        ArrayMap<String, String> map = new ArrayMap<>();
        ArrayMap<String, String> map2 = new ArrayMap<>();
        map.put("id", bundleBean.getViewId());
        map.put("taskId", bundleBean.getActTaskId());
        map2.put("id", bundleBean.getViewId());
        if (!TextUtils.isEmpty(officeId)) {
            map.put("officeId", officeId);
            map2.put("officeId", officeId);
        }
        // Only the first page of ten is requested; at most three of those rows are shown, and the
        // header records whether more exist.
        map2.put("pageNo", "1");
        map2.put("pageSize", "10");
        chainUtil.put("/m/om/SalaryReport/getSumItem", GsonUtil.toGsonString(map))
                .put("/m/om/SalaryReport/salaryStatementItemList", GsonUtil.toGsonString(map2));
        // The adapter is filled only here, so all rows built in onApiSuccessChain appear in one
        // refresh.
        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String tag) {
                adapter.setDataAndRefresh(datas);
            }
        });
        chainUtil.start();
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // After a successful audit, a refresh event tagged with the list activity's classTag lets
        // the pending-approval list reload.
        if ("/m/om/SalaryReport/audit".equals(url)) {
            ToastUtil.showToast("提交成功");
            RefreshAdapterEvent.getInstance().send(CommWaitApprovalListActivity.classTag);
        }else if ("/m/act/task/taskAllList".equals(url)) {
            TaskListBean2 listBean = GsonUtil.toBean(data, TaskListBean2.class);
            if (listBean == null || listBean.getData() == null) {
                ToastUtil.showToast("获取该审批的进度失败，请稍后重试");
            } else {
                taskBeanList = listBean.getData();
                if (taskBeanList.size() > 0) {
                    CommScheduleDialog.getInstance(_activity).setListData(taskBeanList).show();
                } else {
                    ToastUtil.showToast("暂无数据");
                }
            }
        }
    }

    @Override
    public void actionDesignate() {
        //改派
    }

    @Override
    public void actionAgree() {
        super.actionAgree();
        // The hint is created once and reused across dialogs.
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        // The form tag "actionAgree" makes onInputConfirm send flag "1"; the remark is limited to
        // 100 characters.
        InputDialog.getInstance(_activity)
                .setTitle("审批备注").setFormTag("actionAgree").setMaxLength(100).setInputHint(inputHintSpannableString)
                .setConfirmListener("同意", this)
                .show();
    }

    @Override
    public void actionReject() {
        super.actionReject();
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        // The form tag "actionReject" makes onInputConfirm send flag "0".
        InputDialog.getInstance(_activity)
                .setTitle("审批备注").setFormTag("actionReject").setMaxLength(100).setInputHint(inputHintSpannableString).setTip("")
                .setConfirmListener("驳回", this)
                .show();
    }

    /**
     * Assigns the hint to the field as well as returning it, so the callers' null checks see it
     * afterwards.
     */
    private SpannableString createInputHint() {
        String more = "";
        inputHintSpannableString = new SpannableString(more.concat("请输入备注内容"));
        inputHintSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFE5B29);
                ds.setUnderlineText(false);
            }
        }, 0, more.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    @Override
    public void onShowSchedule() {
        super.onShowSchedule();
        // With nothing cached, the dao request is sent, and the dialog is opened later from
        // onApiSuccess when the reply arrives.
        if (taskBeanList == null) {
            dao.taskTaskAllList(bundleBean.getProcessInstanceId());
        } else {
            if (taskBeanList.size() > 0) {
                CommScheduleDialog.getInstance(_activity).setListData(taskBeanList).show();
            } else {
                ToastUtil.showToast("暂无数据");
            }
        }
    }

    @Override
    public void onInputConfirm(String fromTag, String input) {
        // requestBean is normally built in onLayoutBefore; this rebuilds it from the same bundle
        // fields if it is null.
        if (requestBean == null) {
            requestBean = RequestApprovalBean.create();
            requestBean.setProcInsId(bundleBean.getProcessInstanceId());
            requestBean.setId(bundleBean.getViewId());
            requestBean.setTaskId(bundleBean.getActTaskId());
        }
        // Any other tag leaves the flag as it was and still sends the audit.
        if ("actionReject".equals(fromTag)) {
            requestBean.setFlag("0");
        } else if ("actionAgree".equals(fromTag)) {
            requestBean.setFlag("1");
        }
        requestBean.setComment(input);
        // The reply comes back through onApiSuccess under the audit URL.
        dao.salaryReportAudit(requestBean);
    }

    public void setOnChangeActionVisibilityListener(OnChangeActionVisibilityListener onChangeActionVisibilityListener) {
        this.onChangeActionVisibilityListener = onChangeActionVisibilityListener;
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    /**
     * Returns true when a known URL's reply parses with non-null data, and false for an unparsable
     * reply, null data or an unknown URL.
     */
    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        if ("/m/om/SalaryReport/getSumItem".equals(url)) {
            ResultSalaryReportGetSumItemBean bean = GsonUtil.toBean(data, ResultSalaryReportGetSumItemBean.class);
            if (bean == null || bean.getData() == null) {
                return false;
            } else {
                // Passes the report's real company id to the listener inherited from the base
                // class.
                if (onReturnDataListener != null) {
                    onReturnDataListener.onReturnData(bean.getData().getRealCompanyId());
                }
                // Whichever chain reply arrives first creates the header, so both branches fill
                // the same instance.
                if (headerBean == null) {
                    headerBean = new ViewSalaryReportDetailHeaderBean();
                    headerBean.setItemId(bundleBean.getViewId());
                    headerBean.setOfficeId(officeId);
                }
                headerBean.setData(bean.getData());
                headerBean.setStatusLabel(bundleBean.getApprovalStateLabel());
                headerBean.setTitle(bean.getData().getName());
                // Inserting at index 0 keeps the header above any item rows that were already
                // added.
                datas.add(0, headerBean);
                if (onChangeActionVisibilityListener != null) {
                    // The host shows the action buttons only when isImport is "1".
                    onChangeActionVisibilityListener.onChangeActionVisibility("1".equals(bean.getData().getIsImport()));
                }
                return true;
            }
        } else if ("/m/om/SalaryReport/salaryStatementItemList".equals(url)) {
            ResultSalaryReportSalaryStatementItemListBean bean = GsonUtil.toBean(data, ResultSalaryReportSalaryStatementItemListBean.class);
            if (bean == null || bean.getData() == null) {
                return false;
            } else {
                if (headerBean == null) {
                    headerBean = new ViewSalaryReportDetailHeaderBean();
                    headerBean.setItemId(bundleBean.getViewId());
                    headerBean.setOfficeId(officeId);
                }
                // Shows the total row count from the pagination block, or an empty string when
                // that block is missing.
                headerBean.setSize(bean.getPaginated() == null ? "" : String.valueOf(bean.getPaginated().getTotalRow()));
                // For example, ten returned rows add rows 0 to 2 and set showMore to true, while
                // two rows add both and set it to false.
                for (int i = 0; i < Math.min(bean.getData().size(), 3); i++) {
                    ResultSalaryReportSalaryStatementItemListBean.DataBean dataBean = bean.getData().get(i);
                    ViewSalaryReportDetailItemBean itemBean = new ViewSalaryReportDetailItemBean();
                    itemBean.setData(dataBean);
                    datas.add(itemBean);
                }
                headerBean.setShowMore(bean.getData().size() > 3);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        // Every failure returns true, whatever the URL or error.
        return true;
    }

    @Override
    public void setOnReturnDataListener(OnReturnDataListener listener) {
        onReturnDataListener = listener;
    }

    /**
     * Lets the host toggle its approval action buttons from the summary's isImport flag.
     */
    public interface OnChangeActionVisibilityListener {
        void onChangeActionVisibility(boolean isShow);
    }
}
