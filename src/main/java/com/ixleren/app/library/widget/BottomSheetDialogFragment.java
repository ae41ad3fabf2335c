/*
 * Shows a BottomSheetDialog, built from the fragment's context and theme, as the dialog of a
 * DialogFragment.
 */
package com.ixleren.app.library.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;

public class BottomSheetDialogFragment extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), getTheme());
    }
}
