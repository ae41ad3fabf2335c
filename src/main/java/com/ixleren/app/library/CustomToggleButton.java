/*
 * A ToggleButton that sets the asset font NotoSansKR-Regular.otf in every constructor, loaded once
 * through TypefaceProvider and then reused.
 */
package com.ixleren.app.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * A toggle button in the app's regular font.
 */
public class CustomToggleButton extends ToggleButton {

    public CustomToggleButton(Context context) {
        super(context);
        applyFont(context);
    }

    public CustomToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public CustomToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    /**
     * Runs after super, so the font replaces any typeface from XML attributes.
     */
    private void applyFont(Context context) {
        setTypeface(TypefaceProvider.get(context, "NotoSansKR-Regular.otf"));
    }
}
