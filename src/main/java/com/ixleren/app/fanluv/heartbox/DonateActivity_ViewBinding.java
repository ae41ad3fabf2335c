// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.heartbox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds DonateActivity's toolbar and four text views and attaches the click handlers of the minus,
 * plus and donate buttons; unbind clears both.
 */
public class DonateActivity_ViewBinding implements Unbinder {
  private DonateActivity target;

  /**
   * Kept so that unbind can detach the minus button's listener; the next two fields do the same
   * for plus and donate.
   */
  private View view2131362052;

  private View view2131362054;

  private View view2131362055;

  @UiThread
  public DonateActivity_ViewBinding(DonateActivity target) {
    // Uses the decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DonateActivity_ViewBinding(final DonateActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.starActivityName = Utils.findRequiredViewAsType(source, R.id.starActivityName, "field 'starActivityName'", TextView.class);
    target.heartCount = Utils.findRequiredViewAsType(source, R.id.heartCount, "field 'heartCount'", TextView.class);
    target.myHeartCount = Utils.findRequiredViewAsType(source, R.id.myHeartCount, "field 'myHeartCount'", TextView.class);
    target.donateCount = Utils.findRequiredViewAsType(source, R.id.donateCount, "field 'donateCount'", TextView.class);
    // findRequiredView checks only that the id exists, not the view type, since any View can take
    // a click listener.
    view = Utils.findRequiredView(source, R.id.minusButton, "method 'onClick_Minus'");
    view2131362052 = view;
    // DebouncingOnClickListener ignores taps that come too quickly after one another, then
    // forwards the click to the activity's package-private handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Minus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plusButton, "method 'onClick_Plus'");
    view2131362054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Plus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.donateButton, "method 'onClick_Donate'");
    view2131362055 = view;
    // Debouncing keeps a quick double tap from calling onClick_Donate twice, which would send two
    // donation requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Donate(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DonateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.starActivityName = null;
    target.heartCount = null;
    target.myHeartCount = null;
    target.donateCount = null;

    // Each listener is removed before its reference is dropped, so the buttons no longer call into
    // the activity.
    view2131362052.setOnClickListener(null);
    view2131362052 = null;
    view2131362054.setOnClickListener(null);
    view2131362054 = null;
    view2131362055.setOnClickListener(null);
    view2131362055 = null;
  }
}
