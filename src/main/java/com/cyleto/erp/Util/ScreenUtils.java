/*
 * Converts density-independent pixels to screen pixels with the context's display metrics,
 * unrounded.
 */
package com.cyleto.erp.Util;

import android.content.Context;
import android.util.TypedValue;

public class ScreenUtils {

    public static float dp2px(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
