/*
 * Source-only annotation of approval process keys, each string equal to its field name, mixing
 * prefixes such as oa_, om_, sh_ and none at all.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ProcessType {
    String house_focus_apply = "house_focus_apply";//重点id关注房源看房申请
    /**
     * Has no inline note; as with every key here, its value matches its field name exactly.
     */
    String change_house_entry = "change_house_entry";
    String oa_shHouse_focusApply = "oa_shHouse_focusApply";//oa-->关注房源看房申请（限时关注房源）
    String oa_sale_ticket_apply = "oa_sale_ticket_apply"; //内外网业绩追回申请
    String oa_borrowMoney = "oa_borrowMoney"; //借支申请审批
    String oa_stamp = "oa_stamp"; //公司用章申请审批
    String oa_salary = "oa_salary"; //薪资上报申请审批
    String oa_desert = "oa_desert"; //视为旷工申请审批
    String oa_leave = "oa_leave"; //请假审批
    /**
     * attendance_complaints and the two mobile-change keys carry no prefix, so the prefix alone
     * does not sort these keys into groups.
     */
    String attendance_complaints = "attendance_complaints"; //考勤投诉修改审批
    String oa_change_house = "oa_change_house"; // 调房申请审批
    String sh_deal_process = "sh_deal_process"; // 佣金审批记录 成交审批
    String sh_house_keyUser_change = "sh_house_keyUser_change"; // 业主变更申请
    String oa_change_status = "oa_change_status"; // 经纪人状态变更申请
    /**
     * Combines two prefixes in one key; it is matched only as the whole string.
     */
    String oa_sh_change_status_entry = "oa_sh_change_status_entry"; // 经截人业务员变更申请
    String om_sh_deal_report = "om_sh_deal_report"; // 售后成交申请
    String oa_transferClasses = "oa_transferClasses"; //转班申请
    String om_entrust = "om_entrust"; //售后委托新增申请
    String customer_mobile_change = "customer_mobile_change"; // 售后手机号变更申请
    String sale_customer_mobile_change = "sale_customer_mobile_change"; // 内外网手机号变更申请
    String om_house_entrust = "om_house_entrust"; //房源委托新增申请
    String om_distributor_bills = "om_distributor_bills"; //经纪人账单审核

}
