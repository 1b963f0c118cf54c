/*
 * Loads and displays one loan application in an approval flow and submits the approver's decision
 * on it. onLayoutBefore reads the launch bundle and pre-fills the audit request. onLayoutAfter
 * builds two label/value lists and four attachment holders, then sends the detail request.
 * onApiSuccess fills the status, the rows and the attachments, hiding rows by object type and pay
 * type, and shows the disbursement section only when a loan bank is present. The reject or agree
 * actions open an input dialog; its confirm callback completes the request and posts the audit,
 * and the task list saved from the detail feeds the schedule dialog.
 */
package com.cyleto.erp.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.CommWaitApprovalListActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveUtils;
import com.cyleto.erp.bean.BankBean;
import com.cyleto.erp.bean.BorrowMoneyBean;
import com.cyleto.erp.bean.RequestApprovalBean;
import com.cyleto.erp.bean.ResultLoanApplyDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.inter.OnReturnDataListener;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 借款申请审核 公共界面
 *
 */

public class CommWaitApprovalLoanDetailFragment extends BaseApprovalFragment implements InputDialog.OnInputConfirmListener {

    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llFileContent)
    LinearLayout llFileContent;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.llFileContent2)
    LinearLayout llFileContent2;
    /**
     * Created in onLayoutBefore with this fragment registered as its callback, so every response
     * comes back through onApiSuccess or onApiFailure, told apart by url.
     */
    private BusinessDao dao;
    /**
     * Read from the launching intent; it supplies the view, task and process ids, the history
     * flag, the state label and the remark text used throughout.
     */
    private ViewCommWaitApprovalBundleBean bundleBean;
    /**
     * Audit payload. Its ids are set in onLayoutBefore; flag, comment and status are added in
     * onInputConfirm just before it is posted.
     */
    private RequestApprovalBean requestBean;
    /**
     * picHolder and fileHolder share llFileContent for the application's attachments; the "2"
     * holders share llFileContent2 for the disbursement voucher.
     */
    private ShowPicHolder picHolder, picHolder2;
    private ShowFileHolder fileHolder, fileHolder2;
    /**
     * Stays null until the detail loads, so actionAgree falls back to the remark dialog if it is
     * tapped before the response arrives.
     */
    private BorrowMoneyBean bean;
    /**
     * Filled from the detail response; onShowSchedule shows a toast instead of the dialog while it
     * is null or empty.
     */
    private List<TaskBean> taskBeanList;
    /**
     * Built on first use by either action and then shared by the reject and agree dialogs.
     */
    private SpannableString inputHintSpannableString;

    @Override
    public void setOnReturnDataListener(OnReturnDataListener listener) {
        // Stored in the inherited field; onApiSuccess passes the real company id to it once the
        // detail arrives.
        onReturnDataListener = listener;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Registering the callback before any request is sent means no response can come back
        // before this fragment is listening.
        dao.addApiCallBack(this);

        // Precondition: the launching intent must carry this bean under "serializableExtra",
        // because the lines below and the later requests use it without checking for null.
        bundleBean = (ViewCommWaitApprovalBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        requestBean = RequestApprovalBean.create();
        requestBean.getAct().setProcInsId(bundleBean.getProcessInstanceId());
        requestBean.setId(bundleBean.getViewId());
        requestBean.getAct().setTaskId(bundleBean.getActTaskId());
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_comm_wait_approval_loan_detail;
    }

    @Override
    public void onLayoutAfter() {
        // svL and setItemValues address the nineteen row names below by zero-based position: 5
        // project, 6 type, 12–14 card number, bank and branch, 15 Alipay, 16 WeChat, 18 approval
        // remark. Inserting or reordering a name shifts every index used in onApiSuccess and at
        // the history toggle.
        super.onLayoutAfter();

        //柜子里面的列表样式
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))

                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)

                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames(
                        "申请时间",
                        "借款单号",
                        "申请人",
                        "申请部门",
                        "借款对象",
                        "借款项目",
                        "借款类型",
                        "借款金额（元）",
                        "借款时间",
                        "预计还款时间",
                        "借款方式",
                        "收款人",
                        "收款卡号",
                        "收款银行",
                        "开户支行",
                        "支付宝账号",
                        "微信账号",
                        "借款理由",
                        "审批备注"
                )
                .create();


        picHolder = new ShowPicHolder(_activity, llFileContent).setTitle("照片/说明");
        // The file list goes into the same container as the pictures with its header hidden, so
        // the two read as a single attachment section under one title.
        fileHolder = new ShowFileHolder(_activity, llFileContent)
                .hideHeaderContent()
                .setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
        picHolder.getRecyclerView().setFocusableInTouchMode(false);
        picHolder.getRecyclerView().requestFocus();
        fileHolder.getRecyclerView().setFocusableInTouchMode(false);
        fileHolder.getRecyclerView().requestFocus();

        //柜子里面的列表样式2 放款信息
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))

                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)

                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames(
                        "放款日期",
                        "放款银行",
                        "放款卡号",
                        "支行名称"
                )
                .create();

        // Holds the disbursement voucher. This section and svL2 are hidden unless the loaded loan
        // has a loan bank.
        picHolder2 = new ShowPicHolder(_activity, llFileContent2).setTitle("放款凭证");
        picHolder2.getRecyclerView().setFocusableInTouchMode(false);
        picHolder2.getRecyclerView().requestFocus();
        fileHolder2 = new ShowFileHolder(_activity, llFileContent2)
                .hideHeaderContent()
                .setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
        fileHolder2.getRecyclerView().setFocusableInTouchMode(false);
        fileHolder2.getRecyclerView().requestFocus();

        // Row 18, the approval remark, is shown only for history entries; its value is the
        // bundle's approvalHistoryOther.
        svL.setVisibility(bundleBean.isHistory() ? View.VISIBLE : View.GONE, 18);//显示审批备注
        // Starts the detail load. The same call is repeated by both retry dialogs, so it must stay
        // free of side effects other than the request.
        dao.borrowMoneyCustomView(bundleBean.getViewId(), bundleBean.getActTaskId(), bundleBean.getProcessInstanceId());
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only a failed detail request gets a retry prompt here; a failed audit is handled by the
        // base class alone.
        if ("/m/oa/borrowMoney/customView".equals(url)) {
            //处理网络失败
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.borrowMoneyCustomView(bundleBean.getViewId(), bundleBean.getActTaskId(), bundleBean.getProcessInstanceId());
                }
            });

        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/borrowMoney/customView".equals(url)) {
            //请求头部明细成功
            ResultLoanApplyDetailBean resultBean = GsonUtil.toBean(data, ResultLoanApplyDetailBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                ResultLoanApplyDetailBean.DataBean dataBean = resultBean.getData();

                //static传递companyId
                ApproveUtils.realCompanyId = dataBean.getRealCompanyId();
                bundleBean.setRealCompanyId(dataBean.getRealCompanyId());
                if (onReturnDataListener != null) {
                    onReturnDataListener.onReturnData(dataBean.getRealCompanyId());
                }

                // Saved even when the loan itself is null, so the schedule can still open.
                taskBeanList = dataBean.getTaskList();
                bean = dataBean.getBorrowMoney();
                if (bean != null) {
                    // History entries prefer the bundle's own state label, red-orange when it
                    // contains "驳回" and amber otherwise. With an empty label, or for a pending
                    // item, the loan's status label is shown in the layout's default color.
                    if (bundleBean.isHistory()) {
                        if (TextUtils.isEmpty(bundleBean.getApprovalStateLabel())) {
                            tvStatus.setText(bean.getStatusLabel());
                        } else {
                            tvStatus.setText(bundleBean.getApprovalStateLabel());
                            tvStatus.setTextColor(bundleBean.getApprovalStateLabel().contains("驳回") ? 0xfffe5b29 : 0xffc78f20);
                        }
                    } else {
                        tvStatus.setText(bean.getStatusLabel());
                    }

                    // Object types "1" and "2" show the type row (6) and hide the project row (5);
                    // any other value, including null, does the reverse.
                    if ("1".equals(bean.getObjType()) || "2".equals(bean.getObjType())) {
                        svL.setVisibility(View.VISIBLE, 6);
                        svL.setVisibility(View.GONE, 5);
                    } else {
                        svL.setVisibility(View.GONE, 6);
                        svL.setVisibility(View.VISIBLE, 5);
                    }

                    // Pay type "5" shows card, bank and branch (12–14); "1" shows only WeChat
                    // (16); "2" shows only Alipay (15). Any other value hides all five payment
                    // rows.
                    if ("5".equals(bean.getPayType())) {
                        svL.setVisibility(View.VISIBLE, 12, 13, 14);
                        svL.setVisibility(View.GONE, 15, 16);
                    } else if ("1".equals(bean.getPayType())) {
                        //微信
                        svL.setVisibility(View.VISIBLE, 16);
                        svL.setVisibility(View.GONE, 12, 13, 14, 15);
                    } else if ("2".equals(bean.getPayType())) {
                        //支付宝
                        svL.setVisibility(View.VISIBLE, 15);
                        svL.setVisibility(View.GONE, 12, 13, 14, 16);
                    } else {
                        svL.setVisibility(View.GONE, 12, 13, 14, 15, 16);
                    }

                    // Values are positional and match the nineteen names. getBankNum fills rows
                    // 12, 15 and 16, so whichever of those rows is visible shows that same field.
                    svL.setItemValues(
                            bean.getCreateDate(),
                            bean.getSn(),
                            bean.getUser() == null ? "" : bean.getUser().getName(),
                            bean.getOffice() == null ? "" : bean.getOffice().getName(),
                            bean.getObjTypeLabel(),
                            bean.getSaleUnit() == null ? "" : bean.getSaleUnit().getName(),
                            bean.getTypeName(),
                            bean.getTotalAmount(),
                            bean.getBorrowDate(),
                            bean.getReturnDate(),
                            bean.getPayTypeLabel(),
                            bean.getPayeeName(),
                            bean.getBankNum(),
                            bean.getBank(),
                            bean.getBankBranch(),
                            bean.getBankNum(),
                            bean.getBankNum(),
                            bean.getDescription(),
                            bundleBean.getApprovalHistoryOther());

                    String path = bean.getEnclosure();
                    // The code uses list 0 as picture urls and list 1 as file urls, each joined
                    // with "|". For example, [["a.jpg","b.jpg"],["c.pdf"]] gives "a.jpg|b.jpg" and
                    // "c.pdf".
                    ArrayList<ArrayList<String>> lists = StrOperateUtils.splitPicAndFile(path);
                    String picUrls = TextUtils.join("|", lists.get(0));
                    String fileUrls = TextUtils.join("|", lists.get(1));

                    picHolder.setPic(picUrls);
                    fileHolder.setFile(fileUrls);
                    // "暂无" appears only when both strings are empty; otherwise the tip is reset to
                    // "" so a reload does not keep an earlier placeholder.
                    if (TextUtils.isEmpty(picUrls) && TextUtils.isEmpty(fileUrls)) {
                        picHolder.setRightTip(0xff253747, "暂无");
                    } else {
                        picHolder.setRightTip(0xff253747, "");
                    }

                    // The disbursement list and its two holders are shown together, driven by the
                    // presence of a loan bank.
                    if (bean.getLoanBank() != null) {
                        UIUtils.setVisibility(View.VISIBLE,
                                svL2,
                                picHolder2.getRoot(),
                                fileHolder2.getRoot());

                        BankBean loanBank = bean.getLoanBank();
                        svL2.setItemValues(
                                bean.getLoanDate(),
                                loanBank.getName(),
                                loanBank.getCard(),
                                loanBank.getBranch()
                        );

                        // Reuses the same locals to split the certificate into voucher pictures
                        // and files.
                        lists = StrOperateUtils.splitPicAndFile(bean.getCertificate());
                        picUrls = TextUtils.join("|", lists.get(0));
                        fileUrls = TextUtils.join("|", lists.get(1));

                        picHolder2.setPic(picUrls);
                        fileHolder2.setFile(fileUrls);
                        if (TextUtils.isEmpty(picUrls) && TextUtils.isEmpty(fileUrls)) {
                            picHolder2.setRightTip(0xff253747, "暂无");
                        } else {
                            picHolder2.setRightTip(0xff253747, "");
                        }
                    } else {
                        UIUtils.setVisibility(View.GONE,
                                svL2,
                                picHolder2.getRoot(),
                                fileHolder2.getRoot());
                    }

                } else {
                    // With no loan in the response, the disbursement section and payment rows
                    // 12–16 are hidden, and rows 5 and 6 keep whatever visibility they had before.
                    UIUtils.setVisibility(View.GONE,
                            svL2,
                            picHolder2.getRoot(),
                            fileHolder2.getRoot());
                    svL.setVisibility(View.GONE, 12, 13, 14, 15, 16);
                }
            } else {
                //处理返回数据异常
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.borrowMoneyCustomView(bundleBean.getViewId(), bundleBean.getActTaskId(), bundleBean.getProcessInstanceId());
                    }
                });
            }
        } else if ("/m/oa/borrowMoney/customAudit".equals(url)) {
            //提交审核成功
            ToastUtil.showToast("提交成功");
            // Tells the list screen, by its class tag, to refresh now that this item has been
            // acted on.
            RefreshAdapterEvent.getInstance().send(CommWaitApprovalListActivity.classTag);
        }
    }


    @Override
    public void onInputConfirm(String fromTag, String input) {
        // Reject sends flag "0" plus loan status "0"; agree sends flag "1" only. Any other tag
        // leaves the flag as it was, while the comment and the bundle's status are set in every
        // case.
        if ("actionReject".equals(fromTag)) {
            requestBean.getAct().setFlag("0");
            requestBean.setLoanStatus("0");
        } else if ("actionAgree".equals(fromTag)) {
            requestBean.getAct().setFlag("1");
        }
        requestBean.getAct().setComment(input);
        requestBean.setStatus(bundleBean.getWaitApprovalStatus());
        // The response arrives in onApiSuccess under the customAudit url, which shows a toast and
        // refreshes the list.
        dao.borrowMoneyCustomAudit(requestBean);
    }

    @Override
    public void actionReject() {
        super.actionReject();
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }
        // The form tag routes the confirmed text back to onInputConfirm; input is limited to 100
        // characters, and this dialog clears any tip left by an earlier use.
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
        // When the loan is at status "oa_status_cashier", agreeing opens the add-info screen with
        // the bundle and the sale unit id (empty if none) instead of the remark dialog.
        if (bean != null && "oa_status_cashier".equals(bean.getStatus())) {
            UIHelper.showWaitApprovalLoanForAddInfo(_activity,
                    bundleBean,
                    bean.getSaleUnit() == null ? "" : bean.getSaleUnit().getId());
        } else {
            if (inputHintSpannableString == null) {
                inputHintSpannableString = createInputHint();
            }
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
     * Writes the field as well as returning it. The color span covers [0, inputHint.length()),
     * which with the empty prefix here is zero characters, so the visible "请输入备注内容" keeps the
     * dialog's normal hint style.
     */
    private SpannableString createInputHint() {
        String inputHint = "";
        inputHintSpannableString = new SpannableString(inputHint + "请输入备注内容");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Any text inside the span would be drawn red-orange without the usual link
                // underline.
                ds.setColor(0xfffe5b29);
                ds.setUnderlineText(false);
            }
        };
        inputHintSpannableString.setSpan(clickableSpan, 0, inputHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return inputHintSpannableString;
    }

    @Override
    public void onShowSchedule() {
        super.onShowSchedule();
        // The task list comes from the last successful detail load; before that load, or if it is
        // empty, only the toast is shown.
        if (taskBeanList != null && taskBeanList.size() > 0) {
            CommScheduleDialog.getInstance(_activity).setListData(taskBeanList).show();
        } else {
            ToastUtil.showToast("暂无数据");
        }
    }

}
