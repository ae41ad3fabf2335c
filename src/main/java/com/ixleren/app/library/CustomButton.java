/*
 * A Button whose three constructors each set the asset font NotoSansKR-Regular.otf through
 * TypefaceProvider, so the font file is read once and shared.
 */
package com.ixleren.app.library;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button in the app's regular font.
 */
public class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
        applyFont(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    /**
     * Runs after the super constructor, so it replaces any typeface that XML attributes or styles
     * set.
     */
    private void applyFont(Context context) {
        setTypeface(TypefaceProvider.get(context, "NotoSansKR-Regular.otf"));
    }
}
