/*
 * Fills ChangePasswordActivity's bound fields. It looks up the toolbar and the two password
 * fields, loads three strings, and attaches a click handler to the change button that calls
 * onClick_Change. The button is kept in this object, not in the activity, so unbind can remove its
 * listener after clearing the three view fields. unbind works once; a second call throws.
 */
package com.ixleren.app.fanluv.more;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View changeButton;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.password1 = Utils.findRequiredViewAsType(source, R.id.password1, "field 'password1'", MaterialEditText.class);
    target.password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'password2'", MaterialEditText.class);
    // The button is looked up with findRequiredView and the handler method's name goes into the
    // error message, because the button has no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.changeButton, "method 'onClick_Change'");
    changeButton = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls onClick_Change only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Change(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorLengthOverflow = res.getString(R.string.error_length_overflow);
    target.errorInvalidPasswordFormat = res.getString(R.string.error_invalid_password_format);
    target.message_password_not_equal = res.getString(R.string.message_password_not_equal);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // target is set to null below, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.password1 = null;
    target.password2 = null;

    // Removing the listener drops the click handler's reference to the activity along with the
    // button reference.
    changeButton.setOnClickListener(null);
    changeButton = null;
  }
}
