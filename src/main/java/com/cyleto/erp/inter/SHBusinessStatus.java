/*
 * Holds string status codes for a business record as constants on an annotation type. The
 * constants are grouped by the stage notes between them. Every value is its own field name,
 * character for character, so a status read from storage or a request is matched by equals against
 * these fields. The stage notes are only there for readers: nothing here sets an order or says
 * which status may follow which.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation leaves no trace after compiling, but the fields are
 * implicitly public static final constants. Classes that use them hold the value itself, so
 * changing a value means rebuilding those classes.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SHBusinessStatus {
    /**
     * Not every status starts with sh_status_: this one and the oa_, third_, sign_contract_ and
     * wait_upload ones do not, so a prefix test on sh_status_ would miss them.
     */
    String law_relieved = "law_relieved";//解约通过 oa审核通过
    String oa_status_pass = "oa_status_pass";//OA归档
    String oa_status_wait_receipt_form = "oa_status_wait_receipt_form";//上传单据（等待上传单据）
    //租赁申请
    String sh_status_intention_again = "sh_status_intention_again";//重新申请意向
    String sh_status_write_add_brokerage_again = "sh_status_write_add_brokerage_again";//重新上报申请加佣
    String sh_status_leader_commission_audit = "sh_status_leader_commission_audit";//提成审核
    String sh_status_contract_commission_audit = "sh_status_contract_commission_audit";//合同稽核提成审核
    String sh_status_intention_sign = "sh_status_intention_sign";//意向阶段,租赁机审批中
    /**
     * The text repeats the name exactly as spelled, so rewording it would stop it equalling
     * strings written with the present spelling.
     */
    String sh_status_intention_sign_seccess = "sh_status_intention_sign_seccess";//意向阶段,租赁机最低价格达成/延长
    String sh_status_intention_sign_fail = "sh_status_intention_sign_fail";//意向阶段,取消,不转切
    String sh_status_warrent_wait = "sh_status_warrent_wait";//意向阶段,待委托
    String sh_status_warrent_form = "sh_status_warrent_form";//预定阶段,委托中
    String sh_status_intention_money_form = "sh_status_intention_money_form";//预定阶段,意向金交定金审批中
    String sh_status_intention_money_form_again = "sh_status_intention_money_form_again";//预定阶段,再次意向金交定金审批中
    String sh_status_upload_receipt = "sh_status_upload_receipt";//预定阶段, 上传回执单（业主签字）
    String sh_status_allocation_form = "sh_status_allocation_form";//STATUS 租赁,状态(待填写分配功能)
    String third_allocation_audit = "third_allocation_audit";//三方分配审核
    String sh_status_intention_refund_pass = "sh_status_intention_refund_pass";//取消委托-意向金退款-已完成
    String sh_status_owner_refund_form = "sh_status_owner_refund_form";//意向阶段,业主退委托申请
//    预约阶段
//    待签约
    String third_contract_form = "third_contract_form";//三方签约暂存
    String third_contract_form_again = "third_contract_form_again";//三方签约再次申请
    String wait_upload_intention_receipt_return = "wait_upload_intention_receipt_return";//上传定金回执单（业主签字）
    String sh_status_earnest_sign = "sh_status_earnest_sign";//待签约-再审批
    String sh_status_earnest_sign_again = "sh_status_earnest_sign_again";//待签约-再审批-再次申请
    String sh_status_earnest_refund_form = "sh_status_earnest_refund_form";//定金退款申请
    String sh_status_earnest_refund_form_again = "sh_status_earnest_refund_form_again";//定金退款再次申请
//    signed
    String sh_status_upload_earnest_receipt = "sh_status_upload_earnest_receipt";//定金回执单（定金）
//    confirm_meet
    String third_contract_audit = "third_contract_audit";//三方拜访/议价
    String sh_status_break_contract_form = "sh_status_break_contract_form";//三方取消-解除合同
    String sign_contract_edit = "sign_contract_edit";//租赁业务，状态，待上传合同
    String sign_contract_audit = "sign_contract_audit";//租赁业务，状态，待稽核审核
//    下签
    String sh_status_upload_contract_receipt = "sh_status_upload_contract_receipt";//合同回执单（成交）
    String sh_status_deal_contract_form = "sh_status_deal_contract_form";//上传合同扫描件（成交、换户、解约）
    /**
     * Carries the same note as sh_status_earnest_sign, but the strings differ, so the two never
     * compare equal.
     */
    String sh_status_deal_contract_audit = "sh_status_deal_contract_audit";//待签约-再审批
    String sh_status_intention_money_refund_form = "sh_status_intention_money_refund_form";//意向阶段，交定金退意向金退款申请
//    过审
    String sh_status_contract_audit_earnest = "sh_status_contract_audit_earnest";//门店稽核过审（定金）
    /**
     * Carries the same note as the line above but is a separate status: only the role segment, fin
     * instead of contract, tells them apart.
     */
    String sh_status_fin_audit_earnest = "sh_status_fin_audit_earnest";//门店稽核过审（定金）
