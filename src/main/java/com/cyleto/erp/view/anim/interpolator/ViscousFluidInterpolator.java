/*
 * Maps animation progress from 0 to 1 onto an ease curve. The input is scaled by 8 and then
 * follows x-(1-e^-x) up to scaled 1, where it reaches 1/e; past that point an exponential rise
 * from 1/e toward 1 slows it down. The static block scales the curve so that input 1 gives output
 * 1.
 */
package com.cyleto.erp.view.anim.interpolator;

import android.view.animation.Interpolator;

/**
 * 粘性流体插值：开始加速，后半段按指数减速停下
 */
public class ViscousFluidInterpolator implements Interpolator {
    /**
     * 粘性系数，越大越快进入减速
     */
    private static final float VISCOUS_FLUID_SCALE = 8.0f;
    /**
     * The reciprocal of viscousFluid(1), which is about 0.9991 because scaled input 8 gives 1/e +
     * (1-e^-7)(1-1/e); multiplying by it lands t=1 on 1.
     */
    private static final float VISCOUS_FLUID_NORMALIZE;
    private static final float VISCOUS_FLUID_OFFSET;

    static {
        // 让 t=1 时结果为1
        VISCOUS_FLUID_NORMALIZE = 1.0f / viscousFluid(1.0f);
        // 让 t=1 时结果正好落在1上
        VISCOUS_FLUID_OFFSET = 1.0f - VISCOUS_FLUID_NORMALIZE * viscousFluid(1.0f);
    }

    private static float viscousFluid(float x) {
        x *= VISCOUS_FLUID_SCALE;
        // Both branches give 1/e at scaled x = 1, so the two pieces meet without a jump.
        if (x < 1.0f) {
            x -= (1.0f - (float) Math.exp(-x));
        } else {
            float start = 0.36787944117f;   // 1/e == exp(-1)
            x = 1.0f - (float) Math.exp(1.0f - x);
            x = start + x * (1.0f - start);
        }
        return x;
    }

    @Override
    public float getInterpolation(float input) {
        final float interpolated = VISCOUS_FLUID_NORMALIZE * viscousFluid(input);
        // Input 0 gives exactly 0 here, and the offset is skipped for it so the curve starts at 0.
        if (interpolated > 0) {
            return interpolated + VISCOUS_FLUID_OFFSET;
        }
        return interpolated;
    }
}
