/*
 * A long-duration Toast whose view is a single white 15sp label on a rounded, 80%-opaque black
 * background.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 深色圆角背景的长时间提示
 */
public class ToastView extends Toast {
    public ToastView(Context context, String text) {
        super(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // With padding p = 12dp this gives 2p horizontally, p vertically and a corner radius of
        // p/2, e.g. 48, 24 and 12px at density 2.
        tv.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xcc000000);
        bg.setCornerRadius(padding / 2f);
        tv.setBackground(bg);
        setView(tv);
        setDuration(LENGTH_LONG);
    }
}
