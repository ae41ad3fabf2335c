package com.rengwuxian.materialedittext.validation;

import android.support.annotation.NonNull;

import java.util.regex.Pattern;

/**
 * PasswordValidator: valid when the text has at least 6 characters, with at least one letter and
 * one digit, and holds only printable ASCII characters without spaces (the upper limit of 25 is a
 * LengthValidator beside it)
 */
public class PasswordValidator extends METValidator {

	private Pattern pattern = Pattern.compile("^(?=.*[a-zA-Z])(?=.*[0-9])[\\x21-\\x7E]{6,}$");

	public PasswordValidator(@NonNull String errorMessage) {
		super(errorMessage);
	}

	@Override
	public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
		// Empty text passes only when the caller says it is empty, as validate() does.
		return isEmpty || pattern.matcher(text).matches();
	}
}
