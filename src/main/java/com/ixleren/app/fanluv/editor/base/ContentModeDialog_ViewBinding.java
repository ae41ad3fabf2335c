/*
 * Connects ContentModeDialog to its layout: it stores the modify and both insert buttons in the
 * dialog's fields and routes clicks on those three, the mask and the delete button to the matching
 * handler methods. unbind reverses both steps, so afterwards the dialog's fields are null and no
 * click reaches the dialog.
 */
package com.ixleren.app.fanluv.editor.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class ContentModeDialog_ViewBinding implements Unbinder {
  private ContentModeDialog target;

  /**
   * References kept so unbind can detach the listeners; the mask and delete views have no field on
   * the dialog.
   */
  private View modifyButtonView;
  private View inputUpButtonView;
  private View inputBellowButtonView;
  private View maskLayoutView;
  private View deleteButtonView;

  @UiThread
  public ContentModeDialog_ViewBinding(ContentModeDialog target) {
    // The single-argument form searches the dialog window's decor view, which holds the layout set
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentModeDialog_ViewBinding(final ContentModeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.modifyButton, "field 'modifyButton' and method 'onClick_Modify'");
    target.modifyButton = view;
    modifyButtonView = view;
    // The debouncing listener drops further clicks until the next frame, so a double tap runs a
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Modify(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inputUpButton, "field 'inputUpButton' and method 'onClick_InputUp'");
    target.inputUpButton = view;
    inputUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_InputUp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inputBellowButton, "field 'inputBellowButton' and method 'onClick_InputBellow'");
    target.inputBellowButton = view;
    inputBellowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_InputBellow(p0);
      }
    });
    // Required as well, so a layout without maskLayout or deleteButton fails here even though no
    // field is set.
    view = Utils.findRequiredView(source, R.id.maskLayout, "method 'onClick_MaskLayout'");
    maskLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_MaskLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteButton, "method 'onClick_Delete'");
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Delete(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentModeDialog target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyButton = null;
    target.inputUpButton = null;
    target.inputBellowButton = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // dialog.
    modifyButtonView.setOnClickListener(null);
    modifyButtonView = null;
    inputUpButtonView.setOnClickListener(null);
    inputUpButtonView = null;
    inputBellowButtonView.setOnClickListener(null);
    inputBellowButtonView = null;
    maskLayoutView.setOnClickListener(null);
    maskLayoutView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
