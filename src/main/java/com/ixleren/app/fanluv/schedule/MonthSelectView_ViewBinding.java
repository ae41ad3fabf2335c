/*
 * Connects MonthSelectView to its layout. It binds monthText and attaches a click listener to
 * fourteen views: the year up and down controls and the twelve month circles. Each listener
 * forwards to the matching onClick_ method of the target. Each clicked view is kept in its own
 * field so unbind can later detach its listener and clear the reference. @UiThread marks the
 * constructor for the main thread.
 */
package com.ixleren.app.fanluv.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class MonthSelectView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings have already been
   * cleared.
   */
  private MonthSelectView target;

  /**
   * One field per clicked view, in the order the listeners are attached: monthUp, monthDown, then
   * month1 to month12. Apart from being assigned, they are used only in unbind to remove each
   * listener.
   */
  private View view2131690316;

  private View view2131690317;

  private View view2131690318;

  private View view2131690319;

  private View view2131690320;

  private View view2131690321;

  private View view2131690322;

  private View view2131690323;

  private View view2131690324;

  private View view2131690325;

  private View view2131690326;

  private View view2131690327;

  private View view2131690328;

  private View view2131690329;

  /**
   * target is final because the anonymous listeners capture it. Each click calls the target method
   * named in that view's description string.
   */
  @UiThread
  public MonthSelectView_ViewBinding(final MonthSelectView target, View source) {
    this.target = target;

    // Reused for each lookup, then copied into that view's own field.
    View view;
    target.monthText = Utils.findRequiredViewAsType(source, R.id.monthText, "field 'monthText'", TextView.class);
    // findRequiredView throws IllegalStateException, naming the method in its message, when the id
    // is absent from source. A layout missing any of the fourteen click targets therefore fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.monthUp, "method 'onClick_MonthUp'");
    view2131690316 = view;
    // DebouncingOnClickListener calls doClick only while no earlier debounced click is still
    // pending, which drops near-simultaneous duplicate clicks on these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_MonthUp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthDown, "method 'onClick_MonthDown'");
    view2131690317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_MonthDown(p0);
      }
    });
    // Month handlers are wired in month order: onClick_Month1 ends up sending month index 0, and
    // so on up to onClick_Month12 with index 11.
    view = Utils.findRequiredView(source, R.id.month1, "method 'onClick_Month1'");
    view2131690318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Month1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month2, "method 'onClick_Month2'");
    view2131690319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Month2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month3, "method 'onClick_Month3'");
    view2131690320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Month3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month4, "method 'onClick_Month4'");
    view2131690321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Month4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month5, "method 'onClick_Month5'");
    view2131690322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Month5(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month6, "method 'onClick_Month6'");
    view2131690323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Month6(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month7, "method 'onClick_Month7'");
    view2131690324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Month7(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month8, "method 'onClick_Month8'");
    view2131690325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Month8(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month9, "method 'onClick_Month9'");
    view2131690326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Month9(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month10, "method 'onClick_Month10'");
    view2131690327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Month10(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month11, "method 'onClick_Month11'");
    view2131690328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Month11(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month12, "method 'onClick_Month12'");
    view2131690329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Month12(p0);
      }
    });
  }

  /**
   * Clears monthText. Then, for each clicked view, it detaches the listener before dropping the
   * reference, so no view keeps a listener that points back to the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    MonthSelectView target = this.target;
    // A second unbind throws because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthText = null;

    // Removing the listener matters even though the field is nulled next: the listener object
    // captures target and stays on the view until it is replaced.
    view2131690316.setOnClickListener(null);
    view2131690316 = null;
    view2131690317.setOnClickListener(null);
    view2131690317 = null;
    view2131690318.setOnClickListener(null);
    view2131690318 = null;
    view2131690319.setOnClickListener(null);
    view2131690319 = null;
    view2131690320.setOnClickListener(null);
    view2131690320 = null;
    view2131690321.setOnClickListener(null);
    view2131690321 = null;
    view2131690322.setOnClickListener(null);
    view2131690322 = null;
    view2131690323.setOnClickListener(null);
    view2131690323 = null;
    view2131690324.setOnClickListener(null);
    view2131690324 = null;
    view2131690325.setOnClickListener(null);
    view2131690325 = null;
    view2131690326.setOnClickListener(null);
    view2131690326 = null;
    view2131690327.setOnClickListener(null);
    view2131690327 = null;
    view2131690328.setOnClickListener(null);
    view2131690328 = null;
    view2131690329.setOnClickListener(null);
    view2131690329 = null;
  }
}
