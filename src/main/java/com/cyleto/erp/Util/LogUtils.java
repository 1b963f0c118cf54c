/*
 * Writes debug and error lines to logcat under a fixed tag; one error form takes the caller's tag.
 */
package com.cyleto.erp.Util;

import android.util.Log;

/**
 * Logcat output under the app's tag.
 */
public class LogUtils {
    private static final String TAG = "ems";

    /**
     * String.valueOf turns a null message into the text "null".
     */
    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg, Exception e) {
        Log.e(TAG, String.valueOf(msg), e);
    }
}
