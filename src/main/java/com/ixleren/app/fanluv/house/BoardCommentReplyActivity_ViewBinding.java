/*
 * Binds a reply screen's toolbar, text field and parent-comment layout into the activity, and
 * routes clicks on the done button to its onClick_Done method. The one-argument constructor passes
 * the window's decor view to the two-argument one, which does the lookups and attaches the
 * listener. unbind reverses both steps and may be called only once per binding.
 */
package com.ixleren.app.fanluv.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class BoardCommentReplyActivity_ViewBinding implements Unbinder {
    private BoardCommentReplyActivity target;

    private View view2131361988;

    @UiThread
    public BoardCommentReplyActivity_ViewBinding(BoardCommentReplyActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BoardCommentReplyActivity_ViewBinding(final BoardCommentReplyActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", EditText.class);
        target.parentCommentLayout = Utils.findRequiredViewAsType(source, R.id.parentCommentLayout, "field 'parentCommentLayout'", LinearLayout.class);
        // The required lookup throws if the id is absent, and the message names the onClick_Done
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.doneButton, "method 'onClick_Done'");
        // The button is kept in a field so unbind can later remove the listener it gets here.
        view2131361988 = view;
        // The debouncing listener drops rapid repeat clicks, so onClick_Done runs once per burst
        // of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_Done(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BoardCommentReplyActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.text = null;
        target.parentCommentLayout = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view2131361988.setOnClickListener(null);
        view2131361988 = null;
    }
}
