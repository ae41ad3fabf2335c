/*
 * Connects a SpaceSearchListItemView to its row layout. It fills the item view's view fields and
 * label strings from the row view and its resources, and clears those view fields again on unbind.
 */
package com.ixleren.app.fanluv.spacesearch;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class SpaceSearchListItemView_ViewBinding implements Unbinder {
  private SpaceSearchListItemView target;

  @UiThread
  public SpaceSearchListItemView_ViewBinding(SpaceSearchListItemView target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and throws instead of leaving
    // the field null; the quoted field name goes into the error message.
    target.starActivityName = Utils.findRequiredViewAsType(source, R.id.starActivityName, "field 'starActivityName'", TextView.class);
    target.onoffImageView = Utils.findRequiredViewAsType(source, R.id.onoffImageView, "field 'onoffImageView'", ImageView.class);
    target.memberCountText = Utils.findRequiredViewAsType(source, R.id.memberCountText, "field 'memberCountText'", TextView.class);
    target.donateCountText = Utils.findRequiredViewAsType(source, R.id.donateCountText, "field 'donateCountText'", TextView.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.addButton, "field 'addButton'", ImageView.class);
    target.addButtonText = Utils.findRequiredViewAsType(source, R.id.addButtonText, "field 'addButtonText'", TextView.class);
    target.mainImageView = Utils.findRequiredViewAsType(source, R.id.mainImageView, "field 'mainImageView'", ImageView.class);

    // The two labels are read once from the row view's resources when the binding is made.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.label_visit = res.getString(R.string.label_visit);
    target.label_enter = res.getString(R.string.label_enter);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceSearchListItemView target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; label_visit and label_enter keep their strings.
    target.starActivityName = null;
    target.onoffImageView = null;
    target.memberCountText = null;
    target.donateCountText = null;
    target.addButton = null;
    target.addButtonText = null;
    target.mainImageView = null;
  }
}
