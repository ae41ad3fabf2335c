/*
 * ButterKnife.bind locates this binding helper for LuvLetterInfoDetailView. Its constructor looks
 * up each required view in the source hierarchy by id and assigns it to the target's
 * package-visible field. unbind clears those fields so the target stops referencing the views.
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

public class LuvLetterInfoDetailView_ViewBinding implements Unbinder {
    private LuvLetterInfoDetailView target;

    @UiThread
    public LuvLetterInfoDetailView_ViewBinding(LuvLetterInfoDetailView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has the wrong type, so the layout must contain all six ids.
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.elapsedText = Utils.findRequiredViewAsType(source, R.id.elapsedText, "field 'elapsedText'", TextView.class);
        target.viewCountText = Utils.findRequiredViewAsType(source, R.id.viewCountText, "field 'viewCountText'", TextView.class);
        target.likeCountText = Utils.findRequiredViewAsType(source, R.id.likeCountText, "field 'likeCountText'", TextView.class);
        target.commentCountText = Utils.findRequiredViewAsType(source, R.id.commentCountText, "field 'commentCountText'", TextView.class);
        target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuvLetterInfoDetailView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so a second unbind call hits the
        // check above and throws instead of running twice.
        this.target = null;

        target.nickname = null;
        target.elapsedText = null;
        target.viewCountText = null;
        target.likeCountText = null;
        target.commentCountText = null;
        target.photo = null;
    }
}
