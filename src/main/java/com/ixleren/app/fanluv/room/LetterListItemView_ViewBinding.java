/*
 * Connects a LetterListItemView to its row layout. The constructor looks up by id every view the
 * item view uses and assigns it to the matching field. It also wires the stamp and like views to
 * the item's click handlers. unbind reverses this once, clearing the fields and detaching both
 * click listeners, and throws if it is called a second time.
 */
package com.ixleren.app.fanluv.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ixleren.app.fanluv.R;

public class LetterListItemView_ViewBinding implements Unbinder {
  private LetterListItemView target;

  /**
   * Kept only so that unbind can remove the stamp click listener.
   */
  private View view2131689914;

  /**
   * Kept only so that unbind can remove the like click listener.
   */
  private View view2131689923;

  @UiThread
  public LetterListItemView_ViewBinding(final LetterListItemView target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws instead of leaving
    // the field null.
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.photoOneImage = Utils.findRequiredViewAsType(source, R.id.photoOneImage, "field 'photoOneImage'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stampLayout, "field 'stampLayout' and method 'onClick_Stamp'");
    target.stampLayout = Utils.castView(view, R.id.stampLayout, "field 'stampLayout'", FrameLayout.class);
    view2131689914 = view;
    // DebouncingOnClickListener drops repeat taps that come in quick succession, so a fast double
    // tap calls onClick_Stamp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Stamp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.likeButton, "field 'likeButton' and method 'onClick_Like'");
    target.likeButton = Utils.castView(view, R.id.likeButton, "field 'likeButton'", ImageView.class);
    view2131689923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Like(p0);
      }
    });
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", FrameLayout.class);
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'simpleExoPlayerView'", SimpleExoPlayerView.class);
    target.photoListContainer = Utils.findRequiredViewAsType(source, R.id.photoListContainer, "field 'photoListContainer'", LinearLayout.class);
    target.likeCountText = Utils.findRequiredViewAsType(source, R.id.likeCountText, "field 'likeCountText'", TextView.class);
    target.commentCountText = Utils.findRequiredViewAsType(source, R.id.commentCountText, "field 'commentCountText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterListItemView target = this.target;
    // target is nulled just below, so a second unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizontalScrollView = null;
    target.contentLayout = null;
    target.photoOneImage = null;
    target.content = null;
    target.stampLayout = null;
    target.likeButton = null;
    target.playerLayout = null;
    target.simpleExoPlayerView = null;
    target.photoListContainer = null;
    target.likeCountText = null;
    target.commentCountText = null;

    // Both listeners hold a reference to target, so they are removed together with the fields.
    view2131689914.setOnClickListener(null);
    view2131689914 = null;
    view2131689923.setOnClickListener(null);
    view2131689923 = null;
  }
}
