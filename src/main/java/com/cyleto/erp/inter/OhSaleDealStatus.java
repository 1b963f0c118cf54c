/*
 * Source-only annotation of eight deal statuses as strings "1" to "8" in declaration order;
 * waitReturn here is "7", not the "5" that OhSaleDealReportStatus uses.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OhSaleDealStatus {
    //待录找
    String waitSubmit = "1";
    //已录找
    String unReceipt = "2";
    //已审核
    String receipt = "3";
    //已提佣
    String partCommission = "4";
    //已收佣
    String allCommission = "5";
    //已转款
    String returnFinance = "6";
    //已退款
    String waitReturn = "7";
    //退款成功
    String returnSuccess = "8";

}
