/*
 * Connects a HouseHeaderView to the view tree it was given. Typed lookups fill the text, image and
 * layout fields, and the nick-info button is wired to its handler through a debouncing listener.
 * The four label strings are copied from resources. unbind() may run once. It clears the view
 * fields and detaches the button's listener, keeping the reference only until then.
 */
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class HouseHeaderView_ViewBinding implements Unbinder {
  private HouseHeaderView target;

  private View view2131690143;

  /**
   * Only a constructor taking the source view is offered, because the header has no window of its
   * own. The caller passes the root that contains these ids.
   */
  @UiThread
  public HouseHeaderView_ViewBinding(final HouseHeaderView target, View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.heartCount = Utils.findRequiredViewAsType(source, R.id.heartCount, "field 'heartCount'", TextView.class);
    target.rankPercent = Utils.findRequiredViewAsType(source, R.id.rankPercent, "field 'rankPercent'", TextView.class);
    target.accmHeart = Utils.findRequiredViewAsType(source, R.id.accmHeart, "field 'accmHeart'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    // The two layouts are untyped views, since the header only toggles their visibility.
    target.notMemberLayout = Utils.findRequiredView(source, R.id.notMemberLayout, "field 'notMemberLayout'");
    target.memberInfoLayout = Utils.findRequiredView(source, R.id.memberInfoLayout, "field 'memberInfoLayout'");
    // The nick-info button has no field on the header. It is kept here only so unbind() can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.nickinfoButton, "method 'onClick_NickInfo'");
    view2131690143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_NickInfo(p0);
      }
    });

    // The labels are resolved once from the source view's context, so later changes to that
    // configuration do not update them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.label_rank1 = res.getString(R.string.label_rank1);
    target.label_master = res.getString(R.string.label_master);
    target.label_submaster = res.getString(R.string.label_submaster);
    target.label_staff = res.getString(R.string.label_staff);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseHeaderView target = this.target;
    // target is cleared first, so a repeated unbind() throws instead of acting on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The label strings are not reset; only the view fields are nulled.
    target.email = null;
    target.nickname = null;
    target.heartCount = null;
    target.rankPercent = null;
    target.accmHeart = null;
    target.circle = null;
    target.photo = null;
    target.notMemberLayout = null;
    target.memberInfoLayout = null;

    view2131690143.setOnClickListener(null);
    view2131690143 = null;
  }
}
