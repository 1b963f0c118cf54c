/*
 * Shows one commission withdrawal approval record and sends the approver's decision.
 * onLayoutBefore reads the bundle from the launching Intent and fills a RequestApprovalBean with
 * its ids. onLayoutAfter builds two label/value lists and requests the record through BusinessDao,
 * whose results come back to onApiSuccess or onApiFailure, chosen by request URL. The view
 * response fills the summary list, the first history entry and the task list that onShowSchedule
 * shows. actionReject and actionAgree open a remark dialog; confirming it writes the flag and
 * comment into the shared requestBean and posts the audit request.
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
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.ResultBrokerageValidateApplyViewBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.bean.ViewCommissionItemsBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.inter.OnReturnDataListener;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements InputDialog.OnInputConfirmListener so the remark dialogs opened by actionReject and
 * actionAgree report their text back to onInputConfirm.
 */
public class CommWaitApprovalCommissionDetailFragment extends BaseApprovalFragment implements InputDialog.OnInputConfirmListener {

    /**
     * svL1 holds the seven summary rows, svL2 the twelve history rows, and line is the divider
     * that is shown or hidden together with svL2.
     */
    @BindView(R.id.svL1)
    SameViewsLayout svL1;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.line)
    View line;

    /**
     * Created in onLayoutBefore with this fragment registered as its callback, so both the view
     * and the audit responses reach onApiSuccess or onApiFailure.
     */
    private BusinessDao dao;
    /**
     * Read from the Intent extra "serializableExtra"; its three ids drive every view request, and
     * onApiSuccess writes realCompanyId back into it.
     */
    private ViewCommWaitApprovalBundleBean bundleBean;
    /**
     * Stays null until a view response arrives; it is then reversed in place and shown by
     * onShowSchedule.
     */
    private List<TaskBean> taskBeanList;
    /**
     * Built once, with the ids fixed in onLayoutBefore; the flag and comment are overwritten on
     * every dialog confirmation.
     */
    private RequestApprovalBean requestBean;
    /**
     * Built lazily on the first reject or agree action, then reused by both dialogs.
     */
    private SpannableString inputHintSpannableString;

    /**
     * The stored listener receives realCompanyId each time a view response is parsed successfully.
     */
    @Override
    public void setOnReturnDataListener(OnReturnDataListener onReturnDataListener) {
        this.onReturnDataListener = onReturnDataListener;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The dao must exist before onLayoutAfter sends the first request, which is why it is
        // created in the earlier lifecycle step.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        // The launching activity must supply this extra; if it is absent the cast yields null and
        // the next lines throw a NullPointerException.
        bundleBean = (ViewCommWaitApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        requestBean = RequestApprovalBean.create();
        // Copying the ids now lets onInputConfirm send the audit request without reading the
        // bundle again.
        requestBean.setId(bundleBean.getViewId());
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
        requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_comm_wait_approval_commission_detail;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The common style applies to every row, and setSpecialStyle(0, ...) turns row 0 into a
        // bold header with a bottom-line background. The seven names here must stay in the same
        // order as the seven values passed to svL1.setItemValues in onApiSuccess.
        svL1.setDefaultValue("-").setCommonStyle(
                new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))

                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)

                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create()
        ).setSpecialStyle(0, new SameViewsStyleBean.Builder()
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
                .create()).addItemNames("提成申请", "申请人", "申请时间", "申请类型", "总额（元）", "编号", "备注")
                .create();

        // Built like svL1, except that the header value is white and there are twelve names. These
        // must match, in order, the twelve values passed to svL2.setItemValues in onApiSuccess.
        svL2.setDefaultValue("-").setCommonStyle(
                new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))

                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)

                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create()
        ).setSpecialStyle(0, new SameViewsStyleBean.Builder()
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
                .setItemValueColor(0xFFFFFFFF)
                .setItemValueIsBOLD(true)
                .setItemValueWeight(1)
                .setItemValueGravity(Gravity.RIGHT)
                .create()).addItemNames("条目详情", "生成时间", "生成方式", "用户", "变更类型", "产生对象", "角色", "提点变动", "成交月份", "基础金额（元）", "增加金额（元）", "已提取（元）")
                .create();

        // First load of the record; the result is routed by URL in onApiSuccess.
        dao.brokerageValidateApplyView(bundleBean.getViewId(), bundleBean.getActTaskId(), bundleBean.getProcessInstanceId());
    }

    @Override
    public void onApiFailure(String requestUrl, String errorCode, String error, Exception exception) {
        super.onApiFailure(requestUrl, errorCode, error, exception);
        // Only a failed view request offers a retry dialog, whose button sends the same request
        // again; a failed audit gets only the base class handling.
        if ("/m/om/brokerageValidateApply/view".equals(requestUrl)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.brokerageValidateApplyView(bundleBean.getViewId(), bundleBean.getActTaskId(), bundleBean.getProcessInstanceId());
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String requestUrl, String notEncryptString) {
        super.onApiSuccess(requestUrl, notEncryptString);
        if ("/m/om/brokerageValidateApply/view".equals(requestUrl)) {
            // A null parse result or a missing data object falls through to the retry dialog in
            // the else branch below.
            ResultBrokerageValidateApplyViewBean bean = GsonUtil.toBean(notEncryptString, ResultBrokerageValidateApplyViewBean.class);
            if (bean != null && bean.getData() != null) {
                ResultBrokerageValidateApplyViewBean.DataBean dataBean = bean.getData();
                // realCompanyId goes to three places: the static ApproveUtils field, the bundle,
                // and the listener registered by the host.
                ApproveUtils.realCompanyId = dataBean.getRealCompanyId();
                bundleBean.setRealCompanyId(dataBean.getRealCompanyId());
                if (onReturnDataListener != null) {
                    onReturnDataListener.onReturnData(dataBean.getRealCompanyId());
                }

                taskBeanList = dataBean.getTaskList();
                if (taskBeanList != null) {
                    // Reversed in place, so the schedule dialog lists the tasks in the opposite
                    // order to the server response.
                    Collections.reverse(taskBeanList);
                }
                ResultBrokerageValidateApplyViewBean.BrokerageValidateApplyBean applyBean = bean.getData().getBrokerageValidateApply();
                // A missing apply object is replaced by an empty bean, so the getter calls below
                // do not throw.
                if (applyBean == null) {
                    applyBean = new ResultBrokerageValidateApplyViewBean.BrokerageValidateApplyBean();
                }
                // An isValidate of "0" selects the first type label, and any other value, null
                // included, selects the second. The total is formatted only when it is non-empty.
                svL1.setItemValues(
                        getStatusLabel(),
                        applyBean.getCreateBy() == null ? "" : applyBean.getCreateBy().getName(),
                        applyBean.getCreateDate(),
                        "0".equals(applyBean.getIsValidate()) ? "已提取" : "可提取",
                        TextUtils.isEmpty(applyBean.getTotalMoney()) ? "" : TvUtils.numberStrHandle(applyBean.getTotalMoney()),
                        applyBean.getSn(),
                        applyBean.getRemarks()
                );
                final List<ResultBrokerageValidateApplyViewBean.BrokerageHistoryListBean> list = bean.getData().getBrokerageHistoryList();
                if (list != null && list.size() > 0) {
                    UIUtils.setVisibility(View.VISIBLE, line, svL2);
                    // With three entries, string01 is "(共 3 条)" (7 chars) and str is 11 chars, so
                    // the span runs from 4 to 11 and only the count suffix gets the grey, 12-size
                    // style.
                    String string01 = "(共 " + String.valueOf(list.size()) + " 条)";
                    String str = "条目详情" + string01;
                    svL2.getItemName(0).setText(UIUtils.getSpannableString(str, 0xff899097, 12, str.length() - string01.length(), str.length()));
                    // The "more" link is added only when there is more than one entry. Its click
                    // handler captures the final list and converts every entry, the first
                    // included, into bundle beans for the item screen.
                    if (list.size() > 1) {
                        svL2.getItemValue(0).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<ViewCommissionItemsBundleBean> realBeanList = new ArrayList<>();
                                for (ResultBrokerageValidateApplyViewBean.BrokerageHistoryListBean item : list) {
                                    realBeanList.add(new ViewCommissionItemsBundleBean()
                                            .setCreateDate(item.getCreateDate())
                                            .setAutoType("1".equals(item.getIsAuto()) ? "自动生成" : "手动生成")
                                            .setUserName(item.getUser() == null ? "" : item.getUser().getName())
                                            .setChangeTypeLabel(item.getChangeTypeLabel())
                                            .setDealName(item.getDealName())
                                            .setRoleName(item.getRoleName())
                                            .setChangePoint(item.getChangePoint())
                                            .setRelatedMonth(item.getRelatedMonth())
                                            .setBaseMoney(handleMoney(item.getBaseMoney()))
                                            .setAddMoney(handleMoney(item.getAddMoney()))
                                            .setWithdrawMoney(handleMoney(item.getWithdrawMoney()))
                                            .setRemarks(item.getRemarks())
                                    );
                                }
                                UIHelper.showCommissionItems(_activity, realBeanList);
                            }
                        });
                    }

                    // Only the first entry is shown inline; with more than one entry, the header
                    // value becomes the gold "more" link, otherwise it is empty.
                    ResultBrokerageValidateApplyViewBean.BrokerageHistoryListBean brokerageHistoryListBean = list.get(0);
                    svL2.setItemValues(
                            list.size() > 1 ? UIUtils.getSpannableString("查看更多>", 0xffc78f20, 0, "查看更多>".length()) : "",
                            brokerageHistoryListBean.getCreateDate(),
                            "1".equals(brokerageHistoryListBean.getIsAuto()) ? "自动生成" : "手动生成",
                            brokerageHistoryListBean.getUser() == null ? "" : brokerageHistoryListBean.getUser().getName(),
                            brokerageHistoryListBean.getChangeTypeLabel(),
                            brokerageHistoryListBean.getDealName(),
                            brokerageHistoryListBean.getRoleName(),
                            brokerageHistoryListBean.getChangePoint(),
                            brokerageHistoryListBean.getRelatedMonth(),
                            handleMoney(brokerageHistoryListBean.getBaseMoney()),
                            handleMoney(brokerageHistoryListBean.getAddMoney()),
                            handleMoney(brokerageHistoryListBean.getWithdrawMoney())
                    );
                } else {
                    // A null or empty history list hides the divider and the whole second list.
                    UIUtils.setVisibility(View.GONE, line, svL2);
                }
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.brokerageValidateApplyView(bundleBean.getViewId(), bundleBean.getActTaskId(), bundleBean.getProcessInstanceId());
                    }
                });
            }
        } else if ("/m/om/brokerageValidateApply/audit".equals(requestUrl)) {
            // After a successful audit, a toast is shown and a refresh event tagged with the list
            // activity's classTag is sent, so that activity can reload.
            ToastUtil.showToast("提交成功");
            RefreshAdapterEvent.getInstance().send(CommWaitApprovalListActivity.classTag);
        }
    }

    /**
     * Null or empty amounts become "", and all others are formatted by TvUtils.numberStrHandle;
     * the summary total uses the same rule inline.
     */
    private String handleMoney(String rawMoney) {
        return TextUtils.isEmpty(rawMoney) ? "" : TvUtils.numberStrHandle(rawMoney);
    }

    /**
     * Reads the bundle again from the Intent rather than using the field. A history record whose
     * label contains the reject text is coloured 0xFFFE5B29; every other label is coloured
     * 0xFFC78F20.
     */
    private CharSequence getStatusLabel() {
        ViewCommWaitApprovalBundleBean bundleBean = (ViewCommWaitApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        String approvalStateLabel = StrOperateUtils.handleEmptyData(bundleBean.getApprovalStateLabel(), "");
        return bundleBean.isHistory() && approvalStateLabel.contains("驳回") ? UIUtils.getSpannableString(approvalStateLabel, 0xffFE5B29, 0, approvalStateLabel.length()) : UIUtils.getSpannableString(approvalStateLabel, 0xffc78f20, 0, approvalStateLabel.length());
    }

    @Override
    public void onInputConfirm(String formTag, String content) {
        // formTag tells which dialog was confirmed. Any other tag leaves the flag as it was, while
        // the comment is always overwritten before the audit is sent.
        if ("actionReject".equals(formTag)) {
            requestBean.getAct().setFlag("0");
        } else if ("actionAgree".equals(formTag)) {
            requestBean.getAct().setFlag("1");
        }
        requestBean.getAct().setComment(content);
        dao.brokerageValidateApplyAudit(requestBean);
    }

    @Override
    public void actionReject() {
        super.actionReject();
        // The hint is created once and shared with actionAgree.
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        // The form tag set here comes back unchanged in onInputConfirm and selects the reject flag
        // "0"; the remark is limited to 100 characters.
        InputDialog.getInstance(_activity).setTitle("审批备注")
                .setFormTag("actionReject")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("驳回", this).show();
    }

    @Override
    public void actionAgree() {
        super.actionAgree();
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        // Same dialog as actionReject, but its tag makes onInputConfirm set the flag to "1".
        InputDialog.getInstance(_activity).setTitle("审批备注")
                .setFormTag("actionAgree")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString)
                .setConfirmListener("同意", this).show();
    }

    /**
     * Builds the hint by prepending testHint to the visible prompt. Only the prefix range gets the
     * ClickableSpan, which draws it in 0xFFFE5B29 without underline. The span's onClick is empty,
     * so the span changes only drawing. The method also stores the result in the field as well as
     * returning it.
     */
    private SpannableString createInputHint() {
        String testHint = "";
        String realHint = testHint + "请输入备注内容";
        inputHintSpannableString = new SpannableString(realHint);
        inputHintSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xffFE5B29);
                ds.setUnderlineText(false);
            }
        }, 0, testHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    @Override
    public void onShowSchedule() {
        super.onShowSchedule();
        // A null or empty task list shows a "no data" toast instead of the dialog, as happens
        // before the view response arrives.
        if (taskBeanList != null && taskBeanList.size() > 0) {
            CommScheduleDialog.getInstance(_activity).setListData(taskBeanList).show();
        } else {
            ToastUtil.showToast("暂无数据");
        }
    }

}
