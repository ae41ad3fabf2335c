/*
 * Wires FindPasswordPhoneActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields, attaches listeners that call the activity's handlers, and loads the
 * string resources. unbind removes those listeners and clears the fields. The binder keeps its own
 * reference to each view that got a listener, so unbind can detach it after the activity's fields
 * are nulled. The one-argument constructor searches the window's decor view, so it only finds the
 * views once the layout has been set.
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

public class FindPasswordPhoneActivity_ViewBinding implements Unbinder {
  private FindPasswordPhoneActivity target;

  private View inputEditTextView;
  private TextWatcher inputEditTextWatcher;
  private View countryCodeView;
  private View nextButtonView;
  private View emailButtonView;
  private View backImageViewView;

  @UiThread
  public FindPasswordPhoneActivity_ViewBinding(FindPasswordPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordPhoneActivity_ViewBinding(final FindPasswordPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing
    // from the layout, and castView does the same for a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.inputEditText, "field 'inputEditText' and method 'onChange_Phone'");
    target.inputEditText = Utils.castView(view, R.id.inputEditText, "field 'inputEditText'", MaterialEditText.class);
    inputEditTextView = view;
    // Only onTextChanged forwards anything; it passes the whole current text, so onChange_Phone
    // also runs when the field is cleared.
    inputEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onChange_Phone(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(inputEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.countryCode, "field 'countryCodeText' and method 'OnClick_CountryCode'");
    target.countryCodeText = Utils.castView(view, R.id.countryCode, "field 'countryCodeText'", MaterialEditText.class);
    countryCodeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_CountryCode(p0);
      }
    });
    // checkIcon gets no listener, so the binder keeps no view reference for it.
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.checkIcon, "field 'checkIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onClick_Next'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", CustomButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Next(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emailButton, "field 'emailButton' and method 'onClick_Email'");
    target.emailButton = Utils.castView(view, R.id.emailButton, "field 'emailButton'", CustomButton.class);
    emailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Email(p0);
      }
    });
    // backImageView is looked up only to attach the back handler; the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onClick_Back'");
    backImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Back(p0);
      }
    });

    // The @BindString fields are filled here from the source view's resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title_select_account = res.getString(R.string.title_select_account);
    target.message_select_account = res.getString(R.string.message_select_account);
    target.label_select = res.getString(R.string.label_select);
    target.label_cancel = res.getString(R.string.label_cancel);
    target.message_permission_agree = res.getString(R.string.message_permission_agree);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordPhoneActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first; then the watcher and click listeners are removed
    // from the views this binder kept.
    target.inputEditText = null;
    target.countryCodeText = null;
    target.checkIcon = null;
    target.nextButton = null;
    target.emailButton = null;

    ((TextView) inputEditTextView).removeTextChangedListener(inputEditTextWatcher);
    inputEditTextWatcher = null;
    inputEditTextView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    emailButtonView.setOnClickListener(null);
    emailButtonView = null;
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
  }
}
