/*
 * Binds a HouseMemberListHeaderItemView: it finds the four views in the source row and loads the
 * nine labels from the row context's resources. Unbind nulls only the view fields, and the string
 * fields keep their values.
 */
package com.ixleren.app.fanluv.house.member;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class HouseMemberListHeaderItemView_ViewBinding implements Unbinder {
  private HouseMemberListHeaderItemView target;

  /**
   * Each view id is required; a missing view or one of the wrong class makes Utils throw, with the
   * quoted field description in the message.
   */
  @UiThread
  public HouseMemberListHeaderItemView_ViewBinding(HouseMemberListHeaderItemView target,
      View source) {
    this.target = target;

    target.rank100 = Utils.findRequiredViewAsType(source, R.id.rank100, "field 'rank100'", TextView.class);
    target.rankPeriod = Utils.findRequiredViewAsType(source, R.id.rankPeriod, "field 'rankPeriod'", TextView.class);
    target.rankSummary = Utils.findRequiredViewAsType(source, R.id.rankSummary, "field 'rankSummary'", TextView.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottomLine, "field 'bottomLine'", LinearLayout.class);

    // The strings are read once, at bind time, from the resources of the row's context, so they
    // follow that context's configuration at that moment.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.label_rank_hour_100 = res.getString(R.string.label_rank_hour_100);
    target.label_rank_day_100 = res.getString(R.string.label_rank_day_100);
    target.label_rank_week_100 = res.getString(R.string.label_rank_week_100);
    target.label_rank_accm_100 = res.getString(R.string.label_rank_accm_100);
    target.label_prev_period = res.getString(R.string.label_prev_period);
    target.label_accm_type_1 = res.getString(R.string.label_accm_type_1);
    target.label_accm_type_2 = res.getString(R.string.label_accm_type_2);
    target.label_accm_type_3 = res.getString(R.string.label_accm_type_3);
    target.label_accm_type_4 = res.getString(R.string.label_accm_type_4);
  }

  /**
   * Throws IllegalStateException if called twice, and overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    HouseMemberListHeaderItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The labels are left in place because they are plain strings, not views tied to the row.
    target.rank100 = null;
    target.rankPeriod = null;
    target.rankSummary = null;
    target.bottomLine = null;
  }
}
