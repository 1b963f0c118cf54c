/*
 * Two scope strings; with no @Retention this type gets the default, CLASS.
 */
package com.cyleto.erp.inter;

public @interface SelectDistributorScopeType {
    String my = "my";
    String off = "off";
}
