/*
 * Binds an EditorLinkActivity to its layout: the constructor looks up seven required views in the
 * source view tree and stores them in the activity's fields, then gives the add, delete and done
 * buttons click listeners that forward to the activity's onClick_ handlers. The one-argument
 * constructor uses the window's decor view as the source, so it must run after the activity's
 * content view is set. unbind reverses the work by clearing the fields and detaching the
 * listeners, and it can succeed only once.
 */
package com.ixleren.app.fanluv.editor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class EditorLinkActivity_ViewBinding implements Unbinder {
	private EditorLinkActivity target;

	/**
	 * The three clickable views are kept here, not in the activity, so that unbind can still reach
	 * them to remove their listeners.
	 */
	private View view2131493075;
	private View view2131493078;
	private View view2131493081;

	@UiThread
	public EditorLinkActivity_ViewBinding(EditorLinkActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public EditorLinkActivity_ViewBinding(final EditorLinkActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup fails with an exception naming the field if the id is absent from the source
		// tree or the view is not of the requested type.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.urlEditText = Utils.findRequiredViewAsType(source, R.id.urlEditText, "field 'urlEditText'", EditText.class);
		target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumbImage, "field 'thumbImage'", ImageView.class);
		target.urlTextView = Utils.findRequiredViewAsType(source, R.id.url, "field 'urlTextView'", TextView.class);
		target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
		target.descTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descTextView'", TextView.class);
		target.linkLayout = Utils.findRequiredViewAsType(source, R.id.linkLayout, "field 'linkLayout'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.addButton, "method 'onClick_Add'");
		view2131493075 = view;
		// The debouncing listener drops extra taps that arrive in quick succession, so a fast
		// double tap calls onClick_Add only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick_Add(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.deleteButton, "method 'onClick_Delete'");
		view2131493078 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick_Delete(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.doneButton, "method 'onClick_Done'");
		view2131493081 = view;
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
		EditorLinkActivity target = this.target;
		// A second unbind finds target already null and throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.urlEditText = null;
		target.thumbImage = null;
		target.urlTextView = null;
		target.titleTextView = null;
		target.descTextView = null;
		target.linkLayout = null;

		// Detaching the listener stops the button from holding the anonymous listener, which holds
		// the activity.
		view2131493075.setOnClickListener(null);
		view2131493075 = null;
		view2131493078.setOnClickListener(null);
		view2131493078 = null;
		view2131493081.setOnClickListener(null);
		view2131493081 = null;
	}
}
