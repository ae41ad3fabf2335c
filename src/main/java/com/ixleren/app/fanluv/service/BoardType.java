/*
 * Turns numeric board type codes into display names taken from string resources. The int overload
 * knows codes 1–6, 9 and 99. The Board overload builds names for codes 7 and 8 from the board's
 * own boardTypeName plus a prefix, and hands every other code to the int overload.
 */
package com.ixleren.app.fanluv.service;

import android.content.Context;

import com.ixleren.app.fanluv.R;

public class BoardType {

    /**
     * Returns the localized name of the given board type, or an empty string for unknown types.
     */
    public static String getName(Context context, int boardType) {
        // Stays as the result for any code without a case, so 0, 7, 8 or 10 passed here return an
        // empty string.
        String name = "";

        switch (boardType) {
            case 1:
                name = context.getString(R.string.board_type_1_name);
                break;
            case 2:
                name = context.getString(R.string.board_type_2_name);
                break;
            case 3:
                name = context.getString(R.string.board_type_3_name);
                break;
            case 4:
                name = context.getString(R.string.board_type_4_name);
                break;
            case 5:
                name = context.getString(R.string.board_type_5_name);
                break;
            case 6:
                name = context.getString(R.string.board_type_6_name);
                break;
            case 9:
                name = context.getString(R.string.board_type_staff_name);
                break;
            case 99:
                name = context.getString(R.string.board_type_all_name);
                break;
        }

        return name;
    }

    /**
     * Adds the fixed prefix with no resource lookup, so "Notice" becomes "[특별] Notice".
     */
    public static String getSpecialName(String boardTypeName) {
        return "[특별] " + boardTypeName;
    }

    public static String getName(Context context, Board board) {
        // For code 7 or 8 the name comes from the Board's data rather than from resources.
        int boardType = board.getBoardType();

        // Types 7 and 8 use the board's own type name with the special prefix
        if (boardType == 7 || boardType == 8) {
            return getSpecialName(board.getBoardTypeName());
        } else {
            return getName(context, boardType);
        }

    }
}
