/*
 * A design-library CoordinatorLayout subclass whose nested Behavior lets behaviors be written
 * against this class: the library calls the overrides with its base type, and they cast the parent
 * and call the overloads that take this class.
 */
package com.ixleren.app.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CoordinatorLayout extends android.support.design.widget.CoordinatorLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A behavior whose callbacks take this CoordinatorLayout. The design-library callbacks are
     * handed on to them, so the behavior must sit in this layout.
     */
    public static abstract class Behavior<V extends View> extends android.support.design.widget.CoordinatorLayout.Behavior<V> {

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Default: the child depends on no other view.
         */
        public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        /**
         * Default: reports that the child's size and position were left unchanged.
         */
        public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        @Override
        public boolean layoutDependsOn(android.support.design.widget.CoordinatorLayout parent, V child, View dependency) {
            // The cast throws ClassCastException when the parent is the plain library layout
            // rather than this subclass.
            return layoutDependsOn((CoordinatorLayout) parent, child, dependency);
        }

        @Override
        public boolean onDependentViewChanged(android.support.design.widget.CoordinatorLayout parent, V child, View dependency) {
            return onDependentViewChanged((CoordinatorLayout) parent, child, dependency);
        }
    }
}
