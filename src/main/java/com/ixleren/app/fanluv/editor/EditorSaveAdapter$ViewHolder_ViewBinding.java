/*
 * Fills an EditorSaveAdapter.ViewHolder's checkbox, subject, creation-time and divider fields from
 * its row view. It also loads two strings from the row's resources: the label shown for an empty
 * subject and the pattern used to format the creation time. unbind clears only the four view
 * fields, leaves the two strings in place, and throws if called a second time.
 */
package com.ixleren.app.fanluv.editor;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class EditorSaveAdapter$ViewHolder_ViewBinding implements Unbinder {
	private EditorSaveAdapter.ViewHolder target;

	@UiThread
	public EditorSaveAdapter$ViewHolder_ViewBinding(EditorSaveAdapter.ViewHolder target, View source) {
		this.target = target;

		target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
		target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
		target.createDt = Utils.findRequiredViewAsType(source, R.id.createDt, "field 'createDt'", TextView.class);
		target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);

		// The strings are read through the row view's own context, so they follow that context's
		// configuration, such as its locale.
		Context context = source.getContext();
		Resources res = context.getResources();
		target.label_empty_subject = res.getString(R.string.label_empty_subject);
		target.message_format_datetime_save = res.getString(R.string.format_datetime_save);
	}

	@Override
	@CallSuper
	public void unbind() {
		EditorSaveAdapter.ViewHolder target = this.target;
		// Guards against a second unbind, which would otherwise find no target to clear.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.checkBox = null;
		target.subject = null;
		target.createDt = null;
		target.line = null;
	}
}
