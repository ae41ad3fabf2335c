// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.spacesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the toolbar field and the two button click handlers of a SelectSearchSpaceActivity, and
 * undoes all of it in unbind.
 */
public class SelectSearchSpaceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is caught.
   */
  private SelectSearchSpaceActivity target;

  /**
   * Kept only so unbind can take this button's click listener off again.
   */
  private View view2131362351;

  private View view2131362352;

  @UiThread
  public SelectSearchSpaceActivity_ViewBinding(SelectSearchSpaceActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSearchSpaceActivity_ViewBinding(final SelectSearchSpaceActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field when the layout has no view with this id or the view is
    // not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.houseButton, "method 'onClick_House'");
    view2131362351 = view;
    // The debouncing listener drops a click that follows another too quickly, then hands the
    // clicked view to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_House(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.roomButton, "method 'onClick_Room'");
    view2131362352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Room(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSearchSpaceActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Each listener captures the activity, so removing it lets the view stop holding the activity.
    view2131362351.setOnClickListener(null);
    view2131362351 = null;
    view2131362352.setOnClickListener(null);
    view2131362352 = null;
  }
}
