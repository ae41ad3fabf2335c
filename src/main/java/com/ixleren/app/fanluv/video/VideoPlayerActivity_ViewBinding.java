// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the thumbnail image and the player view of a VideoPlayerActivity, and clears both on
 * unbind.
 */
public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // The decor view contains the activity's content only once it is set, so this constructor must
    // come after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not an ImageView.
    target.thumbView = Utils.findRequiredViewAsType(source, R.id.thumbView, "field 'thumbView'", ImageView.class);
    // The view's id is playerView, though the field it fills has another name.
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'simpleExoPlayerView'", SimpleExoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // Unbinding twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both references are dropped, so the activity holds neither view after unbind.
    target.thumbView = null;
    target.simpleExoPlayerView = null;
  }
}
