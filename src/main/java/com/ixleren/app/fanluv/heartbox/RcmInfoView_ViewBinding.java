/*
 * Finds the five child views of one recommendation row by id and assigns them to an RcmInfoView,
 * then clears those fields in unbind. Each lookup throws if the id is missing or the view has a
 * different type, so a row layout lacking any of them fails as soon as it is bound. No click
 * listeners are set here, because RcmInfoView attaches its own in setUI. unbind works once; a
 * second call throws because target is set to null first.
 */
package com.ixleren.app.fanluv.heartbox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class RcmInfoView_ViewBinding implements Unbinder {
  private RcmInfoView target;

  @UiThread
  public RcmInfoView_ViewBinding(RcmInfoView target, View source) {
    this.target = target;

    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.barLayout, "field 'barLayout'", FrameLayout.class);
    target.receiveButton = Utils.findRequiredViewAsType(source, R.id.receiveButton, "field 'receiveButton'", ImageView.class);
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.stateIcon, "field 'stateIcon'", ImageView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.countText, "field 'countText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RcmInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.barLayout = null;
    target.receiveButton = null;
    target.stateIcon = null;
    target.countText = null;
  }
}
