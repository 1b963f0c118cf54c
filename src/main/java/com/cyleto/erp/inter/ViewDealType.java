/*
 * String codes "1" to "5" for deal, report and commission views, held in a source-only annotation
 * type so that only the literals reach compiled callers.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ViewDealType {
    String oh_my_deal = "1";//我的成交
    String oh_dept_deal = "2";//部门成交
    String oh_my_deal_report = "3";//我的报告
    String oh_dept_deal_report = "4";//部门报告
    String oh_my_commission = "5";//我的佣金
}
