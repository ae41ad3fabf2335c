/*
 * Checks that a weighted character count lies within an inclusive min–max range: listed Hangul
 * jamo and precomposed syllables count as two and every other char counts as one.
 */
package com.rengwuxian.materialedittext.validation;

import android.support.annotation.NonNull;

/**
 * LengthValidator
 * Hangul syllables and jamo count as two characters, everything else as one.
 */
public class UTF8LengthValidator extends METValidator {

	int minLength;
	int maxLength;

    String hangle = "ㄱㄴㄷㄹㅁㅂㅅㅇㅈㅊㅌㅍㅋㅎㄳㄼㄲㄸㅉㅃㅛㅕㅑㅐㅔㅣㅏㅓㅗㅠㅜㅡ";

	public UTF8LengthValidator(@NonNull String errorMessage, int minLength, int maxLength) {
		super(errorMessage);
		this.maxLength = maxLength;
		this.minLength = minLength;
	}

	@Override
	public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
        // Empty input fails only when a positive minimum is required.
        if(isEmpty) {
            if (minLength > 0)
                return false;
			return true;
		}

        String str = text.toString();

        int count = 0;
        char a;
        for(int i = 0; i < str.length(); i++) {
            a = str.charAt(i);

            if(hangle.indexOf(a) != -1)
                count+=2;
            else if('가' <= a && a <= '힣')
                count+=2;
            else
                count++;
        }

        // Both bounds are inclusive. With min 2 and max 10, "가a" counts 2 + 1 = 3 and passes.
        return count >= minLength && maxLength >= count;
	}

}
