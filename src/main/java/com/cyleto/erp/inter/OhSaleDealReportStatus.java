/*
 * Source-only annotation of report statuses as strings "0" to "7"; isReturn is "6" yet declared
 * after waitReturn "5", so declaration order is not value order.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OhSaleDealReportStatus {
    //待申请
    String waitEdit = "0";
    //申请编辑
    String edit = "1";
    //已提交待审核
    String verification = "2";
    //已通过
    String verified = "3";
    //拒绝
    String refuse = "4";
    //致退
    String isReturn = "6";
    //待致退
    String waitReturn = "5";
    //草稿箱
    String draft = "7";

}
