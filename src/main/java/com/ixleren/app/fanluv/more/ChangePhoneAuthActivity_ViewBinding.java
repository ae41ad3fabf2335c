/*
 * Connects ChangePhoneAuthActivity's toolbar, check icon, countdown label and code input fields to
 * views from the layout, and fills its three string fields from resources. There are no click
 * bindings, since the activity handles its actions through the options menu. unbind clears the
 * view fields but not the strings.
 */
package com.ixleren.app.fanluv.more;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangePhoneAuthActivity_ViewBinding implements Unbinder {
  private ChangePhoneAuthActivity target;

  @UiThread
  public ChangePhoneAuthActivity_ViewBinding(ChangePhoneAuthActivity target) {
    // The decor view is the lookup root, so this must run after setContentView has installed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneAuthActivity_ViewBinding(ChangePhoneAuthActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.checkIcon, "field 'checkIcon'", ImageView.class);
    target.remainTextView = Utils.findRequiredViewAsType(source, R.id.remainTextView, "field 'remainTextView'", TextView.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'inputEditText'", MaterialEditText.class);

    // The strings are read once from the source view's context, so the format string is fixed for
    // the life of the binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.message_input_authcode = res.getString(R.string.message_input_authcode);
    target.message_invalid_authcode = res.getString(R.string.message_invalid_authcode);
    target.format_remain_seconds = res.getString(R.string.format_remain_seconds);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneAuthActivity target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.checkIcon = null;
    target.remainTextView = null;
    target.inputEditText = null;
  }
}
