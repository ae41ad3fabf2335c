/*
 * Fills the controller's five view fields by looking up each id in the source view, checking the
 * class for typed fields, and unbind sets them back to null. A second unbind throws, because
 * target has already been cleared.
 */
package com.ixleren.app.fanluv.editor.base;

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

public class SpaceListController_ViewBinding implements Unbinder {
    private SpaceListController target;

    @UiThread
    public SpaceListController_ViewBinding(SpaceListController target, View source) {
        this.target = target;

        target.houseText = Utils.findRequiredViewAsType(source, R.id.houseText, "field 'houseText'", TextView.class);
        target.houseListButton = Utils.findRequiredViewAsType(source, R.id.houseListButton, "field 'houseListButton'", ImageView.class);
        // The field named view only needs the View type, so no class check is made. It receives
        // the houseListLayout container, whose visibility show and hide switch.
        target.view = Utils.findRequiredView(source, R.id.houseListLayout, "field 'view'");
        target.houseListContent = Utils.findRequiredViewAsType(source, R.id.houseListContent, "field 'houseListContent'", LinearLayout.class);
        target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the controller reachable so its fields can be cleared after
        // this.target is nulled.
        SpaceListController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.houseText = null;
        target.houseListButton = null;
        target.view = null;
        target.houseListContent = null;
        target.selectLayout = null;
    }
}
