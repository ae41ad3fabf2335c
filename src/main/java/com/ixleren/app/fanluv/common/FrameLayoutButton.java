/*
 * A FrameLayout that acts as a three-state button. Its normal, pressed and disabled background
 * resource ids are read from styled attributes at construction, and the normal one is applied at
 * once. setState swaps the background and sets the text color of the first child, which must be a
 * CustomTextView.
 */
package com.ixleren.app.fanluv.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.CustomTextView;

public class FrameLayoutButton extends FrameLayout {
	public static final int STATE_NORMAL = 1;
	public static final int STATE_PRESSED = 2;
	public static final int STATE_DISABLED = 3;

	private int normalBackground;
	private int pressedBackground;
	private int disabledBackground;

	/**
	 * Because setState only acts on a change, setState(STATE_NORMAL) on a new view does nothing,
	 * and the child keeps the text color its layout gave it.
	 */
	private int state = STATE_NORMAL;

	public FrameLayoutButton(Context context) {
		super(context);
		init(context, null);
	}

	public FrameLayoutButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public FrameLayoutButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public FrameLayoutButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}


	private void init(Context context, AttributeSet attrs) {
		// In the layout editor, no attributes are read and no background is set.
		if (isInEditMode() == false) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FrameLayoutButton);
			// Indices 0 to 2 are positions within the FrameLayoutButton styleable. A missing
			// attribute yields 0, and setBackgroundResource(0) removes the background.
			normalBackground = a.getResourceId(0, 0);
			pressedBackground = a.getResourceId(1, 0);
			disabledBackground = a.getResourceId(2, 0);
			a.recycle();

			setBackgroundResource(normalBackground);
		}
	}

	public void setState(int state) {
		if (this.state != state) {
			this.state = state;
			// Requires at least one child, and the first must be a CustomTextView.
			CustomTextView textView = (CustomTextView)getChildAt(0);
			// Any other value is stored as the state, but the look does not change.
			switch (state) {
				case STATE_NORMAL:
					// getColor with a theme argument exists only from API 23; older versions use
					// the single-argument form.
					if (Build.VERSION.SDK_INT >=23) {
						textView.setTextColor(getResources().getColor(R.color.buttonNormal, null));
					} else {
						textView.setTextColor(getResources().getColor(R.color.buttonNormal));
					}
					setBackgroundResource(normalBackground);
					break;

				case STATE_PRESSED:
					if (Build.VERSION.SDK_INT >=23) {
						textView.setTextColor(getResources().getColor(R.color.buttonPressed, null));
					} else {
						textView.setTextColor(getResources().getColor(R.color.buttonPressed));
					}
					setBackgroundResource(pressedBackground);
					break;

				case STATE_DISABLED:
					if (Build.VERSION.SDK_INT >=23) {
						textView.setTextColor(getResources().getColor(R.color.buttonDisabled, null));
					} else {
						textView.setTextColor(getResources().getColor(R.color.buttonDisabled));
					}
					setBackgroundResource(disabledBackground);
					break;
			}
		}
	}

	public int getState() {
		return state;
	}
}
