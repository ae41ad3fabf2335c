/*
 * Fades a view and turns three of its buttons on or off as an AppBarLayout collapses inside a
 * CoordinatorLayout. The layout calls onDependentViewChanged each time the app bar moves, and the
 * app bar's bottom edge is mapped to one alpha that drives both opacity and enabled state.
 */
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.Logger;

public class HouseHideBehavior extends CoordinatorLayout.Behavior<View> {

    public HouseHideBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    private void childEnable(View child, int resId, boolean enable){
        FrameLayout layout = (FrameLayout)child.findViewById(resId);
        // An id that is not found inside the child is skipped.
        if(layout != null) {
            layout.setEnabled(enable);
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        float height = dependency.getHeight();
        float dHeight = dependency.getBottom();
        // fade out over the first third of the app bar's collapse
        float aniHeight = (height / 3);
        float alpha;
        // With height 300, aniHeight is 100: a bottom of 250 gives 1 - 50/100 = 0.5, and a bottom
        // of 200 or less gives 0.
        if((height - aniHeight) < dHeight) {
            alpha = (1 - (height-dHeight)/aniHeight);
        } else {
            alpha = 0;
        }
        Logger.d("alpha "+alpha);

        // The buttons are disabled once the view is less than 60% opaque.
        if(alpha < 0.6) {
            childEnable(child, R.id.giveHeart, false);
            childEnable(child, R.id.infoButton, false);
            childEnable(child, R.id.enterHouse, false);
        } else {
            childEnable(child, R.id.giveHeart, true);
            childEnable(child, R.id.infoButton, true);
            childEnable(child, R.id.enterHouse, true);
        }

        // setAlpha exists from API 11; older releases get a zero-length AlphaAnimation that
        // setFillAfter keeps in place.
        if(Build.VERSION.SDK_INT >= 11) {
            child.setAlpha(alpha);
        } else {
            AlphaAnimation ani = new AlphaAnimation(alpha, alpha);
            ani.setDuration(0);
            ani.setFillAfter(true);
            child.startAnimation(ani);
        }
        // Returns false because the child's size and position are left unchanged.
        return false;
    }
}
