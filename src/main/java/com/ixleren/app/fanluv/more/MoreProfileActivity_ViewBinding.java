/*
 * Builds the views, click handlers and string resources of a MoreProfileActivity from a root view,
 * then undoes it on unbind. The constructor looks up each view by id, stores it in the activity's
 * field and casts it to the declared widget type. Seven views get debounced click listeners that
 * call the activity's matching onClick_ method. Seventeen strings are loaded from resources into
 * the activity's fields. unbind clears the fields and detaches the listeners, and calling it a
 * second time throws.
 */
package com.ixleren.app.fanluv.more;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class MoreProfileActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null and uses that null to detect a second
   * call.
   */
  private MoreProfileActivity target;

  /**
   * Kept only so that unbind can remove the click listener from each of these views.
   */
  private View phoneView;
  private View emailConfirmButtonView;
  private View allOpenView;
  private View addPhotoButtonView;
  private View logoutButtonView;
  private View removeButtonView;
  private View doneButtonView;

  @UiThread
  public MoreProfileActivity_ViewBinding(MoreProfileActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set; a required id that cannot be found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreProfileActivity_ViewBinding(final MoreProfileActivity target, View source) {
    this.target = target;

    // A scratch variable reused for every view that needs both a field and a click listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.year_spinner = Utils.findRequiredViewAsType(source, R.id.yearSpinner, "field 'year_spinner'", Spinner.class);
    target.month_spinner = Utils.findRequiredViewAsType(source, R.id.monthSpinner, "field 'month_spinner'", Spinner.class);
    target.day_spinner = Utils.findRequiredViewAsType(source, R.id.daySpinner, "field 'day_spinner'", Spinner.class);
    target.gender_spinner = Utils.findRequiredViewAsType(source, R.id.genderSpinner, "field 'gender_spinner'", Spinner.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", MaterialEditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    // The quoted description is used in the exception message if the id is missing, so it names
    // both the field and the handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick_Phone'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    phoneView = view;
    // Butter Knife's debouncing listener drops repeat taps that arrive before the previous click
    // has been handled, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Phone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emailConfirmButton, "field 'emailConfirmButton' and method 'onClick_EmailConfirm'");
    target.emailConfirmButton = Utils.castView(view, R.id.emailConfirmButton, "field 'emailConfirmButton'", FrameLayout.class);
    emailConfirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_EmailConfirm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allOpen, "field 'allOpen' and method 'onClick_AllOpen'");
    target.allOpen = Utils.castView(view, R.id.allOpen, "field 'allOpen'", ImageView.class);
    allOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_AllOpen(p0);
      }
    });
    target.yearOpen = Utils.findRequiredViewAsType(source, R.id.yearOpen, "field 'yearOpen'", CheckBox.class);
    target.birthOpen = Utils.findRequiredViewAsType(source, R.id.birthOpen, "field 'birthOpen'", CheckBox.class);
    target.genderOpen = Utils.findRequiredViewAsType(source, R.id.genderOpen, "field 'genderOpen'", CheckBox.class);
    // This button and the three after it are bound for their click handler only; the activity gets
    // no field for them.
    view = Utils.findRequiredView(source, R.id.addPhotoButton, "method 'onClick_AddPhoto'");
    addPhotoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_AddPhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutButton, "method 'onClick_Logout'");
    logoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Logout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.removeButton, "method 'onClick_Remove'");
    removeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Remove(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doneButton, "method 'onClick_Done'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Done(p0);
      }
    });

    // The strings come from the root view's context, so they follow that context's configuration,
    // for example its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.label_year = res.getString(R.string.label_year);
    target.label_month = res.getString(R.string.label_month);
    target.label_day = res.getString(R.string.label_day);
    target.label_male = res.getString(R.string.label_male);
    target.label_female = res.getString(R.string.label_female);
    target.label_input_phone = res.getString(R.string.label_input_phone);
    target.errorLengthOverflow = res.getString(R.string.error_min_max_length_overflow);
    target.errorAllowValidChar = res.getString(R.string.error_allow_valid_char);
    target.message_not_saved_content = res.getString(R.string.message_not_saved_content);
    target.message_check_email = res.getString(R.string.message_check_email);
    target.format_guide_email_check = res.getString(R.string.format_guide_email_check);
    target.label_ok = res.getString(R.string.label_ok);
    target.label_resend = res.getString(R.string.label_resend);
    target.message_email_send_complete = res.getString(R.string.message_email_send_complete);
    target.message_logout = res.getString(R.string.message_logout);
    target.message_permission_agree = res.getString(R.string.message_permission_agree);
    target.message_modify_complete = res.getString(R.string.message_modify_complete);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreProfileActivity target = this.target;
    // Clearing target before anything else means a repeated unbind fails at the check instead of
    // running the null-outs again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.year_spinner = null;
    target.month_spinner = null;
    target.day_spinner = null;
    target.gender_spinner = null;
    target.photo = null;
    target.nickname = null;
    target.email = null;
    target.phone = null;
    target.emailConfirmButton = null;
    target.allOpen = null;
    target.yearOpen = null;
    target.birthOpen = null;
    target.genderOpen = null;

    // Removes each listener before dropping the reference, because the anonymous listeners hold
    // the activity and would keep it reachable through the view.
    phoneView.setOnClickListener(null);
    phoneView = null;
    emailConfirmButtonView.setOnClickListener(null);
    emailConfirmButtonView = null;
    allOpenView.setOnClickListener(null);
    allOpenView = null;
    addPhotoButtonView.setOnClickListener(null);
    addPhotoButtonView = null;
    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;
    removeButtonView.setOnClickListener(null);
    removeButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
