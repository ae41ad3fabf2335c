/*
 * Builds and shows a yes/no dialog with the material-dialogs builder. Callers set the texts and a
 * listener through the setters, then call show(), which reads those fields at that moment; the
 * button labels default to the yes and no string resources looked up in the constructor. Each
 * button callback reads the listener field when clicked, so a listener set after show() is still
 * reached.
 */
package com.ixleren.app.fanluv.common;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.R;

import junit.framework.Assert;

public class ConfirmDialog {
	private Context context;
	private String title;
	private OnClickListener listener;
	private String content;
	private String negativeText;
	private String positiveText;

	public ConfirmDialog(Context context) {
		this.context = context;
		negativeText = context.getString(R.string.no);
		positiveText = context.getString(R.string.yes);
	}

	public interface OnClickListener {
		public void onPositiveClick();
		public void onNegativeClick();
	}

	public void setOnClickListener(OnClickListener listener) {
		this.listener = listener;
	}

	public void setNegativeText(String text) {
		negativeText = text;
	}

	public void setPositiveText(String text) {
		positiveText = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(String content) {
		this.content = content;
	}

	public void show() {
		MaterialDialog.Builder b = new MaterialDialog.Builder(context);
		// Tapping outside the dialog leaves it open.
		b.canceledOnTouchOutside(false);
		b.typeface("NotoSansKR-Medium.otf", "NotoSansKR-Regular.otf");
		// A null or empty title is left off rather than passed to the builder.
		if (title != null && title.length() != 0) {
			b.title(title);
		}
		b.content(content);
		b.positiveText(positiveText);
		b.negativeText(negativeText);
		b.onPositive(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
				// A wrong action here fails the JUnit assertion with an AssertionFailedError
				// before the listener is reached.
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
		b.show();
	}
}
