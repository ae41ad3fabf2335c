/*
 * ButterKnife binding for SpaceSearchEmptyView: the constructor sets the target's two fields by id
 * from the given root, and unbind nulls them and releases the target.
 */
package com.ixleren.app.fanluv.spacesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.CustomButton;

/**
 * SpaceSearchEmptyView_ViewBinding
 */
public class SpaceSearchEmptyView_ViewBinding implements Unbinder {
  private SpaceSearchEmptyView target;

  @UiThread
  public SpaceSearchEmptyView_ViewBinding(SpaceSearchEmptyView target, View source) {
    this.target = target;

    // findRequiredView fails at once if the id is missing from the root, so a layout without these
    // views breaks at bind time.
    target.requestButton = Utils.findRequiredViewAsType(source, R.id.requestButton, "field 'requestButton'", CustomButton.class);
    target.requestLayout = Utils.findRequiredView(source, R.id.requestLayout, "field 'requestLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceSearchEmptyView target = this.target;
    // Unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, and the local copy is then used to clear the fields.
    this.target = null;

    target.requestButton = null;
    target.requestLayout = null;
  }
}
