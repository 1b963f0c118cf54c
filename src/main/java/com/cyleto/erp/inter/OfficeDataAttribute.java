/*
 * Source-only annotation of office data attribute codes as strings "1" to "6"; the fields are
 * listed in numeric order with no gaps.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OfficeDataAttribute {
    String OFFICE_TYPE_OH = "1";    // 普通客源
    String OFFICE_TYPE_SH = "2";     // 售后
    String OFFICE_TYPE_LINKAGE = "3";    // 联动
    String OFFICE_TYPE_WARRANT = "4";//委托客源
    String OFFICE_TYPE_REQUEST_COMMISSION = "5";//求佣客源
    String OFFICE_TYPE_PRINCIPAL = "6";//圈主维护客源
}
