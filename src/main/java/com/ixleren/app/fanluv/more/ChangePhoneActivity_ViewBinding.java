/*
 * Connects ChangePhoneActivity's annotated fields to views and string resources, and sends clicks
 * on the country code field to OnClick_CountryCode. unbind drops the view references and the
 * listener but leaves the resolved strings in place.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View countryCodeView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after setContentView or
    // the required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'inputEditText'", MaterialEditText.class);
    // One lookup serves both the countryCodeText field and the click handler, so the view is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.countryCode, "field 'countryCodeText' and method 'OnClick_CountryCode'");
    target.countryCodeText = Utils.castView(view, R.id.countryCode, "field 'countryCodeText'", MaterialEditText.class);
    countryCodeView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so rapid taps
    // do not open several picker dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_CountryCode(p0);
      }
    });

    // Strings are resolved once, at bind time, from the resources of the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.message_input_new_phone = res.getString(R.string.message_input_new_phone);
    target.message_permission_agree = res.getString(R.string.message_permission_agree);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inputEditText = null;
    target.countryCodeText = null;

    // The retained view reference exists only so the listener can be removed here.
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
  }
}
