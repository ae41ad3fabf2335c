package com.rengwuxian.materialedittext.validation;

import android.support.annotation.NonNull;

/**
 * LengthValidator: valid when the text is not longer than the given length
 */
public class LengthValidator extends METValidator {

	int length;

	public LengthValidator(@NonNull String errorMessage, int length) {
		super(errorMessage);
		this.length = length;
	}

	@Override
	public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
		// Inclusive bound: with length 10, ten characters pass and eleven fail; empty text always
		// passes.
		return isEmpty || length >= text.length();
	}
}
