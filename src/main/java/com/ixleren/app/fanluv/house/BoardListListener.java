/*
 * Callbacks a board list uses to ask its host for headline and regular items, board-number bounds
 * and whether more rows exist, and to report bottom refreshes, headline expansion and item clicks.
 */
package com.ixleren.app.fanluv.house;

import com.ixleren.app.fanluv.service.Board;

import java.util.List;

public interface BoardListListener {
    void BoardList_refreshBottom(int maxBoardNum, boolean isBefore);

    List<Board> BoardList_getHeadlineItems();

    List<Board> BoardList_getItems();

    int BoardList_getMinBoardNum();

    int BoardList_getMaxBoardNum();

    boolean BoardList_hasMoreBottomItems();

    void BoardList_onClickHeadlineExpand();

    void BoardList_onClick(Board board);
}
