/*
 * Source-retained annotation whose string constants give the codes for day, week and month
 * periods.
 */
package com.cyleto.erp.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StandardQuantificationType {
    public static final String day = "1";
    public static final String week = "2";
    public static final String month = "3";
}
