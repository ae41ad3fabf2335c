/*
 * Wires a MenuController to its menu layout. The constructor finds four clickable layout views and
 * four image views in source and stores them in the target's fields. It sends each layout's click
 * to the matching onClick_ method through a DebouncingOnClickListener. It also keeps its own
 * references to the four clickable views, so unbind can remove their listeners after the target's
 * fields are nulled. A second unbind throws IllegalStateException.
 */
package com.ixleren.app.fanluv.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class MenuController_ViewBinding implements Unbinder {
  private MenuController target;

  /**
   * Kept apart from target.spaceLayout so the listener can still be removed after that field is
   * nulled; the next three fields play the same role.
   */
  private View spaceLayoutView;
  private View feedLayoutView;
  private View notifyLayoutView;
  private View moreLayoutView;

  @UiThread
  public MenuController_ViewBinding(MenuController target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws IllegalStateException built from this
    // description string, so a layout mismatch fails at bind time rather than on first click.
    view = Utils.findRequiredView(source, R.id.spaceLayout, "field 'spaceLayout' and method 'onClick_Space'");
    target.spaceLayout = view;
    spaceLayoutView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap does not run onClick_Space twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Space(p0);
      }
    });
    target.spaceImage = Utils.findRequiredViewAsType(source, R.id.spaceImage, "field 'spaceImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.feedLayout, "field 'feedLayout' and method 'onClick_Feed'");
    target.feedLayout = view;
    feedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Feed(p0);
      }
    });
    target.feedImage = Utils.findRequiredViewAsType(source, R.id.feedImage, "field 'feedImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.notifyLayout, "field 'notifyLayout' and method 'onClick_Notify'");
    target.notifyLayout = view;
    notifyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Notify(p0);
      }
    });
    target.notifyImage = Utils.findRequiredViewAsType(source, R.id.notifyImage, "field 'notifyImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.moreLayout, "field 'moreLayout' and method 'onClick_More'");
    target.moreLayout = view;
    moreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_More(p0);
      }
    });
    target.moreImage = Utils.findRequiredViewAsType(source, R.id.moreImage, "field 'moreImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuController target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spaceLayout = null;
    target.spaceImage = null;
    target.feedLayout = null;
    target.feedImage = null;
    target.notifyLayout = null;
    target.notifyImage = null;
    target.moreLayout = null;
    target.moreImage = null;

    // Removing the listeners drops the anonymous listeners, which hold the captured target.
    spaceLayoutView.setOnClickListener(null);
    spaceLayoutView = null;
    feedLayoutView.setOnClickListener(null);
    feedLayoutView = null;
    notifyLayoutView.setOnClickListener(null);
    notifyLayoutView = null;
    moreLayoutView.setOnClickListener(null);
    moreLayoutView = null;
  }
}
