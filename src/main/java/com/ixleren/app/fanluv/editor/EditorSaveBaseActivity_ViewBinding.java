/*
 * Binds an EditorSaveBaseActivity to its layout. The constructor stores six required views in the
 * activity's fields and gives the edit, all and delete buttons click listeners that forward to
 * onClick_Edit, onClick_All and onClick_Delete. It also loads five strings from resources for the
 * confirm message and the button labels. The one-argument constructor uses the window's decor
 * view, so it must run after setContentView. unbind clears the view fields and the three listeners
 * but leaves the strings, and throws if called twice.
 */
package com.ixleren.app.fanluv.editor;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.CustomTextView;

public class EditorSaveBaseActivity_ViewBinding implements Unbinder {
	private EditorSaveBaseActivity target;

	/**
	 * These hold the three clickable views so unbind can detach their listeners; only editButton
	 * and allButton are also stored in the activity.
	 */
	private View view2131492954;
	private View view2131492956;
	private View view2131492959;

	@UiThread
	public EditorSaveBaseActivity_ViewBinding(EditorSaveBaseActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public EditorSaveBaseActivity_ViewBinding(final EditorSaveBaseActivity target, View source) {
		this.target = target;

		View view;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		// Edit and all are both fields and click targets, so each view is found once, cast into
		// its field, and then given a listener.
		view = Utils.findRequiredView(source, R.id.editButton, "field 'editButton' and method 'onClick_Edit'");
		target.editButton = Utils.castView(view, R.id.editButton, "field 'editButton'", CustomTextView.class);
		view2131492954 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick_Edit(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.allButton, "field 'allButton' and method 'onClick_All'");
		target.allButton = Utils.castView(view, R.id.allButton, "field 'allButton'", CustomTextView.class);
		view2131492956 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick_All(p0);
			}
		});
		target.selectedItemCount = Utils.findRequiredViewAsType(source, R.id.selectedItemCount, "field 'selectedItemCount'", TextView.class);
		target.saveToolbar = Utils.findRequiredViewAsType(source, R.id.saveToolbar, "field 'saveToolbar'", FrameLayout.class);
		// The delete button is only a click target and is not stored in the activity.
		view = Utils.findRequiredView(source, R.id.deleteButton, "method 'onClick_Delete'");
		view2131492959 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick_Delete(p0);
			}
		});

		// The strings are read from the source view's context and copied once; later resource
		// changes do not reach them.
		Context context = source.getContext();
		Resources res = context.getResources();
		target.format_confirm_save_delete = res.getString(R.string.format_confirm_save_delete);
		target.label_select_all = res.getString(R.string.label_select_all);
		target.label_clear_all = res.getString(R.string.label_clear_all);
		target.label_complete = res.getString(R.string.label_complete);
		target.label_edit = res.getString(R.string.label_edit);
	}

	@Override
	@CallSuper
	public void unbind() {
		EditorSaveBaseActivity target = this.target;
		// A second unbind finds no target and throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.recyclerView = null;
		target.editButton = null;
		target.allButton = null;
		target.selectedItemCount = null;
		target.saveToolbar = null;

		// Removing the listeners drops their hold on the activity after unbinding.
		view2131492954.setOnClickListener(null);
		view2131492954 = null;
		view2131492956.setOnClickListener(null);
		view2131492956 = null;
		view2131492959.setOnClickListener(null);
		view2131492959 = null;
	}
}
