/*
 * Forwards a click on the dialog's first button to the shared ChoiceDialog as selectButton index
 * 0.
 */
package com.igaworks.adpopcorn.activity.videodialog;

import android.view.View;

class FirstButtonClickListener implements View.OnClickListener {
    final ChoiceDialog dialog;

    FirstButtonClickListener(ChoiceDialog theDialog) {
        dialog = theDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.selectButton(0);
    }
}
