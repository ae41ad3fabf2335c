/*
 * Connects FanluvIntroActivity to its layout: it binds the agreement TextView, routes the login
 * and register buttons to the activity's click methods, and loads the agreement string. unbind()
 * runs once, clears the bound field and removes both click listeners.
 */
package com.ixleren.app.fanluv.intro;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class FanluvIntroActivity_ViewBinding implements Unbinder {
  private FanluvIntroActivity target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View loginButtonView;
  private View registerButtonView;

  @UiThread
  public FanluvIntroActivity_ViewBinding(FanluvIntroActivity target) {
    // Without an explicit root view, the activity window's decor view is searched, which covers
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FanluvIntroActivity_ViewBinding(final FanluvIntroActivity target, View source) {
    this.target = target;

    View view;
    target.agreeCommentText = Utils.findRequiredViewAsType(source, R.id.agreeCommentText, "field 'agreeCommentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginButton, "method 'onClick_Login'");
    loginButtonView = view;
    // DebouncingOnClickListener turns rapid repeated taps into one call, so a double tap does not
    // start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerButton, "method 'onClick_Register'");
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Register(p0);
      }
    });

    Context context = source.getContext();
    // The string comes from the source view's context, so it follows that context's locale, which
    // decides which link pair setupUnderline can match.
    target.message_agree_after_register = context.getResources().getString(R.string.message_agree_after_register);
  }

  @Override
  @CallSuper
  public void unbind() {
    FanluvIntroActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreeCommentText = null;

    // Removing the listeners stops them from calling into the activity after unbind.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
