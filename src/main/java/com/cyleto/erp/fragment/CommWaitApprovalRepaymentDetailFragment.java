/*
 * Shows a pending repayment application and lets the user approve or reject it. onLayoutBefore
 * reads the bundle from the host activity's intent and seeds the audit request with its ids.
 * onLayoutAfter builds two label/value lists and a voucher area, then asks the DAO for the
 * application details. The DAO answers through onApiSuccess and onApiFailure, which fill the
 * screen through renderUI or offer a retry. The agree and reject dialogs both confirm into
 * onInputConfirm, which writes the flag and comment onto the same request object and submits the
 * audit.
 */
package com.cyleto.erp.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.CommWaitApprovalListActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.bean.BorrowMoneyBean;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.ResultBackMoneyApplyViewBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.ShowPicAndFileHolder;
import com.cyleto.erp.inter.OnReturnDataListener;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

import java.util.Collections;
import java.util.List;

/**
 * 待审批：还款申请
 */
public class CommWaitApprovalRepaymentDetailFragment extends BaseApprovalFragment implements InputDialog.OnInputConfirmListener {

    /**
     * Upper list: the application header and the linked loan's details, with a fixed row order set
     * by addItemNames in onLayoutAfter.
     */
    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    /**
     * Lower list: this repayment's amount, date, payer, remark and collection account.
     */
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    /**
     * Container that both voucher holders are built on.
     */
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    /**
     * Remark-dialog hint, built once by createInputHint and shared by the agree and reject
     * dialogs.
     */
    private SpannableString inputHintSpannableString;
    private BusinessDao dao;
    /**
     * Read from the intent in onLayoutBefore; it supplies the ids for both requests and the status
     * strings that pick the agree path and decide whether the collection voucher is shown.
     */
    private ViewCommWaitApprovalBundleBean bundleBean;
    /**
     * Audit payload whose id, task id and process instance id are fixed in onLayoutBefore, while
     * flag and comment are overwritten on every dialog confirm.
     */
    private RequestApprovalBean requestBean;
    /**
     * Task list from the details response, stored reversed; it stays null until that response
     * arrives, so onShowSchedule shows its empty toast before then.
     */
    private List<TaskBean> taskBeanList;
    private ShowPicAndFileHolder holder;
    /**
     * Collection voucher holder, created only in renderUI when the status is oa_status_pass.
     */
    private ShowPicAndFileHolder holder2;

    /**
     * Stores the host's listener for the company id; it may stay null, which onApiSuccess checks
     * before calling it.
     */
    @Override
    public void setOnReturnDataListener(OnReturnDataListener onReturnDataListener) {
        this.onReturnDataListener = onReturnDataListener;
    }

