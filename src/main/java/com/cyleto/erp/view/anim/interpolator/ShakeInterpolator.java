/*
 * Returns a decaying cosine of progress: 1 at input 0, then swinging about 0 through shake*cycles
 * periods as exp(-shake*input) shrinks the amplitude.
 */
package com.cyleto.erp.view.anim.interpolator;

import android.view.animation.Interpolator;

public class ShakeInterpolator implements Interpolator {

    private double shake = 5.0;
    private double cycles = 1.0;

    public ShakeInterpolator(double shake,double cycles){
        this.shake = shake;
        this.cycles = cycles;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.exp(-shake * input) * Math.cos(shake * 2 * Math.PI * input * cycles));
    }
}
