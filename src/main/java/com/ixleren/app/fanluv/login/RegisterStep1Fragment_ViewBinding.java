/*
 * Connects RegisterStep1Fragment to its inflated layout. The constructor finds each view by id,
 * casts it and assigns it to the fragment's field, routes text changes to onChange_Input and
 * clicks to onClick_Next, and loads the colour and string resources into the fragment. unbind
 * reverses this: it clears the fragment's view fields and detaches both listeners. It then throws
 * if called a second time.
 */
package com.ixleren.app.fanluv.login;

import android.content.Context;
import android.content.res.Resources;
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

public class RegisterStep1Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private RegisterStep1Fragment target;

  /**
   * Kept so that unbind can detach the watcher and the click listener from the same view
   * instances.
   */
  private View inputEditTextView;
  private TextWatcher inputEditTextWatcher;
  private View nextButtonView;

  @UiThread
  public RegisterStep1Fragment_ViewBinding(final RegisterStep1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.inputEditText, "field 'inputEditText' and method 'onChange_Input'");
    target.inputEditText = Utils.castView(view, R.id.inputEditText, "field 'inputEditText'", MaterialEditText.class);
    inputEditTextView = view;
    // Only onTextChanged forwards the edit. It fires on every edit, including programmatic setText
    // calls.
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
    // The debouncing listener drops further clicks until the main thread has handled the previous
    // one, which keeps a double tap from firing onClick_Next twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Next(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();

    // ContextCompat resolves the colour through the context's theme-aware lookup on every API
    // level.
    target.color_ffffff = ContextCompat.getColor(context, R.color.color_ffffff);
    target.color_80ffffff = ContextCompat.getColor(context, R.color.color_80ffffff);
    target.errorMinMaxLengthOverflow = res.getString(R.string.error_min_max_length_overflow);
    target.errorAllowValidChar = res.getString(R.string.error_allow_valid_char);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStep1Fragment target = this.target;
    // A second unbind fails fast instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEditText = null;
    target.checkIcon = null;
    target.nextButton = null;

    ((TextView) inputEditTextView).removeTextChangedListener(inputEditTextWatcher);
    inputEditTextWatcher = null;
    inputEditTextView = null;
    // Removing the click listener drops this binding's reference to the fragment from the button.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
