/*
 * Routes a business-workflow item to the screen for its current step, choosing by the item's
 * varStatus string. startActivity is the single entry point; it either builds an Intent itself,
 * hands off to UIHelper screens, or delegates to commit or commit1, which open one of two approval
 * screens for result. Every screen opened for result uses request code 500, so the calling
 * Activity's onActivityResult sees the same code whatever screen returns. Statuses with no
 * matching case, and the listed informational ones, open nothing.
 */
package com.cyleto.erp.Util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.cyleto.erp.activity.business.AgentSigningActivity;
import com.cyleto.erp.activity.business.GeAccraditationActivity;
import com.cyleto.erp.activity.business.GeAccraditationEarnestActivity;
import com.cyleto.erp.activity.business.ViolationSubmitActivity;
import com.cyleto.erp.activity.fyActivity.ErShouSPDetailsActivity;
import com.cyleto.erp.activity.fyActivity.TianXieYeJiFenChengInfoActivity;
import com.cyleto.erp.activity.fyActivity.YiXiangTuikuangInfoActivity;
import com.cyleto.erp.bean.BusinessBean;
import com.cyleto.erp.bean.SignThirdContractBean;
import com.cyleto.erp.inter.ThirdGateway;

@Deprecated
public class SHBusinessRouteHelper{
    /**
     * Looks only at bean.varStatus to pick a route; the other bean fields are copied into extras
     * or builder calls as each route needs them, and nothing is returned.
     */
    public static void startActivity(Activity activity,BusinessBean bean) {

        // varStatus must be non-null, because a switch on a null String throws
        // NullPointerException before any case is tried.
        switch (bean.varStatus) {
            // Both signing statuses open the same signing screen with the record id and process
            // instance id; it is started without a result callback.
            case "sh_status_intention_sign":
            case "sh_status_intention_again":
                Intent intent = new Intent(activity,AgentSigningActivity.class);
                intent.putExtra("id", bean.id);
                intent.putExtra("processInstanceId", bean.processInstanceId);
                activity.startActivity(intent);
                break;
            // These audit statuses share one details screen, which receives the status under the
            // key TYPE plus the taskId, and it is started for result with code 500.
            case "sh_status_leader_audit_intention_refund":
            case "sh_status_contract_audit_intention":
            case "sh_status_deal_contract_audit":
            case "sh_status_fin_audit_intention":
            case "sh_status_contract_audit_add_brokerage":
            case "sh_status_confirm_contract_cancel":
            case "sh_status_leader_audit_earnest_receipt":
                intent = new Intent(activity,ErShouSPDetailsActivity.class);
                intent.putExtra("TYPE",bean.varStatus);
                intent.putExtra("id", bean.id);
                intent.putExtra("processInstanceId", bean.processInstanceId);
                intent.putExtra("taskId", bean.taskId);
                activity.startActivityForResult(intent,500);
                break;
            // The status passed to commit is the same literal as the case label, so the approval
            // screen learns which audit step it is handling.
            case "sh_status_fin_audit_receipt":
                commit(activity, bean, "sh_status_fin_audit_receipt");
                break;
            case "sh_status_fin_audit_add_brokerage":
                commit(activity, bean, "sh_status_fin_audit_add_brokerage");
                break;
            case "sh_status_contract_audit_receipt":
                commit(activity, bean, "sh_status_contract_audit_receipt");
                break;
            // This case and the next one build the same Intent; the only difference the screen can
            // see is the status extra, which carries varStatus.
            case "sh_status_intention_money_form":
                intent = new Intent(activity, YiXiangTuikuangInfoActivity.class);
                intent.putExtra("id", bean.id);
                intent.putExtra("processInstanceId", bean.processInstanceId);
                intent.putExtra("status", bean.varStatus);
                activity.startActivity(intent);
                break;
            case "sh_status_intention_money_form_again":
                intent = new Intent(activity, YiXiangTuikuangInfoActivity.class);
                intent.putExtra("id", bean.id);
                intent.putExtra("processInstanceId", bean.processInstanceId);
                intent.putExtra("status", bean.varStatus);
                activity.startActivity(intent);
                break;

            case "sh_status_area_audit_intention_refund":
                commit(activity,bean, "sh_status_area_audit_intention_refund");
                break;
            case "sh_status_contract_audit_intention_refund":
                commit(activity,bean, "sh_status_contract_audit_intention_refund");
                break;
            case "sh_status_rd_audit_intention_refund":
                commit(activity,bean, "sh_status_rd_audit_intention_refund");
                break;
            case "sh_status_fin_audit_intention_refund":
                commit(activity,bean, "sh_status_fin_audit_intention_refund");
                break;
            // All three statuses open the deposit screen through UIHelper with the process
            // instance id, the current status and a true flag.
            case "sh_status_earnest_sign_again":
            case "sh_status_earnest_sign":
            case "sh_status_fin_confirm_success":
                UIHelper.showAddDeposit(activity, bean.processInstanceId,  bean.varStatus, true);
                break;
            // Earnest-money audit steps go through commit1, which also forwards the taskId that
            // commit does not send.
            case "sh_status_leader_audit_earnest":
                commit1(activity,bean, "sh_status_leader_audit_earnest");
                break;
            case "sh_status_area_audit_earnest":
                commit1(activity,bean, "sh_status_area_audit_earnest");
                break;
            case "sh_status_contract_audit_earnest":
                commit1(activity,bean, "sh_status_contract_audit_earnest");
                break;
            case "sh_status_rd_audit_earnest":
                commit1(activity,bean, "sh_status_rd_audit_earnest");
                break;
            case "sh_status_fin_audit_earnest":
                commit1(activity,bean, "sh_status_fin_audit_earnest");
                break;

            case "sh_status_deal_contract_form":
                //显示上傳成交合同
                UIHelper.showUpLoadContract(activity,bean.processInstanceId);
                break;

            case "sh_status_uploade_dissolution_contract":
                //显示解约合同
                UIHelper.showNewUpLoadDismissalContract(activity,bean.taskId, bean.id,bean.varStatus,bean.processInstanceId);
                break;

            case "sh_status_contract_audit_dissolution":
                commit1(activity,bean,"sh_status_contract_audit_dissolution");
                break;

            // This route passes bean.status, not bean.varStatus, as the status argument.
            case "sh_status_owner_refund_form":
                //显示退款申请表
                UIHelper.showReturnDeposit(activity,bean.status, bean.id, bean.taskId, bean.processInstanceId);
                break;

            case "sh_status_upload_receipt":
                //上传退款收据
                UIHelper.showUpLoadRefundReceipt(activity,bean.processInstanceId);
                break;

            case "sh_status_contract_audit_earnest_refund":
                commit1(activity,bean, "sh_status_contract_audit_earnest_refund");
                break;

            case "sh_status_leader_audit_intention__money_refund":
                commit1(activity,bean, "sh_status_leader_audit_intention__money_refund");
                break;

            case "sh_status_area_audit_intention_money_refund":
                commit1(activity,bean, "sh_status_area_audit_intention_money_refund");
                break;

            case "sh_status_contract_audit_intention_money_refund":
                commit1(activity,bean, "sh_status_contract_audit_intention_money_refund");
                break;

            case "sh_status_rd_audit_intention_money_refund":
                commit1(activity,bean, "sh_status_rd_audit_intention_money_refund");
                break;

            case "sh_status_fin_audit_intention_money_refund":
                commit1(activity,bean, "sh_status_fin_audit_intention_money_refund");
                break;

            case "sh_status_fin_audit_earnest_refund":
                commit1(activity,bean,"sh_status_fin_audit_earnest_refund");
                break;

            // Opens the allocation form with id, taskId and process instance id, without a result
            // callback.
            case "sh_status_allocation_form":
                //填写分成信息
                intent = new Intent(activity, TianXieYeJiFenChengInfoActivity.class);
                intent.putExtra("id", bean.id);
                intent.putExtra("taskId", bean.taskId);
                intent.putExtra("processInstanceId",bean.processInstanceId);
                activity.startActivity(intent);
                break;

            case "sh_status_break_contract_form":
                //填写违约单
                intent = new Intent(activity, ViolationSubmitActivity.class);
                intent.putExtra("taskId", bean.taskId);
                intent.putExtra("processInstanceId",bean.processInstanceId);
                intent.putExtra("id", bean.id);
                activity.startActivity(intent);
                break;

            case "sh_status_warrent_form":
                //填写质保单
                UIHelper.showSelectWarrantType(activity, bean.processInstanceId, bean.varStatus);
                break;

            // processType is the part of processDefinitionId before its first colon; for example
            // "flowA:3:17" gives "flowA". An empty id, or one with no colon, leaves processType
            // empty.
            case "third_contract_form":
            case "third_contract_form_again":
                String processType = "";
                if (!TextUtils.isEmpty(bean.processDefinitionId) && bean.processDefinitionId.contains(":")) {
                    processType = bean.processDefinitionId.substring(0, bean.processDefinitionId.indexOf(":"));
                }
                UIHelper.showSignThirdContract(activity,
                        new SignThirdContractBean.Builder().setTitle("签署三方合同")
                                .setStatus(bean.varStatus)
                                .setProcessType(processType)
                                .setProcessItemId(bean.id)
                                .setThirdGateway(ThirdGateway.TYPE_SIGN_THIRD_CONTRACT)
                                .setActProcInsId(bean.processInstanceId)
                                .setActTaskId(bean.taskId)
                                .create());
                break;

            // Same builder as the signing case, with the same processType derivation, differing
            // only in the title text.
            case "third_contract_audit":
                processType = "";
                if (!TextUtils.isEmpty(bean.processDefinitionId) && bean.processDefinitionId.contains(":")) {
                    processType = bean.processDefinitionId.substring(0, bean.processDefinitionId.indexOf(":"));
                }
                UIHelper.showSignThirdContract(activity,
                        new SignThirdContractBean.Builder().setTitle("签约部审核三方合同")
                                .setStatus(bean.varStatus)
                                .setProcessType(processType)
                                .setProcessItemId(bean.id)
                                .setThirdGateway(ThirdGateway.TYPE_SIGN_THIRD_CONTRACT)
                                .setActProcInsId(bean.processInstanceId)
                                .setActTaskId(bean.taskId)
                                .create());
                break;

            // Same builder and processType derivation again, with a third title; all three
            // third-party routes use ThirdGateway.TYPE_SIGN_THIRD_CONTRACT.
            case "third_allocation_audit":
                processType = "";
                if (!TextUtils.isEmpty(bean.processDefinitionId) && bean.processDefinitionId.contains(":")) {
                    processType = bean.processDefinitionId.substring(0, bean.processDefinitionId.indexOf(":"));
                }
                UIHelper.showSignThirdContract(activity,
                        new SignThirdContractBean.Builder().setTitle("部门经理审核分成信息")
                                .setStatus(bean.varStatus)
                                .setProcessType(processType)
                                .setProcessItemId(bean.id)
                                .setThirdGateway(ThirdGateway.TYPE_SIGN_THIRD_CONTRACT)
                                .setActProcInsId(bean.processInstanceId)
                                .setActTaskId(bean.taskId)
                                .create());
                break;

            // These statuses are listed but fall through to default, so selecting such an item
            // does nothing.
            case "sh_status_intention_sign_fail":
            case "sh_status_wait_fins_commission_audit":
            case "sh_status_intention_sign_seccess":
            case "sh_status_write_add_brokerage_again":
            case "sh_status_upload_contract_receipt":
            case "sh_status_negotiate_fail":
            case "sh_status_earnest_refund_form_again":
            case "sh_status_intention_refund_pass":
            case "sh_status_upload_earnest_receipt":
            case "sh_status_money_refund_pass":
            case "sh_status_earnest_refund_form":
            case "sh_status_intention_money_refund_form":
            case "sh_status_break_contract":
            case "sh_status_warrent_wait":
            case "sh_status_wait_commission_info":
            case "oa_status_pass":
            case "sh_status_negotiate_pay_success":
            case "wait_upload_intention_receipt_return":
            case "sh_status_all_intention_again":
            case "law_relieved":
            case "sh_status_contract_commission_audit":
            case "oa_status_wait_receipt_form":
            case "sh_status_leader_commission_audit":
            default:
                break;
        }
    }


    /**
     * Opens the general approval screen for result; the id extra carries bean.processInstanceId,
     * the same value as the processInstanceId extra, and bean.id is not sent.
     */
    public static void commit(Activity activity,BusinessBean bean ,String status) {
        Intent intent = new Intent(activity,GeAccraditationActivity.class);
        intent.putExtra("id", bean.processInstanceId);
        intent.putExtra("processInstanceId", bean.processInstanceId);
        intent.putExtra("status", status);
        // Request code 500 is shared with commit1 and the details-screen route, so results from
        // all three arrive under one code.
        activity.startActivityForResult(intent,500);
    }

    /**
     * Opens the earnest approval screen for result with process instance id, taskId and the given
     * status; no id extra is sent.
     */
    public static void commit1(Activity activity, BusinessBean bean , String status) {
        Intent intent = new Intent(activity,GeAccraditationEarnestActivity.class);
        intent.putExtra("processInstanceId", bean.processInstanceId);
        intent.putExtra("taskId", bean.taskId);
        intent.putExtra("status", status);
        activity.startActivityForResult(intent,500);
    }


}
