/*
 * Wires a BoardViewActivity's view fields, click handlers and message strings from its layout and
 * resources. The constructor looks up each view by id under the source view and stores it in the
 * activity's field. For the five clickable views it also attaches a listener that calls the
 * matching activity method. Last, it copies string resources into the activity. unbind undoes this
 * by nulling every view field and removing the click listeners, and it may run only once per
 * binding.
 */
package com.ixleren.app.fanluv.house;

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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class BoardViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call to unbind is detected.
   */
  private BoardViewActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views. addCommentButton has no
   * activity field, so this is the only reference to it.
   */
  private View commentAlignNextView;
  private View commentAlignPrevView;
  private View nextButtonView;
  private View prevButtonView;
  private View addCommentButtonView;

  @UiThread
  public BoardViewActivity_ViewBinding(BoardViewActivity target) {
    // Binds against the window's decor view, so call this only after the activity's content view
    // is set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoardViewActivity_ViewBinding(final BoardViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the given class, and the quoted text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.commentListLayout = Utils.findRequiredViewAsType(source, R.id.commentListLayout, "field 'commentListLayout'", LinearLayout.class);
    target.prevSubjectText = Utils.findRequiredViewAsType(source, R.id.prevSubject, "field 'prevSubjectText'", TextView.class);
    target.nextSubjectText = Utils.findRequiredViewAsType(source, R.id.nextSubject, "field 'nextSubjectText'", TextView.class);
    target.nextImageIcon = Utils.findRequiredViewAsType(source, R.id.nextImageIcon, "field 'nextImageIcon'", ImageView.class);
    target.prevImageIcon = Utils.findRequiredViewAsType(source, R.id.prevImageIcon, "field 'prevImageIcon'", ImageView.class);
    target.nextLabel = Utils.findRequiredViewAsType(source, R.id.nextLabel, "field 'nextLabel'", TextView.class);
    target.prevLabel = Utils.findRequiredViewAsType(source, R.id.prevLabel, "field 'prevLabel'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.userRankText = Utils.findRequiredViewAsType(source, R.id.userRankText, "field 'userRankText'", TextView.class);
    target.subjectText = Utils.findRequiredViewAsType(source, R.id.subjectText, "field 'subjectText'", TextView.class);
    target.elapsedText = Utils.findRequiredViewAsType(source, R.id.elapsedText, "field 'elapsedText'", TextView.class);
    target.readCountText = Utils.findRequiredViewAsType(source, R.id.readCountText, "field 'readCountText'", TextView.class);
    target.likeCountText = Utils.findRequiredViewAsType(source, R.id.likeCountText, "field 'likeCountText'", TextView.class);
    target.commentCountText = Utils.findRequiredViewAsType(source, R.id.commentCountText, "field 'commentCountText'", TextView.class);
    target.boardName = Utils.findRequiredViewAsType(source, R.id.boardName, "field 'boardName'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayoutBottom.class);
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.commentText, "field 'commentEditText'", EditText.class);
    // A view that has both a field and a click handler is looked up once, cast separately, and
    // saved for unbind.
    view = Utils.findRequiredView(source, R.id.commentAlignNextButton, "field 'commentAlignNextButton' and method 'onClick_CommentNext'");
    target.commentAlignNextButton = Utils.castView(view, R.id.commentAlignNextButton, "field 'commentAlignNextButton'", TextView.class);
    commentAlignNextView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap is not
    // handled twice.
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
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onClick_Next'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", LinearLayout.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Next(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prevButton, "field 'prevButton' and method 'onClick_Prev'");
    target.prevButton = Utils.castView(view, R.id.prevButton, "field 'prevButton'", LinearLayout.class);
    prevButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Prev(p0);
      }
    });
    target.navLayout = Utils.findRequiredViewAsType(source, R.id.navLayout, "field 'navLayout'", LinearLayout.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", LinearLayout.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    // Only the click handler is bound here; the activity keeps no field for this button.
    view = Utils.findRequiredView(source, R.id.addCommentButton, "method 'onClick_AddComment'");
    addCommentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_AddComment(p0);
      }
    });

    // The strings are read once, from the source view's context, at bind time; they are not
    // updated afterwards.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.message_delete_board = res.getString(R.string.message_delete_board);
    target.message_invalid_url = res.getString(R.string.message_invalid_url);
    target.label_view_video = res.getString(R.string.label_view_video);
    target.label_download = res.getString(R.string.label_download);
    target.message_already_reported = res.getString(R.string.message_already_reported);
    target.message_report_board = res.getString(R.string.message_report_board);
    target.message_use_after_enter = res.getString(R.string.message_use_after_enter);
    target.message_report_complete = res.getString(R.string.message_report_complete);
    target.message_unabale_like = res.getString(R.string.message_unabale_like);
    target.message_download_complete = res.getString(R.string.message_download_complete);
    target.message_like_complete = res.getString(R.string.message_like_complete);
    target.message_delete_comment = res.getString(R.string.message_delete_comment);
    target.message_delete_complete = res.getString(R.string.message_delete_complete);
    target.message_report_comment = res.getString(R.string.message_report_comment);
    target.message_already_drop_user_and_delete_board = res.getString(R.string.message_already_drop_user_and_delete_board);
    target.message_delete_and_drop_complete = res.getString(R.string.message_delete_and_drop_complete);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target and clearing the field first makes a second call throw, instead of
    // nulling fields on an activity that was already released.
    BoardViewActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the view fields drops the activity's references to the view tree; the string fields
    // are left unchanged.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.contentScrollView = null;
    target.contentLayout = null;
    target.commentListLayout = null;
    target.prevSubjectText = null;
    target.nextSubjectText = null;
    target.nextImageIcon = null;
    target.prevImageIcon = null;
    target.nextLabel = null;
    target.prevLabel = null;
    target.nickname = null;
    target.userRankText = null;
    target.subjectText = null;
    target.elapsedText = null;
    target.readCountText = null;
    target.likeCountText = null;
    target.commentCountText = null;
    target.boardName = null;
    target.refreshLayout = null;
    target.commentEditText = null;
    target.commentAlignNextButton = null;
    target.commentAlignPrevButton = null;
    target.commentEmpty = null;
    target.nextButton = null;
    target.prevButton = null;
    target.navLayout = null;
    target.inputLayout = null;
    target.line4 = null;
    target.line2 = null;
    target.photo = null;
    target.circle = null;

    // Removing the listeners drops their hold on the activity, since each anonymous listener
    // reaches it through the captured target.
    commentAlignNextView.setOnClickListener(null);
    commentAlignNextView = null;
    commentAlignPrevView.setOnClickListener(null);
    commentAlignPrevView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    prevButtonView.setOnClickListener(null);
    prevButtonView = null;
    addCommentButtonView.setOnClickListener(null);
    addCommentButtonView = null;
  }
}
