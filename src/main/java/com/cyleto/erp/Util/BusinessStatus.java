/*
 * Lists the workflow status codes as strings, grouped by the block comments into personnel,
 * intention, deposit, contract and refund stages. Every value is identical to its field name,
 * including the double underscore in sh_status_leader_audit_intention__money_refund. Statuses must
 * be compared with equals against these constants, never with ==. Retyping a value by hand risks a
 * one-character mismatch that no comparison would catch.
 */
package com.cyleto.erp.Util;

/**
 * Holds only public static final String literals, which the compiler copies into the code that
 * reads them. After changing a value, that code must be recompiled as well, or it keeps the old
 * string.
 */
public class BusinessStatus {

    /* 人事*/
    public static final String oa_status_pass = "oa_status_pass";
    /**
     * 战败
     */
    public static final String sh_status_negotiate_fail = "sh_status_negotiate_fail";

    /* 意向 */
    /**
     * 待签约意向金
     */
    public static final String sh_status_intention_sign = "sh_status_intention_sign";
    /**
     * 意向签约驳回
     */
    public static final String sh_status_intention_again = "sh_status_intention_again";
    /**
     * 已发起意向签约单
     */
    public static final String sh_status_intention_money_form = "sh_status_intention_money_form";

    /**
     * 待区域总审核意向
     */
    public static final String sh_status_contract_audit_intention = "sh_status_contract_audit_intention";
    /**
     * 待财务审核意向
     */
    public static final String sh_status_fin_audit_intention = "sh_status_fin_audit_intention";
    /**
     * 意向签约单待编辑
     */
    public static final String sh_status_intention_money_form_again = "sh_status_intention_money_form_again";
    /**
     * 待确认意向签约失败
     */
    public static final String sh_status_intention_sign_fail = "sh_status_intention_sign_fail";
    /**
     * 待区域总审核退意向单
     */
    public static final String sh_status_contract_audit_intention_refund = "sh_status_contract_audit_intention_refund";
    /**
     * 待财务审核退意向单
     */
    public static final String sh_status_fin_audit_intention_refund = "sh_status_fin_audit_intention_refund";
    /**
     * Sits in the intention-refund group with no description; like its neighbours, its value is
     * exactly its field name.
     */
    public static final String sh_status_rd_audit_intention_refund = "sh_status_rd_audit_intention_refund";
    /**
     * 待确认意向退款
     */
    public static final String sh_status_area_audit_intention_refund = "sh_status_area_audit_intention_refund";
    /**
     * 退意向单已通过
     */
    public static final String sh_status_intention_refund_pass = "sh_status_intention_refund_pass";

    /**
     * 退款时效中
     */
    public static final String sh_status_warrent_wait = "sh_status_warrent_wait";
    /**
     * 退款时效超时
     */
    public static final String sh_status_warrent_form = "sh_status_warrent_form";
    // 项目总待财务审核退意向金
    public static final String sh_status_leader_audit_intention_refund = "sh_status_leader_audit_intention_refund";
    // 区域总待财务审核退意向金
    public static final String sh_status_area_audit_intention_money_refund = "sh_status_area_audit_intention_money_refund";
    // 财务待审核退意向金
    public static final String sh_status_fin_audit_intention_money_refund = "sh_status_fin_audit_intention_money_refund";
    // 退意向金驳回
    public static final String sh_status_intention_money_refund_form = "sh_status_intention_money_refund_form";
    // 项目总待确认退意向金
    public static final String sh_status_leader_audit_intention__money_refund = "sh_status_leader_audit_intention__money_refund";
    // 区域总待确认退意向金
    public static final String sh_status_rd_audit_intention_money_refund = "sh_status_rd_audit_intention_money_refund";
    // 财务待确认退意向金
    public static final String sh_status_contract_audit_intention_money_refund = "sh_status_contract_audit_intention_money_refund";
    // 退意向金单已驳回重新编辑
    public static final String sh_status_owner_refund_form = "sh_status_owner_refund_form";
    // 退意向金金已通过
    public static final String sh_status_money_refund_pass = "sh_status_money_refund_pass";

    /* 定金 */
    /**
     * 待确认定金签约
     */
    public static final String sh_status_earnest_sign = "sh_status_earnest_sign";
    /**
     * 定金/合同签约失败
     */
    public static final String sh_status_earnest_sign_again = "sh_status_earnest_sign_again";

