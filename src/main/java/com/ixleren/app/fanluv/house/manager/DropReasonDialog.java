/*
 * Asks for a reason in a one-line text dialog, then passes the typed text to a listener on OK or
 * signals a cancel. The text lives in a field that is updated on every edit and read by the OK
 * callback. That field also prefills the next show() on the same instance. No dialog reference is
 * kept, so callers have no way to dismiss it from outside.
 */
package com.ixleren.app.fanluv.house.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputType;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.AppResource;
import com.ixleren.app.fanluv.R;

public class DropReasonDialog
{
	private String input = "";
	private String negativeText;
	private String positiveText;
	private Context context;
	private DropReasonDialogListener listener;
	/**
	 * Plain single-line text by default; nothing in this class changes it.
	 */
	private int inputType = InputType.TYPE_CLASS_TEXT;

	public DropReasonDialog(Context context)
	{
		this.context = context;
		// Button labels are read once, at construction, from the given context.
		this.negativeText = context.getString(R.string.cancel);
		this.positiveText = context.getString(R.string.ok);
	}

	public void setListener(DropReasonDialogListener listener)
	{
		this.listener = listener;
	}

	public void show()
	{
		String dialog_title_delete_and_reason = AppResource.getString(R.string.title_delete_and_reason);
		String message_delete_and_drop = AppResource.getString(R.string.message_delete_and_drop);

		MaterialDialog.Builder b = new MaterialDialog.Builder(context);
		b.canceledOnTouchOutside(false);
		b.typeface("NotoSansKR-Medium.otf", "NotoSansKR-Regular.otf");
		b.title(dialog_title_delete_and_reason);
		b.content(message_delete_and_drop);
		b.inputType(inputType);
		// The library keeps OK disabled until the text is 1 to 20 characters long, so an empty
		// reason can't be confirmed.
		b.inputRange(1, 20);
		b.positiveText(positiveText);
		b.negativeText(negativeText);

		b.onPositive(new MaterialDialog.SingleButtonCallback()
		{
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
			{
				if (listener != null)
					listener.DropReasonDialog_onOk(input);
			}
		});

		b.onNegative(new MaterialDialog.SingleButtonCallback()
		{
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
			{
				if (listener != null)
					listener.DropReasonDialog_onCancel();
			}
		});

		// The prefill comes from the field, so the first show() starts empty and a later show() on
		// the same instance starts with the last text.
		// Called on every change, so the text is kept before the positive callback reads it.
		b.alwaysCallInputCallback();
		b.input("", input, new MaterialDialog.InputCallback()
		{
			@Override
			public void onInput(@NonNull MaterialDialog dialog, CharSequence input)
			{
				DropReasonDialog.this.input = input.toString();
			}
		});

		// Builds and shows the dialog in one step; the dialog object is not stored.
		b.show();
	}
}
