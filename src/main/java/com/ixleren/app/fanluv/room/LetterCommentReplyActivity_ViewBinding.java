/*
 * Binds the comment-reply screen's toolbar, text input and parent comment layout from a view tree
 * onto the activity's fields, and routes clicks on the done button to the activity's onClick_Done
 * through a debouncing listener. The one-argument constructor uses the window's decor view as the
 * source. unbind clears those fields and the listener, and may run only once.
 */
package com.ixleren.app.fanluv.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class LetterCommentReplyActivity_ViewBinding implements Unbinder {
  private LetterCommentReplyActivity target;

  /**
   * Held so that unbind can later detach the click listener it set on this view.
   */
  private View doneButton;

  @UiThread
  public LetterCommentReplyActivity_ViewBinding(LetterCommentReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LetterCommentReplyActivity_ViewBinding(final LetterCommentReplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", EditText.class);
    target.parentCommentLayout = Utils.findRequiredViewAsType(source, R.id.parentCommentLayout, "field 'parentCommentLayout'", LinearLayout.class);
    // findRequiredView throws if the id is absent, and the description string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.doneButton, "method 'onClick_Done'");
    doneButton = view;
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
    LetterCommentReplyActivity target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.text = null;
    target.parentCommentLayout = null;

    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
