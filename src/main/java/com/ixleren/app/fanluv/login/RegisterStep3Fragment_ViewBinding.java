/*
 * Connects a RegisterStep3Fragment to its inflated layout: the constructor looks up the input
 * field, check icon and next button, stores them in the fragment's fields, forwards text changes
 * to onChange_Input and debounced clicks to onClick_Next, and loads two error strings. The view
 * and listener references kept here let unbind() detach the same watcher and click listener and
 * clear the fragment's view fields, and unbind() may run only once per binding.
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

public class RegisterStep3Fragment_ViewBinding implements Unbinder {
  private RegisterStep3Fragment target;

  private View inputEditTextView;
  private TextWatcher inputEditTextWatcher;
  private View nextButtonView;

  @UiThread
  public RegisterStep3Fragment_ViewBinding(final RegisterStep3Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description text if the id is absent from source, so the
    // layout must contain all three ids.
    view = Utils.findRequiredView(source, R.id.inputEditText, "field 'inputEditText' and method 'onChange_Input'");
    target.inputEditText = Utils.castView(view, R.id.inputEditText, "field 'inputEditText'", MaterialEditText.class);
    inputEditTextView = view;
    // Only onTextChanged is forwarded, and the fragment receives the full current text rather than
    // the changed range.
    inputEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onChange_Input(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(inputEditTextWatcher);
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.checkIcon, "field 'checkIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onClick_Next'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", CustomButton.class);
    nextButtonView = view;
    // The debouncing listener keeps rapid repeated taps from each reaching onClick_Next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Next(p0);
      }
    });

    // The strings are resolved once from the source view's resources, so the fragment reads fixed
    // values after binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorLengthOverflow = res.getString(R.string.error_length_overflow);
    target.errorInvalidPasswordFormat = res.getString(R.string.error_invalid_password_format);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStep3Fragment target = this.target;
    // A second unbind() throws instead of silently succeeding, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEditText = null;
    target.checkIcon = null;
    target.nextButton = null;

    ((TextView) inputEditTextView).removeTextChangedListener(inputEditTextWatcher);
    inputEditTextWatcher = null;
    inputEditTextView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
