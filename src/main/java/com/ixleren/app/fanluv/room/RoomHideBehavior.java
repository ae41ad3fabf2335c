/*
 * Fades a view in and out as the app bar it follows collapses. Only AppBarLayout is declared as a
 * dependency, and onDependentViewChanged maps the bar's bottom edge to the child's alpha.
 */
package com.ixleren.app.fanluv.room;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.ixleren.app.library.Logger;
import com.ixleren.app.library.widget.AppBarLayout;
import com.ixleren.app.library.widget.CoordinatorLayout;

public class RoomHideBehavior extends CoordinatorLayout.Behavior<View> {

    public RoomHideBehavior(Context context, AttributeSet attrs) {

    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof AppBarLayout)
            return true;
        return false;
    }

    /**
     * Enables or disables the FrameLayout with the given id under parent; a missing id is ignored,
     * but a view of another type would throw ClassCastException.
     */
    private void childEnable(View parent, int resId, boolean enable) {
        final FrameLayout child = (FrameLayout)parent.findViewById(resId);
        if (child != null) {
            child.setEnabled(enable);
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Example with a height of 300: a third is 100; a bottom of 300 gives alpha 1, 250 gives 1
        // - 50/100 = 0.5, and 200 or less gives 0.
        float toolbarHeight = dependency.getHeight();
        float childActionBarEndY = dependency.getBottom();
        float all3_1 = toolbarHeight / 3;

        float alpha = 0;

        if (toolbarHeight - all3_1 >= childActionBarEndY) {
            // 1/3 이상 접힌 상태: 눈에 보이지 않도록 숨김
            alpha = 0;
        }
        else {
            // 1/3 미만으로 접힌 상태: 펼쳐질수록 점점 선명해지도록 함.
            alpha = 1 - (float) (toolbarHeight - childActionBarEndY) / (float) (all3_1);
        }

        Logger.d("alpha " + alpha);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            child.setAlpha(alpha);

        } else {
            // Before Honeycomb there is no setAlpha, so a zero-length animation with fillAfter
            // holds the alpha after it ends.
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            child.startAnimation(alphaAnimation);
        }

        return false;
    }

}