//    签约
    String sign_contract_agree_yes = "sign_contract_agree_yes";//稽核上传审核通过
    String sign_contract_agree_no = "sign_contract_agree_no";//稽核上传审核未通过
    String sh_status_negotiate_fail = "sh_status_negotiate_fail";//签约，议价未达成
    String sh_status_negotiate_pay_success = "sh_status_negotiate_pay_success";//签约，议价，三方到款
    String sh_status_fin_confirm_success = "sh_status_fin_confirm_success";//财务确认成功
//    floor_push
    String sh_status_contract_audit_receipt = "sh_status_contract_audit_receipt";//合同回执单（成交）
    String sh_status_fin_audit_receipt = "sh_status_fin_audit_receipt";//合同回执单（成交）
//    anion_cancel
    String sh_status_fin_audit_earnest_refund = "sh_status_fin_audit_earnest_refund";//合同回执单（成交）
    String sh_status_contract_audit_earnest_refund = "sh_status_contract_audit_earnest_refund";//门店稽核过审（定金）
    String sh_status_leader_audit_earnest_receipt = "sh_status_leader_audit_earnest_receipt";//定金回执单，上传回执单
    /**
     * First of three earnest approval statuses that differ only in the role segment: rd, area,
     * leader.
     */
    String sh_status_rd_audit_earnest = "sh_status_rd_audit_earnest";//定金审批，渠道总审核
    String sh_status_area_audit_earnest = "sh_status_area_audit_earnest";// 定金审批，区域总审核
    String sh_status_leader_audit_earnest = "sh_status_leader_audit_earnest";//定金审批，片区经理审核
    //    deal
//    wait_commission_info
    String sh_status_wait_commission_info = "sh_status_wait_commission_info";//待填写签约提成信息的成交房源 营销中心专用
    String sh_status_wait_fins_commission_audit = "sh_status_wait_fins_commission_audit";//待财务总监提成审核的成交房源
    //    成交，首报/换户/签约回执/过审 审批
    String sh_status_leader_audit_intention_refund = "sh_status_leader_audit_intention_refund";//意向阶段，意向金退款，片区经理审核
    String sh_status_area_audit_intention_refund = "sh_status_area_audit_intention_refund";//意向阶段，意向金退款，区域总审核
    String sh_status_rd_audit_intention_refund = "sh_status_rd_audit_intention_refund";//意向阶段，意向金退款，渠道总审核
    String sh_status_contract_audit_intention_refund = "sh_status_contract_audit_intention_refund";//意向阶段，意向金退款，合同稽核审核
    String sh_status_fin_audit_intention_refund = "sh_status_fin_audit_intention_refund";//意向阶段，意向金退款，Fins审核
    /**
     * The value keeps the doubled underscore before money, so text built from the
     * single-underscore pattern of its sibling constants would not equal it.
     */
    String sh_status_leader_audit_intention__money_refund = "sh_status_leader_audit_intention__money_refund";//意向阶段，交定金退意向金，片区经理审核
    String sh_status_area_audit_intention_money_refund = "sh_status_area_audit_intention_money_refund";//意向阶段，交定金退意向金，区域总审核
    String sh_status_rd_audit_intention_money_refund = "sh_status_rd_audit_intention_money_refund";//意向阶段，交定金退意向金，渠道总审核
    String sh_status_contract_audit_intention_money_refund = "sh_status_contract_audit_intention_money_refund";//意向阶段，交定金退意向金，合同稽核审核
    String sh_status_fin_audit_intention_money_refund = "sh_status_fin_audit_intention_money_refund";//意向阶段，交定金退意向金，Fin审核
    String sh_status_money_refund_pass = "sh_status_money_refund_pass";//意向金审批，审批通过
    String sh_status_contract_audit_dissolution = "sh_status_contract_audit_dissolution";//待上传门店稽核，合同回执单，解约
    /**
     * The value keeps the spelling uploade from the name; any change to the text changes what it
     * matches.
     */
    String sh_status_uploade_dissolution_contract = "sh_status_uploade_dissolution_contract";//已审核待上传合同，合同回执单，解约
    String sh_status_confirm_contract_cancel = "sh_status_confirm_contract_cancel";//三方确认解除合同,三方取消->解除合同->撤销
    String sh_status_break_contract = "sh_status_break_contract";//三方取消-已三方毁约

    //    换户，首报
    String sh_status_all_intention_again = "sh_status_all_intention_again";//STATUS 重新申请

    //    downlane_gather
    String sh_status_contract_audit_intention = "sh_status_contract_audit_intention";//门店稽核过审（意向金）
    String sh_status_fin_audit_intention = "sh_status_fin_audit_intention";//Fin过审（意向金）

    /**
     * The only other constant with add_brokerage in its name is
     * sh_status_write_add_brokerage_again near the top.
     */
    String sh_status_contract_audit_add_brokerage = "sh_status_contract_audit_add_brokerage";//合同稽核-审核通过(加佣)
    String sh_status_fin_audit_add_brokerage = "sh_status_fin_audit_add_brokerage";//财务经理-审核通过(加佣)
}
