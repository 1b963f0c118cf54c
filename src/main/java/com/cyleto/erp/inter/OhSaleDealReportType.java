/*
 * Source-only annotation of report type codes as strings; "5" is absent, so values jump from type4
 * to type6 and run on to type10.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OhSaleDealReportType {
    //共有字段
    String type1 = "1";
    String type2 = "2";
    String type3 = "3";
    String type4 = "4";
    //新房
    String type6 = "6";
    //代理
    String type7 = "7";
    //公私共享
    String type8 = "8";
    //网销
    String type9 = "9";
    //分销
    String type10 = "10";
}
