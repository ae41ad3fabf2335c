/*
 * Binds the views of a RoomBaseActivity.FilterLayout. The constructor finds each required view in
 * the source view, casts it and stores it in the target's fields. It also wires the filter icon
 * and the five toggle buttons to the target's click handlers through debouncing listeners. It
 * keeps its own reference to each clicked view so that unbind can detach those listeners later.
 * unbind may run only once, because a second call finds the target already cleared and throws.
 */
package com.ixleren.app.fanluv.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.CustomToggleButton;

public class RoomBaseActivity$FilterLayout_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value afterwards marks the binding as
   * cleared.
   */
  private RoomBaseActivity.FilterLayout target;

  /**
   * Holds the filter icon view so unbind can remove its click listener. The five fields that
   * follow do the same for the five toggle buttons, in the same order as the constructor binds
   * them.
   */
  private View view2131689975;

  private View view2131689977;

  private View view2131689978;

  private View view2131689979;

  private View view2131689980;

  private View view2131689981;

  @UiThread
  public RoomBaseActivity$FilterLayout_ViewBinding(final RoomBaseActivity.FilterLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the source or the view is not a
    // TextView. A layout missing this view therefore fails at bind time rather than on first use.
    target.filterCount = Utils.findRequiredViewAsType(source, R.id.filterCount, "field 'filterCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filterImageView, "field 'filterImageView' and method 'onClick_Filter'");
    target.filterImageView = Utils.castView(view, R.id.filterImageView, "field 'filterImageView'", ImageView.class);
    view2131689975 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled. The icon handler gets the raw View because onClick_Filter takes a View parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Filter(p0);
      }
    });
    target.filterText = Utils.findRequiredViewAsType(source, R.id.filterText, "field 'filterText'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.filterButton1, "field 'filterButton1' and method 'onClick_Filter1'");
    target.filterButton1 = Utils.castView(view, R.id.filterButton1, "field 'filterButton1'", CustomToggleButton.class);
    view2131689977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked View to CustomToggleButton so that the handler can read its
        // checked state. The method names passed here go into the error message if the cast fails.
        target.onClick_Filter1(Utils.castParam(p0, "doClick", 0, "onClick_Filter1", 0, CustomToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.filterButton2, "field 'filterButton2' and method 'onClick_Filter2'");
    target.filterButton2 = Utils.castView(view, R.id.filterButton2, "field 'filterButton2'", CustomToggleButton.class);
    view2131689978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Filter2(Utils.castParam(p0, "doClick", 0, "onClick_Filter2", 0, CustomToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.filterButton3, "field 'filterButton3' and method 'onClick_Filter3'");
    target.filterButton3 = Utils.castView(view, R.id.filterButton3, "field 'filterButton3'", CustomToggleButton.class);
    view2131689979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Filter3(Utils.castParam(p0, "doClick", 0, "onClick_Filter3", 0, CustomToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.filterButton4, "field 'filterButton4' and method 'onClick_Filter4'");
    target.filterButton4 = Utils.castView(view, R.id.filterButton4, "field 'filterButton4'", CustomToggleButton.class);
    view2131689980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Filter4(Utils.castParam(p0, "doClick", 0, "onClick_Filter4", 0, CustomToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.filterButton5, "field 'filterButton5' and method 'onClick_Filter5'");
    target.filterButton5 = Utils.castView(view, R.id.filterButton5, "field 'filterButton5'", CustomToggleButton.class);
    view2131689981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Filter5(Utils.castParam(p0, "doClick", 0, "onClick_Filter5", 0, CustomToggleButton.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomBaseActivity.FilterLayout target = this.target;
    // this.target is cleared before the fields, so a second unbind call fails at this check
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterCount = null;
    target.filterImageView = null;
    target.filterText = null;
    target.menu = null;
    target.filterButton1 = null;
    target.filterButton2 = null;
    target.filterButton3 = null;
    target.filterButton4 = null;
    target.filterButton5 = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so these views
    // no longer hold a path back to the FilterLayout.
    view2131689975.setOnClickListener(null);
    view2131689975 = null;
    view2131689977.setOnClickListener(null);
    view2131689977 = null;
    view2131689978.setOnClickListener(null);
    view2131689978 = null;
    view2131689979.setOnClickListener(null);
    view2131689979 = null;
    view2131689980.setOnClickListener(null);
    view2131689980 = null;
    view2131689981.setOnClickListener(null);
    view2131689981 = null;
  }
}
