/*
 * Binds the sixteen child views of a member search row to the fields of a
 * HouseMemberSearchListItemView, and clears them again on unbind. The constructor looks up each
 * view by id under the given root view and stores it on the target. unbind() may run once per
 * binding; it forgets the target and then nulls every field it set.
 */
package com.ixleren.app.fanluv.house.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class HouseMemberSearchListItemView_ViewBinding implements Unbinder {
  /**
   * Holds the row view until unbind; null marks a binding that has already been cleared.
   */
  private HouseMemberSearchListItemView target;

  @UiThread
  public HouseMemberSearchListItemView_ViewBinding(HouseMemberSearchListItemView target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing under source or the view
    // has another type, and the quoted field name appears in that error.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.heartCount = Utils.findRequiredViewAsType(source, R.id.heartCount, "field 'heartCount'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.rankPercent = Utils.findRequiredViewAsType(source, R.id.rankPercent, "field 'rankPercent'", TextView.class);
    // The ids do not always match the field names: upDown fills upDownImage, upDownText fills
    // textUpdown and rank fills rankText.
    target.upDownImage = Utils.findRequiredViewAsType(source, R.id.upDown, "field 'upDownImage'", ImageView.class);
    target.textUpdown = Utils.findRequiredViewAsType(source, R.id.upDownText, "field 'textUpdown'", TextView.class);
    target.newImage = Utils.findRequiredViewAsType(source, R.id.newImage, "field 'newImage'", ImageView.class);
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rankText'", TextView.class);
    target.equalImage = Utils.findRequiredViewAsType(source, R.id.equalImage, "field 'equalImage'", ImageView.class);
    // The six FrameLayouts are the add, delete and dis controls for sub-master and staff roles in
    // this row.
    target.addSubMaster = Utils.findRequiredViewAsType(source, R.id.addSubMaster, "field 'addSubMaster'", FrameLayout.class);
    target.delSubMaster = Utils.findRequiredViewAsType(source, R.id.delSubMaster, "field 'delSubMaster'", FrameLayout.class);
    target.disSubMaster = Utils.findRequiredViewAsType(source, R.id.disSubMaster, "field 'disSubMaster'", FrameLayout.class);
    target.addStaff = Utils.findRequiredViewAsType(source, R.id.addStaff, "field 'addStaff'", FrameLayout.class);
    target.delStaff = Utils.findRequiredViewAsType(source, R.id.delStaff, "field 'delStaff'", FrameLayout.class);
    target.disStaff = Utils.findRequiredViewAsType(source, R.id.disStaff, "field 'disStaff'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseMemberSearchListItemView target = this.target;
    // A second call to unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is forgotten before its fields are nulled, so any later unbind call hits the
    // check above.
    this.target = null;

    target.photo = null;
    target.circle = null;
    target.heartCount = null;
    target.nickname = null;
    target.rankPercent = null;
    target.upDownImage = null;
    target.textUpdown = null;
    target.newImage = null;
    target.rankText = null;
    target.equalImage = null;
    target.addSubMaster = null;
    target.delSubMaster = null;
    target.disSubMaster = null;
    target.addStaff = null;
    target.delStaff = null;
    target.disStaff = null;
  }
}
