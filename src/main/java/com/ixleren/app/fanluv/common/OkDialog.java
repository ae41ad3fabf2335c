/*
 * Shows a one-button message dialog through the material-dialogs builder. The title, message and
 * listener come from the setters and are read when show() runs. The button label comes from the
 * label_ok string resource.
 */
package com.ixleren.app.fanluv.common;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.R;

import junit.framework.Assert;

public class OkDialog {
	private Context context;
	/**
	 * Null keeps the dialog untitled, since show() only adds a non-empty title.
	 */
	private String title = null;
	private OnClickListener listener;
	private String message;
	private String positiveText;

	public OkDialog(Context context) {
		this.context = context;
		positiveText = context.getString(R.string.label_ok);
	}

	public interface OnClickListener {
		public void onPositiveClick();
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setOnClickListener(OnClickListener listener) {
		this.listener = listener;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void show() {
		MaterialDialog.Builder b = new MaterialDialog.Builder(context);
		b.canceledOnTouchOutside(false);
		b.typeface("NotoSansKR-Medium.otf", "NotoSansKR-Regular.otf");
		if (title != null && title.length() > 0) {
			b.title(title);
		}
		b.content(message);
		b.positiveText(positiveText);
		// The listener field is read at click time, so it may be set after show().
		b.onPositive(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
				Assert.assertTrue(which == DialogAction.POSITIVE);
				if (listener != null) {
					listener.onPositiveClick();
				}
			}
		});
		b.show();
	}
}
