// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the five child-view fields of a GalleryItemView from its inflated layout and nulls them in
 * unbind. There is no constructor taking only the target, so the caller must pass the view that
 * holds these IDs as source.
 */
public class GalleryItemView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null here is how a repeated unbind is
   * detected.
   */
  private GalleryItemView target;

  @UiThread
  public GalleryItemView_ViewBinding(GalleryItemView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if source has no view with
    // that ID, or if the view is not of the given class, so all five IDs must exist in the item
    // layout.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.markGif = Utils.findRequiredViewAsType(source, R.id.markGif, "field 'markGif'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'likeCount'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCount'", TextView.class);
    target.imageCount = Utils.findRequiredViewAsType(source, R.id.imageCount, "field 'imageCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryItemView target = this.target;
    // A second unbind ends here, because the next line clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.markGif = null;
    target.likeCount = null;
    target.commentCount = null;
    target.imageCount = null;
  }
}
