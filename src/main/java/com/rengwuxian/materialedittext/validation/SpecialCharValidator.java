/*
 * Accepts input only when every character falls in one whitelist class of ASCII letters, digits,
 * Hangul and a few listed code points; empty text passes before the regex runs.
 */
package com.rengwuxian.materialedittext.validation;

import android.support.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SpecialCharValidator: allows only letters, digits, Hangul and a few dot characters
 */
public class SpecialCharValidator extends METValidator {

	private Pattern pattern = Pattern.compile("^[a-zA-Z0-9가-힣ㄱ-ㅎㅏ-ㅣ\\u318D\\u119E\\u11A2\\u2022\\u2025a\\u00B7\\uFE55]+$");

	public SpecialCharValidator(@NonNull String errorMessage) {
		super(errorMessage);
	}

	@Override
	public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
		// The length is checked here rather than the isEmpty flag, because the + quantifier would
		// reject empty text.
		if (text.length() == 0)
			return true;
		String email = text.toString();
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}
}
