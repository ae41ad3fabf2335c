/*
 * Connects LetterCommentModifyActivity to its layout: it fills the toolbar and text fields from
 * the source view and routes clicks on doneButton to onClick_Done, and unbind undoes all three.
 */
package com.ixleren.app.fanluv.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class LetterCommentModifyActivity_ViewBinding implements Unbinder {
  private LetterCommentModifyActivity target;

  private View viewDoneButton;

  @UiThread
  public LetterCommentModifyActivity_ViewBinding(LetterCommentModifyActivity target) {
    // Uses the window's decor view as the source, so ids are looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LetterCommentModifyActivity_ViewBinding(final LetterCommentModifyActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted string names the field
    // in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.doneButton, "method 'onClick_Done'");
    // Kept so unbind can remove the click listener.
    viewDoneButton = view;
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
    LetterCommentModifyActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.text = null;

    viewDoneButton.setOnClickListener(null);
    viewDoneButton = null;
  }
}
