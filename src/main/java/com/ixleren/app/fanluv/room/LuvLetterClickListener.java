/*
 * Receives taps on a LuvLetter in a list, or on its like action, with the item position.
 */
package com.ixleren.app.fanluv.room;

import com.ixleren.app.fanluv.service.LuvLetter;

public interface LuvLetterClickListener {
    void LuvLetter_onClick_Letter(int position, LuvLetter letter, boolean mode);
    void LuvLetter_onClick_Like(int position, LuvLetter letter);
}
