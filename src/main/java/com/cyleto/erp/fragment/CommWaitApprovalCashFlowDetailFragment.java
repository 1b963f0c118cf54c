/*
 * Shows one cash-flow record awaiting approval, with its share lines, and sends the approve or
 * reject decision. `onLayoutBefore` reads the intent bundle, creates the DAO and pre-fills the
 * audit request. `onLayoutAfter`, which relies on those, builds a header-plus-list view and
 * requests the record. `onApiSuccess` binds the record to the header and the share list to the
 * rows, keeps the reversed task list for `onShowSchedule` and reports the real company id. The
 * remark dialogs feed `onInputConfirm`, which posts the audit; on success the pending list is told
 * to refresh.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.cyleto.erp.bean.ResultCashFlowRecordViewBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.CashFlowDetailHeaderHolder;
import com.cyleto.erp.inter.OnReturnDataListener;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.wrapper.CashFlowDetailItemWrapper;

import java.util.Collections;
import java.util.List;

/**
 * Acts as the DAO's API callback, so view and audit responses both arrive here and are routed by
 * URL.
 */
public class CommWaitApprovalCashFlowDetailFragment extends BaseApprovalFragment implements InputDialog.OnInputConfirmListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ViewCommWaitApprovalBundleBean bundleBean;
    private BusinessDao dao;
    private HeaderAndFooterWrapper wrapper;
    private CashFlowDetailHeaderHolder headerHolder;
    private SimpleBaseRecyclerAdapter adapter;
    private RequestApprovalBean requestBean;
    private List<TaskBean> taskBeanList;
    private SpannableString inputHintSpannableString;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        // The bundle extra is required: it is dereferenced right away and in every request without
        // a null check.
        bundleBean = (ViewCommWaitApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        requestBean = RequestApprovalBean.create();
        requestBean.setId(bundleBean.getViewId());
        // Unlike the bonus screen, the task and process-instance ids are set both on the request
        // itself and on its act object.
        requestBean.setTaskId(bundleBean.getActTaskId());
        requestBean.setProcInsId(bundleBean.getProcessInstanceId());
        // Together with the id, these stay fixed for the life of the fragment. Each audit changes
        // only the act's flag and comment.
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
        requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_comm_wait_approval_cash_flow;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // Created with no data; rows come from the share list later and are drawn by the item
        // wrapper class.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, CashFlowDetailItemWrapper.class);
        adapter.setHasEmptyView(false);
        headerHolder = new CashFlowDetailHeaderHolder(_activity);
        // The header holder gets the adapter before the header view is added, so header code can
        // reach the list adapter.
        headerHolder.bindAdapter(adapter);
        // The wrapper is what the RecyclerView shows; the bare adapter only feeds it.
        wrapper = new HeaderAndFooterWrapper<>(adapter);
        wrapper.addHeaderView(headerHolder.getRoot());
        recyclerView.setAdapter(wrapper);
        // An asynchronous call whose result is handled in `onApiSuccess` or `onApiFailure`.
        dao.cashFlowRecordView(bundleBean.getViewId(), bundleBean.getActTaskId(), bundleBean.getProcessInstanceId());
    }

    /**
     * Only a failed view request offers a retry dialog that repeats the same call. Audit failures
     * are left to the superclass.
     */
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/om/cashFlowRecord/view".equals(url)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.cashFlowRecordView(bundleBean.getViewId(), bundleBean.getActTaskId(), bundleBean.getProcessInstanceId());
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/om/cashFlowRecord/view".equals(url)) {
            ResultCashFlowRecordViewBean resultBean = GsonUtil.toBean(data, ResultCashFlowRecordViewBean.class);
            // A response that fails to parse, or has no data, gets the same retry dialog as a
            // network failure.
            if (resultBean != null && resultBean.getData() != null) {
                ResultCashFlowRecordViewBean.DataBean dataBean = resultBean.getData();
                // A static field shared across screens; each loaded record overwrites it.
                ApproveUtils.realCompanyId = dataBean.getRealCompanyId();
                bundleBean.setRealCompanyId(dataBean.getRealCompanyId());
                if (onReturnDataListener != null) {
                    onReturnDataListener.onReturnData(dataBean.getRealCompanyId());
                }
                taskBeanList = dataBean.getTaskList();
                if (taskBeanList != null) {
                    // In-place reversal, so `onShowSchedule` lists tasks in the opposite order to
                    // the response.
                    Collections.reverse(taskBeanList);
                }
                headerHolder.bindData(dataBean.getCashFlowRecord());
                adapter.setDataAndRefresh(dataBean.getCashFlowRecordShareList());
                // Both the header and the rows changed, so the wrapper itself is notified too.
                wrapper.notifyDataSetChanged();
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.cashFlowRecordView(bundleBean.getViewId(), bundleBean.getActTaskId(), bundleBean.getProcessInstanceId());
                    }
                });
            }
        } else if ("/m/om/cashFlowRecord/audit".equals(url)) {
            ToastUtil.showToast("提交成功");
            // Sends an event tagged for the pending-approval list so it reloads after the
            // decision.
            RefreshAdapterEvent.getInstance().send(CommWaitApprovalListActivity.classTag);
        }
    }

    @Override
    public void onInputConfirm(String fromTag, String input) {
        // Flag "0" marks a rejection and "1" an approval. An unknown tag keeps the flag from the
        // previous submission, because the request object is reused.
        if ("actionReject".equals(fromTag)) {
            requestBean.getAct().setFlag("0");
        } else if ("actionAgree".equals(fromTag)) {
            requestBean.getAct().setFlag("1");
        }
        requestBean.getAct().setComment(input);
        dao.cashFlowRecordAudit(requestBean);
    }

    /**
     * Shows the remark dialog tagged "actionReject" with a 100-character limit and the reject
     * label; the result arrives in `onInputConfirm`.
     */
    @Override
    public void actionReject() {
        super.actionReject();
        // Built lazily once and reused by both dialogs.
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog.getInstance(_activity).setTitle("审批备注").setFormTag("actionReject")
                .setMaxLength(100).setInputHint(inputHintSpannableString).setTip("").setConfirmListener("驳回", this).show();
    }

    /**
     * Same flow as `actionReject`, with the "actionAgree" tag and the agree label.
     */
    @Override
    public void actionAgree() {
        super.actionAgree();
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        InputDialog.getInstance(_activity).setTitle("审批备注").setFormTag("actionAgree")
                .setMaxLength(100).setInputHint(inputHintSpannableString).setConfirmListener("同意", this).show();
    }

    /**
     * Sets the field directly and returns it, so caller and field end up holding the same object.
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
                ds.setColor(0xfffe5b29);
                ds.setUnderlineText(false);
            }
        }, 0, inputHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    /**
     * Depends on the task list stored by the view response. With no list or an empty one it shows
     * a toast instead of the dialog.
     */
    @Override
    public void onShowSchedule() {
        super.onShowSchedule();
        if (taskBeanList != null && taskBeanList.size() > 0) {
            CommScheduleDialog.getInstance(_activity).setListData(taskBeanList).show();
        } else {
            ToastUtil.showToast("暂无数据");
        }
    }

    /**
     * The listener is invoked after a successful load with the real company id, and is ignored if
     * never set.
     */
    @Override
    public void setOnReturnDataListener(OnReturnDataListener listener) {
        onReturnDataListener = listener;
    }
}
