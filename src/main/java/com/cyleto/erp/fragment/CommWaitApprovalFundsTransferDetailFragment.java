/*
 * Shows one pending funds-transfer approval fetched from the allotMoneyApply view endpoint and
 * lets the user approve or reject it with a remark. onLayoutBefore reads the bundle from the
 * intent and pre-fills requestBean; onLayoutAfter builds the header-plus-rows list and requests
 * the detail. onApiSuccess fills the header and rows and copies the payer bank account, the total
 * amount and the already-lent amount onto bundleBean. The remark dialogs opened by actionAgree and
 * actionReject end in onInputConfirm, which sends the audit request.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.CommWaitApprovalListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BankBean;
import com.cyleto.erp.bean.FundsTransferApplyDetailBean;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.ResultClListBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.FundsTransferApplyDetailHeaderHolder;
import com.cyleto.erp.inter.OnReturnDataListener;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.wrapper.FundsTransferApplyDetailWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 划款审批详情
 *
 */

public class CommWaitApprovalFundsTransferDetailFragment extends BaseApprovalFragment implements InputDialog.OnInputConfirmListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ViewCommWaitApprovalBundleBean bundleBean;
    /**
     * Built once and reused for every audit submission, so any value set on it stays there for
     * later submissions from this fragment.
     */
    private RequestApprovalBean requestBean;
    /**
     * Registered with this fragment as its callback, so its responses arrive in onApiSuccess and
     * onApiFailure.
     */
    private BusinessDao dao;
    private SpannableString inputHintSpannableString;
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper wrapper;
    private FundsTransferApplyDetailHeaderHolder headerHolder;
    /**
     * Last successfully parsed view response; onApiSuccess reads its data again while filling
     * bundleBean.
     */
    private FundsTransferApplyDetailBean detailBean;
    /**
     * Task list from the view response, already reversed in place; read by onShowSchedule.
     */
    private List<TaskBean> taskBeans;

    /**
     * Keeps the listener in the inherited field; onApiSuccess passes it the real company id after
     * a load.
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
        // The lines below dereference bundleBean, so the host intent must carry this extra under
        // this key.
        bundleBean = (ViewCommWaitApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        // The view id, task id and process instance id are copied so the audit request addresses
        // the same item as the view request.
        requestBean = RequestApprovalBean.create();
        requestBean.setId(bundleBean.getViewId());
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
        requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());

    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_comm_wait_approval_funds_transfer_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        headerHolder = new FundsTransferApplyDetailHeaderHolder(_activity);
        // The adapter starts with no data, renders rows through FundsTransferApplyDetailWrapper,
        // and has both the empty view and the no-more-data row switched off.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, FundsTransferApplyDetailWrapper.class);
        adapter.setHasEmptyView(false);
        adapter.setShowNoMoreData(false);
        // The header wrapper is what the RecyclerView gets, placing headerHolder's root above the
        // rows.
        wrapper = new HeaderAndFooterWrapper<>(adapter);
        wrapper.addHeaderView(headerHolder.getRoot());
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(wrapper);

        // The view request here takes only the view id and task id, unlike the audit request,
        // which also carries the process instance id.
        dao.allotMoneyApplyView(bundleBean.getViewId(), bundleBean.getActTaskId());

    }


    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only the view endpoint gets a retry dialog; audit failures are left to the superclass.
        if ("/m/sys/allotMoneyApply/view".equals(url)) {
            // Confirming re-sends the view request with the same two ids.
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.allotMoneyApplyView(bundleBean.getViewId(), bundleBean.getActTaskId());
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/sys/allotMoneyApply/view".equals(url)) {
            FundsTransferApplyDetailBean resultBean = GsonUtil.toBean(data, FundsTransferApplyDetailBean.class);
            // A null parse result or a missing data part goes to the retry dialog in the else
            // branch.
            if (resultBean != null && resultBean.getData() != null) {
                detailBean = resultBean;
                taskBeans = resultBean.getData().getTaskList();
                if (taskBeans != null) {
                    // Collections.reverse works in place, so the list inside the response bean is
                    // reversed too; a three-task list A, B, C is stored and shown as C, B, A.
                    Collections.reverse(taskBeans);
                }
                if (onReturnDataListener != null) {
                    onReturnDataListener.onReturnData(detailBean.getData().getRealCompanyId());
                }
                bundleBean.setRealCompanyId(detailBean.getData().getRealCompanyId());
                headerHolder.bindData(resultBean.getData());
                // Rows are replaced only when clList has at least one item; a null or empty list
                // leaves whatever the adapter already holds.
                if (resultBean.getData().getClList() != null && resultBean.getData().getClList().size() > 0) {
                    adapter.setDataAndRefresh(resultBean.getData().getClList());
                    // The wrapper is the adapter attached to the RecyclerView, so it must be told
                    // about the change as well.
                    wrapper.notifyDataSetChanged();
                }
                FundsTransferApplyDetailBean.AllotMoneyApplyBean bean = resultBean.getData().getAllotMoneyApply();
                // Without the apply part, bundleBean keeps its previous bank, total and
                // already-lent values.
                if (bean != null) {
                    // Copies the payer ("out") bank account fields into a BankBean stored on
                    // bundleBean.
                    BankBean bankBean = new BankBean();
                    bankBean.setId(bean.getOutBankId());
                    bankBean.setCard(bean.getOutBankCard());
                    bankBean.setName(bean.getOutBankName());
                    bankBean.setBranch(bean.getOutBankBranch());
                    bankBean.setAccountName(bean.getOutAccountName());
                    bundleBean.setOutBeneficiaryBank(bankBean);
                    bundleBean.setPayApprovalTotleAmount(bean.getAllotMoney());

                    FundsTransferApplyDetailBean.LoanStatisticsBean loanStatistics = detailBean.getData().getLoanStatistics();
                    // The statistics value wins when present and non-empty; otherwise the
                    // already-lent amount is derived from the rows below.
                    if (loanStatistics != null && !TextUtils.isEmpty(loanStatistics.getPutOutMoney())) {
                        bundleBean.setAlreadyLoadAmount(loanStatistics.getPutOutMoney());

                    } else {
                        // Stays null when clList is null or empty, and is otherwise filled in
                        // clList order with each row's putOutMoney string; for two rows it holds
                        // exactly those two strings.
                        ArrayList<String> momeys = null;
                        List<ResultClListBean> clList = detailBean.getData().getClList();
                        if (clList != null) {
                            for (ResultClListBean item : clList) {
                                if (momeys == null) {
                                    momeys = new ArrayList<>();
                                }
                                momeys.add(item.getPutOutMoney());
                            }
                        }
                        // Func.calculationAdd combines the collected strings, and the plain-string
                        // form of its result is stored without exponent notation.
                        bundleBean.setAlreadyLoadAmount(Func.calculationAdd(momeys).toPlainString());
                    }
                }

            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.allotMoneyApplyView(bundleBean.getViewId(), bundleBean.getActTaskId());
                    }
                });
            }
        } else if ("/m/sys/allotMoneyApply/audit".equals(url)) {
            // On audit success a toast is shown and a refresh event addressed by
            // CommWaitApprovalListActivity.classTag is sent.
            ToastUtil.showToast("提交成功");
            RefreshAdapterEvent.getInstance().send(CommWaitApprovalListActivity.classTag);
        }
    }

    @Override
    public void onInputConfirm(String fromTag, String input) {
        // Reject sets flag "0" and loanStatus "0", agree sets flag "1", and any other tag keeps
        // the previous flag; loanStatus is set on the reject path only.
        if ("actionReject".equals(fromTag)) {
            requestBean.getAct().setFlag("0");
            requestBean.setLoanStatus("0");
        } else if ("actionAgree".equals(fromTag)) {
            requestBean.getAct().setFlag("1");
        }
        requestBean.getAct().setComment(input);
        // The status is taken from the bundle on each confirmation, so it always matches
        // bundleBean at submit time.
        requestBean.setStatus(bundleBean.getWaitApprovalStatus());
        dao.allotMoneyApplyAudit(requestBean);
    }

    @Override
    public void actionReject() {
        super.actionReject();
        // Created on the first dialog opening and reused by both dialogs.
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        // The form tag must equal the string tested in onInputConfirm; remarks are capped at 100
        // characters.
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
     * Stores the new hint in inputHintSpannableString itself as well as returning it.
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
        // The dialog needs at least one task; otherwise, including before the detail has loaded, a
        // toast is shown.
        if (taskBeans != null && taskBeans.size() > 0) {
            CommScheduleDialog.getInstance(_activity)
                    .setListData(taskBeans)
                    .show();
        } else {
            ToastUtil.showToast("暂无数据");
        }
    }
}
