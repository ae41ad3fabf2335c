package com.ixleren.app.fanluv.common.ani;

import android.view.animation.Interpolator;

/**
 * Damped oscillation around 1: it overshoots and settles, swinging by about amplitude at the start
 * and frequency times per unit of time.
 */
public class BounceInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public BounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
