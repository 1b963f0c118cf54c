/*
 * Staff leave approval statuses, one for each role in the field names. Each value equals its field
 * name, and the declaration order enforces no sequence.
 */
package com.cyleto.erp.inter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StaffLeaveStatus {
    String oa_status_applier = "oa_status_applier";
    String oa_status_leader = "oa_status_leader";
    String oa_status_areaManager = "oa_status_areaManager";
    String oa_status_hr = "oa_status_hr";
    String oa_status_admin = "oa_status_admin";
    String oa_status_fin = "oa_status_fin";
    String oa_status_hrConfirm = "oa_status_hrConfirm";
}
