/*
 * Source-only annotation of int follow types: five consecutive codes 0 to 4, then 101 and 102, so
 * the set is not contiguous.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FollowType {
    //房源确认，长期委托
    int house = 0;

    //普通客源意向客户
    int ohCustomer = 1;

    //经纪人信息，售后意向客户，普通客源成交客户
    int shCustomer = 2;

    //下载追佣信息
    int pursueCommission = 3;

    //下载网络客户名单
    int internetCustomer = 4;

    //找经纪人
    int distributor = 102;
    int changeCustomer = 101;//客户转公用
}
