/*
 * Runs a navigation drawer of board shortcuts: it binds the drawer's rows through ButterKnife,
 * tracks which row is highlighted, and passes the user's choices to a HouseNavigationListener. The
 * constructor binds the views and builds the MenuItem list, which pairs each row's icon and label
 * with a board type number. Both setBoardType and the click handler walk that list to move the
 * highlight. Special boards 7 and 8 get extra handling: clicking an inactive one opens an
 * InputDialog to name it, and setStaff and setSpecialBoard1/2 decide which special rows and add or
 * edit links are shown. The listener must be set before any of these run.
 */
package com.ixleren.app.fanluv.house;

import android.app.Activity;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.common.InputDialog;
import com.ixleren.app.fanluv.service.BoardType;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;
import java.util.List;

public class HouseNavigationView {
    private Activity activity;
    /**
     * Closed after a successful navigation click or a house-manage click; left open when a naming
     * dialog is shown instead.
     */
    private DrawerLayout drawerLayout;

    /**
     * Holds 12 entries after construction. Board types 7 and 8 each occur twice, once for the user
     * row and once for the staff row.
     */
    private List<MenuItem> menuItems = new ArrayList<>();

    /**
     * Filled by ButterKnife.bind in the constructor and set back to null by the binding's unbind,
     * so they are only usable between those two calls.
     */
    @BindView(R.id.userLayout) LinearLayout userLayout;
    @BindView(R.id.staffLayout) LinearLayout staffLayout;
    @BindView(R.id.navSpecialUserLayout1) LinearLayout navSpecialUserLayout1;
    @BindView(R.id.navSpecialUserLayout2) LinearLayout navSpecialUserLayout2;

    @BindView(R.id.navSpecialUserText1) TextView navSpecialUserText1;
    @BindView(R.id.navSpecialUserText2) TextView navSpecialUserText2;
    @BindView(R.id.specialBoard1) TextView specialBoard1;
    @BindView(R.id.specialBoard2) TextView specialBoard2;
    @BindView(R.id.addBoardText1) TextView addBoardText1;
    @BindView(R.id.addBoardText2) TextView addBoardText2;
    @BindView(R.id.editBoardText1) TextView editBoardText1;
    @BindView(R.id.editBoardText2) TextView editBoardText2;
    @BindView(R.id.houseManageButton) FrameLayout houseManageButton;

    /**
     * One drawer row with its icon, label, board type and the two icon resources it switches
     * between.
     */
    class MenuItem {
        ImageView icon;
        TextView text;
        LinearLayout layout;
        int boardType;
        int normalIconRes;
        int selectedIconRes;
        /**
         * Looks the three views up directly from the root view, so these references are separate
         * from the ButterKnife fields and are not cleared by unbind. An id of another view type
         * makes the cast throw ClassCastException here.
         */
        MenuItem(View view, int layoutRes, int iconRes, int textRes, int normalIconRes, int selectedIconRes, int boardType) {
            layout = (LinearLayout)view.findViewById(layoutRes);
            icon = (ImageView)view.findViewById(iconRes);
            text = (TextView)view.findViewById(textRes);

            this.boardType = boardType;
            this.normalIconRes = normalIconRes;
            this.selectedIconRes = selectedIconRes;
        }

        /**
         * Both the icon and the label colour change together, so one row always shows a single
         * consistent state.
         */
        public void selected(boolean selected) {
            if (selected) {
                icon.setImageResource(selectedIconRes);
                text.setTextColor(ResourcesCompat.getColor(layout.getResources(), R.color.color_99ced4, null));
            } else {
                icon.setImageResource(normalIconRes);
                text.setTextColor(ResourcesCompat.getColor(layout.getResources(), R.color.color_737373, null));
            }
        }
    }

