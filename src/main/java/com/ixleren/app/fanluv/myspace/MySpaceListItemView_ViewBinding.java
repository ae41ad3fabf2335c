/*
 * Binding class that ButterKnife.bind uses for MySpaceListItemView: the constructor looks up each
 * annotated view by id in the source view and assigns it, and unbind clears the references again.
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong class, and the quoted
 * field name identifies which one in that error.
 */
package com.ixleren.app.fanluv.myspace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class MySpaceListItemView_ViewBinding implements Unbinder {
  private MySpaceListItemView target;

  @UiThread
  public MySpaceListItemView_ViewBinding(MySpaceListItemView target, View source) {
    this.target = target;

    target.mainImage = Utils.findRequiredViewAsType(source, R.id.mainImage, "field 'mainImage'", ImageView.class);
    target.moreImage = Utils.findRequiredViewAsType(source, R.id.moreImage, "field 'moreImage'", ImageView.class);
    target.spaceIcon = Utils.findRequiredViewAsType(source, R.id.spaceIcon, "field 'spaceIcon'", ImageView.class);
    target.spaceTypeText = Utils.findRequiredViewAsType(source, R.id.spaceTypeText, "field 'spaceTypeText'", TextView.class);
    target.spaceOnOffImage = Utils.findRequiredViewAsType(source, R.id.spaceOnOffImage, "field 'spaceOnOffImage'", ImageView.class);
    target.heartCountText = Utils.findRequiredViewAsType(source, R.id.heartCount, "field 'heartCountText'", TextView.class);
    target.starActivityNameText = Utils.findRequiredViewAsType(source, R.id.starActivityNameText, "field 'starActivityNameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySpaceListItemView target = this.target;
    // A second unbind finds target already null and throws, so the references are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is nulled first, which is what lets a repeated call detect that the
    // bindings are gone.
    this.target = null;

    target.mainImage = null;
    target.moreImage = null;
    target.spaceIcon = null;
    target.spaceTypeText = null;
    target.spaceOnOffImage = null;
    target.heartCountText = null;
    target.starActivityNameText = null;
  }
}
