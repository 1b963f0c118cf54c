/*
 * Wraps RxPermissions: the three arrays are ready-made permission groups to pass to request, and
 * the outcome arrives as a single Boolean.
 */
package com.cyleto.erp.Util;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * Asks for runtime permissions before an action. The action runs once every permission is
 * granted; otherwise the tip tells the user why the permissions are needed.
 */
public class PermissionsUtils {
    public static final String[] readAndWrite = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] camera = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] location = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Works only from a FragmentActivity, which RxPermissions needs; for any other context it
     * returns at once and neither the action nor the tip runs.
     */
    public static void request(Context context, final String tip, final View.OnClickListener onGranted, String... permissions) {
        if (!(context instanceof FragmentActivity)) return;
        new RxPermissions((FragmentActivity) context).request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                // The Boolean is true only when every requested permission is granted.
                if (granted) {
                    // The listener serves only as a callback here, so it receives a null view.
                    onGranted.onClick(null);
                } else {
                    ToastUtil.showToast(tip);
                }
            }
        });
    }
}
