/*
 * Source-only annotation of report action codes as strings; values 6 and 8 are skipped, so delete
 * is "7" and approval "9".
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OhDealReportActionType {
    //撤回
    String retractAction = "1";
    //提交
    String submitAction = "2";
    //取消退回
    String cancelReturnAction = "3";
    //拒绝
    String refuseAction = "4";
    //退回
    String returnAction = "5";
    //删除
    String deleteAction = "7";
    //审核
    String approvalAction = "9";
}
