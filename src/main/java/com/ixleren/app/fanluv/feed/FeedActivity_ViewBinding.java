// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.feed;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FeedActivity's toolbar, tab strip and pager, plus the two tab titles read from string
 * resources.
 */
public class FeedActivity_ViewBinding implements Unbinder {
  private FeedActivity target;

  @UiThread
  public FeedActivity_ViewBinding(FeedActivity target) {
    // Needs setContentView done first, since the views are looked up under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedActivity_ViewBinding(FeedActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The field is typed ViewPager, so the layout view with id viewpager may be any ViewPager
    // subclass.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);

    // Titles are fetched once at bind time from the source's resources, so they follow the
    // configuration current at that moment.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title_newsletter = res.getString(R.string.title_newsletter);
    target.title_bestletter = res.getString(R.string.title_bestletter);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a repeated unbind throw above.
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    // Only the views are nulled; title_newsletter and title_bestletter keep their values.
    target.viewPager = null;
  }
}
