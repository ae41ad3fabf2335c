/*
 * Connects a LoginActivity to its views and string resources. The constructor finds each required
 * view under the given root, assigns the field-backed ones to the activity, and attaches two text
 * watchers and three debounced click listeners that forward to the activity's handlers. It then
 * copies nine strings into the activity. The one-argument constructor searches from the window's
 * decor view, so setContentView must come first. unbind may run once: it nulls the view fields,
 * removes every watcher and listener, and throws on a second call.
 */
package com.ixleren.app.fanluv.login;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.CustomButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each stored view is kept only so unbind can detach the listener that was added to it.
   */
  private View view2131689931;

  /**
   * Holding the watcher instance lets unbind remove this exact object from the email field.
   */
  private TextWatcher view2131689931TextWatcher;

  private View view2131689933;

  private TextWatcher view2131689933TextWatcher;

  private View view2131689889;

  private View view2131689929;

  private View view2131689787;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the error message uses the
    // description string naming the field and method.
    view = Utils.findRequiredView(source, R.id.emailEditText, "field 'emailEditText' and method 'onTextChanged_Email'");
    target.emailEditText = Utils.castView(view, R.id.emailEditText, "field 'emailEditText'", MaterialEditText.class);
    view2131689931 = view;
    // Only onTextChanged forwards, so every edit of the email field triggers validation and the
    // button check in LoginActivity.
    view2131689931TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged_Email(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131689931TextWatcher);
    target.emailCheckIcon = Utils.findRequiredViewAsType(source, R.id.emailCheckIcon, "field 'emailCheckIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.passwordEditText, "field 'passwordEditText' and method 'onTextChanged_Password'");
    target.passwordEditText = Utils.castView(view, R.id.passwordEditText, "field 'passwordEditText'", MaterialEditText.class);
    view2131689933 = view;
    // Mirrors the email watcher and forwards each password edit to onTextChanged_Password.
    view2131689933TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged_Password(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131689933TextWatcher);
    target.passwordCheckIcon = Utils.findRequiredViewAsType(source, R.id.passwordCheckIcon, "field 'passwordCheckIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onClick_Login'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", CustomButton.class);
    view2131689889 = view;
    // The debouncing listener drops further clicks while a click is still being handled, so a
    // double tap sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Login(p0);
      }
    });
    // The find-password text and the back image have no field on the activity and are only held
    // here so their listeners can be cleared.
    view = Utils.findRequiredView(source, R.id.findPasswordTextView, "method 'onClick_FindPassword'");
    view2131689929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_FindPassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onClick_Back'");
    view2131689787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Back(p0);
      }
    });

    // All nine strings are loaded from the root view's context once and are not reset by unbind.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the cleanup makes a repeated unbind fail the check above instead of
    // working on released views.
    this.target = null;

    target.emailEditText = null;
    target.emailCheckIcon = null;
    target.passwordEditText = null;
    target.passwordCheckIcon = null;
    target.loginButton = null;

    ((TextView) view2131689931).removeTextChangedListener(view2131689931TextWatcher);
    view2131689931TextWatcher = null;
    view2131689931 = null;
    ((TextView) view2131689933).removeTextChangedListener(view2131689933TextWatcher);
    view2131689933TextWatcher = null;
    view2131689933 = null;
    view2131689889.setOnClickListener(null);
    view2131689889 = null;
    view2131689929.setOnClickListener(null);
    view2131689929 = null;
    view2131689787.setOnClickListener(null);
    view2131689787 = null;
  }
}
