/*
 * Binding helper for LuvLetterInfoView. On construction it assigns the nickname, elapsed,
 * view-count and photo views from the source hierarchy, and on unbind it nulls them.
 */
package com.ixleren.app.fanluv.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class LuvLetterInfoView_ViewBinding implements Unbinder {
    private LuvLetterInfoView target;

    @UiThread
    public LuvLetterInfoView_ViewBinding(LuvLetterInfoView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type.
        // LuvLetterListItemView binds the same row view, so that row layout must carry these ids
        // too.
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.elapsedText = Utils.findRequiredViewAsType(source, R.id.elapsedText, "field 'elapsedText'", TextView.class);
        target.viewCountText = Utils.findRequiredViewAsType(source, R.id.viewCountText, "field 'viewCountText'", TextView.class);
        target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuvLetterInfoView target = this.target;
        // Unbinding twice throws, because the first call nulls the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nickname = null;
        target.elapsedText = null;
        target.viewCountText = null;
        target.photo = null;
    }
}