    /**
     * Highlights every entry whose type matches and clears the rest. For example, setBoardType(7)
     * selects both the user and the staff special row 1 and clears the other 10 entries. A type
     * with no entry clears all 12.
     */
    public void setBoardType(final int boardType) {
        for (int i = 0; i < menuItems.size(); i ++) {
            MenuItem m = menuItems.get(i);
            if (m.boardType == boardType) {
                m.selected(true);
            } else {
                m.selected(false);
            }
        }
    }

    @BindString(R.string.label_add_special_board1) String label_add_special_board1;
    @BindString(R.string.label_add_special_board2) String label_add_special_board2;
    @BindString(R.string.message_special_board_name) String message_special_board_name;
    @BindString(R.string.message_input_board_name) String message_input_board_name;

    /**
     * Dereferenced without a null check by setStaff, setSpecialBoard1/2, the dialogs and every
     * click handler, so calling any of them before setOnClickListener throws NullPointerException.
     */
    private HouseNavigationListener listener;

    public void setOnClickListener(HouseNavigationListener listener) {
        this.listener = listener;
    }

    HouseNavigationView(Activity activity, View view, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;

        ButterKnife.bind(this, view);

        // 99 is the type passed to onClick_Nav when the all-boards row is clicked.
        menuItems.add(new MenuItem(view, R.id.navAllLayout, R.id.navAllIcon, R.id.navAllText, R.drawable.ic_board_all_n, R.drawable.ic_board_all_p, 99));
        menuItems.add(new MenuItem(view, R.id.navNewsLayout, R.id.navNewsIcon, R.id.navNewsText, R.drawable.ic_anouncement_gray_72, R.drawable.ic_anouncement_teal_72, 1));
        menuItems.add(new MenuItem(view, R.id.navFreeLayout, R.id.navFreeIcon, R.id.navFreeText, R.drawable.ic_board_free_n, R.drawable.ic_board_free_p, 2));
        menuItems.add(new MenuItem(view, R.id.navQnaLayout, R.id.navQnaIcon, R.id.navQnaText, R.drawable.ic_qna_gray_72, R.drawable.ic_qna_teal_72, 3));
        menuItems.add(new MenuItem(view, R.id.navPhotoLayout, R.id.navPhotoIcon, R.id.navPhotoText, R.drawable.ic_photo_gray_72, R.drawable.ic_photo_teal_72, 4));
        menuItems.add(new MenuItem(view, R.id.navVideoLayout, R.id.navVideoIcon, R.id.navVideoText, R.drawable.ic_video_gray_72, R.drawable.ic_video_teal_72, 5));
        menuItems.add(new MenuItem(view, R.id.navDateLayout, R.id.navDateIcon, R.id.navDateText, R.drawable.ic_date_gray_72, R.drawable.ic_date_teal_72, 6));

        menuItems.add(new MenuItem(view, R.id.navStaffLayout, R.id.navStaffIcon, R.id.navStaffText, R.drawable.ic_lock_outline_gray_72, R.drawable.ic_lock_outline_teal_72, 9));

        // 7 and 8 are the two special boards, shown both in the user and the staff menu
        menuItems.add(new MenuItem(view, R.id.navSpecialUserLayout1, R.id.navSpecialUserIcon1, R.id.navSpecialUserText1, R.drawable.ic_special_gray_72, R.drawable.ic_special_teal_72, 7));
        menuItems.add(new MenuItem(view, R.id.navSpecialUserLayout2, R.id.navSpecialUserIcon2, R.id.navSpecialUserText2, R.drawable.ic_special_gray_72, R.drawable.ic_special_teal_72, 8));

        // The staff rows use specialBoard1/2 as their label, the same TextViews that
        // setSpecialBoard1/2 write the board names into.
        menuItems.add(new MenuItem(view, R.id.navSpecialStaffLayout1, R.id.navSpecialStaffIcon1, R.id.specialBoard1, R.drawable.ic_special_gray_72, R.drawable.ic_special_teal_72, 7));
        menuItems.add(new MenuItem(view, R.id.navSpecialStaffLayout2, R.id.navSpecialStaffIcon2, R.id.specialBoard2, R.drawable.ic_special_gray_72, R.drawable.ic_special_teal_72, 8));
    }

