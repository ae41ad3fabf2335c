/*
 * Connects the more-menu layout to its activity: it fills the toolbar and version fields, and
 * gives six buttons debounced click listeners that call the activity's onClick_ handlers. The
 * constructor does every lookup at once and throws if any required view is missing; unbind clears
 * those fields and detaches each listener. Only the button views are stored here, and only so
 * unbind can reach them. After unbind the activity's bound fields are null, and a second unbind
 * throws.
 */
package com.ixleren.app.fanluv.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class MoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings have already been cleared.
   */
  private MoreActivity target;

  private View profileButtonView;
  private View supportButtonView;
  private View noticeButtonView;
  private View historyButtonView;
  private View changePasswordButtonView;
  private View pushConfigButtonView;

  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target) {
    // Searches the whole window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    // Both fields must exist with these exact types, or findRequiredViewAsType throws an
    // IllegalStateException naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    // Each button is looked up, stored for unbind, and given a listener that forwards the tapped
    // view to the handler of the same name; a missing id throws, naming that method.
    view = Utils.findRequiredView(source, R.id.profileButton, "method 'onClick_Profile'");
    profileButtonView = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from enqueuing two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Profile(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supportButton, "method 'onClick_Support'");
    supportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Support(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noticeButton, "method 'onClick_Notice'");
    noticeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Notice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyButton, "method 'onClick_History'");
    historyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_History(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePasswordButton, "method 'onClick_ChangePassword'");
    changePasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_ChangePassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pushConfigButton, "method 'onClick_PushConfig'");
    pushConfigButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_PushConfig(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreActivity target = this.target;
    // A second unbind throws here instead of hitting null view references further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.version = null;

    // Removing each listener before dropping the reference stops stray clicks from reaching a
    // torn-down activity.
    profileButtonView.setOnClickListener(null);
    profileButtonView = null;
    supportButtonView.setOnClickListener(null);
    supportButtonView = null;
    noticeButtonView.setOnClickListener(null);
    noticeButtonView = null;
    historyButtonView.setOnClickListener(null);
    historyButtonView = null;
    changePasswordButtonView.setOnClickListener(null);
    changePasswordButtonView = null;
    pushConfigButtonView.setOnClickListener(null);
    pushConfigButtonView = null;
  }
}
