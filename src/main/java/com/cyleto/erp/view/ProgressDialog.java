/*
 * Builds its content in code: a vertical, centred panel with a translucent black rounded
 * background, holding a spinner above a white line of text. The window background is made
 * transparent so that only the rounded panel shows. Touches outside the dialog do not close it.
 */
package com.cyleto.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 请求接口时的等待框：转圈和一行提示文字
 */
public class ProgressDialog extends Dialog {
    private final TextView tvMsg;

    public ProgressDialog(Context context, String msg) {
        super(context);
        // 20 dp in pixels, for example 40 px at density 2; half of it is used for the corner
        // radius and the gap above the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xcc000000);
        bg.setCornerRadius(padding / 2f);
        content.setBackground(bg);
        content.addView(new ProgressBar(context));
        tvMsg = new TextView(context);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMsg.setPadding(0, padding / 2, 0, 0);
        content.addView(tvMsg);
        setMsg(msg);
        setContentView(content);
        if (getWindow() != null) {
            // Without this, the dialog's default window background would show around the rounded
            // panel.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCanceledOnTouchOutside(false);
    }

    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }

    /**
     * 等待框显示时按键（返回键）的处理
     */
    public void setOnKeyBackListener(DialogInterface.OnKeyListener listener) {
        // The listener sees every key, not only back; returning true consumes the key, which can
        // keep back from cancelling the dialog.
        setOnKeyListener(listener);
    }
}
