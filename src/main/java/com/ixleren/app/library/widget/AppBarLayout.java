/*
 * Adds nothing to the design library's AppBarLayout; both constructors pass straight through for
 * code and XML inflation.
 */
package com.ixleren.app.library.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppBarLayout extends android.support.design.widget.AppBarLayout {

    public AppBarLayout(Context context) {
        super(context);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
