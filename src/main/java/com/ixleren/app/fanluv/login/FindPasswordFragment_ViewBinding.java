/*
 * Binding for FindPasswordFragment. The constructor looks up the email field in the fragment's
 * inflated view and loads every string field from that view's context resources. No listeners are
 * attached, so unbind only has to clear email, after checking that it has not already run. A
 * second unbind call throws an IllegalStateException.
 */
package com.ixleren.app.fanluv.login;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FindPasswordFragment_ViewBinding implements Unbinder {
  private FindPasswordFragment target;

  /**
   * Only the view-based constructor exists, because a fragment passes the view it has just
   * inflated.
   */
  @UiThread
  public FindPasswordFragment_ViewBinding(FindPasswordFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a MaterialEditText.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", MaterialEditText.class);

    // All strings are read once here; later resource changes need a new bind.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorInvalidEmailFormat = res.getString(R.string.error_invalid_email_format);
    target.errorNotSameEmail = res.getString(R.string.error_not_same_email);
    target.errorLengthOverflow = res.getString(R.string.error_length_overflow);
    target.errorInvalidPasswordFormat = res.getString(R.string.error_invalid_password_format);
    target.errorNotInputGender = res.getString(R.string.error_not_input_gender);
    target.errorNotInputNickname = res.getString(R.string.error_not_input_nickname);
    target.errorNotInputBirtyDay = res.getString(R.string.error_not_input_birth_day);
    target.errorNotInputEmail = res.getString(R.string.error_not_input_email);
    target.errorNotInputPassword = res.getString(R.string.error_not_input_password);
    target.message_input_email = res.getString(R.string.message_input_email);
    target.message_email_not_corrent = res.getString(R.string.message_email_not_corrent);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordFragment target = this.target;
    // Guards against a second unbind, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
  }
}
