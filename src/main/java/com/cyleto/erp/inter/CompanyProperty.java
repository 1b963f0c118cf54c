/*
 * Holds string keys for company-level settings, each value identical to its field name, grouped by
 * the inline comments into areas such as project review, attendance, house passwords and
 * allocation. Being compile-time constants, the strings are inlined into every class that
 * references them, so changing a value takes effect there only after those classes are recompiled.
 * The @Retention(SOURCE) annotation leaves no trace in class files; only the constant values carry
 * over.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CompanyProperty {
    /**
     * The three push keys share the IsOpenSendHouseTo prefix with a capital I, unlike the
     * lower-case is prefix on later keys; string matching is case-sensitive, so the exact casing
     * must be kept.
     */
    String IsOpenSendHouseToZYFCW = "IsOpenSendHouseToZYFCW"; // 项目审核-是否开启推送内联网 1开启 0关闭
    String IsOpenSendHouseToNSTSF = "IsOpenSendHouseToNSTSF"; // 项目审核-是否开启推送住它 1开启 0关闭
    String IsOpenSendHouseToTheWorldHouse = "IsOpenSendHouseToTheWorldHouse"; // 项目审核-是否开启推送世界房 1开启 0关闭
    String areaOfficeFocusHouseLimitOfMonth = "areaOfficeFocusHouseLimitOfMonth"; // 区域专员 审批配置 对当月 重点id关注房源 申请次数
    String autoGenerateBrokerage = "autoGenerateBrokerage"; // 财务启用 是否开启过户房源自动生成佣金
    /**
     * A separate key from autoGenerateBrokerage above; it has no inline note, and the shared
     * prefix does not tie the two values together.
     */
    String autoGenerateBrokerageFailMobile = "autoGenerateBrokerageFailMobile";
    String autoDrawBrokerage = "autoDrawBrokerage"; // 是否开启可以自动提成
    String houseFocusUserTheRetentionTime = "houseFocusUserTheRetentionTime"; // 离职保护人保护房源保留时间
    String aHouseManyCommission = "aHouseManyCommission"; // 权限设置-是否开启一房多佣
    // 其他启用-客户库权限设置-启用线索业务编号
    String isEnableBusinessNumber = "isEnableBusinessNumber";

    String isOpenSaleCustomerActiveRelease = "isOpenSaleCustomerActiveRelease";//其他启用-是否开启主动释放内外网客户
    String quitSaleCustomerReleaseOfficeSecrecyTime = "quitSaleCustomerReleaseOfficeSecrecyTime";//组室保密时间
    String quitSaleCustomerAllocationTime = "quitSaleCustomerAllocationTime";//联动离职，通过审批内外网客户流转有效天数
    /**
     * Key spelled exactly as shAllowcationIsFive; a match needs the literal string, letters and
     * case included.
     */
    String shAllowcationIsFive = "shAllowcationIsFive";
    String focusHouseTimeLimit = "focusHouseTimeLimit";//综合启用-使用范围-重点id关注房源看房申请-时长限制
    String focusHouseTimeRentLimit = "focusHouseTimeRentLimit";//综合启用-使用范围-重点id关注看房申请时长限制 租
    String focusHouseLookIsLimit = "focusHouseLookIsLimit";//综合启用-使用范围-关注房源看房申请 是否限制时长
    String quitReleaseOfficeSecrecyTime = "quitReleaseOfficeSecrecyTime";//系统状态设置-存量客户离职释放保密期
    String smsIsLeave = "smsIsLeave";//综合启用 - 短信状态启用设置
    String isOpenTheHousingOversightFunction = "isOpenTheHousingOversightFunction";//房源跟进监督功能
    String isOpenChangePhoneNumber = "isOpenChangePhoneNumber";//销售、售后-是否同意变更电话号码
    String leaveAutoDrawTime = "leaveAutoDrawTime";//离职释放客户生效时长
    String isOpenPublicSaleCustomerBusinessNumber = "isOpenPublicSaleCustomerBusinessNumber";//公盘内外网客户-线索业务编号显示
    String isOpenPublicShCustomerBusinessNumber = "isOpenPublicShCustomerBusinessNumber";//公盘售后客户-线索业务编号显示
    String isOpenPublicCompanyCusomerBusinessNumber = "isOpenPublicCompanyCusomerBusinessNumber"; //公司客户库-客户表底部显示 线索业务编号
    /**
     * Two switch keys without inline notes; like the rest, each string equals its field name.
     */
    String isOpenForceQuit = "isOpenForceQuit";
    String isOpenUserCallRecord = "isOpenUserCallRecord";


    /**
     * Starts a group of four keys set apart by blank lines, which mean nothing to the compiler and
     * form no real grouping.
     */
    String distributorBillsRemindTime = "distributorBillsRemindTime"; //售后综合启用-经纪人账单日
    String leaveIsSendMsg = "leaveIsSendMsg";  //信息提醒-离职是否推送通知
    String isSendDistributorSignRemindInfo = "isSendDistributorSignRemindInfo"; //信息提醒-经纪人签约到期是否自动提醒
    String distributorSignRemindDays = "distributorSignRemindDays"; //信息提醒-经纪人签约提前设置提醒（天）


    /**
     * The two canTheMobile keys have no inline notes and stand as independent strings, despite
     * their shared prefix.
     */
    String canTheMobileViewOwnerInfo = "canTheMobileViewOwnerInfo";
    String canTheMobileViewHouseSourceName = "canTheMobileViewHouseSourceName";
    String isOpenHouseVerifyTruth = "isOpenHouseVerifyTruth";//审核在房源跟进管家中的单独二次核实
    String housingModificationOwnerPhoneReminder = "housingModificationOwnerPhoneReminder";


    String isBindPkbViewDisbributor = "isBindPkbViewDisbributor";
    /**
     * Begins the attendance keys, which run through appealDeadline; beLatelateToNormalNumber is
     * spelled as it stands and must be matched that way.
     */
    String beLatelateToNormalNumber = "beLatelateToNormalNumber";//迟到转旷工
    String siestaClockInterval = "siestaClockInterval";//午休打卡间隔
    String forgetPunchToNormalNumber = "forgetPunchToNormalNumber";//忘打卡转旷工
    String attendanceAutomaticallyByFrequency = "attendanceAutomaticallyByFrequency";//月度迟到转旷工每天次数
    String isOpenAttendanceToNormalNumber = "isOpenAttendanceToNormalNumber";//月度迟到转旷工每天二次核实提醒时间:1 是 0 否
    String appealDeadline = "appealDeadline";



    String mobileSaleCustomerIsContainProVisitInfo = "mobileSaleCustomerIsContainProVisitInfo"; //移动端-新零售客户信息是否包含跟进记录
    String saleCustomerIsContainProVisitInfo = "saleCustomerIsContainProVisitInfo"; // PC端-零售客户信息是否包含分派记录
    String customerSourceIsDisplayCall = "customerSourceIsDisplayCall";  // 客户来源是否显示呼转
    String shCustomerDemandIfRequired = "shCustomerDemandIfRequired";

    /**
     * Pairs by prefix with viewHouseOwnerForceFollowTimeLimit below; the comment line between them
     * belongs to the second key.
     */
    String viewHouseOwnerForceFollow = "viewHouseOwnerForceFollow";
    // 房源业主提报或者进房源后 限定时间不看生命不跟进房源 退出
    String viewHouseOwnerForceFollowTimeLimit = "viewHouseOwnerForceFollowTimeLimit";

    /**
     * The two withdrawSetting keys sit between the view-house keys and startIntentionLockHouse,
     * and each stays an independent string.
     */
    String withdrawSettingLockTime = "withdrawSettingLockTime";//客户信息变动久未打卡，：上班打卡退出时间
    String withdrawSettingChangeLockStartTime = "withdrawSettingChangeLockStartTime";//客户信息变动久未打卡，：小于本次时长要跟进变动房源：退出
    String startIntentionLockHouse = "startIntentionLockHouse";//开始意向锁房

    String distributionSourceNoFollowDays = "distributionSourceNoFollowDays"; // 客户推送短信通知


    // 团购线索转化占公司部门业绩
    String groupCustomerDealCustomerSourceCompanyPerformRatio = "groupCustomerDealCustomerSourceCompanyPerformRatio";

    // 房源密码
    String shHouseIsAllowedForManualInput = "shHouseIsAllowedForManualInput"; //售后-房源密码是否允许手工录入
    /**
     * Continues the sh-prefixed house group begun by shHouseIsAllowedForManualInput, running
     * through shHouseReportPhotoProtectTime; the last four keys have no inline notes.
     */
    String shHouseLimitErrorCount = "shHouseLimitErrorCount"; //售后-房源密码连续错误次数
    String shHouseOwnerPhoneOpen = "shHouseOwnerPhoneOpen"; //售后-是否开启房源业主手机号码保密
    String shHouseEntryIsAddHouseNo = "shHouseEntryIsAddHouseNo";
    String shHouseQuitReleaseOfficeAllocateTime = "shHouseQuitReleaseOfficeAllocateTime";
    String shHouseQuitReleaseOfficeSecrecyTime = "shHouseQuitReleaseOfficeSecrecyTime";
    String shHouseReportPhotoProtectTime = "shHouseReportPhotoProtectTime";

    //分配设置
    String groupCustomerReferralTimeOut = "groupCustomerReferralTimeOut";//分配设置-团购线索转客。后 次日X点自动分配
    String publicCustomerPreemptionCheckCallDuration = "publicCustomerPreemptionCheckCallDuration";//分配设置——公盘抢单-根据客户号码查询通话记录频率权限设置 值为 频次、次数  次/天
    String seizeGroupCustomerMaxNum = "seizeGroupCustomerMaxNum";//分配设置-个人抢占团购客户限制
    String seizeGroupCustomerCompanyMaxNum = "seizeGroupCustomerCompanyMaxNum";//分配设置-公司抢占团购客户限制
    /**
     * Closes the allocation group that began with groupCustomerReferralTimeOut; it carries no
     * inline note.
     */
    String grabGroupDistributionQuantity = "grabGroupDistributionQuantity";

    //经纪人综合启用
    String saleSchemePriorityType = "saleSchemePriorityType";//销售方案切换-优先级   1新零售过来销售方案 2经纪人平台过来的销售方案
    /**
     * Its documented values 1, 2 and 3 let 3 cover both sources listed for saleSchemePriorityType,
     * whose own documented values stop at 2.
     */
    String saleSchemeYesOrNoChannelType = "saleSchemeYesOrNoChannelType";//1新零售过来销售方案 2经纪人平台过来的销售方案 3两个都可以


    String saleUnitCooperationReminderDays = "saleUnitCooperationReminderDays"; // 合作经纪人,到期提前设置提醒(天) ,默认值7天
    String saleUnitCooperationEndSendSms = "saleUnitCooperationEndSendSms"; // 合作经纪人,到期后发送短信提醒

    String isFindUpLeader = "isFindUpLeader"; // 离职自动审批配置  是否寻找上级领导审批离职提交
    String isNeedAreaManagerAuditDealReport = "isNeedAreaManagerAuditDealReport"; // 月中间审批是否需要区域专员审核月中间报单

    String brokerageLeaveAllocationScale = "brokerageLeaveAllocationScale"; // 售后-佣金转移-离职分配比例设置

    // 项目负责人-绑定电话显示到分配按钮-本人可用绑定电话
    String isCallSeven = "isCallSeven";
    /**
     * A plain string key despite its getter-style name; the comment line after it precedes no
     * field, since the type closes right after.
     */
    String getIsSupportAddRoomNumber = "getIsSupportAddRoomNumber";//支持尾号加号
    //权限设置-房源-新增-开启新增字段：栋/座  房源编号是否支持加号尾号
}
