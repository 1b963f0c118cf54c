/*
 * Chooses a screen for a staff-leave business item from its varStatus string. Only
 * "oa_status_applier" opens ApplyLizhiActivity. Six other statuses return true without opening
 * anything, and any other status returns false.
 */
package com.cyleto.erp.Util;

import android.app.Activity;
import android.content.Intent;

import com.cyleto.erp.activity.apply.ApplyLizhiActivity;
import com.cyleto.erp.bean.BusinessBean;

public class StaffLeaveRouteHelper {
    public static boolean startActivity(Activity activity, BusinessBean b) {
        boolean hasStart=true;
        // A switch on a String throws NullPointerException if varStatus is null.
        switch (b.varStatus) {
            case "oa_status_applier":
                Intent i = new Intent();
                i.setClass(activity, ApplyLizhiActivity.class);
                activity.startActivity(i);
                break;
            // These statuses count as handled (true) even though nothing is started.
            case "oa_status_leader":
            case "oa_status_areaManager":
            case "oa_status_hr":
            case "oa_status_admin":
            case "oa_status_fin":
            case "oa_status_hrConfirm":
                break;
            default:
                hasStart = false;
                break;
        }
        return hasStart;
    }
}
