// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.house.manager;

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
 * Fills a DropUserListItemView's photo, circle, nickname and heart-count views from the item's own
 * layout. With no constructor taking only the target, the caller must pass the inflated row as
 * source.
 */
public class DropUserListItemView_ViewBinding implements Unbinder {
  private DropUserListItemView target;

  @UiThread
  public DropUserListItemView_ViewBinding(DropUserListItemView target, View source) {
    this.target = target;

    // A missing ID or a wrong class throws IllegalStateException naming the field, so every row
    // layout needs all four IDs.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.heartCount = Utils.findRequiredViewAsType(source, R.id.heartCount, "field 'heartCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DropUserListItemView target = this.target;
    // A repeated unbind fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the item view's bound fields are null until it is bound again.
    target.photo = null;
    target.circle = null;
    target.nickname = null;
    target.heartCount = null;
  }
}
