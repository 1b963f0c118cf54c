/*
 * Holds string constants for SharedPreferences storage, grouped by nested annotation types. In
 * each group, spName is the preference file name that SpHelper opens, and the other strings are
 * keys inside that file. The constants are compile-time constants, so callers get the values
 * copied in when they compile. Changing a value therefore also needs the callers rebuilt, and data
 * already saved under the old key or file is no longer read.
 */
package com.cyleto.erp.Util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SpConst {
    /**
     * SOURCE retention only limits the annotation type itself; the String members are still
     * ordinary constants. This group has no spName, so it names no file of its own.
     * SpHelper.getDefault opens the default preferences file, which has no name in this code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Default {
        String FIRST_LAUNCH = "firstLaunch";//是否第一次进入app
        String FRONT_TO_BACK_TIME = "frontToBackTime";//记录从前台切换到后台的时间
        String  isUpdateVersion="isUpdateVersion";//是否提示过更新APP
        String  isOpenRecordLogin="isOpenRecordLogin";//是否开启记录登录
        String isOpenUserPermission="isOpenUserPermission";//是否开启使用权限
        String isCollectApiInfo="isCollectApiInfo";//是否收集api信息
    }

    /**
     * 同id登录时不清空本地数据
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SameUser {
        /**
         * The file name is "sameUser" and the two keys store user ids. FileDownload reuses this
         * same file name, so both groups read and write one file.
         */
        String spName = "sameUser";
        String userID = "userID";
        String lastUserID = "lastUserID";
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface FileDownload {
        /**
         * "sameUser" is the same as SameUser.spName, so the keys word and voice live in the same
         * file as userID and lastUserID. Clearing that file clears both groups.
         */
        String spName = "sameUser";
        String word="word";
        String voice="voice";
    }
/**
 * 下载
 * */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Download {
        /**
         * File name for download settings; downloadPrefix is the only key in this group.
         */
        String spName = "Download";
        String downloadPrefix="downloadPrefix";
    }
    /**
     * 用户登陆账号
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginUserAccount {
        /**
         * Keys for stored login accounts, the login type, the current user and the
         * remember-password flag, all in the file "LoginUserAccount".
         */
        String spName = "LoginUserAccount";
        String saveUserList = "saveUserList";
        String loginType="loginType";
        String saveCurrentUser="saveCurrentUser";
        String isRememberPwd="isRememberPwd";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SaveData {
        String spName = "SaveData";
        String department="department";
        String picUrls="picUrls";
        /**
         * This string is a key in the SaveData file, and SpHelper.getHouseMapData also uses it as
         * the name of a separate preferences file.
         */
        String houseMapData="houseMapData";
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface UnClearData{
        /**
         * A file kept apart from the User file. Its userId key is "userId", while User.userId is
         * "user_id", so the two files store the id under different key strings.
         */
        String spName="UnClearData";
        String userId="userId";
        String isUserAppAgree="isUserAppAgree";
        String isInitTbsSdkSuccess="isInitTbsSdkSuccess";
        String isUnTipOpenNotification="isUnTipOpenNotification";
    }
    /**
     * token存储
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface User {
        /**
         * The file name "usertoken" does not match the group name, so look for this string when
         * inspecting stored files. Every key below is stored in that one file.
         */
        String spName = "usertoken";
        String token = "token";
        /**
         * The stored key is "user_id", not the constant's name.
         */
        String userId = "user_id";
        String officeId = "officeId";
        String userNo = "userNo";
        String payCheck = "payCheck";
        String mobile = "mobile";
        String userName = "userName";
        String isMasterOffices = "isMasterOffices";
        String payOpeningBranch = "payOpeningBranch";
        String permission = "permission";
        String status = "status";

        String positionName = "positionName";
        String officeName = "officeName";
        String companyId = "companyId";
        String companyName = "companyName";
        String photo = "photo";
        String email = "email";
        String gender = "gender";
        String groupNo = "groupNo";
        String idCard = "idCard";
        String pwd = "pwd";
        String loginId = "loginId";
        String lat = "lat";
        String lon = "lon";
        String hireDate = "hireDate";
        String officeFullName = "officeFullName";
        String recordTime = "recordTime";
        String attribute = "attribute";
    }
    /**
     * 字典类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DictType {
        /**
         * Keys in the "DictType" file, one per dictionary type code. Each value is spelled exactly
         * like its constant name, so the name in code is also the stored key and the type code.
         * Two constants with near-identical spellings are still separate keys.
         */
        String spName = "DictType";
        String oa_distributor_type = "oa_distributor_type";
        String oa_customer_type = "oa_customer_type";
        String oa_custom_account_type = "oa_custom_account_type";
        String oa_transport = "oa_transport";
        String oa_saleTicket_type = "oa_saleTicket_type";
        String oa_saleTicket_ticket_status = "oa_saleTicket_ticket_status";
        String oa_warrants_status = "oa_warrants_status";
        String oa_stamp_type = "oa_stamp_type";
        String oa_stamp_apply_stamptype = "oa_stamp_apply_stamptype";
        String oa_complaint_type = "oa_complaint_type";
        String oa_leave_type = "oa_leave_type";
        String oa_allocation_rule = "oa_allocation_rule";
        String oa_sh_deal_report_status = "oa_sh_deal_report_status";
        String oa_perf_transaction_type = "oa_perf_transaction_type";
        String oa_my_process_business_type = "oa_my_process_business_type";
        String oa_memo_custom_type = "oa_memo_custom_type";
        String oa_brokerage_changeType = "oa_brokerage_changeType";
        String oa_brokerage_calc_type = "oa_brokerage_calc_type";
        String oa_custom_payment_status = "oa_custom_payment_status";
        String oa_intention_payType = "oa_intention_payType";
        String oa_intention_taxesType = "oa_intention_taxesType";
        String oa_custom_borrow_status = "oa_custom_borrow_status";
        String oa_customer_transfer_status = "oa_customer_transfer_status";
        String oa_referral_company = "oa_referral_company";
        String oa_assets_return_type = "oa_assets_return_type";


        /**
         * These entries have no oa_ prefix. The prefix is only part of the string, so these are
         * still keys in the same file.
         */
        String borrow_object = "borrow_object";
        String earnest_back_status = "earnest_back_status";
        String earnest_loan_status = "earnest_loan_status";
        String back_earnest_type = "back_earnest_type";
        String distributor_sign_status = "distributor_sign_status";
        String putOut_status_type = "putOut_status_type";
        String transfer_earnest_status = "transfer_earnest_status";
        String sh_report_receipt_status = "sh_report_receipt_status";
        String back_money_status = "back_money_status";
        String intention_confirm_status = "intention_confirm_status";
        String distributor_approval_status = "distributor_approval_status";
        String om_deal_the_state = "om_deal_the_state";
        String yes_no = "yes_no";
        String sys_distributor_status = "sys_distributor_status";
        String sys_distributor_source = "sys_distributor_source";
        String sys_allot_apply_status = "sys_allot_apply_status";
        String om_shCustomer_intentionLevel = "om_shCustomer_intentionLevel";
        String om_shCustomer_source = "om_shCustomer_source";
        String om_shCustomer_status = "om_shCustomer_status";
        String om_shDealReport_type = "om_shDealReport_type";
        String act_sh_process_status_new = "act_sh_process_status_new";
        String sh_allocation_type = "sh_allocation_type";
        String sh_last_follow_days = "sh_last_follow_days";
        String sale_last_follow_days = "sale_last_follow_days";
        String customer_last_follow_days = "customer_last_follow_days";
        String sale_customer_source = "sale_customer_source";
        String sale_source_subsidiary = "sale_source_subsidiary";


        /**
         * 供用sys的数据字典
         */
        String sys_office_label = "sys_office_label";
        /**
         * 客户状态
         */
        String sys_distributor_sign_status = "sys_distributor_sign_status";
        /**
         * 备忘类型
         */
        String memo_schedul_status = "memo_schedul_status";
        /**
         * 资产简单状态
         */
        String assets_simple_status = "assets_simple_status";
        /**
         * 业务状态
         */
        String business_status = "business_status";
        /**
         * 证件类型
         */
        String document_type = "document_type";
        /**
         * 拓客客户类型
         */
        String expand_customer_type = "expand_customer_type";
        /**
         * 团购类型
         */
        String group_deal_type = "group_deal_type";
//        房屋方案
        String house_schemes_deed = "house_schemes_deed";
        String house_schemes_down_pay = "house_schemes_down_pay";
        /**
         * The trailing underscore makes this a different key from house_schemes_down_pay above.
         */
        String house_schemes_down_pay_ = "house_schemes_down_pay_";
        String house_schemes_pay_type = "house_schemes_pay_type";
        String house_schemes_refund_type = "house_schemes_refund_type";
        //        销售管理
        String om_demand_purpose = "om_demand_purpose";
        String om_demand_service_type = "om_demand_service_type";
        String om_demand_payType = "om_demand_payType";
        String om_demand_tradeTerm = "om_demand_tradeTerm";
        String om_demand_leasingPeriod = "om_demand_leasingPeriod";
        String om_demandRent_payMent = "om_demandRent_payMent";
        String om_demand_rentpay_type = "om_demand_rentpay_type";
        String om_demand_hope_htype = "om_demand_hope_htype";
        String om_demand_focus = "om_demand_focus";
        String om_demand_areage_type = "om_demand_areage_type";
        String om_demand_hope_area = "om_demand_hope_area";
        String om_demand_type = "om_demand_type";
        String om_ratepaying_type = "om_ratepaying_type";
        String om_demand_buypay_type = "om_demand_buypay_type";
        String cooperate_channel_type = "cooperate_channel_type";
        String om_can_commission = "om_can_commission";
        String om_sh_house_error_type = "om_sh_house_error_type";
        String om_sh_house_key_type = "om_sh_house_key_type";
        String om_customer_accord_condition = "om_customer_accord_condition";
        String om_follow_intention = "om_follow_intention";
        String ds_check_create_date = "ds_check_create_date";
        String submit_date_days = "submit_date_days";
        String contract_flag = "contract_flag";
        String sh_process_contract_flag = "sh_process_contract_flag";
        String sh_cancel_contract_flag = "sh_cancel_contract_flag";
        String om_lend_paytype = "om_lend_paytype";
        String warrants_loan_type = "warrants_loan_type";
        String om_warrants_type = "om_warrants_type";
        String om_warrants_mortgageType = "om_warrants_mortgageType";
        String om_certificate_type = "om_certificate_type";

        //        销售单位
        String om_saleUnit_type = "om_saleUnit_type";
        String om_saleUnit_status = "om_saleUnit_status";
        /**
         * "om_saUnit_status" and "om_saleUnit_status" are two separate keys.
         */
        String om_saUnit_status = "om_saUnit_status";
        String om_saleUnit_expand_type = "om_saleUnit_expand_type";
        String om_sale_unit_info_type = "om_sale_unit_info_type";
        String om_saleAllocation_ruleType = "om_saleAllocation_ruleType";
        String om_customer_main_type = "om_customer_main_type";
        String om_estate_decorateModel = "om_estate_decorateModel";
        String om_estate_direction = "om_estate_direction";
        String om_lease_payType = "om_lease_payType";
        String om_sale_reportType = "om_sale_reportType";
        String om_sale_report_status = "om_sale_report_status";
        String om_sale_customerType = "om_sale_customerType";
        String om_sale_customer_status = "om_sale_customer_status";
        String om_saleDeal_payType = "om_saleDeal_payType";
        String om_saleDeal_status = "om_saleDeal_status";
        String om_saleTicketApply_type = "om_saleTicketApply_type";
        String om_saleTicketApply_status = "om_saleTicketApply_status";
        String om_saleTicketApply_auditStatus = "om_saleTicketApply_auditStatus";
        String om_backSaleTicketApply_type = "om_backSaleTicketApply_type";
        String om_custom_payment = "om_custom_payment";
        String om_sale_deal_lawsuit_status = "om_sale_deal_lawsuit_status";
        String om_financial_payment = "om_financial_payment";
        String om_end_plate_type = "om_end_plate_type";

    }
}
