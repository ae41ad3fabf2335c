/*
 * Fills ChangeEmailActivity's bound fields. The constructors look up the toolbar, edit text and
 * check icon by id inside the given root view, which defaults to the window's decor view, and they
 * load the five strings from resources. unbind clears only the three view fields and leaves the
 * strings set. It can succeed once; a second call throws.
 */
package com.ixleren.app.fanluv.more;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangeEmailActivity_ViewBinding implements Unbinder {
  private ChangeEmailActivity target;

  @UiThread
  public ChangeEmailActivity_ViewBinding(ChangeEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeEmailActivity_ViewBinding(ChangeEmailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when no view with this id exists or it has another type, and
    // the quoted field name goes into the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'inputEditText'", MaterialEditText.class);
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.checkIcon, "field 'checkIcon'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorLengthOverflow = res.getString(R.string.error_length_overflow);
    target.errorInvalidEmailFormat = res.getString(R.string.error_invalid_email_format);
    // The field named for a password receives the new-email message, matching its annotation in
    // the activity.
    target.message_input_new_password = res.getString(R.string.message_input_new_email);
    target.message_check_email = res.getString(R.string.message_check_email);
    target.format_guide_email_check = res.getString(R.string.format_guide_email_check);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeEmailActivity target = this.target;
    // Clearing target first makes any later unbind call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputEditText = null;
    target.checkIcon = null;
  }
}
