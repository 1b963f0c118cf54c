/*
 * Binds one row of a signing-process list into a recycler item and decides both the label of its
 * bottom button and the screen that button opens. bindData copies fields of the ListBean into the
 * views, keeps the bean in the item field, and then calls renderBottomUIOrClick(false) to set the
 * button text. A tap on the button or anywhere on the row calls the same method with true, so the
 * label and the navigation come from one branch tree keyed on status and business type. Some
 * branches also read the adapter's shared otherData through isShDealReportAction, and every
 * combination no case accepts falls to defaultAction, which shows a detail label and opens the
 * sign detail screen.
 */
package com.cyleto.erp.wrapper;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.business.AgentSigningActivity;
import com.cyleto.erp.activity.fyActivity.ChengJiaoBaoGaoSetActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultMySignListBean;
import com.cyleto.erp.bean.SignThirdContractBean;
import com.cyleto.erp.bean.ViewAddSignBundleBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
import com.cyleto.erp.bean.ViewSignDetailBundleBean;
import com.cyleto.erp.inter.ThirdGateway;
import com.cyleto.erp.view.ConfirmDialog;

public class MySignListWrapper extends BaseRecyclerViewWrapper<ResultMySignListBean.ListBean> {

    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llTitleContent)
    LinearLayout llTitleContent;
    @BindView(R.id.tvHouseNum)
    TextView tvHouseNum;
    @BindView(R.id.tvApplyStatus)
    TextView tvApplyStatus;
    @BindView(R.id.tvBusinessType)
    TextView tvBusinessType;
    @BindView(R.id.tvSignUser)
    TextView tvSignUser;
    @BindView(R.id.tvSignDate)
    TextView tvSignDate;
    @BindView(R.id.tvDealUser)
    TextView tvDealUser;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;

    /**
     * Row last bound by bindData; every click branch reads it, so a click acts on whatever row
     * this holder most recently bound, and bindData must have run before any click.
     */
    private ResultMySignListBean.ListBean item;

    public MySignListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public MySignListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_my_sign_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySignListWrapper.this.onClick(tvShowDetail);
            }
        });
    }

    @Override
    public void bindData(int position) {
        // Fills every text view from the bean, then renders the button label last, because the
        // label logic reads the item field set here.
        item = getItem(position);
        // A null house short-circuits to "-" before getSourceName is called, so a row without a
        // house cannot throw here; the house number below uses the same guard.
        tvHouseName.setText(item.getHouse() == null ? "-" : StrOperateUtils.handleEmptyData(item.getHouse().getSourceName(), "-"));
        tvType.setText(StrOperateUtils.handleEmptyData(item.getDealTypeLabel(), "-"));
        // Selected state, which state-list drawables or colors in the layout can react to, is on
        // only when dealType is exactly "2"; null or any other code leaves it off.
        tvType.setSelected("2".equals(item.getDealType()));

        tvState.setText(StrOperateUtils.handleEmptyData(item.getCompleteStatusLabel(), "-"));
        // The state chip is unselected when either the code is "0" or the label reads 未完成, so one
        // matching signal is enough; for example code "1" with label 已完成 makes it selected.
        tvState.setSelected(!("0".equals(item.getCompleteStatus()) || "未完成".equals(item.getCompleteStatusLabel())));

        tvHouseNum.setText(item.getHouse() == null ? "-" : StrOperateUtils.handleEmptyData(item.getHouse().getSn(), "-"));
        // Unlike the neighbouring fields, the status label is set without a "-" fallback, so
        // whatever the bean holds is shown as is.
        tvApplyStatus.setText(item.getStatusLabel());
        // Wraps the business type label in parentheses, so a label X shows as (X) next to the
        // type.
        tvBusinessType.setText("(".concat(StrOperateUtils.handleEmptyData(item.getBusinessTypeLabel(), "-").concat(")")));
        // Both names use "-" when there is no creator; getUserName may carry a status suffix after
        // the plain name from getName, which the length test below relies on.
        String userNameWithStatus = item.getCreateBy() == null ? "-" : StrOperateUtils.handleEmptyData(item.getCreateBy().getUserName(), "-");
        String userName = item.getCreateBy() == null ? "-" : StrOperateUtils.handleEmptyData(item.getCreateBy().getName(), "-");
        // Only the part of the longer string past the plain name's length is coloured red; for a
        // name of 2 characters and a 6-character user name, characters 2 to 6 turn red, which
        // lines up only when the longer string begins with the name.
        if (userNameWithStatus.length() > userName.length()) {//如果 用户名+离职/不可用 长度大于  用户名
            UIUtils.setSpannableStringColor(tvSignUser, userNameWithStatus, Color.RED, userName.length(), userNameWithStatus.length());
        } else {
            // When the suffixed name is not longer, the plain name is shown without any colouring.
            tvSignUser.setText(userName);
        }
        // Shows the creation date in parentheses, with "-" passed as the fallback for an empty
        // date.
        tvSignDate.setText("(".concat(StrOperateUtils.handleEmptyData(item.getCreateDate(), "-")).concat(")"));

        // For business type "1" the deal user is the creator's name; every other type, including
        // null, uses the bean's own userName.
        if ("1".equals(item.getBusinessType())) {
            tvDealUser.setText(item.getCreateBy() == null ? "-" : StrOperateUtils.handleEmptyData(item.getCreateBy().getName(), "-"));
        } else {
            tvDealUser.setText(StrOperateUtils.handleEmptyData(item.getUserName(), "-"));
        }
        tvShowDetail.setTag(item.getStatus());

        // false means only the label is rendered; no screen is opened while binding.
        renderBottomUIOrClick(false);
    }

    @Override
    @OnClick(R.id.tvShowDetail)
    public void onClick(View v) {
        // Only tvShowDetail is handled; row taps arrive here with tvShowDetail too, and any other
        // id does nothing.
        switch (v.getId()) {
            case R.id.tvShowDetail:
                renderBottomUIOrClick(true);
                break;
        }
    }

    /**
     * 根据状态和业务类型渲染底部按钮文字（isClick 为 false）或执行对应跳转（isClick 为 true）
     */
    private void renderBottomUIOrClick(boolean isClick) {
        // A switch on a null String throws NullPointerException, so a null or empty status is
        // written back to the bean as "", which matches no case and lands in default; the bean
        // itself is changed, so later reads also see "".
        if (TextUtils.isEmpty(item.getStatus())) {
            item.setStatus("");
        }
        // Each case gates on business type and, for some, on isShDealReportAction, a non-empty
        // taskId or the version; when a gate fails the case calls defaultAction, so a status alone
        // never guarantees a special button.
        switch (item.getStatus()) {
            case "sign_contract_agree_yes"://成交报告已审批 完成签约信息
                // Business type "2" opens the intention confirmation flow; type "4" gets the same
                // label but only for the report list mode; every other type shows the default
                // detail button.
                if ("2".equals(item.getBusinessType())) {
                    if (!isClick) {
                        tvShowDetail.setText("完成签约信息");
                    } else {
                        UIHelper.showAddSignWithConfirmIntention(_activity, item.getId(), item.getProcessInstanceId());
                    }
                } else if ("4".equals(item.getBusinessType())) {
                    if (isShDealReportAction()) {
                        if (!isClick) {
                            tvShowDetail.setText("完成签约信息");
                        } else {
                            // The trailing "My" is the source tag handed to the add-sign screen
                            // for type 4.
                            UIHelper.showAddSignWithAddPerformanceSplit(_activity, item.getId(), item.getProcessInstanceId(), "My");
                        }
                    } else {
                        defaultAction(isClick);
                    }
                } else {
                    defaultAction(isClick);
                }
                break;
            case "sh_status_all_intention_again"://重新填写意向信息
                // Only business type "2" gets the rewrite-intention button; the bundle carries the
                // task, process, status, id and label, with hasShowAction false and source tag
                // "My".
                if ("2".equals(item.getBusinessType())) {
                    if (!isClick) {
                        tvShowDetail.setText("重新填写意向信息");
                    } else {
                        UIHelper.showAddIntentionInfo(_activity, new ViewShProcessApprovalDetailBundleBean()
                                .setActTaskId(item.getTaskId())
                                .setActProcInsId(item.getProcessInstanceId())
                                .setVarStatus(item.getStatus())
                                .setHasShowAction(false)
                                .setId(item.getId())
                                .setTaskName(item.getStatusLabel())
                                .setFromTag("My"));
                    }
                } else {
                    defaultAction(isClick);
                }
                break;
            case "sh_status_earnest_sign"://编辑定金
                // Type "2" opens the deposit editor with the process id and status; the same call
                // is reused for the type 3 deposit statuses further down.
                if ("2".equals(item.getBusinessType())) {
                    if (!isClick) {
                        tvShowDetail.setText("编辑定金");
                    } else {
                        UIHelper.showAddDeposit(_activity, item.getProcessInstanceId(), item.getStatus(), true);
                    }
                } else {
                    defaultAction(isClick);
                }
                break;
            case "sh_status_intention_money_form"://填写意向退款单
            case "wait_upload_intention_receipt_return"://上传回执单

                // Both statuses share one gate for types "2" and "3"; the label and the target
                // screen are each chosen by comparing the status again inside the branch.
                if ("2".equals(item.getBusinessType()) || "3".equals(item.getBusinessType())) {
                    if (!isClick) {
                        tvShowDetail.setText(("sh_status_intention_money_form".equals(item.getStatus())) ?
                                "填写意向退款单" : "上传回执单");
                    } else {
                        // The bundle is built once and passed to whichever of the two screens the
                        // status selects, so both screens receive identical fields.
                        ViewShProcessApprovalDetailBundleBean bundleBean = new ViewShProcessApprovalDetailBundleBean()
                                .setActTaskId(item.getTaskId())
                                .setActProcInsId(item.getProcessInstanceId())
                                .setVarStatus(item.getStatus())
                                .setBusinessType(item.getBusinessType())
                                .setHasShowAction(false)
                                .setId(item.getId()).setTaskName(item.getStatusLabel());
                        if ("sh_status_intention_money_form".equals(item.getStatus())) {
                            UIHelper.showAddReturnIntent(_activity, bundleBean);
                        } else {
                            UIHelper.showYiXiangTuikuangInfo(_activity, bundleBean);
                        }
                    }
                } else {
                    defaultAction(isClick);
                }
                break;

            case "sh_status_write_add_brokerage_again"://重新编辑追加佣金信息
            case "sh_status_intention_money_form_again"://重新填写认筹金额
                // Both statuses show the same rewrite label; on click the brokerage status opens
                // showNewAddIntent and the other opens showAddReturnIntent, each with an
                // identically built bundle.
                if ("2".equals(item.getBusinessType()) || "3".equals(item.getBusinessType())) {
                    if (!isClick) {
                        tvShowDetail.setText("重新填写");
                    } else {

                        if ("sh_status_write_add_brokerage_again".equals(item.getStatus())) {
                            UIHelper.showNewAddIntent(_activity, new ViewShProcessApprovalDetailBundleBean()
                                    .setActTaskId(item.getTaskId())
                                    .setActProcInsId(item.getProcessInstanceId())
                                    .setVarStatus(item.getStatus())
                                    .setBusinessType(item.getBusinessType())
                                    .setHasShowAction(false)
                                    .setId(item.getId())
                                    .setTaskName(item.getStatusLabel()));
                        } else {//重新填写意向金退款单
                            UIHelper.showAddReturnIntent(_activity, new ViewShProcessApprovalDetailBundleBean()
                                    .setActTaskId(item.getTaskId())
                                    .setActProcInsId(item.getProcessInstanceId())
                                    .setVarStatus(item.getStatus())
                                    .setBusinessType(item.getBusinessType())
                                    .setHasShowAction(false)
                                    .setId(item.getId())
                                    .setTaskName(item.getStatusLabel()));
                        }
                    }
                } else {
                    defaultAction(isClick);
                }
                break;
            case "sh_status_upload_contract_receipt"://已完成签约信息，请上传合同回执单
                // Types "2" and "3" open the intention confirmation screen with the full bundle
                // and source tag "My".
                if ("2".equals(item.getBusinessType()) || "3".equals(item.getBusinessType())) {
                    if (!isClick) {
                        tvShowDetail.setText("重新签署");
                    } else {
                        UIHelper.showConfirmIntent(_activity, new ViewShProcessApprovalDetailBundleBean()
                                .setActTaskId(item.getTaskId())
                                .setActProcInsId(item.getProcessInstanceId())
                                .setVarStatus(item.getStatus())
                                .setBusinessType(item.getBusinessType())
                                .setId(item.getId())
                                .setHasShowAction(false)
                                .setTaskName(item.getStatusLabel())
                                .setFromTag("My")
                        );
                    }
                } else {
                    defaultAction(isClick);
                }
                break;

            case "sh_status_intention_sign_seccess"://意向信息操作成功，已生成意向金信息
                // Type "2" opens AgentSigningActivity with the row id and process instance id as
                // extras, using startActivity, so no result is delivered back to the host
                // activity.
                if ("2".equals(item.getBusinessType())) {
                    if (!isClick) {
                        tvShowDetail.setText("填写意向金信息");
                    } else {
                        Intent intent = new Intent(_activity, AgentSigningActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("processInstanceId", item.getProcessInstanceId());
                        _activity.startActivity(intent);
                    }
                } else {
                    defaultAction(isClick);
                }
                break;
            case "sh_status_intention_sign"://审批通过，请上传认筹记录 或者 已编辑但未提交的定金单
            case "sh_status_intention_again"://重新签署意向一房一签
            case "sh_status_earnest_sign_again"://重新上传定金单
                // These three statuses apply only to business type "3"; any other type falls to
                // the detail button.
                if ("3".equals(item.getBusinessType())) {
                    if (!isClick) {
                        // Only sh_status_earnest_sign_again reads 编辑定金; the other two statuses both
                        // read 签署. On click, only sh_status_earnest_sign_again opens the deposit
                        // screen, and the others open AgentSigningActivity.
                        tvShowDetail.setText("sh_status_earnest_sign_again".equals(item.getStatus()) ? "编辑定金" : "签署");
                    } else {
                        if ("sh_status_earnest_sign_again".equals(item.getStatus())) {//重新上传定金单
                            UIHelper.showAddDeposit(_activity, item.getProcessInstanceId(), item.getStatus(), true);
                        } else {//签署意向一房一签 ，填写认筹记录
                            Intent intent = new Intent(_activity, AgentSigningActivity.class);
                            intent.putExtra("id", item.getId());
                            intent.putExtra("processInstanceId", item.getProcessInstanceId());
                            // Unlike the type 2 path above, this launch uses
                            // startActivityForResult with request code 1001, so the hosting
                            // activity receives the result under that code.
                            _activity.startActivityForResult(intent, 1001);
                        }
                    }
                } else {
                    defaultAction(isClick);
                }
                break;
            case "sh_status_fin_confirm_success"://确认签署意向合同成功   审核通过后的下一步 填写定金单
                // Type "3" opens the deposit editor directly from the confirmed-contract status,
                // with the same arguments as the deposit branches above.
                if ("3".equals(item.getBusinessType())) {
                    if (!isClick) {
                        tvShowDetail.setText("签署");
                    } else {
                        UIHelper.showAddDeposit(_activity, item.getProcessInstanceId(), item.getStatus(), true);
                    }
                } else {
                    defaultAction(isClick);
                }
                break;
            case "sh_status_uploade_dissolution_contract"://上传解约合同
                // The two-part test reduces to: type "3" always passes, type "4" passes only in
                // report mode; for example type "4" with otherData null fails and shows the detail
                // button.
                if (("3".equals(item.getBusinessType()) || "4".equals(item.getBusinessType())) && ("3".equals(item.getBusinessType()) || isShDealReportAction())) {
                    if (!isClick) {
                        tvShowDetail.setText("解约合同");
                    } else {
                        // This bundle sets hasShowAction true and a fixed title, and carries no
                        // item id, unlike the form-filling bundles above.
                        UIHelper.showShProcessApprovalDetail(_activity, new ViewShProcessApprovalDetailBundleBean()
                                .setActTaskId(item.getTaskId())
                                .setActProcInsId(item.getProcessInstanceId())
                                .setVarStatus(item.getStatus())
                                .setBusinessType(item.getBusinessType())
                                .setHasShowAction(true)
                                .setTitle("上传解约合同")
                                .setTaskName(item.getStatusLabel())
                                .setFromTag("My")
                        );
                    }
                } else {
                    defaultAction(isClick);
                }

                break;
            case "sh_status_upload_earnest_receipt":
                // Type "3" only; the receipt upload screen gets the process instance id and task
                // id rather than a bundle.
                if ("3".equals(item.getBusinessType())) {
                    if (!isClick) {
                        tvShowDetail.setText("上传定金收据");
                    } else {
                        UIHelper.showUpLoadDepositReceipt(_activity, item.getProcessInstanceId(), item.getTaskId());
                    }
                } else {
                    defaultAction(isClick);
                }
                break;

            case "sh_status_owner_refund_form":
                // Type "3" always passes; type "4" additionally needs report mode and a non-empty
                // taskId, so a type 4 row with a null or empty taskId shows the detail button.
                if (("3".equals(item.getBusinessType()) || "4".equals(item.getBusinessType())) && ("3".equals(item.getBusinessType()) || (isShDealReportAction() && !TextUtils.isEmpty(item.getTaskId())))) {
                    if (!isClick) {
                        tvShowDetail.setText("退定金");
                    } else {
                        UIHelper.showShProcessApprovalDetail(_activity, new ViewShProcessApprovalDetailBundleBean()
                                .setActTaskId(item.getTaskId())
                                .setActProcInsId(item.getProcessInstanceId())
                                .setVarStatus(item.getStatus())
                                .setBusinessType(item.getBusinessType())
                                .setHasShowAction(true).setTaskName(item.getStatusLabel())
                                .setFromTag(this.getClass().getSimpleName()));
                    }
                } else {
                    defaultAction(isClick);
                }
                break;
            case "sh_status_intention_money_refund_form":
                // Same gate as the owner refund case: type "3" unconditionally, type "4" only in
                // report mode with a taskId.
                if (("3".equals(item.getBusinessType()) || "4".equals(item.getBusinessType())) && ("3".equals(item.getBusinessType()) || (isShDealReportAction() && !TextUtils.isEmpty(item.getTaskId())))) {
                    if (!isClick) {
                        tvShowDetail.setText("填写意向金退款单");
                    } else {
                        UIHelper.showAddReturnIntent(_activity, new ViewShProcessApprovalDetailBundleBean()
                                .setActTaskId(item.getTaskId())
                                .setActProcInsId(item.getProcessInstanceId())
                                .setVarStatus(item.getStatus())
                                .setBusinessType(item.getBusinessType())
                                .setHasShowAction(false).setTaskName(item.getStatusLabel()));
                    }
                } else {
                    defaultAction(isClick);
                }
                break;
            case "sh_status_earnest_refund_form":
            case "sh_status_earnest_refund_form_again":
                // Same gate again; both statuses share it and then reach one deposit-return
                // screen.
                if (("3".equals(item.getBusinessType()) || "4".equals(item.getBusinessType())) && ("3".equals(item.getBusinessType()) || (isShDealReportAction() && !TextUtils.isEmpty(item.getTaskId())))) {
                    if (!isClick) {
                        // Only type "4" together with the again status reads 填写定金收款单; for example
                        // type "3" with the again status, or type "4" with the first status, both
                        // read 填写退回收款单.
                        tvShowDetail.setText("4".equals(item.getBusinessType()) && "sh_status_earnest_refund_form_again".equals(item.getStatus()) ?
                                "填写定金收款单" : "填写退回收款单");
                    } else {
                        // Passes the process instance id, task id, a true flag and the class's
                        // simple name as tag.
                        UIHelper.showAddReturnDeposit(_activity, item.getProcessInstanceId(), item.getTaskId(), true, this.getClass().getSimpleName());
                    }
                } else {
                    defaultAction(isClick);
                }
                break;
            case "sh_status_upload_receipt":
                // Nested form of the type 3/type 4 gate: both failure paths, wrong type or type 4
                // outside report mode, end in defaultAction.
                if ("3".equals(item.getBusinessType()) || "4".equals(item.getBusinessType())) {
                    if ("3".equals(item.getBusinessType()) || isShDealReportAction()) {
                        if (!isClick) {
                            tvShowDetail.setText("上传收据");
                        } else {
                            UIHelper.showShProcessApprovalDetail(_activity, new ViewShProcessApprovalDetailBundleBean()
                                    .setActTaskId(item.getTaskId())
                                    .setActProcInsId(item.getProcessInstanceId())
                                    .setVarStatus(item.getStatus())
                                    .setBusinessType(item.getBusinessType())
                                    .setHasShowAction(true).setTaskName(item.getStatusLabel())
                                    .setFromTag("My"));
                        }
                    } else {
                        defaultAction(isClick);
                    }
                } else {
                    defaultAction(isClick);
                }
                break;

            case "oa_status_deal_refused":
                // Only type "4" rows in report mode with a task id can edit a refused deal; others
                // see the detail button.
                if ("4".equals(item.getBusinessType()) && isShDealReportAction() && !TextUtils.isEmpty(item.getTaskId())) {
                    if (!isClick) {
                        tvShowDetail.setText("编辑");
                    } else {
                        // Reopens the deal report editor for the same row, with isUpData true
                        // alongside the id and process instance id.
                        Intent intent = new Intent(_activity, ChengJiaoBaoGaoSetActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("processInstanceId", item.getProcessInstanceId());
                        intent.putExtra("isUpData", true);
                        _activity.startActivity(intent);
                    }
                } else {
                    defaultAction(isClick);
                }
                break;

            case "oa_status_wait_receipt_form"://请填写收佣通知
            case "oa_status_receipt_resubmit"://收佣通知，请重新签署
                // Besides type "4", report mode and a taskId, this case needs an empty or null
                // version; a version of "0" is non-empty and so fails here, while the
                // partial-receipt case below requires exactly "0".
                if ("4".equals(item.getBusinessType()) && TextUtils.isEmpty(item.getVersion()) && isShDealReportAction() && !TextUtils.isEmpty(item.getTaskId())) {
                    if (!isClick) {
                        tvShowDetail.setText("编辑收佣");
                    } else {
                        // The trailing false is passed to the commission screen; this bundle
                        // carries no source tag.
                        UIHelper.showAddShProcessCommission(_activity, new ViewShProcessApprovalDetailBundleBean()
                                .setActTaskId(item.getTaskId())
                                .setActProcInsId(item.getProcessInstanceId())
                                .setVarStatus(item.getStatus())
                                .setBusinessType(item.getBusinessType())
                                .setHasShowAction(false).setTaskName(item.getStatusLabel()), false);
                    }
                } else {
                    defaultAction(isClick);
                }
                break;

            case "oa_status_receipt_again": //你提交的收佣通知，审批通过，请重新填写收佣佣金
                // Same gate as the receipt-form case minus the version check, so any version
                // qualifies.
                if ("4".equals(item.getBusinessType()) && !TextUtils.isEmpty(item.getTaskId()) && isShDealReportAction()) {
                    if (!isClick) {
                        tvShowDetail.setText("重新填写收佣");
                    } else {
                        UIHelper.showAddShProcessCommission(_activity, new ViewShProcessApprovalDetailBundleBean()
                                .setActTaskId(item.getTaskId())
                                .setActProcInsId(item.getProcessInstanceId())
                                .setVarStatus(item.getStatus())
                                .setBusinessType(item.getBusinessType())
                                .setHasShowAction(false).setTaskName(item.getStatusLabel())
                                .setFromTag("My"), false);
                    }
                } else {
                    defaultAction(isClick);
                }
                break;
            case "sh_status_warrent_form"://oa状态，请选择权证类型
                // Type "4" in report mode with a task id opens the warrant type picker with the
                // process id and current status.
                if ("4".equals(item.getBusinessType()) && !TextUtils.isEmpty(item.getTaskId()) && isShDealReportAction()) {
                    if (!isClick) {
                        tvShowDetail.setText("选择权证类型");
                    } else {
                        UIHelper.showSelectWarrantType(_activity, item.getProcessInstanceId(), item.getStatus());
                    }
                } else {
                    defaultAction(isClick);
                }
                break;
            case "oa_status_receipt_part"://请填写部分收佣
                // Requires version exactly "0", so null, empty or any other version falls to the
                // detail button, the reverse of the version rule in the receipt-form case above.
                if ("4".equals(item.getBusinessType()) && !TextUtils.isEmpty(item.getTaskId()) && "0".equals(item.getVersion()) && isShDealReportAction()) {
                    if (!isClick) {
                        tvShowDetail.setText("重新填写收佣");
                    } else {
                        UIHelper.showAddShProcessCommission(_activity, new ViewShProcessApprovalDetailBundleBean()
                                .setActTaskId(item.getTaskId())
                                .setActProcInsId(item.getProcessInstanceId())
                                .setVarStatus(item.getStatus())
                                .setBusinessType(item.getBusinessType())
                                .setHasShowAction(false).setTaskName(item.getStatusLabel())
                                .setFromTag("My"), false);
                    }
                } else {
                    defaultAction(isClick);
                }
                break;

            case "third_contract_form":
            case "third_contract_form_again"://重新生成合同
                // Both contract statuses share the type "4", report mode and non-empty taskId
                // gate; the status then picks the label and the path.
                if ("4".equals(item.getBusinessType()) && isShDealReportAction() && !TextUtils.isEmpty(item.getTaskId())) {

                    if (!isClick) {
                        tvShowDetail.setText(("third_contract_form_again".equals(item.getStatus())) ? "重新签署" : "签署合同");
                    } else {
                        if ("third_contract_form_again".equals(item.getStatus())) {
                            // The redo path first shows a ConfirmDialog; navigation sits inside
                            // the listener passed to render, so it runs only when the dialog
                            // invokes that listener, and it reads the item field at that moment
                            // rather than at the time of the tap.
                            new ConfirmDialog(_activity).render("当前移动端版本不支持修改业绩分成，是否继续？", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The redo screen receives a ViewAddSignBundleBean with the
                                    // personal, department and hide-number values copied from the
                                    // row and customer type fixed at 3.
                                    UIHelper.showNewSignThirdContract(_activity, new ViewAddSignBundleBean().setTaskId(item.getTaskId())
                                            .setProcessInstanceId(item.getProcessInstanceId())
                                            .setStatus(item.getStatus())
                                            .setStatusLabel(item.getStatusLabel())
                                            .setPersonal(item.getPersonal())
                                            .setDepartment(item.getDepartment())
                                            .setHideNumber(item.getHideNumber())
                                            .setCustomerType(3));
                                }
                            }).show();

                        } else {
                            // The first-time path goes straight to the three-party contract
                            // screen, built with the sign-contract gateway type and the row's task
                            // and process ids.
                            UIHelper.showSignThirdContract(_activity, new SignThirdContractBean.Builder()
                                    .setTitle("签署三方合同")
                                    .setBusinessType(item.getBusinessType())
                                    .setStatus(item.getStatus())
                                    .setProcessItemId(item.getId())
                                    .setThirdGateway(ThirdGateway.TYPE_SIGN_THIRD_CONTRACT)
                                    .setActProcInsId(item.getProcessInstanceId())
                                    .setActTaskId(item.getTaskId()).create());

                        }
                    }
                } else {
                    defaultAction(isClick);
                }

                break;
            default:
                // Any status not listed, including the "" set for a missing status, shows the
                // detail button.
                defaultAction(isClick);
                break;
        }
    }

    private boolean isShDealReportAction() {
        // True only when the adapter's otherData is a MyApplyProcessBean whose type is "1";
        // otherData is shared by the adapter, so the result is the same for every row and is
        // re-read on each call.
        return adapter.getOtherData() != null && adapter.getOtherData() instanceof ResultMySignListBean.MyApplyProcessBean
                && "1".equals(((ResultMySignListBean.MyApplyProcessBean) adapter.getOtherData()).getType());
    }

    /**
     * Fallback for every branch: in render mode it sets the detail label, and on click it opens
     * the sign detail screen.
     */
    private void defaultAction(boolean isClick) {

        if (!isClick) {
            tvShowDetail.setText("查看详情");
        } else {
            // applyProcessType is the otherData type when otherData is a MyApplyProcessBean, else
            // ""; the class's simple name is sent as the form tag.
            UIHelper.showSignDetail(_activity, new ViewSignDetailBundleBean()
                            .setBusinessType(item.getBusinessType())
                            .setItemId(item.getId())
                            .setStatus(item.getStatus())
                            .setTaskId(item.getTaskId())
                            .setApplyProcessType((adapter.getOtherData() != null && adapter.getOtherData() instanceof ResultMySignListBean.MyApplyProcessBean) ? ((ResultMySignListBean.MyApplyProcessBean) adapter.getOtherData()).getType() : "")
                            .setVersion(item.getVersion())
                            .setStatusLabel(item.getStatusLabel())
                            .setProcessInstanceId(item.getProcessInstanceId())
                            .setFormTag(this.getClass().getSimpleName())
            );
        }
    }
}
