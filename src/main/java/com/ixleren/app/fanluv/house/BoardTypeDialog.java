/*
 * Shows a single-choice dialog for moving a board post to another board type and reports the
 * choice through a BoardTypeDialogListener. The setters store the special board names, the current
 * type and the listener. show() then rebuilds the list of choices from them, preselects the
 * current type and builds a MaterialDialog. The chosen row is kept in selectedIndex and read when
 * OK is tapped. The title and button labels come from fields filled by
 * BoardTypeDialog_ViewBinding, so those must be bound before show() runs.
 */
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindString;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.BoardType;

import java.util.ArrayList;

public class BoardTypeDialog {
    private BoardTypeDialogListener listener;

    private Context context;
    private MaterialDialog dialog;
    private String boardTypeSpecial1 = "";
    private String boardTypeSpecial2 = "";
    private boolean showBoardTypeStaff = false;
    private int currentBoardType = 0;
    private int selectedIndex = 0;
    /**
     * Rebuilt on every show(). The OK callback indexes it with selectedIndex, so it must not
     * change while the dialog is open.
     */
    private ArrayList<BoardTypeItem> items = new ArrayList<>();

    /**
     * Read by show() for the title and the two buttons; BoardTypeDialog_ViewBinding sets them from
     * string resources.
     */
    @BindString(R.string.title_move_board) String title_move_board;
    @BindString(R.string.label_ok) String label_ok;
    @BindString(R.string.label_cancel) String label_cancel;

    class BoardTypeItem {
        int boardType;
        String boardName;

        BoardTypeItem(int boardType, String boardName) {
            this.boardType = boardType;
            this.boardName = boardName;
        }

        int getBoardType() {
            return boardType;
        }

        /**
         * The dialog list shows each entry through toString, so this value is the visible label.
         */
        @Override
        public String toString() {
            return boardName;
        }
    }

    public BoardTypeDialog(Context context) {
        this.context = context;
    }

    public void setListener(BoardTypeDialogListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty name leaves that special type out when show() builds the list: type 7 for
     * the first name, type 8 for the second.
     */
    public void setBoardTypeSpecial(String boardTypeSpecial1, String boardTypeSpecial2) {
        this.boardTypeSpecial1 = boardTypeSpecial1;
        this.boardTypeSpecial2 = boardTypeSpecial2;
    }

    public void showBoardTypeStaff(boolean show) {
        this.showBoardTypeStaff = show;
    }

    public void setCurrentBoardType(int boardType) {
        this.currentBoardType = boardType;
    }

    public void show() {
        // Cleared first so repeated calls do not add the entries twice. Types 2, 3, 4 and 6 are
        // always offered.
        items.clear();
        items.add(new BoardTypeItem(2, BoardType.getName(context, 2)));
        items.add(new BoardTypeItem(3, BoardType.getName(context, 3)));
        items.add(new BoardTypeItem(4, BoardType.getName(context, 4)));
        items.add(new BoardTypeItem(6, BoardType.getName(context, 6)));

        if (boardTypeSpecial1 != null && boardTypeSpecial1.length() > 0) {
            items.add(new BoardTypeItem(7, BoardType.getSpecialName(boardTypeSpecial1)));
        }

        if (boardTypeSpecial2 != null && boardTypeSpecial2.length() > 0) {
            items.add(new BoardTypeItem(8, BoardType.getSpecialName(boardTypeSpecial2)));
        }

        // Preselects the current type. If that type is not in the list, selectedIndex is 0.
        selectedIndex = 0;
        // Example: with only the second special name set, the list is 2, 3, 4, 6, 8, so a current
        // type of 8 gives selectedIndex 4.
        for (int i = 0; i < items.size(); i++) {
            BoardTypeItem item = items.get(i);

            if (item.getBoardType() == currentBoardType) {
                selectedIndex = i;
                break;
            }
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // Tapping outside the dialog leaves it open, so the user has to answer through the
        // buttons.
        builder.canceledOnTouchOutside(false);
        builder.typeface("NotoSansKR-Medium.otf", "NotoSansKR-Regular.otf");
        builder.items(items);
        builder.title(title_move_board);
        builder.positiveText(label_ok);
        builder.negativeText(label_cancel);
        // Called on each tap, so the choice is kept before the positive callback reads it.
        builder.alwaysCallSingleChoiceCallback();
        builder.itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                selectedIndex = which;
                // Returning true accepts the tapped row as the selection.
                return true;
            }
        });
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // With no listener set, tapping OK reports nothing.
                if (listener != null) {
                    BoardTypeItem item = items.get(selectedIndex);
                    listener.BoardTypeDialog_onOk(item.getBoardType());
                }
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (listener != null) {
                    listener.BoardTypeDialog_onCancel();
                }
            }
        });
        // Keeps the latest dialog so close() can dismiss it; a second call to show() replaces this
        // reference.
        dialog = builder.build();
        dialog.show();
    }

    public void close() {
        // Does nothing if show() has never been called.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
