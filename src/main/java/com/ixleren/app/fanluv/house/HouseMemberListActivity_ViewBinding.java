/*
 * Binds the member-list screen's views and localized strings into fields of a
 * HouseMemberListActivity, and releases the view references again on unbind. The constructor looks
 * up each view by resource ID under a root view and copies eleven string resources into the
 * activity. unbind clears the bindings and may run only once per binding.
 */
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class HouseMemberListActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; it is set to null on unbind, which marks the
   * bindings as released.
   */
  private HouseMemberListActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below find nothing.
   */
  @UiThread
  public HouseMemberListActivity_ViewBinding(HouseMemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a view missing from source, or of a different class than the one
   * given, makes the call throw rather than leave a field null. The quoted field name is only used
   * in that error message.
   */
  @UiThread
  public HouseMemberListActivity_ViewBinding(HouseMemberListActivity target, View source) {
    this.target = target;

    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.heartCount = Utils.findRequiredViewAsType(source, R.id.heartCount, "field 'heartCount'", TextView.class);
    target.accmHeartCount = Utils.findRequiredViewAsType(source, R.id.accmHeartCount, "field 'accmHeartCount'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.detailText, "field 'detailText'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.layout_Mask, "field 'mask'", LinearLayout.class);

    // Strings come from the root view's context, so they follow that context's configuration, such
    // as its locale, at the time of binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.label_rank_day = res.getString(R.string.label_rank_day);
    target.label_rank_accm = res.getString(R.string.label_rank_accm);
    target.message_you_are_master = res.getString(R.string.message_you_are_master);
    target.message_you_are_submaster = res.getString(R.string.message_you_are_submaster);
    target.message_you_are_staff = res.getString(R.string.message_you_are_staff);
    target.format_you_are_fan = res.getString(R.string.format_you_are_fan);
    target.format_assign_submaster = res.getString(R.string.format_assign_submaster);
    target.format_assign_staff = res.getString(R.string.format_assign_staff);
    target.message_assign_submaster_limit = res.getString(R.string.message_assign_submaster_limit);
    target.message_not_found_user = res.getString(R.string.message_not_found_user);
    target.format_expel_staff = res.getString(R.string.format_expel_staff);
  }

  /**
   * Only view fields are nulled; the copied strings stay on the activity, since they hold no
   * reference to the view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    HouseMemberListActivity target = this.target;
    // A second unbind on the same binding fails here, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.heartCount = null;
    target.accmHeartCount = null;
    target.email = null;
    target.detailText = null;
    target.circle = null;
    target.photo = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.mask = null;
  }
}
