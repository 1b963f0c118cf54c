/*
 * A horizontal LinearLayout (the default orientation) that centers its children vertically; it can
 * only be created from code.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * SameViewsLayout的一行：名称和值两个TextView，垂直居中对齐
 */
public class SameTvLinearLayout extends LinearLayout {
    public SameTvLinearLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
