/*
 * Binds RemoveAccountActivity to its layout. It fills the toolbar and message fields, sends the
 * confirmation checkbox's changes to onCheckedChanged_checkRemoveAccount and OK clicks to
 * onClick_Ok, and loads three string resources into the activity. Views that carry only listeners
 * are kept in private fields so unbind can remove those listeners. Unbind nulls the activity's
 * fields and throws if called a second time.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

@SuppressWarnings("ALL")
public class RemoveAccountActivity_ViewBinding implements Unbinder {
    private RemoveAccountActivity target;

    private View checkRemoveAccountView;
    private View okButtonView;

    @UiThread
    public RemoveAccountActivity_ViewBinding(RemoveAccountActivity target) {
        // Uses the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RemoveAccountActivity_ViewBinding(final RemoveAccountActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        // The checkbox has no activity field and is found only to attach the listener. Its checked
        // flag p1 is not passed on, so the activity reads isChecked from the view.
        view = Utils.findRequiredView(source, R.id.checkRemoveAccount, "method 'onCheckedChanged_checkRemoveAccount'");
        checkRemoveAccountView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged_checkRemoveAccount(Utils.<CheckBox>castParam(p0, "onCheckedChanged", 0, "onCheckedChanged_checkRemoveAccount", 0, CheckBox.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.okButton, "method 'onClick_Ok'");
        okButtonView = view;
        // Debounced, so a double tap delivered in quick succession calls onClick_Ok once rather
        // than opening two password dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_Ok(p0);
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // Loaded during binding, so html_remove_account_message is already set when onCreate
        // renders it right after ButterKnife.bind.
        target.html_remove_account_message = res.getString(R.string.message_remove_account_note);
        target.message_check_warnning = res.getString(R.string.message_check_warnning);
        target.message_input_password_for_drop = res.getString(R.string.message_input_password_for_drop);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoveAccountActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of dereferencing
        // the cleared listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.message = null;

        ((CompoundButton) checkRemoveAccountView).setOnCheckedChangeListener(null);
        checkRemoveAccountView = null;
        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
