// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.editor;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ImageViewActivity's photo view and reads two message strings from resources into the
 * activity.
 */
public class ImageViewActivity_ViewBinding implements Unbinder {
  private ImageViewActivity target;

  @UiThread
  public ImageViewActivity_ViewBinding(ImageViewActivity target) {
    // The decor view is the root for lookups, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageViewActivity_ViewBinding(ImageViewActivity target, View source) {
    this.target = target;

    // Fails with IllegalStateException if the photo id is missing or the view isn't an ImageView.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);

    // The strings come from the source view's context and are read once, at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.message_permission_agree = res.getString(R.string.message_permission_agree);
    target.message_download_complete = res.getString(R.string.message_download_complete);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view is cleared; the two message strings stay on the target after unbind.
    target.photo = null;
  }
}
