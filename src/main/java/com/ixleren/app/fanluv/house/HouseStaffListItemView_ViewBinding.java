/*
 * Connects a HouseStaffListItemView to its row layout for ButterKnife. The constructor looks up
 * each bound view by id with its expected class and reads the three label strings from the row's
 * resources. unbind later releases the view references.
 */
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class HouseStaffListItemView_ViewBinding implements Unbinder {
  private HouseStaffListItemView target;

  @UiThread
  public HouseStaffListItemView_ViewBinding(HouseStaffListItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has a different class, so a
    // layout missing one of these ids fails as soon as the row is created, not when the field is
    // first used.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.staffTypeText = Utils.findRequiredViewAsType(source, R.id.staffType, "field 'staffTypeText'", TextView.class);
    target.addSubMaster = Utils.findRequiredViewAsType(source, R.id.addSubMaster, "field 'addSubMaster'", FrameLayout.class);
    target.delSubMaster = Utils.findRequiredViewAsType(source, R.id.delSubMaster, "field 'delSubMaster'", FrameLayout.class);
    target.delStaff = Utils.findRequiredViewAsType(source, R.id.delStaff, "field 'delStaff'", FrameLayout.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottomLine, "field 'bottomLine'", LinearLayout.class);

    // The labels are resolved once, from the row view's own context, at binding time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.label_master = res.getString(R.string.label_master);
    target.label_submaster = res.getString(R.string.label_submaster);
    target.label_staff = res.getString(R.string.label_staff);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseStaffListItemView target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the label strings stay set on the target.
    target.photo = null;
    target.circle = null;
    target.nickname = null;
    target.staffTypeText = null;
    target.addSubMaster = null;
    target.delSubMaster = null;
    target.delStaff = null;
    target.bottomLine = null;
  }
}
