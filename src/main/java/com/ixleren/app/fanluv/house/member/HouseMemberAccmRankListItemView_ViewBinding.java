/*
 * Connects a HouseMemberAccmRankListItemView to the views of its row; ButterKnife.bind creates
 * this class for that target. The constructor looks up each annotated id in the source view and
 * assigns it, typed, to the matching field, and unbind clears those fields again. The field lists
 * must match the annotations, or setData will meet a null view or the constructor will fail on a
 * missing id.
 */
package com.ixleren.app.fanluv.house.member;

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

public class HouseMemberAccmRankListItemView_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; null marks the binding as cleared.
   */
  private HouseMemberAccmRankListItemView target;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of another class
   * makes Utils throw, and the quoted field description appears in its message.
   */
  @UiThread
  public HouseMemberAccmRankListItemView_ViewBinding(HouseMemberAccmRankListItemView target,
      View source) {
    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.heartCount = Utils.findRequiredViewAsType(source, R.id.heartCount, "field 'heartCount'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.rankPercent = Utils.findRequiredViewAsType(source, R.id.rankPercent, "field 'rankPercent'", TextView.class);
    target.upDownImage = Utils.findRequiredViewAsType(source, R.id.upDown, "field 'upDownImage'", ImageView.class);
    target.textUpdown = Utils.findRequiredViewAsType(source, R.id.upDownText, "field 'textUpdown'", TextView.class);
    target.newImage = Utils.findRequiredViewAsType(source, R.id.newImage, "field 'newImage'", ImageView.class);
    target.rankText = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rankText'", TextView.class);
    target.equalImage = Utils.findRequiredViewAsType(source, R.id.equalImage, "field 'equalImage'", ImageView.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottomLine, "field 'bottomLine'", LinearLayout.class);
    target.addSubMaster = Utils.findRequiredViewAsType(source, R.id.addSubMaster, "field 'addSubMaster'", FrameLayout.class);
    target.delSubMaster = Utils.findRequiredViewAsType(source, R.id.delSubMaster, "field 'delSubMaster'", FrameLayout.class);
    target.disSubMaster = Utils.findRequiredViewAsType(source, R.id.disSubMaster, "field 'disSubMaster'", FrameLayout.class);
    target.addStaff = Utils.findRequiredViewAsType(source, R.id.addStaff, "field 'addStaff'", FrameLayout.class);
    target.delStaff = Utils.findRequiredViewAsType(source, R.id.delStaff, "field 'delStaff'", FrameLayout.class);
    target.disStaff = Utils.findRequiredViewAsType(source, R.id.disStaff, "field 'disStaff'", FrameLayout.class);
  }

  /**
   * A second call throws IllegalStateException, and subclasses that override it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    HouseMemberAccmRankListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call fails at the null check instead
    // of clearing them again.
    this.target = null;

    // After this the item view must not be bound to data again, because setData would throw
    // NullPointerException on the first button.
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
    target.bottomLine = null;
    target.addSubMaster = null;
    target.delSubMaster = null;
    target.disSubMaster = null;
    target.addStaff = null;
    target.delStaff = null;
    target.disStaff = null;
  }
}
