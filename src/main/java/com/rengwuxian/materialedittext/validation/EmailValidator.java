package com.rengwuxian.materialedittext.validation;

import android.support.annotation.NonNull;
import android.util.Patterns;

/**
 * EmailValidator: valid when the text is an e-mail address such as name@example.com
 */
public class EmailValidator extends METValidator {

	public EmailValidator(@NonNull String errorMessage) {
		super(errorMessage);
	}

	@Override
	public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
		// Empty text passes, as with the other validators; callers check emptiness themselves.
		return isEmpty || Patterns.EMAIL_ADDRESS.matcher(text).matches();
	}
}
