// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API), which no registry serves.
// Easing curves for the chart animations, as framework TimeInterpolators.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    /** Speeds up over the first half and slows down over the second, quadratically. */
    public static final TimeInterpolator EaseInOutQuad = new TimeInterpolator() {
        @Override
        public float getInterpolation(float input) {
            return input < 0.5f ? 2 * input * input : 1 - 2 * (1 - input) * (1 - input);
        }
    };
}
