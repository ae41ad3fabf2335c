/*
 * Resolves BoardInfoView's nine views and four label strings from a source view and assigns them
 * to its fields, then clears the view fields on unbind. Every lookup is required, so a row layout
 * missing any of these ids fails at bind time instead of later in setBoard.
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
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class BoardInfoView_ViewBinding implements Unbinder {
    private BoardInfoView target;

    @UiThread
    public BoardInfoView_ViewBinding(BoardInfoView target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view is not of the requested
        // class, and the error names the field.
        target.readCountText = Utils.findRequiredViewAsType(source, R.id.readCountText, "field 'readCountText'", TextView.class);
        target.likeCountText = Utils.findRequiredViewAsType(source, R.id.likeCountText, "field 'likeCountText'", TextView.class);
        target.commentCountText = Utils.findRequiredViewAsType(source, R.id.commentCountText, "field 'commentCountText'", TextView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.elapsedText = Utils.findRequiredViewAsType(source, R.id.elapsedText, "field 'elapsedText'", TextView.class);
        target.userRankText = Utils.findRequiredViewAsType(source, R.id.userRankText, "field 'userRankText'", TextView.class);
        target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
        target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
        target.boardName = Utils.findRequiredViewAsType(source, R.id.boardName, "field 'boardName'", TextView.class);

        // The strings are read once, at bind time, from the source view's resources, so they
        // follow the configuration in effect when the row was bound.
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
        BoardInfoView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are set to null here; the label strings stay on the target.
        target.readCountText = null;
        target.likeCountText = null;
        target.commentCountText = null;
        target.nickname = null;
        target.elapsedText = null;
        target.userRankText = null;
        target.photo = null;
        target.circle = null;
        target.boardName = null;
    }
}
