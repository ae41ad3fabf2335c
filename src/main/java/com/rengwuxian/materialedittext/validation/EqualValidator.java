package com.rengwuxian.materialedittext.validation;

import android.support.annotation.NonNull;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * EqualValidator
 * Valid when the text equals the text of the other EditText, or when either is empty.
 */
public class EqualValidator extends METValidator {

	MaterialEditText editText;

	/**
	 * @param errorMessage The error message to be set on the EditText.
	 */
	public EqualValidator(@NonNull String errorMessage, MaterialEditText editText) {
		super(errorMessage);
		this.editText = editText;
	}

	@Override
	public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
		// Passes while either field is empty, so a mismatch is reported only once both hold text;
		// the comparison is exact.
		return isEmpty || editText.getText().length() == 0 || editText.getText().toString().equals(text.toString());
	}
}
