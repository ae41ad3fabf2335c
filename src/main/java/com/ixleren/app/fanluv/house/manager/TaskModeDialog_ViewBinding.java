/*
 * Wires the views of a TaskModeDialog to its fields and click handlers, and undoes that wiring on
 * unbind. The constructor looks up each required view in the source hierarchy, stores it on the
 * dialog and keeps its own reference, then forwards each click through a DebouncingOnClickListener
 * to the matching onClick_ method on the dialog. The one-argument constructor searches from the
 * dialog window's decor view. unbind may run only once after construction: it clears the dialog's
 * view fields, then detaches every listener it attached.
 */
package com.ixleren.app.fanluv.house.manager;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class TaskModeDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private TaskModeDialog target;

  /**
   * Each clicked view is kept here so unbind can remove its listener after the dialog's own fields
   * are cleared; emptyLayoutView has no matching dialog field at all.
   */
  private View viewDropReasonButtonView;
  private View revokeButtonView;
  private View viewBoardButtonView;
  private View clearButtonView;
  private View deleteButtonView;
  private View deleteAndDropButtonView;
  private View dropUserButtonView;
  private View emptyLayoutView;

  @UiThread
  public TaskModeDialog_ViewBinding(TaskModeDialog target) {
    // Requires the dialog to already have a window, because its decor view is the root searched
    // for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskModeDialog_ViewBinding(final TaskModeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so every bound id must
    // exist in the layout the dialog shows.
    view = Utils.findRequiredView(source, R.id.viewDropReasonButton, "field 'viewDropReasonButton' and method 'onClick_ViewDropReason'");
    target.viewDropReasonButton = Utils.castView(view, R.id.viewDropReasonButton, "field 'viewDropReasonButton'", LinearLayout.class);
    viewDropReasonButtonView = view;
    // The debouncing listener ignores a rapid repeat tap, so one tap cannot run the dialog's
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_ViewDropReason(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.revokeButton, "field 'revokeButton' and method 'onClick_Revoke'");
    target.revokeButton = Utils.castView(view, R.id.revokeButton, "field 'revokeButton'", LinearLayout.class);
    revokeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Revoke(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBoardButton, "field 'viewBoardButton' and method 'onClick_ViewBoard'");
    target.viewBoardButton = Utils.castView(view, R.id.viewBoardButton, "field 'viewBoardButton'", LinearLayout.class);
    viewBoardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_ViewBoard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearButton, "field 'clearButton' and method 'onClick_Clear'");
    target.clearButton = Utils.castView(view, R.id.clearButton, "field 'clearButton'", LinearLayout.class);
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Clear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'onClick_Delete'");
    target.deleteButton = Utils.castView(view, R.id.deleteButton, "field 'deleteButton'", LinearLayout.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Delete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteAndDropButton, "field 'deleteAndDropButton' and method 'onClick_DeleteAndDrop'");
    target.deleteAndDropButton = Utils.castView(view, R.id.deleteAndDropButton, "field 'deleteAndDropButton'", LinearLayout.class);
    deleteAndDropButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_DeleteAndDrop(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dropUserButton, "field 'dropUserButton' and method 'onClick_DropUser'");
    target.dropUserButton = Utils.castView(view, R.id.dropUserButton, "field 'dropUserButton'", LinearLayout.class);
    dropUserButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_DropUser(p0);
      }
    });
    // revokeText takes no clicks, so it is not kept locally and unbind only nulls the dialog
    // field.
    target.revokeText = Utils.findRequiredViewAsType(source, R.id.revokeText, "field 'revokeText'", TextView.class);
    // emptyLayout is bound only for its click, so no dialog field is set and only emptyLayoutView
    // holds it.
    view = Utils.findRequiredView(source, R.id.emptyLayout, "method 'onClick_Empty'");
    emptyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Empty(p0);
      }
    });

    Context context = source.getContext();
    // The string is read once when binding and is not cleared by unbind.
    target.label_clear = context.getResources().getString(R.string.label_clear);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskModeDialog target = this.target;
    // Guards against a double unbind; target is nulled right after, so the check trips on the next
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDropReasonButton = null;
    target.revokeButton = null;
    target.viewBoardButton = null;
    target.clearButton = null;
    target.deleteButton = null;
    target.deleteAndDropButton = null;
    target.dropUserButton = null;
    target.revokeText = null;

    // Removing the listeners stops the views from reaching the dialog through the anonymous
    // listener classes after unbind.
    viewDropReasonButtonView.setOnClickListener(null);
    viewDropReasonButtonView = null;
    revokeButtonView.setOnClickListener(null);
    revokeButtonView = null;
    viewBoardButtonView.setOnClickListener(null);
    viewBoardButtonView = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    deleteAndDropButtonView.setOnClickListener(null);
    deleteAndDropButtonView = null;
    dropUserButtonView.setOnClickListener(null);
    dropUserButtonView = null;
    emptyLayoutView.setOnClickListener(null);
    emptyLayoutView = null;
  }
}
