/*
 * Connects RegisterStep2Fragment to its inflated layout. The constructor finds and casts the input
 * field, check icon and both buttons and assigns them to the fragment. It routes text changes to
 * onChange_Input and clicks to onClick_Next and onClick_Send, and loads every bound string
 * resource into the fragment. unbind clears the view fields and detaches the watcher and both
 * click listeners, and throws if the bindings were already cleared.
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

public class RegisterStep2Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private RegisterStep2Fragment target;

  /**
   * Views held here so that unbind can remove listeners from the same instances they were added
   * to.
   */
  private View inputEditTextView;
  private TextWatcher inputEditTextWatcher;
  private View nextButtonView;
  private View sendButtonView;

  @UiThread
  public RegisterStep2Fragment_ViewBinding(final RegisterStep2Fragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with this description in the message.
    view = Utils.findRequiredView(source, R.id.inputEditText, "field 'inputEditText' and method 'onChange_Input'");
    target.inputEditText = Utils.castView(view, R.id.inputEditText, "field 'inputEditText'", MaterialEditText.class);
    inputEditTextView = view;
    // Only onTextChanged forwards to the fragment, so validation runs on every edit, including
    // setText.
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
    // Debounced clicks mean a quick double tap triggers at most one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Next(p0);
      }
    });
    // The send button gets its own debounced listener, separate from Next, and routes to
    // onClick_Send.
    view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'onClick_Send'");
    target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", CustomButton.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Send(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();

    // Every string is read as a raw resource. errorLengthOverflow stays a format string until the
    // fragment fills it in.
    target.errorLengthOverflow = res.getString(R.string.error_length_overflow);
    target.errorInvalidEmailFormat = res.getString(R.string.error_invalid_email_format);
    target.message_need_check_email = res.getString(R.string.message_need_check_email);
    target.message_already_send_email = res.getString(R.string.message_already_send_email);
    target.message_already_checked_email = res.getString(R.string.message_already_checked_email);
    target.message_email_send_complete = res.getString(R.string.message_email_send_complete_next);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStep2Fragment target = this.target;
    // A second unbind fails fast instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEditText = null;
    target.checkIcon = null;
    target.nextButton = null;
    target.sendButton = null;

    ((TextView) inputEditTextView).removeTextChangedListener(inputEditTextWatcher);
    inputEditTextWatcher = null;
    inputEditTextView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    // Both button listeners are removed, so neither button keeps a reference to the fragment
    // through this binding.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
