/*
 * Binding helper for LuvLetterListItemView. On construction it assigns the ten bound views from
 * the row hierarchy and wires the like button to onClick_Like. unbind nulls the fields and
 * detaches that click listener. A missing id or a wrong view type makes construction throw.
 */
package com.ixleren.app.fanluv.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ixleren.app.fanluv.R;

public class LuvLetterListItemView_ViewBinding implements Unbinder {
    private LuvLetterListItemView target;

    /**
     * Kept separately so unbind can still remove the click listener after the target's likeButton
     * field has been nulled.
     */
    private View likeButtonView;

    @UiThread
    public LuvLetterListItemView_ViewBinding(final LuvLetterListItemView target, View source) {
        this.target = target;

        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.photoOneImage = Utils.findRequiredViewAsType(source, R.id.photoOneImage, "field 'photoOneImage'", ImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        View view;
        // The like button is found as a plain View first because the same instance is both cast
        // into the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.likeButton, "field 'likeButton' and method 'onClick_Like'");
        target.likeButton = Utils.castView(view, R.id.likeButton, "field 'likeButton'", ImageView.class);
        likeButtonView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the re-enable it
        // posts to the main thread runs, so a fast double tap yields one onClick_Like call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_Like(p0);
            }
        });
        target.playerLayout = Utils.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", FrameLayout.class);
        // The field is simpleExoPlayerView but the layout id is playerView, so renaming either
        // side means updating the other to match.
        target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'simpleExoPlayerView'", SimpleExoPlayerView.class);
        target.photoListContainer = Utils.findRequiredViewAsType(source, R.id.photoListContainer, "field 'photoListContainer'", LinearLayout.class);
        target.likeCountText = Utils.findRequiredViewAsType(source, R.id.likeCountText, "field 'likeCountText'", TextView.class);
        target.commentCountText = Utils.findRequiredViewAsType(source, R.id.commentCountText, "field 'commentCountText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuvLetterListItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.horizontalScrollView = null;
        target.contentLayout = null;
        target.photoOneImage = null;
        target.content = null;
        target.likeButton = null;
        target.playerLayout = null;
        target.simpleExoPlayerView = null;
        target.photoListContainer = null;
        target.likeCountText = null;
        target.commentCountText = null;

        // Detaching the listener removes the anonymous listener, and its reference to the target,
        // from the view, which stays alive.
        likeButtonView.setOnClickListener(null);
        likeButtonView = null;
    }
}
