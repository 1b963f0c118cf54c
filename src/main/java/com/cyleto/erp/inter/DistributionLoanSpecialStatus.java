/*
 * Source-only annotation of three status keys whose string values repeat their field names,
 * underscores and lowercase included.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DistributionLoanSpecialStatus {
    String oa_status_refuse = "oa_status_refuse";
    String oa_manager_approver = "oa_manager_approver";
    String oa_cashier_approver = "oa_cashier_approver";

}
