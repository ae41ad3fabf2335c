/*
 * Connects RoomBaseActivity's view fields and label strings to the inflated layout and later
 * releases the views. The constructor looks up each view by id under the source root and assigns
 * it to the target, then copies four strings from resources. The target is held only until unbind,
 * which may be called once.
 */
package com.ixleren.app.fanluv.room;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.widget.AppBarLayout;
import com.ixleren.app.library.widget.CollapsingToolbarLayout;
import com.ixleren.app.library.widget.TabLayout;

public class RoomBaseActivity_ViewBinding implements Unbinder {
    private RoomBaseActivity target;

    @UiThread
    public RoomBaseActivity_ViewBinding(RoomBaseActivity target) {
        // The one-argument form searches the activity window's decor view, so the content view
        // must already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoomBaseActivity_ViewBinding(RoomBaseActivity target, View source) {
        this.target = target;

        // View binding.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        // Each lookup throws if its id is missing from the layout or the view has the wrong type,
        // so a layout that drops one of these ids fails at bind time. lockLayout is kept as a
        // plain View, so no type is checked for it.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.lockLayout = Utils.findRequiredView(source, R.id.lockLayout, "field 'lockLayout'");
        target.onoffImageView = Utils.findRequiredViewAsType(source, R.id.onoffImageView, "field 'onoffImageView'", ImageView.class);
        target.mainImage = Utils.findRequiredViewAsType(source, R.id.mainImage, "field 'mainImage'", ImageView.class);
        target.heartCount = Utils.findRequiredViewAsType(source, R.id.heartCount, "field 'heartCount'", TextView.class);
        target.memberCount = Utils.findRequiredViewAsType(source, R.id.memberCount, "field 'memberCount'", TextView.class);
        target.cToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'cToolbar'", CollapsingToolbarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", FrameLayout.class);

        // Resource binding.
        Context context = source.getContext();
        Resources res = context.getResources();
        // Strings are read once here; unbind does not clear them.
        target.label_luv_letter = res.getString(R.string.label_luv_letter);
        target.label_fan_letter = res.getString(R.string.label_fan_letter);
        target.label_best_letter = res.getString(R.string.label_best_letter);
        target.message_permission_agree = res.getString(R.string.message_permission_agree);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomBaseActivity target = this.target;
        // target is cleared before the fields, so a second call finds it null and throws
        // IllegalStateException. @CallSuper obliges overriding subclasses to call this.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.lockLayout = null;
        target.onoffImageView = null;
        target.mainImage = null;
        target.heartCount = null;
        target.memberCount = null;
        target.cToolbar = null;
        target.toolbar = null;
        target.appbar = null;
        target.filterLayout = null;
    }
}
