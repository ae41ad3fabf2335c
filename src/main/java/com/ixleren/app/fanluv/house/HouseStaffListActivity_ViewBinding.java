// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the recycler view and the header views that show a user's photo, nickname, email, detail
 * text and heart counts for HouseStaffListActivity. It also copies eight string resources into the
 * activity's fields.
 */
public class HouseStaffListActivity_ViewBinding implements Unbinder {
  private HouseStaffListActivity target;

  @UiThread
  public HouseStaffListActivity_ViewBinding(HouseStaffListActivity target) {
    // Starts from the decor view, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseStaffListActivity_ViewBinding(HouseStaffListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the ID is missing or has
    // another view class. All eight views are required, so any layout used with this activity
    // needs every one of these IDs.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.detailText, "field 'detailText'", TextView.class);
    target.heartCount = Utils.findRequiredViewAsType(source, R.id.heartCount, "field 'heartCount'", TextView.class);
    target.accmHeartCount = Utils.findRequiredViewAsType(source, R.id.accmHeartCount, "field 'accmHeartCount'", TextView.class);

    // The strings are read through the context of source, so they take the configuration, such as
    // the language, in effect at bind time. Each is assigned once and is not read again unless the
    // activity is bound again.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Resources.getString throws Resources.NotFoundException for an ID with no string, which would
    // stop the binding partway through.
    target.format_you_are_fan = res.getString(R.string.format_you_are_fan);
    target.message_you_are_master = res.getString(R.string.message_you_are_master);
    target.message_you_are_submaster = res.getString(R.string.message_you_are_submaster);
    target.message_you_are_staff = res.getString(R.string.message_you_are_staff);
    target.format_assign_submaster = res.getString(R.string.format_assign_submaster);
    target.format_assign_staff = res.getString(R.string.format_assign_staff);
    target.format_expel_staff = res.getString(R.string.format_expel_staff);
    target.message_assign_submaster_limit = res.getString(R.string.message_assign_submaster_limit);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseStaffListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    // Only the eight view fields are nulled; the eight string fields keep their values after
    // unbind.
    target.recyclerView = null;
    target.photo = null;
    target.circle = null;
    target.nickname = null;
    target.email = null;
    target.detailText = null;
    target.heartCount = null;
    target.accmHeartCount = null;
  }
}
