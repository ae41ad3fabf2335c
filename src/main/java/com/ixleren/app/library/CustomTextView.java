/*
 * A TextView that applies the asset font NotoSansKR-Regular.otf in every constructor, taking it
 * from TypefaceProvider's cache after the first load.
 */
package com.ixleren.app.library;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view in the app's regular font.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    /**
     * Being called after the super constructor, it overrides any typeface set in layout XML.
     */
    private void applyFont(Context context) {
        setTypeface(TypefaceProvider.get(context, "NotoSansKR-Regular.otf"));
    }
}
