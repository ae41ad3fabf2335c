/*
 * A CheckBox that gets the asset font NotoSansKR-Regular.otf in every constructor, with the
 * Typeface cached by TypefaceProvider across all views.
 */
package com.ixleren.app.library;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/**
 * A check box in the app's regular font.
 */
public class CustomCheckBox extends AppCompatCheckBox {

    public CustomCheckBox(Context context) {
        super(context);
        applyFont(context);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    /**
     * Called after super, so this font wins over any typeface from the XML style.
     */
    private void applyFont(Context context) {
        setTypeface(TypefaceProvider.get(context, "NotoSansKR-Regular.otf"));
    }
}
