/*
 * Connects a PushConfigActivity to its layout. The constructor looks up the toolbar and five
 * notification CheckBoxes by id and stores them in the activity's fields. It routes each box's
 * checked-change event, and the done button's click, to the matching activity method. It also
 * copies the message_modify_complete string resource into the activity. The view references kept
 * here let unbind detach those listeners. Unbind may run only once; afterwards the activity's
 * bound fields are null.
 */
package com.ixleren.app.fanluv.more;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

@SuppressWarnings("ALL")
public class PushConfigActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views and callbacks. Unbind sets it to null, and that null is how
     * a second unbind call is detected.
     */
    private PushConfigActivity target;

    /**
     * Raw view references kept only so unbind can clear their listeners. doneButtonView is kept
     * even though the activity has no field for it, because only a click method is bound to that
     * view.
     */
    private View myLetterBestLetterYnView;
    private View myLetterCommentYnView;
    private View letterMyCommentReplyYnView;
    private View myBoardCommentYnView;
    private View boardMyCommentReplyYnView;
    private View doneButtonView;

    @UiThread
    public PushConfigActivity_ViewBinding(PushConfigActivity target) {
        // Binds against the window's decor view, so setContentView must already have run;
        // otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushConfigActivity_ViewBinding(final PushConfigActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not a
        // Toolbar. The quoted text only feeds that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Looked up once with findRequiredView and then cast separately, because the same view
        // serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.myLetterBestLetterYn, "field 'myLetterBestLetterYn' and method 'onCheckedChanged_myLetterBestLetterYn'");
        target.myLetterBestLetterYn = Utils.castView(view, R.id.myLetterBestLetterYn, "field 'myLetterBestLetterYn'", CheckBox.class);
        myLetterBestLetterYnView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // castParam checks that the CompoundButton passed in is a CheckBox before handing
                // it on. The checked flag p1 is dropped, so the activity must call isChecked
                // itself.
                target.onCheckedChanged_myLetterBestLetterYn(Utils.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged_myLetterBestLetterYn", 0, CheckBox.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.myLetterCommentYn, "field 'myLetterCommentYn' and method 'onCheckedChanged_myLetterCommentYn'");
        target.myLetterCommentYn = Utils.castView(view, R.id.myLetterCommentYn, "field 'myLetterCommentYn'", CheckBox.class);
        myLetterCommentYnView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged_myLetterCommentYn(Utils.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged_myLetterCommentYn", 0, CheckBox.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.letterMyCommentReplyYn, "field 'letterMyCommentReplyYn' and method 'onCheckedChanged_letterMyCommentReplyYn'");
        target.letterMyCommentReplyYn = Utils.castView(view, R.id.letterMyCommentReplyYn, "field 'letterMyCommentReplyYn'", CheckBox.class);
        letterMyCommentReplyYnView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged_letterMyCommentReplyYn(Utils.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged_letterMyCommentReplyYn", 0, CheckBox.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.myBoardCommentYn, "field 'myBoardCommentYn' and method 'onCheckedChanged_myBoardCommentYn'");
        target.myBoardCommentYn = Utils.castView(view, R.id.myBoardCommentYn, "field 'myBoardCommentYn'", CheckBox.class);
        myBoardCommentYnView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged_myBoardCommentYn(Utils.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged_myBoardCommentYn", 0, CheckBox.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.boardMyCommentReplyYn, "field 'boardMyCommentReplyYn' and method 'onCheckedChanged_boardMyCommentReplyYn'");
        target.boardMyCommentReplyYn = Utils.castView(view, R.id.boardMyCommentReplyYn, "field 'boardMyCommentReplyYn'", CheckBox.class);
        boardMyCommentReplyYnView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged_boardMyCommentReplyYn(Utils.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged_boardMyCommentReplyYn", 0, CheckBox.class));
            }
        });
        // The done button has no field in the activity, so only its click listener is attached.
        view = Utils.findRequiredView(source, R.id.doneButton, "method 'onClick_Done'");
        doneButtonView = view;
        // DebouncingOnClickListener suppresses a second click that arrives before the first has
        // been handled, so a fast double tap reaches onClick_Done once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_Done(p0);
            }
        });

        // The string is read through the source view's context, so its text follows that context's
        // configuration, such as locale.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.message_modify_complete = res.getString(R.string.message_modify_complete);
    }

    @Override
    @CallSuper
    public void unbind() {
        PushConfigActivity target = this.target;
        // Throws on a second unbind instead of silently touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.myLetterBestLetterYn = null;
        target.myLetterCommentYn = null;
        target.letterMyCommentReplyYn = null;
        target.myBoardCommentYn = null;
        target.boardMyCommentReplyYn = null;

        ((CompoundButton) myLetterBestLetterYnView).setOnCheckedChangeListener(null);
        myLetterBestLetterYnView = null;
        ((CompoundButton) myLetterCommentYnView).setOnCheckedChangeListener(null);
        myLetterCommentYnView = null;
        ((CompoundButton) letterMyCommentReplyYnView).setOnCheckedChangeListener(null);
        letterMyCommentReplyYnView = null;
        ((CompoundButton) myBoardCommentYnView).setOnCheckedChangeListener(null);
        myBoardCommentYnView = null;
        ((CompoundButton) boardMyCommentReplyYnView).setOnCheckedChangeListener(null);
        boardMyCommentReplyYnView = null;
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
    }
}
