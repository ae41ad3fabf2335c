/*
 * Shows a confirmation dialog from a custom layout and calls the registered Callback when its OK
 * button is tapped; hide() dismisses the most recently shown dialog.
 */
package com.ixleren.app.fanluv.login;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.R;

public class RequestConfirmDialog {

  MaterialDialog dialog;
  Context context;

  public RequestConfirmDialog(Context context) {
    this.context = context;
  }

  public interface Callback {
    void onClick();
  }

  Callback okCallback;

  public void onOkClick(Callback listener) {
    okCallback = listener;
  }

  public void hide() {
    dialog.dismiss();
  }

  public void show() {
    MaterialDialog.Builder b = new MaterialDialog.Builder(context);
    b.customView(R.layout.register_star_request_confirm_dialog, false);
    dialog = b.show();

    View requestButton = dialog.getCustomView().findViewById(R.id.okButton);
    requestButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The callback is read at tap time, so onOkClick may be called before or after show(), and
        // tapping OK does not dismiss the dialog here.
        if (okCallback != null) okCallback.onClick();
      }
    });
  }
}
