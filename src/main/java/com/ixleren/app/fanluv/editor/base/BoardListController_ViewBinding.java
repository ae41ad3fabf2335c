/*
 * Fills BoardListController's five view fields by id from a source view and clears them again in
 * unbind. Each lookup is required, so a layout missing any of the ids fails at construction
 * instead of leaving a null field.
 */
package com.ixleren.app.fanluv.editor.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class BoardListController_ViewBinding implements Unbinder {
  private BoardListController target;

  @UiThread
  public BoardListController_ViewBinding(BoardListController target, View source) {
    this.target = target;

    target.boardText = Utils.findRequiredViewAsType(source, R.id.boardText, "field 'boardText'", TextView.class);
    target.boardListButton = Utils.findRequiredViewAsType(source, R.id.boardListButton, "field 'boardListButton'", ImageView.class);
    // Looked up without a type check because the field is a plain View.
    target.view = Utils.findRequiredView(source, R.id.boardListLayout, "field 'view'");
    target.boardListContent = Utils.findRequiredViewAsType(source, R.id.boardListContent, "field 'boardListContent'", LinearLayout.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardListController target = this.target;
    // unbind works once: the target reference is dropped first, so a second call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boardText = null;
    target.boardListButton = null;
    target.view = null;
    target.boardListContent = null;
    target.selectLayout = null;
  }
}
