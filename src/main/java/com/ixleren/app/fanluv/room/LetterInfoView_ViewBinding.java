/*
 * Binds LetterInfoView's seven view fields and its rank label string from a root view, and clears
 * them in unbind. No listeners are attached, so unbinding only nulls fields. A null target marks
 * the binding as already cleared.
 */
package com.ixleren.app.fanluv.room;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class LetterInfoView_ViewBinding implements Unbinder {
  private LetterInfoView target;

  /**
   * The target is a plain holder object, so the root view is passed in explicitly.
   */
  @UiThread
  public LetterInfoView_ViewBinding(LetterInfoView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, so the row layout needs all
    // seven ids.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.elapsedText = Utils.findRequiredViewAsType(source, R.id.elapsedText, "field 'elapsedText'", TextView.class);
    target.viewCountText = Utils.findRequiredViewAsType(source, R.id.viewCountText, "field 'viewCountText'", TextView.class);
    target.filterText = Utils.findRequiredViewAsType(source, R.id.filterText, "field 'filterText'", TextView.class);
    target.rankPercent = Utils.findRequiredViewAsType(source, R.id.rankPercent, "field 'rankPercent'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);

    Context context = source.getContext();
    // Read from the root view's resources, since the target has no Context of its own.
    target.label_rank1 = context.getResources().getString(R.string.label_rank1);
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterInfoView target = this.target;
    // A second unbind throws before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.elapsedText = null;
    target.viewCountText = null;
    target.filterText = null;
    target.rankPercent = null;
    target.photo = null;
    target.circle = null;
  }
}
