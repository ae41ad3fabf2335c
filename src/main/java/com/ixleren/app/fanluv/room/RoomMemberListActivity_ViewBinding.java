// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.room;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class RoomMemberListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private RoomMemberListActivity target;

  @UiThread
  public RoomMemberListActivity_ViewBinding(RoomMemberListActivity target) {
    // Uses the decor view, so every id below must be in the layout set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomMemberListActivity_ViewBinding(RoomMemberListActivity target, View source) {
    this.target = target;

    // Nine lookups; any absent id or mismatched class throws IllegalStateException, so the
    // activity layout must carry the profile views, the tab bar and the pager.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.heartCount = Utils.findRequiredViewAsType(source, R.id.heartCount, "field 'heartCount'", TextView.class);
    target.accmHeartCount = Utils.findRequiredViewAsType(source, R.id.accmHeartCount, "field 'accmHeartCount'", TextView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.detailText, "field 'detailText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The id is spelled viewpager in lower case while the field is viewPager; only the id has to
    // match the layout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);

    // Strings are resolved through the source view's context, so they follow the locale and
    // configuration in effect at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.label_rank_day = res.getString(R.string.label_rank_day);
    target.label_rank_accm = res.getString(R.string.label_rank_accm);
    target.format_accm = res.getString(R.string.format_accm);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomMemberListActivity target = this.target;
    // Nulling target before the views makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // unbind clears only the nine views; the three strings set in the constructor stay on the
    // activity.
    target.photo = null;
    target.circle = null;
    target.nickname = null;
    target.email = null;
    target.heartCount = null;
    target.accmHeartCount = null;
    target.detailText = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
