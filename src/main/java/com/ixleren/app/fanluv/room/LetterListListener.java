/*
 * Lets the letter list adapter pull the current letters from its owner and ask the owner to load
 * more once the last row is bound.
 */
package com.ixleren.app.fanluv.room;

import com.ixleren.app.fanluv.service.Letter;

import java.util.List;

public interface LetterListListener {
	public List<Letter> LetterList_getItems();
	public boolean LetterList_hasMoreBottomItems();
	public void LetterList_refreshBottom(int size, boolean finished);
	public int LetterList_getMaxLetterNum();
	public int LetterList_getMinLetterNum();
}
