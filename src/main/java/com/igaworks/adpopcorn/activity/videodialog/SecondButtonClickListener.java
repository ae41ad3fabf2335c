/*
 * Forwards a click on the second button to the shared ChoiceDialog as selectButton index 1.
 */
package com.igaworks.adpopcorn.activity.videodialog;

import android.view.View;

class SecondButtonClickListener implements View.OnClickListener {
    final ChoiceDialog dialog;

    SecondButtonClickListener(ChoiceDialog theDialog){
        dialog = theDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.selectButton(1);
    }
}
