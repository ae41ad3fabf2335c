/*
 * Builds and shows a text-entry dialog with cancel and ok buttons through the material-dialogs
 * builder. The constructor sets the defaults: an empty prefill, no length bound, plain text input
 * and the cancel and ok labels. The setters override those fields, and show() passes all of them
 * to the builder at once. Button clicks and the entered text reach separate listeners.
 */
package com.ixleren.app.fanluv.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputType;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.R;

import junit.framework.Assert;

public class InputDialog {
	private Context context;
	private String title;
	private OnClickListener listener;
	private String content;
	private String negativeText;
	private String positiveText;
	private String hint;
	private String input;
	private OnInputListener inputListener;
	private int minLength;
	private int maxLength;
	private int inputType;

	public InputDialog(Context context) {
		input = "";
		minLength = 0;
		// Integer.MAX_VALUE leaves the length effectively unbounded until setInputRange is called.
		maxLength = Integer.MAX_VALUE;
		inputType = InputType.TYPE_CLASS_TEXT;
		this.context = context;
		negativeText = context.getString(R.string.cancel);
		positiveText = context.getString(R.string.ok);
	}

	public interface OnInputListener {
		public void onInput(String input);
	}

	public interface OnClickListener {
		public void onPositiveClick();
		public void onNegativeClick();
	}

	public void setOnClickListener(OnClickListener listener) {
		this.listener = listener;
	}

	public void setOnInputListener(OnInputListener listener) {
		this.inputListener = listener;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setInput(String input) {
		this.input = input;
	}

	public void setInputType(int inputType) {
		this.inputType = inputType;
	}

	/**
	 * Both bounds reach the builder only when show() runs, so calls after that have no effect on
	 * an open dialog.
	 */
	public void setInputRange(int minLength, int maxLength) {
		this.minLength = minLength;
		this.maxLength = maxLength;
	}

	public void show() {
		MaterialDialog.Builder b = new MaterialDialog.Builder(context);
		b.canceledOnTouchOutside(false);
		b.typeface("NotoSansKR-Medium.otf", "NotoSansKR-Regular.otf");
		b.title(title);
		b.content(content);
		b.inputType(inputType);
		b.inputRange(minLength, maxLength);
		b.positiveText(positiveText);
		b.negativeText(negativeText);
		b.onPositive(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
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
		// The entered text reaches inputListener separately from the button callbacks, which carry
		// no text: at each change, since the dialog runs the positive callback before its own.
		b.alwaysCallInputCallback();
		// The hint and prefill are read here. The callback converts the entered CharSequence to a
		// String for the listener.
		b.input(hint, input, new MaterialDialog.InputCallback() {
			@Override
			public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
				if (inputListener != null) {
					inputListener.onInput(input.toString());
				}
			}
		});
		b.show();
	}
}