    /**
     * Registers this fragment as the DAO callback so responses reach onApiSuccess and
     * onApiFailure; the intent must carry the bundle under "serializableExtra", because its
     * getters are called at once without a null check.
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        bundleBean = (ViewCommWaitApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        requestBean = RequestApprovalBean.create();
        requestBean.setId(bundleBean.getViewId());
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
        requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_comm_wait_approval_repayment_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // Empty values show "-"; row 0 gets the larger bold header style with a bottom line and
        // the rest get the common style. The eleven names are positional: renderUI passes eleven
        // values in the same order, and its indices 6 and 7 are the loan type and loan project
        // rows.
        svL1.setDefaultValue("-")
                .setCommonStyle(
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(10))
                                .setPaddingTop(TDevice.dpToPixel(10))
                                .setItemNameSize(15)
                                .setItemNameColor(0xFF899097)
                                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(15)
                                .setItemValueColor(0xFF253747)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create()
                )
                .setSpecialStyle(
                        0,
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(16))
                                .setPaddingTop(TDevice.dpToPixel(16))
                                .setItemMargins(0, 0, 0, TDevice.dpToPixel(6))
                                .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
                                .setItemNameSize(16)
                                .setItemNameColor(0xFF253747)
                                .setItemNameIsBOLD(true)
                                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(16)
                                .setItemValueColor(0xFF253747)
                                .setItemValueIsBOLD(true)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create()
                )
                .addItemNames(
                        "还款申请",
                        "申请人",
                        "申请部门",
                        "申请时间",
                        "借款单号",
                        "借款对象",
                        "借款类型",
                        "借款项目",
                        "借款金额（元）",
                        "已还款金额（元）",
                        "剩余未还款金额（元）"
                )
                .create();

        // Styled the same as svL1; the nine names are matched in order by the nine values in
        // renderUI, and the last three bank rows are toggled by name there.
        svL2.setDefaultValue("-")
                .setCommonStyle(
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(10))
                                .setPaddingTop(TDevice.dpToPixel(10))
                                .setItemNameSize(15)
                                .setItemNameColor(0xFF899097)
                                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(15)
                                .setItemValueColor(0xFF253747)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create()
                )
                .setSpecialStyle(
                        0,
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(16))
                                .setPaddingTop(TDevice.dpToPixel(16))
                                .setItemMargins(0, 0, 0, TDevice.dpToPixel(6))
                                .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
                                .setItemNameSize(16)
                                .setItemNameColor(0xFF253747)
                                .setItemNameIsBOLD(true)
                                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(16)
                                .setItemValueColor(0xFF253747)
                                .setItemValueIsBOLD(true)
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create()
                )
                .addItemNames(
                        "本次还款金额（元）",
                        "还款日期",
                        "还款人",
                        "还款备注",
                        "收款方式",
                        "收款单位名称/收款人",
                        "收款银行",
                        "收款卡号",
                        "收款银行支行"
                )
                .create();

        // Repayment voucher area, filled in renderUI and kept from taking touch focus.
        holder = new ShowPicAndFileHolder(_activity, llPicContent)
                .setTitle("还款凭证")
                .setFocusableInTouchMode(false)
                .requestFocus();

        // Loads the application; the reply comes back keyed by the view URL.
        dao.backMoneyApplyView(
                bundleBean.getViewId(),
                bundleBean.getActTaskId(),
                bundleBean.getProcessInstanceId()
        );
    }

    /**
     * Only a failed details request gets a retry dialog that resends the same three ids; a failed
     * audit gets only the base class handling.
     */
    @Override
    public void onApiFailure(String requestUrl, String errorCode, String errorMsg, Exception e) {
        super.onApiFailure(requestUrl, errorCode, errorMsg, e);
        if ("/m/oa/backMoneyApply/view".equals(requestUrl)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.backMoneyApplyView(
                            bundleBean.getViewId(),
                            bundleBean.getActTaskId(),
                            bundleBean.getProcessInstanceId()
                    );
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String requestUrl, String data) {
        super.onApiSuccess(requestUrl, data);
        if ("/m/oa/backMoneyApply/view".equals(requestUrl)) {
            // A null parse result or null data is treated like a failure and offers the same
            // retry.
            ResultBackMoneyApplyViewBean resultBean = GsonUtil.toBean(data, ResultBackMoneyApplyViewBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                ResultBackMoneyApplyViewBean.DataBean dataBean = resultBean.getData();
                // The company id goes to three places: the static field in ApproveUtils, the
                // bundle that actionAgree later hands to the repayment page, and the host through
                // the listener.
                ApproveUtils.realCompanyId = dataBean.getRealCompanyId();
                bundleBean.setRealCompanyId(dataBean.getRealCompanyId());
                if (onReturnDataListener != null) {
                    onReturnDataListener.onReturnData(dataBean.getRealCompanyId());
                }
                taskBeanList = dataBean.getTaskList();
                if (taskBeanList != null) {
                    // Reversed in place, so the progress dialog lists tasks in the opposite order
                    // from the response.
                    Collections.reverse(taskBeanList);
                }
                renderUI(dataBean.getBackMoneyApply());
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.backMoneyApplyView(
                                bundleBean.getViewId(),
                                bundleBean.getActTaskId(),
                                bundleBean.getProcessInstanceId()
                        );
                    }
                });
            }
        } else if ("/m/oa/backMoneyApply/audit".equals(requestUrl)) {
            // After a successful audit, the list screen is asked by its class tag to refresh.
            ToastUtil.showToast("提交成功");
            RefreshAdapterEvent.getInstance().send(CommWaitApprovalListActivity.classTag);
        }
    }

    /**
     * Fills both lists and the voucher areas; a null application or loan is replaced with an empty
     * bean, so every getter below can be called without a null check.
     */
    private void renderUI(ResultBackMoneyApplyViewBean.BackMoneyApplyBean backMoneyApplyBean) {

        if (backMoneyApplyBean == null) {
            backMoneyApplyBean = new ResultBackMoneyApplyViewBean.BackMoneyApplyBean();
        }

        BorrowMoneyBean borrowMoney = backMoneyApplyBean.getBorrowMoney();
        if (borrowMoney == null) {
            borrowMoney = new BorrowMoneyBean();
        }

        // Object type "1" or "2" shows row 6 (loan type) and hides row 7 (loan project); any other
        // value, null included, does the reverse. For example, objType "3" hides the loan type row
        // and shows the project row.
        if ("1".equals(borrowMoney.getObjType()) || "2".equals(borrowMoney.getObjType())) {
            svL1.setVisibility(View.VISIBLE, 6);
            svL1.setVisibility(View.GONE, 7);
        } else {
            svL1.setVisibility(View.GONE, 6);
            svL1.setVisibility(View.VISIBLE, 7);
        }

        // A null creator or sale unit gives an empty string, the three amounts go through
        // TvUtils.numberStrHandle, and the date is reformatted with DateUtil's yyyyMMdd pattern.
        svL1.setItemValues(
                TextUtils.isEmpty(getStatusLabel()) ? getStatusLabel1(borrowMoney.getStatusLabel()) : getStatusLabel(), //由上游传递过来的状态标签（为空则取detail接口里的statusLabel）
                backMoneyApplyBean.getCreateBy() == null ? "" : backMoneyApplyBean.getCreateBy().getName(),
                backMoneyApplyBean.getCreateBy() == null ? "" : backMoneyApplyBean.getCreateBy().getOfficeName(),
                DateUtil.convertDate(backMoneyApplyBean.getAppliDate(), DateUtil.yyyyMMdd),
                borrowMoney.getSn(),
                borrowMoney.getObjTypeLabel(),
                borrowMoney.getTypeName(),
                borrowMoney.getSaleUnit() == null ? "" : borrowMoney.getSaleUnit().getName(),
                TvUtils.numberStrHandle(borrowMoney.getTotalAmount()),
                TvUtils.numberStrHandle(borrowMoney.getReturnAmount()),
                TvUtils.numberStrHandle(borrowMoney.getSurplusAmount())
        );

        // The bank, card number and branch rows are visible only when collectType is "5", but
        // their values are passed below either way.
        if ("5".equals(backMoneyApplyBean.getCollectType())) {
            svL2.setVisibility(View.VISIBLE,
                    "收款银行",
                    "收款卡号",
                    "收款银行支行"
            );
        } else {
            svL2.setVisibility(View.GONE,
                    "收款银行",
                    "收款卡号",
                    "收款银行支行"
            );
        }

        svL2.setItemValues(
                backMoneyApplyBean.getRepaymentAmount(),
                DateUtil.convertDate(backMoneyApplyBean.getRepaymentDate(), DateUtil.yyyyMMdd),
                backMoneyApplyBean.getRepaymentUser() == null ? "" : backMoneyApplyBean.getRepaymentUser().getName(),
                backMoneyApplyBean.getRemarks(),
                backMoneyApplyBean.getCollectTypeLabel(),
                backMoneyApplyBean.getCollectAccount(),
                backMoneyApplyBean.getBank(),
                backMoneyApplyBean.getBankNumber(),
                backMoneyApplyBean.getBankBranch()
        );

        holder.setPicAndFile(backMoneyApplyBean.getRepaymentFile());
        // The collection voucher section is added only for status oa_status_pass, and a new holder
        // is created on each render that meets this.
        if ("oa_status_pass".equals(bundleBean.getWaitApprovalStatus())) {
            holder2 = new ShowPicAndFileHolder(_activity, llPicContent)
                    .setTitle("收款凭证")
                    .setFocusableInTouchMode(false)
                    .requestFocus();
            holder2.setPicAndFile(backMoneyApplyBean.getCollectFile());
        }
    }

    /**
     * Rereads the bundle from the intent through a local variable that shadows the field, then
     * colours the whole approval-state label: one colour for a history view whose label contains
     * "驳回", another otherwise. An empty label gives an empty span, so renderUI falls back to
     * getStatusLabel1.
     */
    private CharSequence getStatusLabel() {
        ViewCommWaitApprovalBundleBean bundleBean = (ViewCommWaitApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        String s = StrOperateUtils.handleEmptyData(bundleBean.getApprovalStateLabel(), "");
        if (bundleBean.isHistory() && s.contains("驳回")) {
            return UIUtils.getSpannableString(s, 0xFFFE5B29, 0, s.length());
        } else {
            return UIUtils.getSpannableString(s, 0xFFC78F20, 0, s.length());
        }
    }

    /**
     * Applies the same colouring rule to the loan's statusLabel, using the field bundleBean.
     */
    private CharSequence getStatusLabel1(String s1) {
        String s = StrOperateUtils.handleEmptyData(s1, "");
        if (bundleBean.isHistory() && s.contains("驳回")) {
            return UIUtils.getSpannableString(s, 0xFFFE5B29, 0, s.length());
        } else {
            return UIUtils.getSpannableString(s, 0xFFC78F20, 0, s.length());
        }
    }

    /**
     * Shared confirm callback for both dialogs. Tag "actionReject" sets flag "0" and "actionAgree"
     * sets "1"; any other tag keeps the previous flag. The typed text becomes the comment, and the
     * result returns under the audit URL.
     */
    @Override
    public void onInputConfirm(String formTag, String input) {
        if ("actionReject".equals(formTag)) {
            requestBean.getAct().setFlag("0");
        } else if ("actionAgree".equals(formTag)) {
            requestBean.getAct().setFlag("1");
        }
        requestBean.getAct().setComment(input);
        dao.backMoneyApplyAudit(requestBean);
    }

    /**
     * Opens the remark dialog with a 100-character limit; confirming lands in onInputConfirm with
     * tag "actionReject".
     */
    @Override
    public void actionReject() {
        super.actionReject();

        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }

        InputDialog.getInstance(_activity)
                .setTitle("审批备注")
                .setFormTag("actionReject")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("驳回", this)
                .show();
    }

    @Override
    public void actionAgree() {
        super.actionAgree();

        // 出纳审批或部分放款时进入还款审批页面，其余情况弹出审批备注
        if ("oa_cashier_approver".equals(bundleBean.getWaitApprovalStatus())
                || "partial_loan".equals(bundleBean.getWaitApprovalStatus())) {
            // Passes the bundle, which holds the company id stored after loading, to the repayment
            // approval page instead of auditing here.
            UIHelper.showWaitApprovalWithRepayment(_activity, bundleBean);
        } else {
            if (inputHintSpannableString == null) {
                inputHintSpannableString = createInputHint();
            }

            // Unlike the reject dialog, no tip is set here.
            InputDialog.getInstance(_activity)
                    .setTitle("审批备注")
                    .setFormTag("actionAgree")
                    .setMaxLength(100)
                    .setInputHint(inputHintSpannableString)
                    .setConfirmListener("同意", this)
                    .show();
        }
    }

    /**
     * Builds the hint text and also assigns it to the field, so callers get back the same object
     * they cache. The click handler does nothing, and updateDrawState colours the spanned range
     * and removes its underline.
     */
    private SpannableString createInputHint() {
        String t = "";
        inputHintSpannableString = new SpannableString(t.concat("请输入备注内容"));
        inputHintSpannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(0xFFFE5B29);
                        ds.setUnderlineText(false);
                    }
                },
                0,
                t.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return inputHintSpannableString;
    }

    /**
     * Shows the progress dialog from the stored task list, or a "no data" toast when the list is
     * null or empty, as it is before the details load.
     */
    @Override
    public void onShowSchedule() {
        super.onShowSchedule();
        if (taskBeanList != null && taskBeanList.size() > 0) {
            CommScheduleDialog.getInstance(_activity)
                    .setListData(taskBeanList)
                    .show();
        } else {
            ToastUtil.showToast("暂无数据");
        }
    }
}
