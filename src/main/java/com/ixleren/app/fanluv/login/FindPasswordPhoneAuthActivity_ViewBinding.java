/*
 * Connects a FindPasswordPhoneAuthActivity to its views and string resources. The constructor
 * looks up each required view under the given root and stores it in the activity's fields. It then
 * attaches a text watcher and click listeners that forward to the activity's handlers, and copies
 * four strings into the activity. The one-argument constructor searches from the window's decor
 * view, so the activity's content view must already be set. unbind undoes the view and listener
 * work exactly once: it nulls the activity's view fields, detaches every listener and drops its
 * own references, and a second call throws.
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

public class FindPasswordPhoneAuthActivity_ViewBinding implements Unbinder {
  private FindPasswordPhoneAuthActivity target;

  /**
   * Kept only so unbind can reach this view again to detach its watcher.
   */
  private View view2131689736;

  /**
   * The same watcher instance is held so removeTextChangedListener in unbind removes exactly what
   * was added.
   */
  private TextWatcher view2131689736TextWatcher;

  private View view2131689717;

  private View view2131689787;

  @UiThread
  public FindPasswordPhoneAuthActivity_ViewBinding(FindPasswordPhoneAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordPhoneAuthActivity_ViewBinding(final FindPasswordPhoneAuthActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.inputEditText, "field 'inputEditText' and method 'onChange_Phone'");
    target.inputEditText = Utils.castView(view, R.id.inputEditText, "field 'inputEditText'", MaterialEditText.class);
    view2131689736 = view;
    // Only onTextChanged forwards, so each edit passes the whole current text to onChange_Phone;
    // the before and after callbacks are left empty.
    view2131689736TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onChange_Phone(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131689736TextWatcher);
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.checkIcon, "field 'checkIcon'", ImageView.class);
    target.remainTextView = Utils.findRequiredViewAsType(source, R.id.remainTextView, "field 'remainTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onClick_Next'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", CustomButton.class);
    view2131689717 = view;
    // The debouncing listener drops further clicks that arrive while a click is still being
    // handled, so a quick double tap calls onClick_Next once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Next(p0);
      }
    });
    // The back image is not stored on the activity; only this binding keeps it, so its listener
    // can be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onClick_Back'");
    view2131689787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Back(p0);
      }
    });

    // Strings come from the resources of the root view's context and are assigned once; unbind
    // does not clear them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.format_remain_seconds = res.getString(R.string.format_remain_seconds);
    target.message_input_authcode = res.getString(R.string.message_input_authcode);
    target.message_invalid_authcode = res.getString(R.string.message_invalid_authcode);
    target.message_checked_authcode_and_send = res.getString(R.string.message_checked_authcode_and_send);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordPhoneAuthActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the cleanup makes any later unbind call fail the check above instead
    // of touching released views.
    this.target = null;

    target.inputEditText = null;
    target.checkIcon = null;
    target.remainTextView = null;
    target.nextButton = null;

    ((TextView) view2131689736).removeTextChangedListener(view2131689736TextWatcher);
    view2131689736TextWatcher = null;
    view2131689736 = null;
    view2131689717.setOnClickListener(null);
    view2131689717 = null;
    view2131689787.setOnClickListener(null);
    view2131689787 = null;
  }
}