    /**
     * 待项目总审核定金签约
     */
    public static final String sh_status_leader_audit_earnest = "sh_status_leader_audit_earnest";
    /**
     * 待财务审核定金签约
     */
    public static final String sh_status_fin_audit_earnest = "sh_status_fin_audit_earnest";
    /**
     * 待区域总审核定金签约
     */
    public static final String sh_status_area_audit_earnest = "sh_status_area_audit_earnest";
    /**
     * Part of the deposit group with no description; it matches only the exact string
     * "sh_status_contract_audit_earnest".
     */
    public static final String sh_status_contract_audit_earnest = "sh_status_contract_audit_earnest";
    /**
     * 待区域上传定金收据
     */
    public static final String sh_status_upload_earnest_receipt = "sh_status_upload_earnest_receipt";
    /**
     * 待项目总审核定金收据
     */
    public static final String sh_status_leader_audit_earnest_receipt = "sh_status_leader_audit_earnest_receipt";
    /**
     * 待筹备审核/确认定金
     */
    public static final String sh_status_rd_audit_earnest = "sh_status_rd_audit_earnest";
    /**
     * 待发起退定金单
     */
    public static final String sh_status_earnest_refund_form = "sh_status_earnest_refund_form";
    /**
     * 定金签约失败
     */
    public static final String sh_status_earnest_refund_form_again = "sh_status_earnest_refund_form_again";

    /**
     * 区域总退定金申请驳回
     */
    public static final String sh_status_contract_audit_earnest_refund = "sh_status_contract_audit_earnest_refund";
    /**
     * 财务退定金申请驳回
     */
    public static final String sh_status_fin_audit_earnest_refund = "sh_status_fin_audit_earnest_refund";


    /* 合同 */
    /**
     * 待区域上传合同和收据
     */
    public static final String sh_status_upload_receipt = "sh_status_upload_receipt";
    /**
     * 待编辑合同分配单
     */
    public static final String sh_status_allocation_form = "sh_status_allocation_form";
    /**
     * 合同签约失败
     */
    public static final String sh_status_contract_audit_receipt = "sh_status_contract_audit_receipt";
    /**
     * Part of the contract group with no description; it matches only the exact string
     * "sh_status_fin_audit_receipt".
     */
    public static final String sh_status_fin_audit_receipt = "sh_status_fin_audit_receipt";
    /**
     * 待区域总审核合同签约
     */
    public static final String sh_status_contract_audit_add_brokerage = "sh_status_contract_audit_add_brokerage";
    /**
     * 待财务审核合同签约
     */
    public static final String sh_status_fin_audit_add_brokerage = "sh_status_fin_audit_add_brokerage";
    /**
     * 合同签约单驳回重新编辑
     */
    public static final String sh_status_write_add_brokerage_again = "sh_status_write_add_brokerage_again";
    /**
     * 待区域上传合同收据
     */
    public static final String sh_status_upload_contract_receipt = "sh_status_upload_contract_receipt";


    /* 合同 */
    /**
     * 待编辑“成交合同”
     */
    public static final String sh_status_deal_contract_form = "sh_status_deal_contract_form";
    /**
     * 合同执行中
     */
    public static final String sh_status_confirm_contract_cancel = "sh_status_confirm_contract_cancel";


    /* 退货款 */
    /**
     * 待确认解约
     */
    public static final String sh_status_break_contract = "sh_status_break_contract";
    /**
     * 待上传解约合同
     */
    public static final String sh_status_uploade_dissolution_contract = "sh_status_uploade_dissolution_contract";
    /**
     * 退货款单待编辑
     */
    public static final String sh_status_break_contract_form = "sh_status_break_contract_form";
    /**
     * 待项目-区域总审核解约单
     */
    public static final String sh_status_contract_audit_dissolution = "sh_status_contract_audit_dissolution";

    /**
     * 交易合同待编辑
     */
    public static final String sh_status_deal_contract_audit = "sh_status_deal_contract_audit";

    /**
     * 待区域上传提成信息说明单
     */
    public static final String sh_status_wait_commission_info = "sh_status_wait_commission_info";

    /**
     * 待区域总审核提成信息说明单
     */
    public static final String sh_status_wait_fins_commission_audit = "sh_status_wait_fins_commission_audit";


    /**
     * 财务确认成功
     */
    public static final String sh_status_fin_confirm_success = "sh_status_fin_confirm_success";

}
