// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the toolbar and the five nickname TextViews of HouseNickinfoActivity.
 * ButterKnife.bind(this) in its onCreate leads here; it runs after setContentView, so the views
 * exist when these lookups run.
 */
public class HouseNickinfoActivity_ViewBinding implements Unbinder {
  private HouseNickinfoActivity target;

  @UiThread
  public HouseNickinfoActivity_ViewBinding(HouseNickinfoActivity target) {
    // Searches the whole window from the decor view, so the layout must already be set; binding
    // before setContentView makes the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseNickinfoActivity_ViewBinding(HouseNickinfoActivity target, View source) {
    this.target = target;

    // A missing ID or a wrong view type throws IllegalStateException naming the quoted field.
    // onCreate then uses toolbar at once, and setNickname uses the five TextViews, so none of them
    // may be absent.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nicknameStaff = Utils.findRequiredViewAsType(source, R.id.nicknameStaff, "field 'nicknameStaff'", TextView.class);
    target.nicknameRank10 = Utils.findRequiredViewAsType(source, R.id.nicknameRank10, "field 'nicknameRank10'", TextView.class);
    target.nicknameRank30 = Utils.findRequiredViewAsType(source, R.id.nicknameRank30, "field 'nicknameRank30'", TextView.class);
    target.nicknameRank100 = Utils.findRequiredViewAsType(source, R.id.nicknameRank100, "field 'nicknameRank100'", TextView.class);
    target.nicknameNone = Utils.findRequiredViewAsType(source, R.id.nicknameNone, "field 'nicknameNone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseNickinfoActivity target = this.target;
    // A second unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, so code that reads them after unbind gets a
    // NullPointerException.
    target.toolbar = null;
    target.nicknameStaff = null;
    target.nicknameRank10 = null;
    target.nicknameRank30 = null;
    target.nicknameRank100 = null;
    target.nicknameNone = null;
  }
}
