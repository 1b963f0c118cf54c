package com.cyleto.erp.Util;

import android.app.Dialog;
import android.content.Context;

import com.cyleto.erp.view.ProgressDialog;

/**
 * The loading dialog of the screens: the app's ProgressDialog with a changeable tip.
 */
public class DialogUtils {

    public static Dialog createLoadingDialog(Context context, String tip) {
        return new ProgressDialog(context, tip);
    }

    public static void setTip(Dialog dialog, String tip) {
        if (dialog instanceof ProgressDialog) {
            ((ProgressDialog) dialog).setMsg(tip);
        }
    }

    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
