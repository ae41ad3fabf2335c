/*
 * Binds RoomActivity's three message strings: the base binding first fills RoomBaseActivity's
 * views and strings from the source view, then these are read from that view's context resources.
 */
package com.ixleren.app.fanluv.room;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import com.ixleren.app.fanluv.R;

public class RoomActivity_ViewBinding extends RoomBaseActivity_ViewBinding {

    @UiThread
    public RoomActivity_ViewBinding(RoomActivity target) {
        // Without an explicit root, the window's decor view is used.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoomActivity_ViewBinding(RoomActivity target, View source) {
        super(target, source);

        // Resource binding.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.message_use_after_enter = res.getString(R.string.message_use_after_enter);
        target.message_unable_like_letter = res.getString(R.string.message_unable_like_letter);
        target.message_like_complete = res.getString(R.string.message_like_complete);
    }

}
