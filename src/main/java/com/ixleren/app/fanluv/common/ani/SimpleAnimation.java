/*
 * Turns Animation's callbacks into two hooks: applyTransformation forwards each frame's
 * interpolated time to apply(), and a listener set in the constructor calls end().
 */
package com.ixleren.app.fanluv.common.ani;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation that hands each interpolated time to apply() and calls end() once it has finished.
 */
public abstract class SimpleAnimation extends Animation {

    public SimpleAnimation() {
        // Animation holds a single listener, so a caller that sets its own replaces this one, and
        // end() is then no longer called.
        setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                end();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Only the time is passed on and the Transformation is left untouched, so subclasses
        // change their views directly.
        apply(interpolatedTime);
    }

    protected abstract void apply(float interpolatedTime);

    protected abstract void end();
}
