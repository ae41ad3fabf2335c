/*
 * Connects a CommentModeDialog to its layout. The four button fields are filled from the view
 * tree, and each button, plus the mask, gets a click handler that calls the matching dialog
 * method. Every clickable view is also kept in a field of this class, so unbind() can detach its
 * listener later. unbind() may run only once. It clears the dialog's fields and these references.
 */
package com.ixleren.app.fanluv.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class CommentModeDialog_ViewBinding implements Unbinder {
  private CommentModeDialog target;

  /**
   * Five references to the clicked views, kept only so unbind() can remove their listeners. The
   * mask view has no matching field on the dialog.
   */
  private View view2131690061;
  private View view2131690062;
  private View view2131690063;
  private View view2131690048;
  private View view2131690041;

  /**
   * Uses the dialog window's decor view as the search root. The content view must already be set,
   * or the lookups below fail.
   */
  @UiThread
  public CommentModeDialog_ViewBinding(CommentModeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentModeDialog_ViewBinding(final CommentModeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. Its error message includes the description
    // string that names the field and method involved.
    view = Utils.findRequiredView(source, R.id.modifyButton, "field 'modifyButton' and method 'onClick_Modify'");
    target.modifyButton = view;
    view2131690061 = view;
    // DebouncingOnClickListener drops clicks that arrive right after a handled one. A quick double
    // tap therefore does not fire the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Modify(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replyButton, "field 'replyButton' and method 'onClick_Reply'");
    target.replyButton = view;
    view2131690062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Reply(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportButton, "field 'reportButton' and method 'onClick_Report'");
    target.reportButton = view;
    view2131690063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Report(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'onClick_Delete'");
    target.deleteButton = view;
    view2131690048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Delete(p0);
      }
    });
    // The mask is bound only for its click, so no dialog field receives it.
    view = Utils.findRequiredView(source, R.id.maskLayout, "method 'onClick_MaskLayout'");
    view2131690041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_MaskLayout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentModeDialog target = this.target;
    // target is cleared before anything else, so a second unbind() call throws here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyButton = null;
    target.replyButton = null;
    target.reportButton = null;
    target.deleteButton = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // handlers that capture the dialog.
    view2131690061.setOnClickListener(null);
    view2131690061 = null;
    view2131690062.setOnClickListener(null);
    view2131690062 = null;
    view2131690063.setOnClickListener(null);
    view2131690063 = null;
    view2131690048.setOnClickListener(null);
    view2131690048 = null;
    view2131690041.setOnClickListener(null);
    view2131690041 = null;
  }
}
