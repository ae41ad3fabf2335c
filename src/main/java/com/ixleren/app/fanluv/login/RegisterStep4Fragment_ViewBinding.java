/*
 * Connects a RegisterStep4Fragment to its layout: it assigns the input field, check icon and next
 * button, routes each text change to onChange_Input and each debounced tap to onClick_Next, and
 * resolves two color resources into the fragment's int fields. The field and listener references
 * it keeps let unbind() remove exactly the watcher and click listener it added, and unbind()
 * succeeds only once.
 */
package com.ixleren.app.fanluv.login;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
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

public class RegisterStep4Fragment_ViewBinding implements Unbinder {
  private RegisterStep4Fragment target;

  private View inputEditTextView;
  private TextWatcher inputEditTextWatcher;
  private View nextButtonView;

  @UiThread
  public RegisterStep4Fragment_ViewBinding(final RegisterStep4Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.inputEditText, "field 'inputEditText' and method 'onChange_Input'");
    target.inputEditText = Utils.castView(view, R.id.inputEditText, "field 'inputEditText'", MaterialEditText.class);
    inputEditTextView = view;
    // Only onTextChanged carries work, since the before and after callbacks are empty, so the
    // fragment sees each change once with the full text.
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
    // castView fails with the given description if the view is not a CustomButton.
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", CustomButton.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Next(p0);
      }
    });

    Context context = source.getContext();
    // ContextCompat.getColor resolves each color to an ARGB int once, using the source view's
    // context, so the fragment's fields hold fixed values.
    target.color_ffffff = ContextCompat.getColor(context, R.color.color_ffffff);
    target.color_80ffffff = ContextCompat.getColor(context, R.color.color_80ffffff);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStep4Fragment target = this.target;
    // Throwing on a null target prevents a second unbind() from touching the already cleared
    // views.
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
