/*
 * Adds to 1 a sine of period factor damped by 2^(-10*input), so output starts at exactly 0,
 * overshoots, then settles near 1.
 */
package com.cyleto.erp.view.anim.interpolator;

import android.view.animation.Interpolator;

public class SpringInterpolator implements Interpolator {

    private double factor = 0.55;

    public SpringInterpolator() {
    }

    public SpringInterpolator(double factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        return (float)(Math.pow(2.0f, -10.0f * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
    }
}
