/*
 * The design library's FloatingActionButton with nothing added; the constructors pass their
 * arguments through for code and XML use.
 */
package com.ixleren.app.library.widget;

import android.content.Context;
import android.util.AttributeSet;

public class FloatingActionButton extends android.support.design.widget.FloatingActionButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
