/*
 * Shows a transparent dialog built from a custom layout with an image, a close icon and a
 * checkbox, and forwards each click to the listener. The checkbox state is also kept in
 * closeChecked for isCloseChecked(). The close icon does not dismiss the dialog itself; that
 * happens through close(), which does nothing before show() has built the dialog.
 */
package com.ixleren.app.fanluv.common;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.CustomCheckBox;

public class ReviewEventDialog {
	private Context context;
	private MaterialDialog dialog;
	private boolean closeChecked;
	private OnClickListener listener;

	public interface OnClickListener {
		public void onClick_ImageView();
		public void onClick_Close();
		public void onClick_CloseCheck(boolean checked);
	}

	public void setOnClickListener(OnClickListener listener) {
		this.listener = listener;
	}

	public ReviewEventDialog(Context context) {
		closeChecked = false;
		this.context = context;
	}

	public boolean isCloseChecked() {
		return closeChecked;
	}

	public void show() {
		MaterialDialog.Builder b = new MaterialDialog.Builder(context);
		b.canceledOnTouchOutside(false);
		b.typeface("NotoSansKR-Medium.otf", "NotoSansKR-Regular.otf");
		// False keeps the custom layout out of a scroll view.
		b.customView(R.layout.review_event_dialog, false);
		b.backgroundColor(Color.TRANSPARENT);
		b.theme(Theme.DARK); // the transparent dialog shows over the dark dim, so its text is light
		// The dialog is built without being shown, so the views in its layout can be found and
		// wired before it appears.
		dialog = b.build();
		View view = dialog.getCustomView();

		ImageView close = (ImageView)view.findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onClick_Close();
				}
			}
		});

		final CustomCheckBox checkBox = (CustomCheckBox)view.findViewById(R.id.closeCheck);
		checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The state is stored before the listener call, so isCloseChecked() already
				// matches the value the listener receives.
				closeChecked = checkBox.isChecked();
				if (listener != null) {
					listener.onClick_CloseCheck(checkBox.isChecked());
				}
			}
		});

		ImageView image = (ImageView)view.findViewById(R.id.imageView);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onClick_ImageView();
				}
			}
		});

		dialog.show();
	}

	/**
	 * The dialog is null until show() runs, so an early call is a no-op.
	 */
	public void close() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
