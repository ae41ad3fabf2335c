/*
 * Connects RoomInfoActivity's annotated fields and click handlers to the views of a layout: the
 * constructor looks up each view by id, casts it and stores it on the activity, attaches four
 * click listeners that forward to the activity's handlers, and loads six string resources into its
 * string fields. unbind reverses this by clearing the view fields and detaching the listeners, and
 * it may run only once per binding. The one-argument constructor searches the window's decor view,
 * so the activity's content view must already be set.
 */
package com.ixleren.app.fanluv.room;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.CustomButton;

public class RoomInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; the null value afterwards marks the binding as cleared.
   */
  private RoomInfoActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View dropButtonView;
  private View bestLetterInfoButtonView;
  private View donateButtonView;
  private View memberListButtonView;

  @UiThread
  public RoomInfoActivity_ViewBinding(RoomInfoActivity target) {
    // Searches the whole window, so the required lookups fail if setContentView has not run yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomInfoActivity_ViewBinding(final RoomInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.mainImage, "field 'mainImage'", ImageView.class);
    target.cToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'cToolbar'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.heartCount = Utils.findRequiredViewAsType(source, R.id.heartCount, "field 'heartCount'", TextView.class);
    target.starActivityName = Utils.findRequiredViewAsType(source, R.id.starActivityName, "field 'starActivityName'", TextView.class);
    target.createDt = Utils.findRequiredViewAsType(source, R.id.createDt, "field 'createDt'", TextView.class);
    target.onoffYn = Utils.findRequiredViewAsType(source, R.id.onoffYn, "field 'onoffYn'", TextView.class);
    target.houseRank = Utils.findRequiredViewAsType(source, R.id.houseRank, "field 'houseRank'", TextView.class);
    target.todayVisit = Utils.findRequiredViewAsType(source, R.id.todayVisit, "field 'todayVisit'", TextView.class);
    target.memberCount = Utils.findRequiredViewAsType(source, R.id.memberCount, "field 'memberCount'", TextView.class);
    target.accmHeart = Utils.findRequiredViewAsType(source, R.id.accmHeart, "field 'accmHeart'", TextView.class);
    target.prevHeart = Utils.findRequiredViewAsType(source, R.id.prevHeart, "field 'prevHeart'", TextView.class);
    target.curHeart = Utils.findRequiredViewAsType(source, R.id.curHeart, "field 'curHeart'", TextView.class);
    target.bestNickname = Utils.findRequiredViewAsType(source, R.id.bestNickname, "field 'bestNickname'", TextView.class);
    target.baseLikeCount = Utils.findRequiredViewAsType(source, R.id.baseLikeCount, "field 'baseLikeCount'", TextView.class);
    // dropButton is both a field and a click target, so the view is fetched once, cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.dropButton, "field 'dropButton' and method 'onClick_Drop'");
    target.dropButton = Utils.castView(view, R.id.dropButton, "field 'dropButton'", CustomButton.class);
    dropButtonView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before the activity's handler is
    // called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Drop(p0);
      }
    });
    // The remaining three buttons only trigger handler methods and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.bestLetterInfoButton, "method 'onClick_BestLetterInfo'");
    bestLetterInfoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_BestLetterInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.donateButton, "method 'onClick_Donate'");
    donateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Donate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.memberListButton, "method 'onClick_Member'");
    memberListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Member(p0);
      }
    });
    // Strings are read from the source view's context, filling the fields the activity later
    // passes to String.format.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.format_space_rank = res.getString(R.string.format_space_rank);
    target.format_member_count = res.getString(R.string.format_member_count);
    target.format_count = res.getString(R.string.format_count);
    target.format_space_heart_count = res.getString(R.string.format_space_heart_count);
    target.message_use_after_enter = res.getString(R.string.message_use_after_enter);
    target.format_exit = res.getString(R.string.format_exit);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled here, so a second unbind call throws instead of clearing twice.
    RoomInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the activity's views be released; the string fields are left
    // untouched.
    target.mainImage = null;
    target.cToolbar = null;
    target.toolbar = null;
    target.rank = null;
    target.heartCount = null;
    target.starActivityName = null;
    target.createDt = null;
    target.onoffYn = null;
    target.houseRank = null;
    target.todayVisit = null;
    target.memberCount = null;
    target.accmHeart = null;
    target.prevHeart = null;
    target.curHeart = null;
    target.bestNickname = null;
    target.baseLikeCount = null;
    target.dropButton = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the activity.
    dropButtonView.setOnClickListener(null);
    dropButtonView = null;
    bestLetterInfoButtonView.setOnClickListener(null);
    bestLetterInfoButtonView = null;
    donateButtonView.setOnClickListener(null);
    donateButtonView = null;
    memberListButtonView.setOnClickListener(null);
    memberListButtonView = null;
  }
}
