/*
 * Holds the editor's shared constants and small types: permission and activity request and result
 * codes, the mode enums used across editor screens, and the two click-listener interfaces. The
 * value sets are separate, so a code only has meaning with the callback it was passed to;
 * RESULT_BOARD_ID, for example, has the same value as RESULT_OK.
 */
package com.ixleren.app.fanluv.editor;

public class Editor
{
    // 퍼미션
    public static final int PERMISSION_EXTERNAL_STORAGE = 100;
    public static final int PERMISSION_CAMERA = 101;

    // 인텐트 결과 코드
    public static final int RESULT_NONE = 0;
    public static final int RESULT_CONTENT = 1;
    public static final int RESULT_OK = 2;

    public static final int RESULT_RUN_PHOTO = 4;
    public static final int RESULT_RUN_LINK = 5;
    public static final int RESULT_RUN_TAG = 6;

    public static final int RESULT_SAVE_LIST = 7;

    public static final int RESULT_BOARD = 8;
    public static final int RESULT_COMMENT = 9;

    public static final int RESULT_COMMENT_REPLY = 10;
    public static final int RESULT_TAG = 11;

    public static final int RESULT_BOARD_ID = 2;
    public static final int RESULT_LETTER_ID = 3;

    // 자체 인텐트 코드
    public static final int REQUEST_WRITE_ACTIVITY  = 1;
    public static final int REQUEST_TAG_ACTIVITY    = 2;
    public static final int REQUEST_SAVE_ACTIVITY   = 3;
    public static final int REQUEST_LINK_ACTIVITY   = 4;
    public static final int REQUEST_CAMERA_ACTIVITY = 6;

    // temp save mode
    public enum TempSaveMode {
        NONE,
        EDIT,
        VIEW
    }

    // view mode
    public enum ViewMode
    {
        NONE,
        NORMAL,
        SPACE_SELECT,
        BOARD_SELECT
    }

    // input mode
    public enum InputMode
    {
        NONE,
        UP,
        BELLOW,
        LAST,
        DELETE,
        MODIFY
    }

    // image mode
    public enum ImageMode
    {
        NONE,
        ALBUM,
        MOVIE,
        CAMERA
    }

    // chooser type
    public enum ChooserType
    {
        NONE,
        IMAGE,
        VIDEO,
        CAMERA
    }

    // position
    public static final int LAST_POSITION = 999999;

    // interface
    public interface ImageModeClickListener
    {
        /**
         * Reports which image source the user picked.
         */
        void onClick(ImageMode type);
    }

    public interface InputModeClickListener
    {
        /**
         * Reports the row position and its item together with the InputMode chosen for that row.
         */
        void onClick(int position, EditItem item, InputMode mode);
    }
}
