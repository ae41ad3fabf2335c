/*
 * Binds the search screen's overlay and list views plus six string resources into a
 * HouseMemberSearchListActivity, and clears the view fields on unbind.
 */
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class HouseMemberSearchListActivity_ViewBinding implements Unbinder {
  private HouseMemberSearchListActivity target;

  @UiThread
  public HouseMemberSearchListActivity_ViewBinding(HouseMemberSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseMemberSearchListActivity_ViewBinding(HouseMemberSearchListActivity target, View source) {
    this.target = target;

    target.mask = Utils.findRequiredViewAsType(source, R.id.layout_Mask, "field 'mask'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.format_assign_submaster = res.getString(R.string.format_assign_submaster);
    target.format_assign_staff = res.getString(R.string.format_assign_staff);
    target.message_assign_submaster_limit = res.getString(R.string.message_assign_submaster_limit);
    target.message_not_found_user = res.getString(R.string.message_not_found_user);
    target.format_expel_staff = res.getString(R.string.format_expel_staff);
    target.message_drop_complete = res.getString(R.string.message_drop_complete);
  }

  /**
   * Clears only the two view fields; the strings stay, and a second call throws because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HouseMemberSearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mask = null;
    target.recyclerView = null;
  }
}
