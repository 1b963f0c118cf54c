/*
 * Source-only annotation holding three int codes, numbered from zero, for business kinds.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BusinessType {
    int notThing = 0;
    int oh = 1;
    int sh = 2;
}
