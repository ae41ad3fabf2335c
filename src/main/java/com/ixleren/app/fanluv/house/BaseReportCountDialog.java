/*
 * Shows a single-choice list of integers in a material dialog and remembers which row the user
 * picked. Callers set the title and items, may seed setSelectedIndex, call show, and read
 * getSelectedIndex inside onPositiveClick. The index lives in this object rather than in the
 * dialog, so it carries over between repeated show calls.
 */
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.R;

import java.util.ArrayList;

import junit.framework.Assert;

public class BaseReportCountDialog {

	public interface OnClickListener {
		public void onPositiveClick();
		public void onNegativeClick();
	}
	
	private OnClickListener listener;
	private Context context;
	private String title;
	private ArrayList<Integer> items;
	/**
	 * -1 means no row is checked; any other value is a position in items.
	 */
	private int selectedIndex = -1;
	private String positiveText;
	private String negativeText;
	
	public BaseReportCountDialog(Context context) {
		this.context = context;
		this.negativeText = context.getString(R.string.cancel);
		this.positiveText = context.getString(R.string.ok);
	}
	
	public void setOnClickListener(OnClickListener listener) {
		this.listener = listener;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setItems(ArrayList<Integer> items) {
		this.items = items;
	}
	
	public int getSelectedIndex() {
		return selectedIndex;
	}
	
	public void show() {

		MaterialDialog.Builder b = new MaterialDialog.Builder(context);
		b.canceledOnTouchOutside(false);
		b.typeface("NotoSansKR-Medium.otf", "NotoSansKR-Regular.otf");
		b.title(title);
		b.items(items);
		b.positiveText(positiveText);
		b.negativeText(negativeText);
		// The stored index is passed in as the initial checked item, so reopening the dialog shows
		// the last recorded choice.
		// Called on each tap, so the choice is kept before the positive callback reads it.
		b.alwaysCallSingleChoiceCallback();
		b.itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
			@Override
			public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
				selectedIndex = which;
				// Returning true lets the tapped row become checked. Cancel does not restore the
				// earlier index, so a row tapped before cancelling stays recorded.
				return true;
			}
		});

		b.onPositive(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
				// Throws AssertionFailedError if the library reports any other button here.
				Assert.assertTrue(which == DialogAction.POSITIVE);
				if (listener != null) {
					listener.onPositiveClick();
				}
			}
		});

		b.onNegative(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
				Assert.assertTrue(which == DialogAction.NEGATIVE);
				if (listener != null) {
					listener.onNegativeClick();
				}
			}
		});

		// Each call builds a new dialog from the current fields, so setters called after show only
		// affect the next show.
		b.show();
	}
	
	public void setSelectedIndex(int idx) {
		selectedIndex = idx;
	}
}
