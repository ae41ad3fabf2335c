/*
 * Connects FindPasswordEmailActivity's annotated fields and handlers to its views and string
 * resources. The constructor finds each required view in the source, casts it, and stores it in
 * the activity. It then attaches a text watcher and debounced click listeners that call the
 * activity's handler methods, and finally reads the strings. unbind reverses this once: it clears
 * the activity's fields, removes the watcher and listeners, and drops its own view references. A
 * second unbind call throws.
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

public class FindPasswordEmailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes later unbind calls fail instead of clearing the fields
   * twice.
   */
  private FindPasswordEmailActivity target;

  /**
   * These views are kept only so unbind can detach their listeners; phoneButton and backImageView
   * have no field in the activity.
   */
  private View phoneButtonView;
  private View backButtonView;
  private View nextButtonView;
  private View inputEditTextView;
  private TextWatcher inputEditTextWatcher;

  @UiThread
  public FindPasswordEmailActivity_ViewBinding(FindPasswordEmailActivity target) {
    // Uses the window's decor view as the search root, so views with these ids are found anywhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordEmailActivity_ViewBinding(final FindPasswordEmailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.inputEditText, "field 'inputEditText' and method 'onChange_Email'");
    target.inputEditText = Utils.castView(view, R.id.inputEditText, "field 'inputEditText'", MaterialEditText.class);
    inputEditTextView = view;
    // Only onTextChanged forwards to the activity, passing just the new text; the other two
    // callbacks do nothing.
    inputEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onChange_Email(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(inputEditTextWatcher);
    // The lookup and the cast are done in one call, because checkIcon has a field but no handler.
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.checkIcon, "field 'checkIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onClick_Next'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", CustomButton.class);
    nextButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap cannot start two reset
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Next(p0);
      }
    });
    // Bound for its click handler only, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.phoneButton, "method 'onClick_Phone'");
    phoneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Phone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onClick_Back'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Back(p0);
      }
    });

    // Strings come from the source view's context resources, once, at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorLengthOverflow = res.getString(R.string.error_length_overflow);
    target.errorInvalidEmailFormat = res.getString(R.string.error_invalid_email_format);
    target.message_already_send_email = res.getString(R.string.message_already_send_email);
    target.message_not_found_account_retry = res.getString(R.string.message_not_found_account_retry);
    target.format_email_send_complete = res.getString(R.string.format_email_send_complete);
    target.message_check_email = res.getString(R.string.message_check_email);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordEmailActivity target = this.target;
    // Reading target into a local first lets the fields below be cleared after this.target is set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views alive after unbind.
    target.inputEditText = null;
    target.checkIcon = null;
    target.nextButton = null;

    ((TextView) inputEditTextView).removeTextChangedListener(inputEditTextWatcher);
    inputEditTextWatcher = null;
    inputEditTextView = null;
    // Each click listener is removed before its reference is dropped, so the views stop calling
    // into the activity.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    phoneButtonView.setOnClickListener(null);
    phoneButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
