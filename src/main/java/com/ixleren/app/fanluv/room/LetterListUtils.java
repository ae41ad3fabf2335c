/*
 * Finds the smallest and largest letter numbers and best numbers in a list, for both Letter and
 * LuvLetter lists, with one linear scan each. Minimum scans start from 999999999 and maximum scans
 * from 0. Those starting values are also what a null or empty list returns.
 */
package com.ixleren.app.fanluv.room;

import com.ixleren.app.fanluv.service.Letter;
import com.ixleren.app.fanluv.service.LuvLetter;

import java.util.List;

public class LetterListUtils {

	// #################################### Letter
	public static int getMinLetterNum(List<Letter> items) {
		if (items == null || items.size() == 0) {
			return 999999999;
		}

		int letterNum = 999999999;
		// For example, letter numbers 12, 7 and 30 give 7; a number at or above 999999999 cannot
		// lower the result.
		for (Letter board : items) {
			if (board.getLetterNum() < letterNum) {
				letterNum = board.getLetterNum();
			}
		}

		return letterNum;
	}
	public static int getMinLuvLetterNum(List<LuvLetter> items) {
		if (items == null || items.size() == 0) {
			return 999999999;
		}

		int letterNum = 999999999;
		for (LuvLetter letter : items) {
			if (letter.getLetterNum() < letterNum) {
				letterNum = letter.getLetterNum();
			}
		}

		return letterNum;
	}

	public static int getMaxLetterNum(List<Letter> items) {
		if (items == null || items.size() == 0) {
			return 0;
		}

		int letterNum = 0;
		// Starting at 0, so a list whose numbers are all zero or negative returns 0, while 12, 7
		// and 30 give 30.
		for (Letter board : items) {
			if (letterNum < board.getLetterNum()) {
				letterNum = board.getLetterNum();
			}
		}

		return letterNum;
	}
	public static int getMaxLuvLetterNum(List<LuvLetter> items) {
		if (items == null || items.size() == 0) {
			return 0;
		}

		int letterNum = 0;
		for (LuvLetter letter : items) {
			if (letterNum < letter.getLetterNum()) {
				letterNum = letter.getLetterNum();
			}
		}

		return letterNum;
	}

	public static int getMinBestNum(List<Letter> items) {
		if (items == null || items.size() == 0) {
			return 999999999;
		}

		int bestNum = 999999999;
		for (Letter board : items) {
			if (board.getBestNum() < bestNum) {
				bestNum = board.getBestNum();
			}
		}

		return bestNum;
	}
	public static int getMaxBestNum(List<Letter> items) {
		if (items == null || items.size() == 0) {
			return 0;
		}

		int bestNum = 0;
		for (Letter letter : items) {
			if (bestNum < letter.getBestNum()) {
				bestNum = letter.getBestNum();
			}
		}

		return bestNum;
	}



}
