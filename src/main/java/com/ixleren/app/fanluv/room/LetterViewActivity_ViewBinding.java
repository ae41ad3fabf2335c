/*
 * Connects LetterViewActivity to its layout. It looks up the toolbar, content and comment views
 * and the stamp and like controls, and loads a set of message and label strings into the
 * activity's fields. Five views also get click listeners that forward to the activity's onClick_
 * handlers. Each of those five views is kept in a field of this class so unbind() can detach its
 * listener later. unbind() nulls the activity's view fields and then removes the listeners; it may
 * run once only, and the string fields are left as they are.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class LetterViewActivity_ViewBinding implements Unbinder {
  private LetterViewActivity target;

  /**
   * These fields are kept only so unbind() can remove the click listeners. They hold the same
   * objects as the activity's button fields, except addCommentButtonView, which has no activity
   * field.
   */
  private View commentAlignNextView;
  // -------------------------------
  private View commentAlignPrevView;
  private View stampLayoutView;
  private View likeButtonView;
  // -------------------------------
  private View addCommentButtonView;

  @UiThread
  public LetterViewActivity_ViewBinding(LetterViewActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LetterViewActivity_ViewBinding(final LetterViewActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the quoted field if the id is
    // missing or the view is not of the stated class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.commentListLayout = Utils.findRequiredViewAsType(source, R.id.commentListLayout, "field 'commentListLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayoutBottom.class);
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.commentText, "field 'commentEditText'", EditText.class);
    // A view that needs both a field and a handler is found once, cast for the field, remembered
    // for unbind() and then given its listener. The error text names both the field and the
    // method, so a missing id also reports the handler.
    view = Utils.findRequiredView(source, R.id.commentAlignNextButton, "field 'commentAlignNextButton' and method 'onClick_CommentNext'");
    // ----------------------------------------------------------------------------------------------------------------
    target.commentAlignNextButton = Utils.castView(view, R.id.commentAlignNextButton, "field 'commentAlignNextButton'", TextView.class);
    commentAlignNextView = view;
    // DebouncingOnClickListener filters out a click that follows another too closely and otherwise
    // calls doClick. target is declared final in the constructor so this anonymous class can
    // capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_CommentNext(p0);
      }
    });
    // ----------------------------------------------------------------------------------------------------------------
    view = Utils.findRequiredView(source, R.id.commentAlignPrevButton, "field 'commentAlignPrevButton' and method 'onClick_CommentPrev'");
    // ----------------------------------------------------------------------------------------------------------------
    target.commentAlignPrevButton = Utils.castView(view, R.id.commentAlignPrevButton, "field 'commentAlignPrevButton'", TextView.class);
    commentAlignPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_CommentPrev(p0);
      }
    });
    // ----------------------------------------------------------------------------------------------------------------
    target.commentEmpty = Utils.findRequiredViewAsType(source, R.id.commentEmpty, "field 'commentEmpty'", TextView.class);

    // stampLayout follows the same find, cast, remember and listen sequence, forwarding to
    // onClick_Stamp.
    view = Utils.findRequiredView(source, R.id.stampLayout, "field 'stampLayout' and method 'onClick_Stamp'");
    target.stampLayout = Utils.castView(view, R.id.stampLayout, "field 'stampLayout'", FrameLayout.class);
    stampLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Stamp(p0);
      }
    });
    // ----------------------------------------------------------------------------------------------------------------
    target.commentCountText2 = Utils.findRequiredViewAsType(source, R.id.commentCountText2, "field 'commentCountText2'", TextView.class);
    target.likeCountText2 = Utils.findRequiredViewAsType(source, R.id.likeCountText2, "field 'likeCountText2'", TextView.class);
    // ----------------------------------------------------------------------------------------------------------------
    view = Utils.findRequiredView(source, R.id.likeButton, "field 'likeButton' and method 'onClick_Like'");
    // ----------------------------------------------------------------------------------------------------------------
    target.likeButton = Utils.castView(view, R.id.likeButton, "field 'likeButton'", ImageView.class);
    likeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Like(p0);
      }
    });
    // ----------------------------------------------------------------------------------------------------------------
    view = Utils.findRequiredView(source, R.id.addCommentButton, "method 'onClick_AddComment'");
    addCommentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_AddComment(p0);
      }
    });
    // ----------------------------------------------------------------------------------------------------------------
    Context context = source.getContext();
    Resources res = context.getResources();
    // ----------------------------------------------------------------------------------------------------------------
    target.message_cannt_like_luvletter      = res.getString(R.string.message_unable_like_luvletter);
    target.message_invalid_url               = res.getString(R.string.message_invalid_url);
    target.label_view_video                  = res.getString(R.string.label_view_video);
    target.label_download                    = res.getString(R.string.label_download);
    target.message_cannot_like_letter        = res.getString(R.string.message_unable_like_letter);
    target.message_delete_board              = res.getString(R.string.message_delete_board);
    target.message_report_board              = res.getString(R.string.message_report_board);
    target.message_use_after_enter           = res.getString(R.string.message_use_after_enter);
    target.message_report_complete           = res.getString(R.string.message_report_complete);
    target.message_delete_comment            = res.getString(R.string.message_delete_comment);
    target.message_delete_complete           = res.getString(R.string.message_delete_complete);
    target.message_report_comment            = res.getString(R.string.message_report_comment);
    // ----------------------------------------------------------------------------------------------------------------
  }

  @CallSuper
  @Override
  public void unbind() {
    LetterViewActivity target = this.target;
    // target is cleared next, so a second unbind() finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.contentLayout = null;
    target.commentListLayout = null;
    target.refreshLayout = null;
    target.commentEditText = null;
    target.commentAlignNextButton = null;
// -----------------------------------
    target.commentAlignPrevButton = null;
// -----------------------------------
    target.commentEmpty = null;
    target.stampLayout = null;
    target.commentCountText2 = null;
    target.likeCountText2 = null;
    target.likeButton = null;

    // Listeners are removed through the views held in this class, since the activity's fields were
    // already nulled above; each view reference is dropped once its listener is removed.
    commentAlignNextView.setOnClickListener(null);
    commentAlignNextView = null;
// --------------------------------------------
    commentAlignPrevView.setOnClickListener(null);
    commentAlignPrevView = null;
    stampLayoutView.setOnClickListener(null);
    stampLayoutView = null;
    likeButtonView.setOnClickListener(null);
    likeButtonView = null;
// --------------------------------------------
    addCommentButtonView.setOnClickListener(null);
    addCommentButtonView = null;
  }
}
