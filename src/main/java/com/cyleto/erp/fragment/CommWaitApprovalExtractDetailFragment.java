/*
 * Shows one pending approval fetched from the brokerageWithdrawItemApply view endpoint and lets
 * the user approve or reject it with a remark. onLayoutBefore reads the bundle from the host
 * activity's intent and pre-fills requestBean, and onLayoutAfter builds a header-plus-rows list
 * and requests the detail, so it relies on onLayoutBefore having run first. onApiSuccess fills the
 * header, the rows and the task list. actionAgree and actionReject open a remark dialog; its
 * confirmation arrives in onInputConfirm, which sends the audit request through the same dao.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.CommWaitApprovalListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.ResultBrokerageWithdrawItemApplyViewBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.CommWaitApprovalExtractDetailHeaderHolder;
import com.cyleto.erp.inter.OnReturnDataListener;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.wrapper.CommWaitApprovalExtractDetailWrapper;

import java.util.List;

/**
 * 提取回款 审批详情
 *
 */

public class CommWaitApprovalExtractDetailFragment extends BaseApprovalFragment implements InputDialog.OnInputConfirmListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Registered with this fragment as its callback, so every response of this dao comes back
     * through onApiSuccess or onApiFailure.
     */
    private BusinessDao dao;
    private ViewCommWaitApprovalBundleBean bundleBean;
    /**
     * Built once in onLayoutBefore and reused for every audit submission; onInputConfirm only
     * overwrites the flag and comment on it.
     */
    private RequestApprovalBean requestBean;
    /**
     * Remark-dialog hint, created on the first dialog opening and then shared by both the agree
     * and reject dialogs.
     */
    private SpannableString inputHintSpannableString;
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper wrapper;
    private CommWaitApprovalExtractDetailHeaderHolder headerHolder;
    /**
     * Task list from the last successful view response; null until one arrives, and read by
     * onShowSchedule.
     */
    private List<TaskBean> taskBeanList;

    /**
     * Keeps the listener in the inherited field; onApiSuccess hands it the real company id once
     * the detail has loaded.
     */
    @Override
    public void setOnReturnDataListener(OnReturnDataListener onReturnDataListener) {
        this.onReturnDataListener = onReturnDataListener;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        // Every following line dereferences bundleBean, so the host intent must carry this extra
        // under this exact key.
        bundleBean = (ViewCommWaitApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        // The audit request carries the same view id, task id and process instance id that the
        // view request uses, so both address the same item.
        requestBean = RequestApprovalBean.create();
        requestBean.setId(bundleBean.getViewId());
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
        requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_comm_wait_approval_extract_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        headerHolder = new CommWaitApprovalExtractDetailHeaderHolder(_activity);
        // The adapter starts with no data and renders each row through
        // CommWaitApprovalExtractDetailWrapper; its empty view is switched off.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, CommWaitApprovalExtractDetailWrapper.class);
        adapter.setHasEmptyView(false);
        // The header wrapper sits between the adapter and the RecyclerView and puts headerHolder's
        // root view above the rows.
        wrapper = new HeaderAndFooterWrapper<>(adapter);
        wrapper.addHeaderView(headerHolder.getRoot());
        recyclerView.setAdapter(wrapper);

        // First detail request; it needs the dao and bundleBean set up in onLayoutBefore.
        dao.brokerageWithdrawItemApplyView(bundleBean.getViewId(), bundleBean.getActTaskId(), bundleBean.getProcessInstanceId());
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only a failed view request gets a retry dialog; a failed audit request is left to the
        // superclass handling.
        if ("/m/om/brokerageWithdrawItemApply/view".equals(url)) {
            // Confirming the dialog re-sends the view request with the same three ids, so the user
            // can retry as often as it fails.
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.brokerageWithdrawItemApplyView(bundleBean.getViewId(), bundleBean.getActTaskId(), bundleBean.getProcessInstanceId());
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/om/brokerageWithdrawItemApply/view".equals(url)) {
            ResultBrokerageWithdrawItemApplyViewBean resultBean = GsonUtil.toBean(data, ResultBrokerageWithdrawItemApplyViewBean.class);
            // A response that cannot be parsed, or has no data part, is handled like a failure and
            // leads to the same retry dialog below.
            if (resultBean != null && resultBean.getData() != null) {
                ResultBrokerageWithdrawItemApplyViewBean.DataBean dataBean = resultBean.getData();
                // ApproveUtils.realCompanyId is static, so each loaded detail overwrites it and it
                // holds the most recently loaded company id.
                ApproveUtils.realCompanyId = dataBean.getRealCompanyId();
                bundleBean.setRealCompanyId(dataBean.getRealCompanyId());
                if (onReturnDataListener != null) {
                    onReturnDataListener.onReturnData(dataBean.getRealCompanyId());
                }
                // Kept so onShowSchedule can show the approval progress later without another
                // request.
                taskBeanList = dataBean.getTaskList();
                headerHolder.bindData(dataBean.getBrokerageWithdrawItemApply());
                adapter.setDataAndRefresh(dataBean.getBrokerageWithdrawItemList());
                // The wrapper, not the inner adapter, is attached to the RecyclerView, so it is
                // notified as well after the rows change.
                wrapper.notifyDataSetChanged();
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.brokerageWithdrawItemApplyView(bundleBean.getViewId(), bundleBean.getActTaskId(), bundleBean.getProcessInstanceId());
                    }
                });
            }
        } else if ("/m/om/brokerageWithdrawItemApply/audit".equals(url)) {
            // After a successful audit a toast is shown and a refresh event addressed by
            // CommWaitApprovalListActivity.classTag is sent.
            ToastUtil.showToast("提交成功");
            RefreshAdapterEvent.getInstance().send(CommWaitApprovalListActivity.classTag);
        }
    }
    @Override
    public void onInputConfirm(String fromTag, String input) {
        // The tag identifies which dialog was confirmed: reject sets flag "0", agree sets "1", and
        // any other tag keeps whatever flag was set before.
        if ("actionReject".equals(fromTag)) {
            requestBean.getAct().setFlag("0");
        } else if ("actionAgree".equals(fromTag)) {
            requestBean.getAct().setFlag("1");
        }
        requestBean.getAct().setComment(input);
        // The audit result returns through onApiSuccess or onApiFailure under the audit URL.
        dao.brokerageWithdrawItemApplyAudit(requestBean);
    }
    @Override
    public void actionReject() {
        super.actionReject();
        // Built only on the first call; later calls reuse the same hint object.
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        // The form tag must match the string tested in onInputConfirm; the remark is limited to
        // 100 characters.
        InputDialog.getInstance(_activity)
                .setTitle("审批备注").setFormTag("actionReject")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("驳回", this)
                .show();

    }

    @Override
    public void actionAgree() {
        super.actionAgree();
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog.getInstance(_activity).setTitle("审批备注")
                .setFormTag("actionAgree")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setConfirmListener("同意", this)
                .show();
    }

    /**
     * Assigns the new hint to inputHintSpannableString itself as well as returning it.
     */
    private SpannableString createInputHint() {
        String inputHint = "";
        inputHintSpannableString = new SpannableString(inputHint.concat("请输入备注内容"));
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
        }, 0, inputHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }
    @Override
    public void onShowSchedule() {
        super.onShowSchedule();
        // The dialog opens only when at least one task is known; before the detail loads, or with
        // an empty list, a toast is shown instead.
        if (taskBeanList != null && taskBeanList.size() > 0) {
            CommScheduleDialog.getInstance(_activity)
                    .setListData(taskBeanList)
                    .show();
        } else {
            ToastUtil.showToast("暂无数据");
        }
    }
}
