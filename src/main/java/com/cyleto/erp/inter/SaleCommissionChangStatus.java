/*
 * Three action codes held as the digit strings "1" to "3"; compare them as strings, not numbers.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SaleCommissionChangStatus {
    String retract = "1";           //撤回
    String submit = "2";            //提交
    String returnOhDeal = "3";  //驳回
}
