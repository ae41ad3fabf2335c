/*
 * Connects a HouseInfoActivity to its layout: the constructor looks up required views by ID under
 * a root view, stores them in the activity's fields, attaches debounced click listeners that
 * forward to the activity's handler methods, and loads format and message strings from resources.
 * unbind reverses the view and listener part and may run only once per instance. Both run on the
 * UI thread; the activity's fields are usable only between construction and unbind.
 */
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.CustomButton;

public class HouseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private HouseInfoActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view; the same holds for the five view
   * fields below.
   */
  private View view2131689874;

  private View view2131689858;

  private View view2131689859;

  private View view2131689870;

  private View view2131689860;

  private View view2131689867;

  @UiThread
  public HouseInfoActivity_ViewBinding(HouseInfoActivity target) {
    // Uses the window's decor view as the lookup root, so every ID is searched across the whole
    // activity layout, which must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseInfoActivity_ViewBinding(final HouseInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of the wrong class throws here, and the quoted text names the field
    // in that error, so a layout change fails at bind time and not at first use.
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.mainImage, "field 'mainImage'", ImageView.class);
    target.cToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'cToolbar'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.heartCount = Utils.findRequiredViewAsType(source, R.id.heartCount, "field 'heartCount'", TextView.class);
    target.starActivityName = Utils.findRequiredViewAsType(source, R.id.starActivityName, "field 'starActivityName'", TextView.class);
    target.createDt = Utils.findRequiredViewAsType(source, R.id.createDt, "field 'createDt'", TextView.class);
    target.master = Utils.findRequiredViewAsType(source, R.id.master, "field 'master'", TextView.class);
    target.houseRank = Utils.findRequiredViewAsType(source, R.id.houseRank, "field 'houseRank'", TextView.class);
    target.todayVisit = Utils.findRequiredViewAsType(source, R.id.todayVisit, "field 'todayVisit'", TextView.class);
    target.memberCount = Utils.findRequiredViewAsType(source, R.id.memberCount, "field 'memberCount'", TextView.class);
    target.accmHeart = Utils.findRequiredViewAsType(source, R.id.accmHeart, "field 'accmHeart'", TextView.class);
    target.prevHeart = Utils.findRequiredViewAsType(source, R.id.prevHeart, "field 'prevHeart'", TextView.class);
    target.curHeart = Utils.findRequiredViewAsType(source, R.id.curHeart, "field 'curHeart'", TextView.class);
    // The view is fetched untyped first so the same instance can be both cast into the field and
    // given a listener; castView then checks that it is a CustomButton.
    view = Utils.findRequiredView(source, R.id.dropButton, "field 'dropButton' and method 'onClick_Drop'");
    target.dropButton = Utils.castView(view, R.id.dropButton, "field 'dropButton'", CustomButton.class);
    view2131689874 = view;
    // The debouncing listener drops clicks that follow an accepted one too quickly, so a fast
    // double tap calls onClick_Drop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Drop(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editMainImage, "field 'editMainImage' and method 'onClick_EditMainImage'");
    target.editMainImage = Utils.castView(view, R.id.editMainImage, "field 'editMainImage'", FrameLayout.class);
    view2131689858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_EditMainImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editReportCount, "field 'editReportCount' and method 'onClick_EditReportCount'");
    target.editReportCount = Utils.castView(view, R.id.editReportCount, "field 'editReportCount'", FrameLayout.class);
    view2131689859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_EditReportCount(p0);
      }
    });
    // This button and the two after it have handlers but no activity field, so only the local
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.donateButton, "method 'onClick_Donate'");
    view2131689870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Donate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.staffListButton, "method 'onClick_Staff'");
    view2131689860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Staff(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.memberListButton, "method 'onClick_Member'");
    view2131689867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Member(p0);
      }
    });

    // Strings come from the source view's context and are read once here, so they keep the values
    // in effect at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.format_base_report_count = res.getString(R.string.format_base_report_count);
    target.format_house_rank = res.getString(R.string.format_space_rank);
    target.format_member_count = res.getString(R.string.format_member_count);
    target.format_count = res.getString(R.string.format_count);
    target.format_house_heart_count = res.getString(R.string.format_space_heart_count);
    target.message_use_after_enter = res.getString(R.string.message_use_after_enter);
    target.format_exit = res.getString(R.string.format_exit);
    target.message_permission_agree = res.getString(R.string.message_permission_agree);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field before any other work makes a second unbind throw
    // instead of touching views again.
    HouseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the string fields set in the constructor are left on the
    // activity.
    target.mainImage = null;
    target.cToolbar = null;
    target.toolbar = null;
    target.rank = null;
    target.heartCount = null;
    target.starActivityName = null;
    target.createDt = null;
    target.master = null;
    target.houseRank = null;
    target.todayVisit = null;
    target.memberCount = null;
    target.accmHeart = null;
    target.prevHeart = null;
    target.curHeart = null;
    target.dropButton = null;
    target.editMainImage = null;
    target.editReportCount = null;

    // Every listener field is non-null here because the constructor either assigned all six or
    // threw before this object existed.
    view2131689874.setOnClickListener(null);
    view2131689874 = null;
    view2131689858.setOnClickListener(null);
    view2131689858 = null;
    view2131689859.setOnClickListener(null);
    view2131689859 = null;
    view2131689870.setOnClickListener(null);
    view2131689870 = null;
    view2131689860.setOnClickListener(null);
    view2131689860 = null;
    view2131689867.setOnClickListener(null);
    view2131689867 = null;
  }
}
