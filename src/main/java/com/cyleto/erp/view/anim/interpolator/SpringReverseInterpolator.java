/*
 * Feeds the spring formula a reversed, compressed input, 0.4*(1-input), so input 1 yields 0 and
 * earlier inputs trace only the spring's first 0.4 backwards.
 */
package com.cyleto.erp.view.anim.interpolator;

import android.view.animation.Interpolator;

public class SpringReverseInterpolator implements Interpolator {

    private double factor = 0.55;

    public SpringReverseInterpolator() {
    }

    public SpringReverseInterpolator(double factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        input=1-input  ;
        input=input*0.4f;
        return (float)(Math.pow(2, -10 * input) * Math.sin((input-factor/4)*(2*Math.PI)/factor) + 1);
    }
}
