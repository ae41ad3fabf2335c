/*
 * The design library's CollapsingToolbarLayout with no added behavior; both constructors only hand
 * their arguments to the parent.
 */
package com.ixleren.app.library.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CollapsingToolbarLayout extends android.support.design.widget.CollapsingToolbarLayout {

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
