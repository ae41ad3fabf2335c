/*
 * Reports an oval outline that fills the drawable's current bounds, which are copied into mRect.
 */
package com.ixleren.app.library.widget;

import android.graphics.Outline;

class CircularBorderDrawableLollipop extends CircularBorderDrawable {

    @Override
    public void getOutline(Outline outline) {
        copyBounds(mRect);
        outline.setOval(mRect);
    }
}
