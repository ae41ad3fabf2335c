/*
 * Connects each view field of a MemberAccmRankListItemView to the child of the source view with
 * the matching id, and clears those fields again on unbind. Utils.findRequiredViewAsType throws if
 * an id is missing or the view has another type; the quoted field name is used in that error
 * message. The binding works once: unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.ixleren.app.fanluv.member;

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

public class MemberAccmRankListItemView_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the fields; null once unbind has run.
     */
    private MemberAccmRankListItemView target;

    /**
     * Annotated for the UI thread, since it reads views from the source hierarchy.
     */
    @UiThread
    public MemberAccmRankListItemView_ViewBinding(MemberAccmRankListItemView target, View source) {
        this.target = target;

        target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
        target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
        target.heartCount = Utils.findRequiredViewAsType(source, R.id.heartCount, "field 'heartCount'", TextView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.rankPercent = Utils.findRequiredViewAsType(source, R.id.rankPercent, "field 'rankPercent'", TextView.class);
        // Field names and ids differ here: upDownImage maps to R.id.upDown, textUpdown to
        // R.id.upDownText and rankText below to R.id.rank.
        target.upDownImage = Utils.findRequiredViewAsType(source, R.id.upDown, "field 'upDownImage'", ImageView.class);
        target.textUpdown = Utils.findRequiredViewAsType(source, R.id.upDownText, "field 'textUpdown'", TextView.class);
        target.newImage = Utils.findRequiredViewAsType(source, R.id.newImage, "field 'newImage'", ImageView.class);
        target.rankText = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rankText'", TextView.class);
        target.equalImage = Utils.findRequiredViewAsType(source, R.id.equalImage, "field 'equalImage'", ImageView.class);
        target.addSubMaster = Utils.findRequiredViewAsType(source, R.id.addSubMaster, "field 'addSubMaster'", FrameLayout.class);
        target.addStaff = Utils.findRequiredViewAsType(source, R.id.addStaff, "field 'addStaff'", FrameLayout.class);
        target.staffLayout = Utils.findRequiredViewAsType(source, R.id.staffLayout, "field 'staffLayout'", LinearLayout.class);
        target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottomLine, "field 'bottomLine'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberAccmRankListItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any repeated unbind fail at the null check
        // above.
        this.target = null;

        // Dropping each view reference stops the row object from holding the view hierarchy after
        // unbinding.
        target.photo = null;
        target.circle = null;
        target.heartCount = null;
        target.nickname = null;
        target.rankPercent = null;
        target.upDownImage = null;
        target.textUpdown = null;
        target.newImage = null;
        target.rankText = null;
        target.equalImage = null;
        target.addSubMaster = null;
        target.addStaff = null;
        target.staffLayout = null;
        target.bottomLine = null;
    }
}
