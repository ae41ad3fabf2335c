// Stand-in for an internal of the unserved IGAWorks Adpopcorn SDK: a dialog of two choices that
// the in-tree button listeners pick by index; a choice closes it.
package com.igaworks.adpopcorn.activity.videodialog;

import android.app.Dialog;
import android.content.Context;

class ChoiceDialog extends Dialog {
    ChoiceDialog(Context context) {
        super(context);
    }

    void selectButton(int index) {
        dismiss();
    }
}
