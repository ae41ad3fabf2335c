/*
 * Finds the five child views of one reward row and resolves the title_write_bonus_compensate
 * string, assigning all of them to a RewardInfoView. Each view lookup throws if the id is missing
 * or the view has the wrong type. unbind clears the view fields once and throws if it is called
 * again.
 */
package com.ixleren.app.fanluv.heartbox;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class RewardInfoView_ViewBinding implements Unbinder {
  private RewardInfoView target;

  @UiThread
  public RewardInfoView_ViewBinding(RewardInfoView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.barLayout, "field 'barLayout'", FrameLayout.class);
    target.receiveButton = Utils.findRequiredViewAsType(source, R.id.receiveButton, "field 'receiveButton'", ImageView.class);
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.stateIcon, "field 'stateIcon'", ImageView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.countText, "field 'countText'", TextView.class);

    // The string is resolved from the source view's context at bind time, and unbind leaves it in
    // place.
    Context context = source.getContext();
    target.title_write_bonus_compensate = context.getResources().getString(R.string.title_write_bonus_compensate);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.barLayout = null;
    target.receiveButton = null;
    target.stateIcon = null;
    target.countText = null;
  }
}
