/*
 * Wires an EditorBaseActivity to the views of its layout through ButterKnife. The constructor
 * looks up each required view under source, stores it in the activity's fields, and attaches
 * listeners that forward text changes and clicks to the activity's handler methods. Views that
 * carry listeners are also kept in this object's own fields so that unbind can later detach
 * exactly those listeners. Construction must come before any use of the activity's bound fields.
 * unbind may run once, and a second call throws because target is already null.
 */
package com.ixleren.app.fanluv.editor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class EditorBaseActivity_ViewBinding implements Unbinder {
	/**
	 * Activity that receives the bindings; unbind sets it to null, which is how a repeated unbind
	 * is detected.
	 */
	private EditorBaseActivity target;

	/**
	 * The subject view and its watcher are held together so unbind can remove this exact watcher
	 * instance from this exact view.
	 */
	private View subjectEditTextView;
	private TextWatcher subjectTextWatcher;
	/**
	 * Click-bound views are kept only so unbind can clear their listeners; the board list bar, the
	 * photo button and the link button have no matching activity field at all.
	 */
	private View tagButtonView;
	private View saveListButtonView;
	private View houseTypeListBarView;
	private View boardTypeListBarView;
	private View photoButtonView;
	private View linkButtonView;

	@UiThread
	public EditorBaseActivity_ViewBinding(EditorBaseActivity target) {
		// Uses the window's decor view as the search root, so every id below must be found
		// somewhere in the activity's whole window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public EditorBaseActivity_ViewBinding(final EditorBaseActivity target, View source) {
		this.target = target;

		View view;
		// Each findRequired call throws if the id is missing or the view has the wrong type, so a
		// layout lacking one of these views fails here at construction rather than later.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.houseListLayout = Utils.findRequiredViewAsType(source, R.id.houseListLayout, "field 'houseListLayout'", FrameLayout.class);
		target.boardListLayout = Utils.findRequiredViewAsType(source, R.id.boardListLayout, "field 'boardListLayout'", FrameLayout.class);
		target.marginLayout = Utils.findRequiredViewAsType(source, R.id.marginLayout, "field 'marginLayout'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.subjectEditText, "field 'subjectEditText' and method 'onTextChanged_SubjectText'");
		target.subjectEditText = Utils.castView(view, R.id.subjectEditText, "field 'subjectEditText'", EditText.class);
		subjectEditTextView = view;
		// Only onTextChanged forwards to the activity, passing just the new text; the start,
		// before and count arguments and the other two callbacks are dropped.
		subjectTextWatcher = new TextWatcher() {
			public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
				target.onTextChanged_SubjectText(p0);
			}

			public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
			}

			public void afterTextChanged(Editable p0) {
			}
		};
		((TextView) view).addTextChangedListener(subjectTextWatcher);
		target.saveCountText = Utils.findRequiredViewAsType(source, R.id.saveCount, "field 'saveCountText'", TextView.class);
		target.boardText = Utils.findRequiredViewAsType(source, R.id.boardText, "field 'boardText'", TextView.class);
		target.houseText = Utils.findRequiredViewAsType(source, R.id.houseText, "field 'houseText'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tagButton, "field 'tagButton' and method 'onClick_TagButton'");
		target.tagButton = Utils.castView(view, R.id.tagButton, "field 'tagButton'", ImageView.class);
		tagButtonView = view;
		// DebouncingOnClickListener ignores further clicks until the main thread has run again
		// after the first one, so a quick double tap calls the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.onClick_TagButton(p0);
			}
		});
		target.saveImageIcon = Utils.findRequiredViewAsType(source, R.id.saveImageIcon, "field 'saveImageIcon'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.saveListButton, "field 'saveListButton' and method '_onClick_SaveList'");
		target.saveListButton = Utils.castView(view, R.id.saveListButton, "field 'saveListButton'", FrameLayout.class);
		saveListButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target._onClick_SaveList(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.houseTypeListBar, "field 'houseTypeListBar' and method 'onClick_HouseList'");
		target.houseTypeListBar = Utils.castView(view, R.id.houseTypeListBar, "field 'houseTypeListBar'", FrameLayout.class);
		houseTypeListBarView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.onClick_HouseList(p0);
			}
		});
		// Bound for its click only; the activity keeps no field for this bar, so unbind has
		// nothing to null for it on the target.
		view = Utils.findRequiredView(source, R.id.boardTypeListBar, "method 'onClick_BoardList'");
		boardTypeListBarView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.onClick_BoardList(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.photoButton, "method 'onClick_PhotoButton'");
		photoButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.onClick_PhotoButton(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.linkButton, "method 'onClick_LinkButton'");
		linkButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View p0) {
				target.onClick_LinkButton(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// Copying to a local lets the null check and the clearing below work on one value after
		// this.target has been dropped.
		EditorBaseActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		// Nulls the activity's fields so it no longer refers to its views after unbinding.
		target.toolbar = null;
		target.recyclerView = null;
		target.houseListLayout = null;
		target.boardListLayout = null;
		target.marginLayout = null;
		target.subjectEditText = null;
		target.saveCountText = null;
		target.boardText = null;
		target.houseText = null;
		target.tagButton = null;
		target.saveImageIcon = null;
		target.saveListButton = null;
		target.houseTypeListBar = null;
		((TextView) subjectEditTextView).removeTextChangedListener(subjectTextWatcher);
		subjectTextWatcher = null;
		subjectEditTextView = null;
		tagButtonView.setOnClickListener(null);
		tagButtonView = null;
		saveListButtonView.setOnClickListener(null);
		saveListButtonView = null;
		houseTypeListBarView.setOnClickListener(null);
		houseTypeListBarView = null;
		boardTypeListBarView.setOnClickListener(null);
		boardTypeListBarView = null;
		photoButtonView.setOnClickListener(null);
		photoButtonView = null;
		linkButtonView.setOnClickListener(null);
		linkButtonView = null;
	}
}