    /**
     * Opens a rename dialog prefilled with the board's current name. Any type other than 7 or 8
     * returns before the dialog is shown.
     */
    private void editSpecialBoard(final int boardType) {
        // A one-element array, because the anonymous listeners can only capture final locals but
        // still need to store the entered text.
        final String boardName[] = {""};
        InputDialog dialog = new InputDialog(activity);
        if (7 == boardType) {
            dialog.setTitle(label_add_special_board1);
        } else if (8 == boardType) {
            dialog.setTitle(label_add_special_board2);
        } else {
            return;
        }

        String name = listener.getBoardTypeName(boardType);
        dialog.setInput(name);

        dialog.setContent(message_special_board_name);
        dialog.setHint(message_input_board_name);
        dialog.setInputRange(1, 8);
        dialog.setOnInputListener(new InputDialog.OnInputListener() {
            @Override
            public void onInput(String text) {
                Logger.d("onPositiveClick " + text);
                boardName[0] = text;
            }
        });
        dialog.setOnClickListener(new InputDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                Logger.d("onPositiveClick");
                // boardName changes only through onInput. A positive click with no prior onInput
                // call therefore sends nothing, even though the dialog was prefilled, and an empty
                // entry is never sent.
                if (boardName[0].length() > 0) listener.updateSpecialBoard(boardName[0], boardType);
            }

            @Override
            public void onNegativeClick() {
                Logger.d("onNegativeClick");
            }
        });
        dialog.show();
    }

    /**
     * Same dialog as editSpecialBoard without the prefill. Both end in updateSpecialBoard, so the
     * listener gets the same call whether a board is being named for the first time or renamed.
     */
    private void insertSpecialBoard(final int boardType) {
        final String boardName[] = {""};
        InputDialog dialog = new InputDialog(activity);
        if (7 == boardType) {
            dialog.setTitle(label_add_special_board1);
        } else if (8 == boardType) {
            dialog.setTitle(label_add_special_board2);
        } else {
            return;
        }

        dialog.setContent(message_special_board_name);
        dialog.setHint(message_input_board_name);
        dialog.setInputRange(1, 8);
        dialog.setOnInputListener(new InputDialog.OnInputListener() {
            @Override
            public void onInput(String text) {
                Logger.d("onPositiveClick " + text);
                boardName[0] = text;
            }
        });
        dialog.setOnClickListener(new InputDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                Logger.d("onPositiveClick");
                if (boardName[0].length() > 0) listener.updateSpecialBoard(boardName[0], boardType);
            }

            @Override
            public void onNegativeClick() {
                Logger.d("onNegativeClick");
            }
        });
        dialog.show();
    }

    /**
     * The add links open the empty dialog and the edit links open the prefilled one, each fixed to
     * board 7 or 8.
     */
    @OnClick(R.id.addBoardText1)
    void onClick_AddBoardText1(View view) {
        Logger.d("onClick_AddBoardText1");

        insertSpecialBoard(7);
    }

    @OnClick(R.id.addBoardText2)
    void onClick_AddBoardText2(View view) {
        Logger.d("onClick_AddBoardText2");

        insertSpecialBoard(8);
    }

    @OnClick(R.id.editBoardText1)
    void onClick_EditBoardText1(View view) {
        editSpecialBoard(7);
    }

    @OnClick(R.id.editBoardText2)
    void onClick_EditBoardText2(View view) {
        editSpecialBoard(8);
    }

    /**
     * Staff see the staff menu and the house-manage button. Everyone else sees the user menu,
     * where the special rows are refreshed on every call.
     */
    public void setStaff(boolean isStaff) {
        if (isStaff) {
            staffLayout.setVisibility(View.VISIBLE);
            userLayout.setVisibility(View.GONE);

            houseManageButton.setVisibility(View.VISIBLE);
        } else {
            houseManageButton.setVisibility(View.GONE);

            staffLayout.setVisibility(View.GONE);
            userLayout.setVisibility(View.VISIBLE);

            // Only active special boards appear in the user menu, labelled with the raw name from
            // getBoardTypeName without BoardType.getSpecialName.
            if (listener.isActiveBoardType(7)) {
                navSpecialUserLayout1.setVisibility(View.VISIBLE);
                navSpecialUserText1.setText(listener.getBoardTypeName(7));
            } else {
                navSpecialUserLayout1.setVisibility(View.GONE);
            }

            if (listener.isActiveBoardType(8)) {
                navSpecialUserLayout2.setVisibility(View.VISIBLE);
                navSpecialUserText2.setText(listener.getBoardTypeName(8));
            } else {
                navSpecialUserLayout2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows or hides user special row 1 and writes the formatted name into the staff label
     * specialBoard1.
     */
    public void setSpecialBoard1(boolean visible) {
        if (visible) {
            navSpecialUserLayout1.setVisibility(View.VISIBLE);
            String name = listener.getBoardTypeName(7);
            specialBoard1.setText(BoardType.getSpecialName(name));

            // An active board offers the edit link and an inactive one offers the add link, so
            // exactly one of the two is visible.
            if (listener.isActiveBoardType(7)) {
                addBoardText1.setVisibility(View.GONE);
                editBoardText1.setVisibility(View.VISIBLE);
            } else {
                addBoardText1.setVisibility(View.VISIBLE);
                editBoardText1.setVisibility(View.GONE);
            }
        } else {
            navSpecialUserLayout1.setVisibility(View.GONE);
        }
    }

    /**
     * Same as setSpecialBoard1 for board 8.
     */
    public void setSpecialBoard2(boolean visible) {
        if (visible) {
            navSpecialUserLayout2.setVisibility(View.VISIBLE);
            String name = listener.getBoardTypeName(8);
            specialBoard2.setText(BoardType.getSpecialName(name));

            if (listener.isActiveBoardType(8)) {
                addBoardText2.setVisibility(View.GONE);
                editBoardText2.setVisibility(View.VISIBLE);
            } else {
                addBoardText2.setVisibility(View.VISIBLE);
                editBoardText2.setVisibility(View.GONE);
            }
        } else {
            navSpecialUserLayout2.setVisibility(View.GONE);
        }
    }

    @OnClick( { R.id.navAllLayout, R.id.navNewsLayout, R.id.navFreeLayout, R.id.navQnaLayout, R.id.navPhotoLayout,
            R.id.navVideoLayout, R.id.navDateLayout, R.id.navSpecialStaffLayout1,
            R.id.navSpecialUserLayout1, R.id.navSpecialStaffLayout2, R.id.navSpecialUserLayout2, R.id.navStaffLayout })
    void onClick(View view) {
        // Stays 0 if the clicked view matches no entry; that 0 then falls through to onClick_Nav.
        int boardType = 0;
        for (int i = 0; i < menuItems.size(); i ++) {
            MenuItem m = menuItems.get(i);
            // Compares by identity, so only the clicked row is highlighted. Its twin row with the
            // same special type is cleared, unlike in setBoardType.
            if (m.layout == view) {
                m.selected(true);
                boardType = m.boardType;
            } else {
                m.selected(false);
            }
        }

        // an inactive special board is created first instead of being opened
        if (7 == boardType || 8 == boardType) {
            // Clicking staff special row 2 when board 8 is active navigates to 8 and closes the
            // drawer. When board 8 is inactive, the naming dialog opens and the drawer stays open
            // with that row already highlighted.
            if (listener.isActiveBoardType(boardType)) {
                listener.onClick_Nav(boardType);
                drawerLayout.closeDrawers();
            } else {
                insertSpecialBoard(boardType);
            }
        } else if (10 != boardType) {
            listener.onClick_Nav(boardType);
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Does not change the row highlight.
     */
    @OnClick(R.id.houseManageButton)
    void onClick_HouseManage(View view) {
        listener.onClick_HouseManage();

        drawerLayout.closeDrawers();
    }
}
