/*
 * Source-only annotation of three int business modes, numbered 1 to 3 and starting at one.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OhHouseBusinessType {
    //分销
    int distribution = 1;
    //网销
    int channel = 2;
    //代理
    int proxy = 3;
}
