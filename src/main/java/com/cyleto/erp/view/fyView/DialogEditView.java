/*
 * Shows one shared text-input dialog held in static fields, in two variants: showUpDialog uses the
 * edit_dialog layout with a visible cancel button, and shownewdialog uses new_edit_dialog with
 * cancel hidden. Both reuse the cached Dialog and its views when the context and layout match, and
 * build new ones otherwise. Title, hint and click handlers are refreshed on every call.
 * releaseOnDismiss ties the static references to the dialog's life, so the next call after a
 * dismissal rebuilds from scratch.
 */
package com.cyleto.erp.view.fyView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TvUtils;

public class DialogEditView {
    /**
     * These statics describe the most recently built dialog; mLayout records which layout it uses,
     * so each show method can tell whether the cached dialog fits.
     */
    private static Dialog editDialog;
    private static EditText ed_content;
    private static TextView tv_submit;
    private static TextView tv_cancel;
    private static TextView tv_title;
    private static Context mContext;
    private static int mLayout;

    private static void releaseOnDismiss(final Dialog dialog) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                // State is cleared only if the dismissed dialog is still the current one, so
                // dismissing an older, replaced dialog leaves the newer one intact. mLayout is not
                // cleared, but a null editDialog already forces a rebuild.
                if (editDialog == dialog && !dialog.isShowing()) {
                    editDialog = null;
                    ed_content = null;
                    tv_submit = null;
                    tv_cancel = null;
                    tv_title = null;
                    mContext = null;
                }
            }
        });
    }

    public static void showUpDialog(Context context, String title, String hintText,
                                    final OnDialogSubmitClick onDialogSubmitClick) {

        // The dialog is rebuilt only when none exists or the context or layout differs from the last one.
        // Otherwise the existing dialog and its views are reused.
        if (editDialog == null || mContext == null || !context.equals(mContext) || mLayout != R.layout.edit_dialog) {
            editDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
            editDialog.setContentView(R.layout.edit_dialog);
            mLayout = R.layout.edit_dialog;
            releaseOnDismiss(editDialog);
            ed_content = (EditText) editDialog.findViewById(R.id.ed_content);
            tv_submit = (TextView) editDialog.findViewById(R.id.tv_submit);
            tv_cancel = (TextView) editDialog.findViewById(R.id.tv_cancel);
            tv_title = (TextView) editDialog.findViewById(R.id.tv_title);
            TvUtils.passemoji(ed_content, 1000);
        }
        // Recorded on every call so the next call can compare against it; after a dismissal it is
        // null, which forces a rebuild.
        mContext = context;
        // title must not be null; an empty title hides the title row instead of showing a blank
        // one.
        if (title.equals("")) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        ed_content.setHint(hintText);
        tv_cancel.setVisibility(View.VISIBLE);

        //发送信息
        tv_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Handlers are reassigned on every call, so a reused dialog reports to the latest
                // callback. The callback gets whatever was typed, even empty text, but the dialog
                // only closes and clears when the text is non-empty, so an empty submit leaves it
                // open.
                onDialogSubmitClick.onSubmitClick(ed_content.getText().toString());
                if (!ed_content.getText().toString().equals("")) {
                    editDialog.dismiss();
                    ed_content.setText(""); // 清空
                }
            }
        });

        // 取消重写要求
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ed_content.setText("");
                editDialog.dismiss();
            }
        });

        editDialog.show();
    }

    public static void shownewdialog(Context context, String title, String hintText,
                                     final OnDialogSubmitClick onDialogSubmitClick) {
        // Same reuse rule as showUpDialog but keyed to new_edit_dialog, so alternating between the
        // two methods rebuilds the dialog each time.
        if (editDialog == null || mContext == null || !context.equals(mContext) || mLayout != R.layout.new_edit_dialog) {
            editDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
            editDialog.setContentView(R.layout.new_edit_dialog);
            mLayout = R.layout.new_edit_dialog;
            releaseOnDismiss(editDialog);
            ed_content = (EditText) editDialog.findViewById(R.id.ed_content);
            tv_submit = (TextView) editDialog.findViewById(R.id.tv_submit);
            tv_cancel = (TextView) editDialog.findViewById(R.id.tv_cancel);
            tv_title = (TextView) editDialog.findViewById(R.id.tv_title);
            TvUtils.passemoji(ed_content, 1000);
        }
        mContext = context;

        if (title.equals("")) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        ed_content.setHint(hintText);
        // Unlike showUpDialog, the cancel button is hidden here, which leaves submit as the only
        // button the user can tap.
        tv_cancel.setVisibility(View.GONE);
        // 发送信息
        tv_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onDialogSubmitClick.onSubmitClick(ed_content.getText().toString());
                if (!ed_content.getText().toString().equals("")) {
                    editDialog.dismiss();
                    ed_content.setText(""); // 清空
                }
            }
        });

        // 取消重写要求
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ed_content.setText("");
                editDialog.dismiss();
            }
        });

        editDialog.show();

    }

    public interface OnDialogSubmitClick {
        void onSubmitClick(String val);
    }
}
