/*
 * Receives taps on a letter, its stamp or its like control; only the stamp callback gets no
 * position.
 */
package com.ixleren.app.fanluv.room;

import com.ixleren.app.fanluv.service.Letter;

public interface LetterClickListener
{
	void Letter_onClick_Letter(int position, Letter letter);
	void Letter_onClick_Stamp(Letter letter);
	void Letter_onClick_Like(int position, Letter letter);
}
