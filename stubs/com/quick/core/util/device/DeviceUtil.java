// Stand-in for DeviceUtil of the hybrid framework com.quick.core, a local module that no registry
// serves. Written from the app's callers.
package com.quick.core.util.device;

import android.content.Context;

/**
 * Screen size of the device, in pixels.
 */
public class DeviceUtil {

    public static int getPhoneWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getPhoneHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
