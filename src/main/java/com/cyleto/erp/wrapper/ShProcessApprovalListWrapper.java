/*
 * Renders one pending approval task in a list row and, when the row or its detail link is tapped,
 * opens the screen that matches the task's state. onLayoutAfter builds three label rows in the
 * SameViewsLayout and forwards a tap on the whole row to onClick with tvShowDetail, so both entry
 * points share one dispatch. bindData stores the row's task in the item field before filling in
 * the text, and onClick reads that field, so a bind must happen before a tap is handled. The
 * dispatch tests status and varStatus in a fixed order, and the first branch that matches decides
 * which screen opens.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.SignThirdContractBean;
import com.cyleto.erp.bean.TodoTaskListBean;
import com.cyleto.erp.bean.ViewAddSignBundleBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.inter.ThirdGateway;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class ShProcessApprovalListWrapper extends BaseRecyclerViewWrapper<TodoTaskListBean.DataBean> {


    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;

    /**
     * Task last bound to this holder. Every click branch and both dialog listeners read it, so
     * bindData must have set it before a tap is handled.
     */
    private TodoTaskListBean.DataBean item;

    public ShProcessApprovalListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShProcessApprovalListWrapper(SubBaseActivity activity, ViewGroup parent) {

        super(activity, parent);

    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_process_approval_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Shared style for the three rows: 7 dp padding above and below each row, size 14 for both
        // names and values, and a value weight of 1.
        SameViewsStyleBean commonStyle = new SameViewsStyleBean.Builder()
                .setPaddingBottom(TDevice.dpToPixel(7))
                .setPaddingTop(TDevice.dpToPixel(7))
                .setItemNameSize(14)
                .setItemNameColor(-7761769).setItemNameWidth(-2).setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(14).setItemValueColor(-14338233).setItemValueWeight(1).setItemValueGravity(Gravity.LEFT)
                .create();


        // The first label has one extra character after the colon, which makes five characters in
        // all; that last character is recolored below.
        String itemName_0 = "申请人：面";
        String itemName_1 = "房源名称：";
        String itemName_2 = "申请时间：";
        // Rows are created in the order the names are given, so the values passed later to
        // setItemValues must follow the same order. The layout is given "-" as its default value.
        svL.setDefaultValue("-")
                .setCommonStyle(commonStyle)
                .addItemNames(itemName_0, itemName_1, itemName_2)
                .create();

        // hide the trailing placeholder character so the name columns line up
        TextView temp_0 = svL.getItemName(0);
        // The span runs from length minus 1 to length. For this five-character label that is index
        // 4 only, so the rest of the text and the colon keep their color.
        UIUtils.setSpannableStringColor(temp_0, itemName_0, Color.WHITE, itemName_0.length() - 1, itemName_0.length());


        // A tap anywhere on the row is forwarded as if tvShowDetail had been tapped, so it goes
        // through the same switch and takes the tvShowDetail case.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShProcessApprovalListWrapper.this.onClick(tvShowDetail);
            }
        });
    }

    @Override
    public void bindData(int position) {
        // Kept in a field rather than a local because onClick and the dialog listeners run later
        // and need the task for this row.
        item = getItem(position);
        tvState.setText(item.getTaskName());

        // A null start user or a null house becomes an empty string instead of throwing.
        // createTime is passed unchanged. The three values fill the applicant, house and time rows
        // in that order.
        svL.setItemValues(item.getStartUser() == null ? "" : item.getStartUser().getUserName(), item.getShHouse() != null ? item.getShHouse().getSourceName() : "", item.getCreateTime());

    }

    /**
     * ButterKnife routes taps on tvShowDetail here, and the row listener calls this method
     * directly with the same view.
     */
    @OnClick({R.id.tvShowDetail})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShowDetail:
                // Every branch before the "notOpera" one also requires the status not to be
                // "notOpera". An item with that status therefore skips all of them whatever its
                // varStatus; for other items the varStatus picks the screen.
                if (!"notOpera".equals(item.getStatus()) && "sh_status_upload_contract_receipt".equals(item.getVarStatus())) {
                    // The contract-receipt upload state opens the confirm screen with the record
                    // id, no action buttons and "My" as the from tag.
                    UIHelper.showConfirmIntent(_activity, new ViewShProcessApprovalDetailBundleBean()
                            .setActTaskId(item.getTaskId())
                            .setActProcInsId(item.getProcessInstanceId())
                            .setVarStatus(item.getVarStatus())
                            .setId(item.getId())
                            .setHasShowAction(false)
                            .setTaskName(item.getTaskName())
                            .setFromTag("My"));
                } else if (!"notOpera".equals(item.getStatus()) && ("sh_status_earnest_refund_form".equals(item.getVarStatus()) || "sh_status_earnest_refund_form_again".equals(item.getVarStatus()))) {
                    // Both earnest refund states open the deposit-return form with only the
                    // process instance id and task id, plus true and an empty string.
                    UIHelper.showAddReturnDeposit(_activity, item.getProcessInstanceId(), item.getTaskId(), true, "");
                } else if (!"notOpera".equals(item.getStatus()) && "sh_status_intention_money_refund_form".equals(item.getVarStatus())) {
                    // The intention_money_form_again branch further down opens the same screen,
                    // but this branch sets no record id.
                    UIHelper.showAddReturnIntent(_activity, new ViewShProcessApprovalDetailBundleBean()
                            .setActTaskId(item.getTaskId())
                            .setActProcInsId(item.getProcessInstanceId())
                            .setVarStatus(item.getVarStatus())
                            .setHasShowAction(false)
                            .setTaskName(item.getTaskName()));
                } else if (!"notOpera".equals(item.getStatus()) && ("third_contract_audit".equals(item.getVarStatus()) || "third_contract_form_again".equals(item.getVarStatus()) || "third_allocation_audit".equals(item.getVarStatus()))) {
                    // Only the audit state opens the contract screen at once, and it is the only
                    // path here that sets customer type 5. The other two states ask for
                    // confirmation first and set no customer type.
                    if ("third_contract_audit".equals(item.getVarStatus())) {
                        UIHelper.showNewSignThirdContract(_activity, new ViewAddSignBundleBean()
                                .setTaskId(item.getTaskId())
                                .setProcessInstanceId(item.getProcessInstanceId())
                                .setStatus(item.getVarStatus())
                                .setStatusLabel(item.getTaskName())
                                .setCustomerType(5));
                    } else {
                        // The screen opens from the dialog's listener. It uses the item the
                        // holder showed when the dialog was created.
                        new ConfirmDialog(_activity).render("当前移动端版本不支持修改业绩分成，是否继续？", new View.OnClickListener() {
                            private final TodoTaskListBean.DataBean item = ShProcessApprovalListWrapper.this.item;
                            @Override
                            public void onClick(View v) {
                                UIHelper.showNewSignThirdContract(_activity, new ViewAddSignBundleBean()
                                        .setTaskId(item.getTaskId())
                                        .setProcessInstanceId(item.getProcessInstanceId())
                                        .setStatus(item.getVarStatus())
                                        .setStatusLabel(item.getTaskName()));
                            }
                        }).show();
                    }
                } else if (!"notOpera".equals(item.getStatus()) && "third_contract_form".equals(item.getVarStatus())) {
                    // The process type is the part of the process definition id before the first
                    // colon, so "flowKey:2:901" becomes "flowKey". An id without a colon is used
                    // whole, and a null or empty id is passed on unchanged.
                    String processType = item.getProcessDefinitionId();
                    if (!TextUtils.isEmpty(processType)) {
                        if (processType.contains(":")) {
                            processType = processType.substring(0, processType.indexOf(":"));
                        }
                    }
                    UIHelper.showSignThirdContract(_activity, new SignThirdContractBean.Builder()
                            .setTitle("签署三方合同")
                            .setStatus(item.getVarStatus())
                            .setProcessType(processType)
                            .setProcessItemId(item.getId())
                            .setThirdGateway(ThirdGateway.TYPE_SIGN_THIRD_CONTRACT)
                            .setActProcInsId(item.getProcessInstanceId())
                            .setActTaskId(item.getTaskId())
                            .create());
                } else if (!"notOpera".equals(item.getStatus()) && "sh_status_contract_commission_audit".equals(item.getVarStatus())) {
                    // The trailing true sets this call apart from the oa_status_receipt branch
                    // below, which opens the same screen with false and no from tag.
                    UIHelper.showAddShProcessCommission(_activity, new ViewShProcessApprovalDetailBundleBean()
                                    .setActTaskId(item.getTaskId())
                                    .setActProcInsId(item.getProcessInstanceId())
                                    .setVarStatus(item.getVarStatus())
                                    .setHasShowAction(false)
                                    .setTaskName(item.getTaskName())
                                    .setFromTag("")
                            , true);
                } else if (!"notOpera".equals(item.getStatus()) && "sh_status_all_intention_again".equals(item.getVarStatus())) {
                    // Carries the record id like the branches on either side, but each of these
                    // varStatus values opens its own screen.
                    UIHelper.showAddIntentionInfo(_activity, new ViewShProcessApprovalDetailBundleBean()
                            .setActTaskId(item.getTaskId())
                            .setActProcInsId(item.getProcessInstanceId())
                            .setVarStatus(item.getVarStatus())
                            .setHasShowAction(false)
                            .setId(item.getId())
                            .setTaskName(item.getTaskName()));
                } else if (!"notOpera".equals(item.getStatus()) && "sh_status_write_add_brokerage_again".equals(item.getVarStatus())) {
                    UIHelper.showNewAddIntent(_activity, new ViewShProcessApprovalDetailBundleBean()
                            .setActTaskId(item.getTaskId())
                            .setActProcInsId(item.getProcessInstanceId())
                            .setVarStatus(item.getVarStatus())
                            .setHasShowAction(false)
                            .setId(item.getId())
                            .setTaskName(item.getTaskName()));
                } else if (!"notOpera".equals(item.getStatus()) && "sh_status_intention_money_form_again".equals(item.getVarStatus())) {
                    UIHelper.showAddReturnIntent(_activity, new ViewShProcessApprovalDetailBundleBean()
                            .setActTaskId(item.getTaskId())
                            .setActProcInsId(item.getProcessInstanceId())
                            .setVarStatus(item.getVarStatus())
                            .setHasShowAction(false)
                            .setId(item.getId())
                            .setTaskName(item.getTaskName()));
                } else if (!"notOpera".equals(item.getStatus()) && ("oa_status_receipt_again".equals(item.getVarStatus()) || "oa_status_receipt_part".equals(item.getVarStatus()))) {
                    UIHelper.showAddShProcessCommission(_activity, new ViewShProcessApprovalDetailBundleBean()
                                    .setActTaskId(item.getTaskId())
                                    .setActProcInsId(item.getProcessInstanceId())
                                    .setVarStatus(item.getVarStatus())
                                    .setHasShowAction(false)
                                    .setTaskName(item.getTaskName())
                            , false);
                } else if (!"notOpera".equals(item.getStatus()) && ("sh_status_earnest_sign".equals(item.getVarStatus())
                        || "sh_status_earnest_sign_again".equals(item.getVarStatus())
                        || "sh_status_fin_confirm_success".equals(item.getVarStatus()))) {
                    // All three earnest signing states open the deposit form with the process
                    // instance id and the varStatus itself.
                    UIHelper.showAddDeposit(_activity, item.getProcessInstanceId(), item.getVarStatus(), true);
                } else if ("notOpera".equals(item.getStatus())) {
                    // Any task with status "notOpera" ends up here whatever its varStatus, and it
                    // opens the detail screen only after the user confirms.
                    new ConfirmDialog(_activity).render("请到签约管理中进行操作，是否继续查看详情？", new View.OnClickListener() {
                        // Copied when the dialog is built. If the holder is rebound to another row
                        // while the dialog is open, confirming still opens the task that was
                        // tapped.
                        private final TodoTaskListBean.DataBean item = ShProcessApprovalListWrapper.this.item;
                        @Override
                        public void onClick(View v) {
                            // In this branch status is "notOpera", so hasShowAction is false
                            // and isNotOpera is "true".
                            UIHelper.showShProcessApprovalDetail(_activity, new ViewShProcessApprovalDetailBundleBean()
                                    .setActTaskId(item.getTaskId())
                                    .setActProcInsId(item.getProcessInstanceId())
                                    .setVarStatus(item.getVarStatus())
                                    .setHasShowAction(!"notOpera".equals(item.getStatus()))
                                    .setIsNotOpera("notOpera".equals(item.getStatus()) ? "true" : null)
                                    .setTaskName(item.getTaskName())
                                    .setHasShowUserPhone(true)
                                    .setFromTag("My"));
                        }
                    }).show();
                } else {
                    // Fallback for tasks that are not "notOpera" but match none of the states
                    // above. Here hasShowAction is always true, isNotOpera is null, and the from
                    // tag is empty rather than "My".
                    UIHelper.showShProcessApprovalDetail(_activity, new ViewShProcessApprovalDetailBundleBean()
                            .setActTaskId(item.getTaskId())
                            .setActProcInsId(item.getProcessInstanceId())
                            .setVarStatus(item.getVarStatus())
                            .setHasShowAction(!"notOpera".equals(item.getStatus()))
                            .setIsNotOpera("notOpera".equals(item.getStatus()) ? "true" : null)
                            .setTaskName(item.getTaskName())
                            .setHasShowUserPhone(true)
                            .setFromTag(""));

                }
                // Returning after the single case leaves the empty default for any other view id,
                // which does nothing.
                return;
            default:

        }
    }

}
