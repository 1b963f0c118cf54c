/*
 * Static helpers that reach system services and resources through EmsApp.getInstance(). They only
 * work after EmsApp.onCreate has set that instance. They cover unit conversion, screen and
 * status-bar sizes, connectivity and IPv4 lookup, and the mock-location setting. They also handle
 * the clipboard and soft keyboard, the APK installer and the media scan.
 */
package com.cyleto.erp.Util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyleto.erp.activity.EmsApp;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts and conversions, read through the application context.
 */
public class TDevice {

    private static DisplayMetrics metrics() {
        return EmsApp.getInstance().getResources().getDisplayMetrics();
    }

    public static int dpToPixel(float dp) {
        // Rounds to the nearest pixel: 1.5 dp at density 3 is 4.5, which becomes 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()));
    }

    public static int spToPixel(float sp) {
        // Unlike dp, sp also follows the user's font-size setting through the scaled density.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()));
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        int id = EmsApp.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform's own dimension resource, and gives 0 when the platform has none.
        return id > 0 ? EmsApp.getInstance().getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Activity activity) {
        return Utils.statebar(activity);
    }

    public static String getVersionName() {
        return Utils.getVersion(EmsApp.getInstance());
    }

    public static boolean hasInternet() {
        ConnectivityManager cm = (ConnectivityManager) EmsApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The first IPv4 address of a network interface that is up and not the loopback, or "" when
     * there is none.
     */
    public static String getIPAddress(Context context) {
        try {
            // getNetworkInterfaces can return null; Collections.list then throws, the catch below
            // handles it, and the result is "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) continue;
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped, so an interface with only IPv6 yields nothing.
                    // Interface order decides which address is returned.
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("getIPAddress", e);
        }
        return "";
    }

    /**
     * True when the developer setting for mock locations is on.
     */
    public static boolean isAllowMockLocation() {
        String allow = Settings.Secure.getString(EmsApp.getInstance().getContentResolver(),
                Settings.Secure.ALLOW_MOCK_LOCATION);
        // An unset value or "0" means off; any other text, such as "1", means on.
        return allow != null && !"0".equals(allow);
    }

    public static void copyInClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) EmsApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label, and it replaces whatever is on the clipboard.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static void hideSoftKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) EmsApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(View view) {
        // Focus is taken first so the input method has a focused view to show for.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) EmsApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean isGpsEnabled() {
        return RxLocationTool.isGpsEnabled(EmsApp.getInstance());
    }

    /**
     * Opens the system installer for the downloaded APK, shared through the app's FileProvider.
     */
    public static void installAPK(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared in the manifest; otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "com.cyleto.erp.FileProvider", apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK lets a non-activity
        // context start the activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Tells the media store that the file changed (or went), so galleries show its current state.
     */
    public static void updateFileFromDatabase(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
