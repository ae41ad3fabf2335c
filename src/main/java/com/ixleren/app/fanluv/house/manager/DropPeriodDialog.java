/*
 * Shows a single-choice dialog with four period rows and reports the chosen row's period type code
 * (1 to 4) to a listener on OK, or a cancel on Cancel. Each show() rebuilds the row list and
 * builds a fresh dialog. The selected row index is kept between shows on one instance, so a
 * reopened dialog starts on the last choice. The listener should be set before a button is
 * pressed; with none set, the button callbacks do nothing.
 */
package com.ixleren.app.fanluv.house.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.AppResource;
import com.ixleren.app.fanluv.R;

import java.util.ArrayList;

public class DropPeriodDialog
{
	private Context context;
	private DropPeriodDialogListener listener;
	/**
	 * This is a row index into items, not a period type. It starts at 0, so the first row (type 1)
	 * is preselected.
	 */
	private int selectedIndex = 0;
	private MaterialDialog dialog;


	/**
	 * Pairs the code handed to the listener with its label. The builder is given these objects, so
	 * toString supplies the text shown for each row.
	 */
	class DropPeriodItem
	{
		int periodType;
		String name;

		DropPeriodItem(int periodType, String name)
		{
			this.periodType = periodType;
			this.name = name;
		}

		int getPeriodType()
		{
			return periodType;
		}

		public String toString()
		{
			return name;
		}
	}

	private ArrayList<DropPeriodItem> items = new ArrayList<>();

	public DropPeriodDialog(Context context)
	{
		this.context = context;
	}

	public void setListener(DropPeriodDialogListener listener)
	{
		this.listener = listener;
	}

	public void show()
	{
		// Cleared first so that repeated show() calls don't stack duplicate rows onto the list.
		items.clear();
		String label_drop_period_3day = AppResource.getString(R.string.label_drop_period_3day);
		String label_drop_period_week = AppResource.getString(R.string.label_drop_period_week);
		String label_drop_period_month = AppResource.getString(R.string.label_drop_period_month);
		String label_drop_period_forever = AppResource.getString(R.string.label_drop_period_forever);

		String label_drop_period = AppResource.getString(R.string.label_drop_period);
		String label_ok = AppResource.getString(R.string.label_ok);
		String label_cancel = AppResource.getString(R.string.label_cancel);

		// Order matters because row index i holds type i+1. For example, tapping the third row
		// gives which 2, so selectedIndex is 2 and the period type is 3.
		items.add(new DropPeriodItem(1, label_drop_period_3day));
		items.add(new DropPeriodItem(2, label_drop_period_week));
		items.add(new DropPeriodItem(3, label_drop_period_month));
		items.add(new DropPeriodItem(4, label_drop_period_forever));

		MaterialDialog.Builder b = new MaterialDialog.Builder(context);
		// Touches outside the dialog don't dismiss it.
		b.canceledOnTouchOutside(false);
		b.typeface("NotoSansKR-Medium.otf", "NotoSansKR-Regular.otf");

		b.items(items);
		b.title(label_drop_period);
		b.positiveText(label_ok);
		b.negativeText(label_cancel);

		// Called on each tap, so the choice is kept before the positive callback reads it.
		b.alwaysCallSingleChoiceCallback();
		b.itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice()
		{
			@Override
			public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text)
			{
				selectedIndex = which;
				// Returning true accepts the tap as the new selection.
				return true;
			}
		});

		b.onPositive(new MaterialDialog.SingleButtonCallback()
		{
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
			{
				if (listener != null)
				{
					// Reads the index saved by the selection callback. If the user never tapped,
					// this is the preselected row.
					DropPeriodItem item = items.get(selectedIndex);
					listener.DropPeriodDialog_onOk(item.getPeriodType());
				}
			}
		});

		b.onNegative(new MaterialDialog.SingleButtonCallback()
		{
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
			{
				if (listener != null)
					listener.DropPeriodDialog_onCancel();
			}
		});

		dialog = b.build();

		dialog.show();
	}

	/**
	 * Dismisses the dialog built by the latest show(). Does nothing if show() was never called.
	 */
	public void close()
	{
		if (dialog != null)
			dialog.dismiss();
	}
}
