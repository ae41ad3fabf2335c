/*
 * Fills LetterStampView's two count TextViews and five stamp ImageViews from a root view by id;
 * unbind() nulls those fields and drops the target. Each lookup throws an exception naming the
 * field when the id is missing or the view has another class. unbind() throws if called a second
 * time.
 */
package com.ixleren.app.fanluv.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class LetterStampView_ViewBinding implements Unbinder {
  private LetterStampView target;

  @UiThread
  public LetterStampView_ViewBinding(LetterStampView target, View source) {
    this.target = target;

    target.stampCount1 = Utils.findRequiredViewAsType(source, R.id.stampCount1, "field 'stampCount1'", TextView.class);
    target.stampCount2 = Utils.findRequiredViewAsType(source, R.id.stampCount2, "field 'stampCount2'", TextView.class);
    target.stamp01 = Utils.findRequiredViewAsType(source, R.id.stamp01, "field 'stamp01'", ImageView.class);
    target.stamp02 = Utils.findRequiredViewAsType(source, R.id.stamp02, "field 'stamp02'", ImageView.class);
    target.stamp03 = Utils.findRequiredViewAsType(source, R.id.stamp03, "field 'stamp03'", ImageView.class);
    target.stampBest = Utils.findRequiredViewAsType(source, R.id.stampBest, "field 'stampBest'", ImageView.class);
    target.stampExpired = Utils.findRequiredViewAsType(source, R.id.stampExpired, "field 'stampExpired'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LetterStampView target = this.target;
    // target is nulled right after this check, which is what lets a repeated unbind() be detected
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stampCount1 = null;
    target.stampCount2 = null;
    target.stamp01 = null;
    target.stamp02 = null;
    target.stamp03 = null;
    target.stampBest = null;
    target.stampExpired = null;
  }
}
