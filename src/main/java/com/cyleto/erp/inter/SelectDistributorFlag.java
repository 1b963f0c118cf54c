/*
 * String flags for selecting distributors; each value equals its field name, so flags are compared
 * with equals against these.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SelectDistributorFlag {
    String offTable = "offTable";
    String oaOfficeTable = "oaOfficeTable";
    String myTable = "myTable";
    String oxTable = "oxTable";
    String scope = "scope";
}
