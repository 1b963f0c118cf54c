/*
 * Source-only annotation of customer types held as strings "1" to "5", so a value like "01"
 * matches none.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CustomerType {
    String typePublic = "1";//公盘
    String typeMy = "2";//个人
    String typeDept = "3";//部门
    String typeWaitFollow = "4";//待认领
    String typeRecommend = "5";//推荐客源
}
