/*
 * Shows a dialog with request and find buttons, each forwarding its tap to the Callback registered
 * through onRequestClick or onFindClick.
 */
package com.ixleren.app.fanluv.login;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.R;

class RequestDialog {

  MaterialDialog dialog;
  Context context;

  public RequestDialog(Context context) {
    this.context = context;
  }

  interface Callback {
    void onClick();
  }

  Callback requestCallback;

  void onRequestClick(Callback listener) {
    requestCallback = listener;
  }

  Callback findCallback;

  void onFindClick(Callback listener) {
    findCallback = listener;
  }

  public void hide() {
    // hide() dismisses the window. A later show() always builds a new dialog and replaces this
    // reference.
    dialog.dismiss();
  }

  /**
   * Each call builds and shows a fresh dialog and rewires both buttons, so show() must precede
   * hide().
   */
  void show() {
    MaterialDialog.Builder b = new MaterialDialog.Builder(context);
    b.customView(R.layout.register_star_request_dialog, false);
    dialog = b.show();

    View view = dialog.getCustomView();

    View requestButton = view.findViewById(R.id.requestButton);
    requestButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Callbacks are looked up when tapped, so they may be registered before or after show()
        // but must be set by the time a button is pressed; the dialog stays open after the tap.
        requestCallback.onClick();
      }
    });

    View findButton = view.findViewById(R.id.findButton);
    findButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        findCallback.onClick();
      }
    });
  }
}
