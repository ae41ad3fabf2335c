/*
 * The design library's BottomSheetDialog, here made only with an explicit theme.
 */
package com.ixleren.app.library.widget;

import android.content.Context;

public class BottomSheetDialog extends android.support.design.widget.BottomSheetDialog {

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
