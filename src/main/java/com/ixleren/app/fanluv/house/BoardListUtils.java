/*
 * Finds the smallest and largest board numbers in a list of boards, returning a fixed value when
 * the list is null or empty.
 */
package com.ixleren.app.fanluv.house;

import com.ixleren.app.fanluv.service.Board;

import java.util.List;

public class BoardListUtils {

    public static int getMinBoardNum(List<Board> boardList) {
        // 999999999 is returned for a null or empty list, and it is also the ceiling, so boards
        // numbered above it never lower the result.
        int boardNum = 999999999;

        if (boardList != null && boardList.size() != 0) {
            for (Board board : boardList) {
                if (board.getBoardNum() < boardNum) {
                    boardNum = board.getBoardNum();
                }
            }
        }

        return boardNum;
    }

    public static int getMaxBoardNum(List<Board> boardList) {
        // Starting at 0 means a null or empty list, or one with only non-positive numbers, yields
        // 0.
        int boardNum = 0;

        if (boardList != null && boardList.size() != 0) {
            for (Board board : boardList) {
                if (boardNum < board.getBoardNum()) {
                    boardNum = board.getBoardNum();
                }
            }
        }

        return boardNum;
    }
}
