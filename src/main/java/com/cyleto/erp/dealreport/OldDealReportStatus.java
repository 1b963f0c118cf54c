/*
 * Names the status strings of old-style deal reports as constants declared inside a source-only
 * annotation. Every value is spelled exactly like its constant name. The inline comments group the
 * constants by flow: general approval states, deposit and earnest refunds, contract termination,
 * deal contracts, receipts, performance split and intention-money refunds. Because the constants
 * are compile-time strings, code that uses them gets the value copied in when it compiles, so
 * changing a value needs a recompile of that code.
 */
package com.cyleto.erp.dealreport;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation itself leaves no trace in compiled classes. Its members
 * stay usable as implicitly public static final String constants.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OldDealReportStatus {
    /**
     * The constants down to law_relieved form the general set, without inline notes. Each value
     * repeats its name; for example, oa_status_pass is "oa_status_pass".
     */
    String oa_status_draft = "oa_status_draft";
    String oa_status_helper_areaManager = "oa_status_helper_areaManager";
    String oa_status_deal_areaManager = "oa_status_deal_areaManager";
    String oa_status_deal_refused = "oa_status_deal_refused";
    String oa_status_assistant = "oa_status_assistant";
    String oa_status_areaManager = "oa_status_areaManager";
    String oa_status_manager = "oa_status_manager";
    String oa_status_majordomo = "oa_status_majordomo";
    String oa_status_fins = "oa_status_fins";
    String oa_status_pass = "oa_status_pass";
    String oa_status_wait_edit = "oa_status_wait_edit";
    String oa_status_unapply = "oa_status_unapply";
    String oa_status_cancel = "oa_status_cancel";
    String oa_status_deal_whether_succ = "oa_status_deal_whether_succ";
    String oa_status_deal_sign_pass = "oa_status_deal_sign_pass";
    String oa_status_helper_sign_pass = "oa_status_helper_sign_pass";
    String oa_status_refused = "oa_status_refused";
    String oa_status_receipt_resubmit = "oa_status_receipt_resubmit";
    String oa_status_fail = "oa_status_fail";
    String oa_status_return_refused = "oa_status_return_refused";
    /**
     * law_relieved has no oa_status_ prefix, but its value is still exactly its name.
     */
    String law_relieved = "law_relieved";

    /**
     * From here on, the sh_status_ and third_ constants carry inline notes naming their flow. The
     * rule that the value equals the name still holds, so a new status follows the same pattern.
     */
    String sh_status_contract_audit_earnest_refund = "sh_status_contract_audit_earnest_refund"; //定金退款合同-待审核
    String sh_status_fin_audit_earnest_refund = "sh_status_fin_audit_earnest_refund";//定金退款财务-待审核
    String sh_status_earnest_refund_form_again = "sh_status_earnest_refund_form_again";  // 定金退款填写表单-重填
    String sh_status_contract_audit_intention_money_refund = "sh_status_contract_audit_intention_money_refund";  //诚意金退款发起合同-待审核
    String sh_status_fin_audit_intention_money_refund = "sh_status_fin_audit_intention_money_refund"; //诚意金退款发起财务-待审核
    String sh_status_intention_money_refund_form = "sh_status_intention_money_refund_form"; //诚意金退款发起表单-退回修改
    //break contract 解约
    String third_contract_form = "third_contract_form"; //解约填写表单
    String sh_status_break_contract = "sh_status_break_contract";//解约-已解约 只有二手中才有已解约状态
    String third_contract_audit = "third_contract_audit";//解约合同-待审核
    String third_allocation_audit = "third_allocation_audit";//解约业绩拆分 -待审核
    String third_contract_form_again = "third_contract_form_again";// 解约表单-重填
    //成交合同
    String sh_status_warrent_wait = "sh_status_warrent_wait";//成交填写表单-待仲村
    String sh_status_warrent_form = "sh_status_warrent_form";//成交填写表单-仲村
    String sh_status_upload_receipt = "sh_status_upload_receipt";//成交填写表单-上传回执
    //成交填写表单-重新上传回执
    String oa_status_receipt_again = "oa_status_receipt_again";// 成交回执上传凭证 - 已提交2天-待重新提交回执
    String oa_status_receipt_part = "oa_status_receipt_part"; // 成交回执上传凭证 - 待提交回执
    String oa_status_wait_receipt_form = "oa_status_wait_receipt_form"; // 成交回执上传凭证 - 提交凭证
    //解约合同 ---待上传解约协议
    String sh_status_uploade_dissolution_contract = "sh_status_uploade_dissolution_contract";
    //解约合同-解约合同资产管理审核
    String sh_status_contract_audit_dissolution = "sh_status_contract_audit_dissolution";
    //业绩拆分
    String sh_status_wait_commission_info = "sh_status_wait_commission_info";   //解约合同资产管理审核-待填写业绩拆分
    /**
     * These constants make up the performance-split audit stages and two form states, still named
     * and valued alike.
     */
    String sh_status_wait_fins_commission_audit = "sh_status_wait_fins_commission_audit";//业绩拆分财务审核
    String sh_status_leader_commission_audit = "sh_status_leader_commission_audit"; //区域经理审核
    String sh_status_contract_commission_audit = "sh_status_contract_commission_audit";   //营运总监合同审核
    String sh_status_break_contract_form = "sh_status_break_contract_form";//终止除佣表单
    String sh_status_owner_refund_form = "sh_status_owner_refund_form";//已退业主表单  --已退客户表单
    //诚意金退款
    String sh_status_money_refund_pass = "sh_status_money_refund_pass";//解约诚意金申请退款 只有在一手关注客户中才有该状态
    String sh_status_rd_audit_intention_money_refund = "sh_status_rd_audit_intention_money_refund";//诚意金退款详情-待资产管理审核
    String sh_status_leader_audit_intention__money_refund = "sh_status_leader_audit_intention__money_refund";//诚意金退款详情--区域经理审核
    String sh_status_area_audit_intention_money_refund = "sh_status_area_audit_intention_money_refund";//诚意金退款详情-待营运总监审核
    //定金退款
    String sh_status_earnest_refund_form = "sh_status_earnest_refund_form";//定金退款-退款表单
}
