package com.cyleto.erp.Util;

import android.os.Looper;
import android.text.TextUtils;

import com.cyleto.erp.activity.EmsApp;

/**
 * Shows a short toast from any thread through the one shared toast of Utils; null or empty
 * messages show nothing.
 */
public class ToastUtil {

    public static void showToast(Object msg) {
        if (msg == null || TextUtils.isEmpty(msg.toString())) return;
        final String s = msg.toString();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Utils.showToast(EmsApp.getInstance(), s);
        } else {
            EmsApp.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    Utils.showToast(EmsApp.getInstance(), s);
                }
            });
        }
    }

    /**
     * True for an optional sign followed by digits only.
     */
    public static boolean isInteger(String str) {
        return str != null && str.matches("[-+]?\\d+");
    }
}
