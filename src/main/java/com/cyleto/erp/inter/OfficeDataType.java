/*
 * Source-only annotation of three scope codes held as strings "1" to "3".
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OfficeDataType {
    String company = "1";
    String office = "2";
    String user = "3";
}
