/*
 * Connects a LuvLetterViewActivity to its layout with ButterKnife's Utils by looking up each
 * required view by id and storing it in the activity's fields. For the two comment-sort buttons,
 * the like button and the add-comment button, it attaches click listeners that call the activity's
 * handlers. It then loads nine message strings from resources. unbind reverses the view work by
 * clearing the view fields and detaching the four click listeners, and it may run only once per
 * binding.
 */
package com.ixleren.app.fanluv.room;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class LuvLetterViewActivity_ViewBinding implements Unbinder {
  private LuvLetterViewActivity target;

  /**
   * The four clicked views are kept here, not read back from the activity, because
   * addCommentButton has no field and unbind clears the activity's fields before it detaches
   * listeners.
   */
  private View commentAlignNextView;

  private View commentAlignPrevView;

  private View likeView;

  private View addCommentView;

  @UiThread
  public LuvLetterViewActivity_ViewBinding(LuvLetterViewActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuvLetterViewActivity_ViewBinding(final LuvLetterViewActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each required lookup fails with an error naming the
    // field or method in its description when the id is missing from source.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.commentListLayout = Utils.findRequiredViewAsType(source, R.id.commentListLayout, "field 'commentListLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayoutBottom.class);
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.commentText, "field 'commentEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commentAlignNextButton, "field 'commentAlignNextButton' and method 'onClick_CommentNext'");
    // castView checks that the found view really is a TextView before it is assigned.
    target.commentAlignNextButton = Utils.castView(view, R.id.commentAlignNextButton, "field 'commentAlignNextButton'", TextView.class);
    commentAlignNextView = view;
    // The debouncing listener passes the clicked view through to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_CommentNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentAlignPrevButton, "field 'commentAlignPrevButton' and method 'onClick_CommentPrev'");
    target.commentAlignPrevButton = Utils.castView(view, R.id.commentAlignPrevButton, "field 'commentAlignPrevButton'", TextView.class);
    commentAlignPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_CommentPrev(p0);
      }
    });
    target.commentEmpty = Utils.findRequiredViewAsType(source, R.id.commentEmpty, "field 'commentEmpty'", TextView.class);
    target.commentCountText2 = Utils.findRequiredViewAsType(source, R.id.commentCountText2, "field 'commentCountText2'", TextView.class);
    target.likeCountText2 = Utils.findRequiredViewAsType(source, R.id.likeCountText2, "field 'likeCountText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.likeButton, "field 'likeButton' and method 'onClick_Like'");
    target.likeButton = Utils.castView(view, R.id.likeButton, "field 'likeButton'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Like(p0);
      }
    });
    // This button only gets a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.addCommentButton, "method 'onClick_AddComment'");
    addCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_AddComment(p0);
      }
    });

    // Strings are resolved through the source view's context, which for the single-argument
    // constructor is the decor view's.
    Context context = source.getContext();
    Resources res = context.getResources();

    target.message_invalid_url = res.getString(R.string.message_invalid_url);
    target.message_unable_like_letter = res.getString(R.string.message_unable_like_letter);
    target.message_delete_board = res.getString(R.string.message_delete_board);
    target.message_use_after_enter = res.getString(R.string.message_use_after_enter);
    target.message_unable_like_luvletter = res.getString(R.string.message_unable_like_luvletter);
    target.message_like_complete = res.getString(R.string.message_like_complete);
    target.message_delete_comment = res.getString(R.string.message_delete_comment);
    target.message_delete_complete = res.getString(R.string.message_delete_complete);
    target.message_report_comment = res.getString(R.string.message_report_comment);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuvLetterViewActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference listener views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops referencing the activity even though the string fields
    // on the activity are left as they are.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.contentLayout = null;
    target.commentListLayout = null;
    target.refreshLayout = null;
    target.commentEditText = null;
    target.commentAlignNextButton = null;
    target.commentAlignPrevButton = null;
    target.commentEmpty = null;
    target.commentCountText2 = null;
    target.likeCountText2 = null;
    target.likeButton = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // keeping it reachable after unbind.
    commentAlignNextView.setOnClickListener(null);
    commentAlignNextView = null;
    commentAlignPrevView.setOnClickListener(null);
    commentAlignPrevView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    addCommentView.setOnClickListener(null);
    addCommentView = null;
  }
}
