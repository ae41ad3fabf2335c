/*
 * Contract for an implementer that supplies a list of LuvLetter items, minimum and maximum letter
 * numbers, and whether more items remain at the bottom. It also accepts a request to refresh the
 * bottom with a count and a reset flag.
 */
package com.ixleren.app.fanluv.room;

import com.ixleren.app.fanluv.service.LuvLetter;

import java.util.List;

public interface LuvLetterListListener {

    public List<LuvLetter> LuvLetterList_getItems();

    public int LuvLetterList_getMinLetterNum();

    public int LuvLetterList_getMaxLetterNum();

    public boolean LuvLetterList_hasMoreBottomItems();

    public void LuvLetterList_refreshBottom(int count, boolean resetList);

}
