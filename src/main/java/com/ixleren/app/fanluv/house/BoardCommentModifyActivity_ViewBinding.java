/*
 * Connects BoardCommentModifyActivity's annotated fields and done-button handler to views in its
 * layout, and undoes that on unbind. Binding must happen after setContentView, because views are
 * looked up by id and a missing one raises an error naming the field or method.
 */
package com.ixleren.app.fanluv.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class BoardCommentModifyActivity_ViewBinding implements Unbinder {
  private BoardCommentModifyActivity target;

  private View doneButton;

  @UiThread
  public BoardCommentModifyActivity_ViewBinding(BoardCommentModifyActivity target) {
    // Searches the window's decor view, which holds the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoardCommentModifyActivity_ViewBinding(final BoardCommentModifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.doneButton, "method 'onClick_Done'");
    doneButton = view;
    // The debouncing listener ignores further clicks until the main thread has run once more, so a
    // quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Done(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardCommentModifyActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.text = null;

    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
