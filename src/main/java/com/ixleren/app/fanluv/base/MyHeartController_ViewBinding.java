/*
 * Binds MyHeartController's eight fields to views in the source layout and nulls them again on
 * unbind. Every lookup is required, so a missing id or a view of the wrong type stops the bind
 * with an exception that names the field. No listeners are attached, so unbind only clears fields.
 * A second unbind throws IllegalStateException because target is already null.
 */
package com.ixleren.app.fanluv.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class MyHeartController_ViewBinding implements Unbinder {
  private MyHeartController target;

  @UiThread
  public MyHeartController_ViewBinding(MyHeartController target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the view, so each heart id must be an ImageView in the
    // layout.
    target.heart1 = Utils.findRequiredViewAsType(source, R.id.heart1Image, "field 'heart1'", ImageView.class);
    target.heart2 = Utils.findRequiredViewAsType(source, R.id.heart2Image, "field 'heart2'", ImageView.class);
    target.heart3 = Utils.findRequiredViewAsType(source, R.id.heart3Image, "field 'heart3'", ImageView.class);
    target.heart4 = Utils.findRequiredViewAsType(source, R.id.heart4Image, "field 'heart4'", ImageView.class);
    target.heart5 = Utils.findRequiredViewAsType(source, R.id.heart5Image, "field 'heart5'", ImageView.class);
    target.remainTimeLayout = Utils.findRequiredView(source, R.id.remainTimeLayout, "field 'remainTimeLayout'");
    target.remainTimeText = Utils.findRequiredViewAsType(source, R.id.remainTimeText, "field 'remainTimeText'", TextView.class);
    target.heartCountText = Utils.findRequiredViewAsType(source, R.id.heartCount, "field 'heartCountText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHeartController target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heart1 = null;
    target.heart2 = null;
    target.heart3 = null;
    target.heart4 = null;
    target.heart5 = null;
    target.remainTimeLayout = null;
    target.remainTimeText = null;
    target.heartCountText = null;
  }
}
