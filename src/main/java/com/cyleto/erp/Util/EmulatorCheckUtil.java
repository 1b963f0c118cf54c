/*
 * Decides whether the app runs on an emulator by matching the Build fingerprint, hardware, model
 * and product strings against markers of emulator images. A match is reported through an optional
 * callback. One instance, created lazily in a nested holder class, serves all callers.
 */
package com.cyleto.erp.Util;

import android.content.Context;
import android.os.Build;

/**
 * Tells an emulator from a real phone by the build properties an emulator image carries.
 */
public class EmulatorCheckUtil {

    public interface EmulatorCheckCallback {
        void findEmulator(String emulatorInfo);
    }

    private EmulatorCheckUtil() {
    }

    /**
     * The holder class loads on the first getSingleInstance call, so the instance is built once,
     * guarded by class initialisation.
     */
    private static class SingletonHolder {
        private static final EmulatorCheckUtil INSTANCE = new EmulatorCheckUtil();
    }

    public static EmulatorCheckUtil getSingleInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * True on an emulator; the callback, if given, then gets the properties that told.
     */
    public boolean readSysProperty(Context context, EmulatorCheckCallback callback) {
        // The info string carries all four properties, not only those that matched.
        String info = "fingerprint=" + Build.FINGERPRINT + ", hardware=" + Build.HARDWARE
                + ", model=" + Build.MODEL + ", product=" + Build.PRODUCT;
        // One marker is enough; the helpers below treat a null property as no match.
        boolean isEmulator = startsWith(Build.FINGERPRINT, "generic")
                || contains(Build.FINGERPRINT, "emulator")
                || contains(Build.HARDWARE, "goldfish") || contains(Build.HARDWARE, "ranchu")
                || contains(Build.HARDWARE, "vbox86")
                || contains(Build.MODEL, "google_sdk") || contains(Build.MODEL, "Emulator")
                || contains(Build.MODEL, "Android SDK built for")
                || startsWith(Build.PRODUCT, "sdk") || contains(Build.PRODUCT, "vbox86p");
        if (isEmulator && callback != null) {
            callback.findEmulator(info);
        }
        return isEmulator;
    }

    private static boolean contains(String value, String part) {
        return value != null && value.contains(part);
    }

    private static boolean startsWith(String value, String prefix) {
        return value != null && value.startsWith(prefix);
    }
}
