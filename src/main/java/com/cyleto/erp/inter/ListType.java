/*
 * Source-only annotation of list scopes held as strings "1" through "5" in ascending order.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ListType {
    String company = "1";// 本公司
    String dept = "2";// 本部门
    String user = "3";// 本人
    String other = "4";// 他人
    String open = "5";// 公盘
}
