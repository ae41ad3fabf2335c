/*
 * Shows one house board post with its content items, tags, neighbor navigation and comment thread,
 * and carries out the post and comment actions a viewer or staff member can take. State arrives
 * through the launching Intent or a saved Bundle, under the keys that onSaveToBundle writes back.
 * onCreate parses the post's JSON into an EditorBoard and then builds the info, navigation,
 * content and comment sections in that order. Each server action is a Retrofit call enqueued on
 * HttpService.api: its callback checks for an empty body, shows the Result message for a non-zero
 * code, and otherwise updates the local board, the views and often the shared ResponseData cache.
 * Moving to the previous or next post swaps the board, its neighbors and the comments in place,
 * and editor or comment sub-screens report back through onActivityResult.
 */
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.base.GlideUtils;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.common.ImageDownloader;
import com.ixleren.app.fanluv.editor.EditItem;
import com.ixleren.app.fanluv.editor.EditorActivity;
import com.ixleren.app.fanluv.editor.EditorBoard;
import com.ixleren.app.fanluv.editor.ImageViewActivity;
import com.ixleren.app.fanluv.house.manager.DropPeriodDialog;
import com.ixleren.app.fanluv.house.manager.DropPeriodDialogListener;
import com.ixleren.app.fanluv.house.manager.DropReasonDialog;
import com.ixleren.app.fanluv.house.manager.DropReasonDialogListener;
import com.ixleren.app.fanluv.room.CommentView;
import com.ixleren.app.fanluv.service.AddBoardCommentRequest;
import com.ixleren.app.fanluv.service.AddBoardCommentResponse;
import com.ixleren.app.fanluv.service.AddBoardHeadlineRequest;
import com.ixleren.app.fanluv.service.AddBoardHeadlineResponse;
import com.ixleren.app.fanluv.service.Board;
import com.ixleren.app.fanluv.service.BoardNav;
import com.ixleren.app.fanluv.service.Comment;
import com.ixleren.app.fanluv.service.DelBoardHeadlineRequest;
import com.ixleren.app.fanluv.service.DelBoardHeadlineResponse;
import com.ixleren.app.fanluv.service.DeleteBoardAndDropStaffRequest;
import com.ixleren.app.fanluv.service.DeleteBoardAndDropStaffResponse;
import com.ixleren.app.fanluv.service.DeleteBoardCommentRequest;
import com.ixleren.app.fanluv.service.DeleteBoardCommentResponse;
import com.ixleren.app.fanluv.service.DeleteBoardCommentStaffRequest;
import com.ixleren.app.fanluv.service.DeleteBoardCommentStaffResponse;
import com.ixleren.app.fanluv.service.DeleteBoardRequest;
import com.ixleren.app.fanluv.service.DeleteBoardResponse;
import com.ixleren.app.fanluv.service.DeleteBoardStaffRequest;
import com.ixleren.app.fanluv.service.DeleteBoardStaffResponse;
import com.ixleren.app.fanluv.service.GetBoardCommentListRequest;
import com.ixleren.app.fanluv.service.GetBoardCommentListResponse;
import com.ixleren.app.fanluv.service.GetBoardRequest;
import com.ixleren.app.fanluv.service.GetBoardResponse;
import com.ixleren.app.fanluv.service.HouseBoardType;
import com.ixleren.app.fanluv.service.HouseUserInfo;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.LikeBoardRequest;
import com.ixleren.app.fanluv.service.LikeBoardResponse;
import com.ixleren.app.fanluv.service.MoveBoardStaffRequest;
import com.ixleren.app.fanluv.service.MoveBoardStaffResponse;
import com.ixleren.app.fanluv.service.ReportBoardCommentRequest;
import com.ixleren.app.fanluv.service.ReportBoardCommentResponse;
import com.ixleren.app.fanluv.service.ReportBoardRequest;
import com.ixleren.app.fanluv.service.ReportBoardResponse;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.SpaceType;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.fanluv.util.NumberFormat;
import com.ixleren.app.fanluv.util.Utils;
import com.ixleren.app.library.Logger;
import com.ixleren.app.library.util.Util;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Registers itself as the listener for bottom pull-to-refresh, the comment action dialog, the
 * board-type picker and both drop dialogs. Their results come back as the interface methods near
 * the end of the class.
 */
public class BoardViewActivity extends BaseActivity implements SwipeRefreshLayoutBottom.OnRefreshListener,
                                                               CommentModeDialog.OnClickListener,
                                                               BoardTypeDialogListener,
                                                               DropPeriodDialogListener,
                                                               DropReasonDialogListener {

    /**
     * Color resources for enabled and disabled text, shared by the neighbor navigation and the two
     * comment-order buttons.
     */
    interface TextColor2{
        int Disabled = R.color.color_bbbbbb;
        int Enabled = R.color.color_3d3d3d;
    }

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;

    @BindView(R.id.contentScrollView) ScrollView contentScrollView;
    @BindView(R.id.contentLayout) LinearLayout contentLayout;

    @BindView(R.id.photo) ImageView photo;
    @BindView(R.id.nickname) TextView nickname;
    @BindView(R.id.circle)ImageView circle;
    @BindView(R.id.userRankText) TextView userRankText;
    @BindView(R.id.boardName) TextView boardName;
    @BindView(R.id.elapsedText) TextView elapsedText;
    @BindView(R.id.subjectText) TextView subjectText;

    @BindView(R.id.commentEmpty) TextView commentEmpty;
    @BindView(R.id.commentCountText)TextView commentCountText;
    @BindView(R.id.readCountText)TextView readCountText;
    @BindView(R.id.likeCountText)TextView likeCountText;

    @BindView(R.id.navLayout) LinearLayout navLayout;
    @BindView(R.id.prevButton)LinearLayout prevButton;
    @BindView(R.id.prevLabel)TextView prevLabel;
    @BindView(R.id.prevSubject)TextView prevSubjectText;
    @BindView(R.id.prevImageIcon)ImageView prevImageIcon;

    @BindView(R.id.nextButton)LinearLayout nextButton;
    @BindView(R.id.nextLabel)TextView nextLabel;
    @BindView(R.id.nextSubject)TextView nextSubjectText;
    @BindView(R.id.nextImageIcon)ImageView nextImageIcon;

    @BindView(R.id.commentAlignPrevButton) TextView commentAlignPrevButton;
    @BindView(R.id.commentAlignNextButton) TextView commentAlignNextButton;
    @BindView(R.id.commentListLayout) LinearLayout commentListLayout;
    @BindView(R.id.inputLayout) LinearLayout inputLayout;
    @BindView(R.id.commentText) EditText commentEditText;

    @BindView(R.id.line2) LinearLayout line2;
    @BindView(R.id.line4) LinearLayout line4;

    /**
     * A pull from the bottom triggers onRefresh, which loads a further page of comments.
     */
    @BindView(R.id.refreshLayout) SwipeRefreshLayoutBottom refreshLayout;
    /**
     * Built in onCreate around the boardInfo view. It shows the post's summary and is refreshed
     * through initInfoLayout and by the comment-delete callbacks.
     */
    private BoardInfoView infoView;
    /**
     * Null until onCreateOptionsMenu runs. initOptionMenu and setMenuItemVisible do nothing while
     * it is null, so calls from initInfoLayout during onCreate have no effect on the menu.
     */
    private Menu menu;

    @BindString(R.string.message_use_after_enter) String message_use_after_enter;
    @BindString(R.string.message_unabale_like) String message_unabale_like;
    @BindString(R.string.message_delete_board) String message_delete_board;
    @BindString(R.string.message_already_reported) String message_already_reported;
    @BindString(R.string.message_report_board) String message_report_board;
    @BindString(R.string.message_like_complete) String message_like_complete;
    @BindString(R.string.message_download_complete) String message_download_complete;
    @BindString(R.string.label_view_video) String label_view_video;
    @BindString(R.string.label_download) String label_download;
    @BindString(R.string.message_report_complete) String message_report_complete;
    @BindString(R.string.message_invalid_url) String message_invalid_url;
    @BindString(R.string.message_delete_comment)String message_delete_comment;
    @BindString(R.string.message_delete_complete)String message_delete_complete;
    @BindString(R.string.message_report_comment)String message_report_comment;
    @BindString(R.string.message_delete_and_drop_complete)String message_delete_and_drop_complete;
    @BindString(R.string.message_already_drop_user_and_delete_board)String message_already_drop_user_and_delete_board;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. Each one
     * pairs with one of the RETURN_CODE values below.
     */
    private final int REQUEST_EDITOR_ACTIVITY = 1;
    private final int REQUEST_COMMENT_MODIFY_ACTIVITY = 2;
    private final int REQUEST_COMMENT_REPLY_ACTIVITY = 3;
    private CommentModeDialog commentModeDialog;
    private BoardTypeDialog boardTypeDialog;
    private DropPeriodDialog dropPeriodDialog;
    private DropReasonDialog dropReasonDialog;

    /**
     * Parsed form of board.getJson(). It must be reparsed whenever board is replaced, as after
     * navigation or an editor result, because the info, subject and content sections read from it
     * rather than from board.
     */
    private EditorBoard editorBoard = null;
    private HouseUserInfo houseUserInfo;

    private Board board = null;
    private BoardNav prevBoardNav;
    private BoardNav nextBoardNav;
    private ArrayList<HouseBoardType> boardTypeList;
    /**
     * The value -1 means unset, and onCreate asserts that a real value was supplied. It is sent
     * with neighbor requests and used as the source type when a staff move updates the cache. It
     * does not change when board is replaced by navigation.
     */
    private int currentBoardType = -1;
    private String boardTypeName = "";
    private SpaceInfo spaceInfo;
    /**
     * Initial comments from the Intent or Bundle, used to build the first list in onCreate. Later
     * loads update the views and are not written back here, so a saved Bundle carries this initial
     * list.
     */
    private ArrayList<Comment> commentList;
    /**
     * Kept in the same order as the children of commentListLayout. Every add or remove touches
     * both, so the position-based rebinding in reloadCommentLayout lines up with what is on
     * screen.
     */
    private List<CommentView> commentViewList;

    /**
     * Chooses which end of the thread is loaded. START_COL asks the server for type 1 with the
     * largest row number shown; END_COL asks for type 2 with the smallest.
     */
    private int commentListType = START_COL;
    /**
     * These are compile-time constants, so the commentListType initializer above may refer to them
     * before their declaration.
     */
    private static final int START_COL = 1;
    private static final int END_COL = 2;

    /**
     * Custom result codes returned by the editor and comment sub-screens. onActivityResult acts
     * only on these, so a plain cancel from a sub-screen leaves this screen unchanged.
     */
    private static final int RETURN_CODE_BOARD_MODIFY_SUCCESS = 8;
    private static final int RETURN_CODE_COMMENT_MODIFY_SUCCESS = 9;
    private static final int RETURN_CODE_COMMENT_ADD_SUCCESS = 10;

    /**
     * Set from the Intent, with 1 as the default. onCreate hides sections for modes 2, 3 and 4. In
     * mode 4, deletes and edits also update the history records in ResponseData.
     */
    private int boardViewMode = 1;
    /**
     * dropPeriodType and dropReason hold the two dialog answers of the delete-and-drop flow until
     * the request is sent.
     */
    private int dropPeriodType = 0;
    private String dropReason = "";

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        board = intent.getParcelableExtra("board");
        spaceInfo = intent.getParcelableExtra("space_info");
        houseUserInfo = intent.getParcelableExtra("house_user_info");
        boardTypeList = intent.getParcelableArrayListExtra("board_type_list");
        prevBoardNav = intent.getParcelableExtra("prev_board_nav");
        nextBoardNav = intent.getParcelableExtra("next_board_nav");
        boardViewMode = intent.getIntExtra("board_view_mode", 1);
        commentList = intent.getParcelableArrayListExtra("comment_list");
        currentBoardType = intent.getIntExtra("board_type", -1);
        boardTypeName = intent.getStringExtra("board_type_name");
        Assert.assertNotNull(spaceInfo);
    }

    @Override
    protected void onRestoreFromBundle(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        board = bundle.getParcelable("board");
        spaceInfo = bundle.getParcelable("space_info");
        houseUserInfo = bundle.getParcelable("house_user_info");
        boardTypeList = bundle.getParcelableArrayList("board_type_list");
        prevBoardNav = bundle.getParcelable("prev_board_nav");
        nextBoardNav = bundle.getParcelable("next_board_nav");
        boardViewMode = bundle.getInt("board_view_mode", 1);
        commentList = bundle.getParcelableArrayList("comment_list");
        currentBoardType = bundle.getInt("board_type", -1);
        boardTypeName = bundle.getString("board_type_name");
    }

    @Override
    protected void onSaveToBundle(Bundle bundle) {
        super.onSaveToBundle(bundle);
        bundle.putParcelable("board", board);
        bundle.putParcelable("space_info", spaceInfo);
        bundle.putParcelable("house_user_info", houseUserInfo);
        bundle.putParcelableArrayList("board_type_list", boardTypeList);
        bundle.putParcelable("prev_board_nav", prevBoardNav);
        bundle.putParcelable("next_board_nav", nextBoardNav);
        bundle.putInt("board_view_mode", boardViewMode);
        bundle.putParcelableArrayList("comment_list", commentList);
        bundle.putInt("board_type", currentBoardType);
        bundle.putString("board_type_name", boardTypeName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_board_view);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        ab.setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("");

        // board must already be restored at this point. Its JSON drives the subject, the summary
        // and every content item.
        editorBoard = EditorBoard.fromJson(board.getJson());
        Assert.assertTrue(currentBoardType != -1);

        // The summary view is created before initInfoLayout, which writes into it.
        infoView = new BoardInfoView(findViewById(R.id.boardInfo), BoardListViewType.HOUSE);
        toolbarTitle.setText(SpaceType.getStarActivityName(board.getStarActivityName(), 2));
        nickname.setText(board.getNickname());
        refreshLayout.setOnRefreshListener(this);

        // Starts from an empty layout, so commentViewList and the layout's children stay aligned
        // by position from the first row on.
        commentListLayout.removeAllViews();
        commentViewList = new ArrayList<>();
        commentModeDialog = new CommentModeDialog(this);
        commentModeDialog.setOnClickListener(this);

        initInfoLayout();
        initNavLayout();
        initContentLayout();
        addCommentLayout(commentList);
        // commentList must not be null here. An empty list shows the placeholder text instead of
        // rows.
        if(commentList.size() == 0){
            commentEmpty.setVisibility(View.VISIBLE);
        }else{
            commentEmpty.setVisibility(View.GONE);
        }
        setCommentAlignButton(commentListType);

        boardTypeDialog = new BoardTypeDialog(this);
        boardTypeDialog.setListener(this);

        dropPeriodDialog = new DropPeriodDialog(this);
        dropPeriodDialog.setListener(this);
        dropReasonDialog = new DropReasonDialog(this);
        dropReasonDialog.setListener(this);

        // Mode 2 hides navigation, the comment input and both divider lines. Modes 3 and 4 hide
        // only navigation and line4, and keep the comment input.
        if(boardViewMode == 2){
            navLayout.setVisibility(View.GONE);
            inputLayout.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }else if(boardViewMode == 3){
            line4.setVisibility(View.GONE);
            navLayout.setVisibility(View.GONE);
        }else if(boardViewMode == 4){
            line4.setVisibility(View.GONE);
            navLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        int staffType = houseUserInfo.getStaffType();
        if(board.getUserId().equals(userId)){
            boolean isMember = spaceInfo.getIsMember().equals("y");
            if(isMember){
                getMenuInflater().inflate(R.menu.board_view_member_me, menu);
            }else{
                getMenuInflater().inflate(R.menu.board_view_not_member_me, menu);
            }
        }else{
            if(staffType == 0){
                getMenuInflater().inflate(R.menu.board_view, menu);
            }else if(staffType != 1 && staffType != 2) {
                getMenuInflater().inflate(R.menu.board_view_staff, menu);
            }else{
                getMenuInflater().inflate(R.menu.board_view_submaster, menu);
            }
        }
        this.menu = menu;
        initOptionMenu();
        return true;
    }

    /**
     * Does nothing both when the menu is not yet created and when the item is absent from the
     * inflated resource. The five menu resources do not all hold the same items, so this check is
     * needed.
     */
    private void setMenuItemVisible(int menuId, boolean isVisible){
        if(menu != null){
            MenuItem menuItem = menu.findItem(menuId);
            if(menuItem != null){
                menuItem.setVisible(isVisible);
            }
        }
    }

    /**
     * Called from onCreateOptionsMenu and, through initInfoLayout, after every change to the
     * board. Headline add and delete are shown only to staff types 1 and 2 on a board of type 1,
     * and only one of the two at a time, chosen by getHeadlineYn. For an author who is not a
     * member, the headline items are left as the resource inflated them.
     */
    private void initOptionMenu(){
        if(this.menu != null) {
            UserData ud = UserData.getInstance();
            String userId = ud.getUserInfo().getUserId();
            int staffType = houseUserInfo.getStaffType();
            if (board.getUserId().equals(userId)) {
                boolean isMember = spaceInfo.getIsMember().equals("y");
                if (isMember) {
                    if(staffType == 1 || staffType == 2){
                        if(board.getBoardType() == 1){
                            if(board.getHeadlineYn().equals("y")){
                                setMenuItemVisible(R.id.action_staff_headline_delete, true);
                                setMenuItemVisible(R.id.action_staff_headline_add, false);
                            }else{
                                setMenuItemVisible(R.id.action_staff_headline_add, true);
                                setMenuItemVisible(R.id.action_staff_headline_delete, false);
                            }
                        }else{
                            setMenuItemVisible(R.id.action_staff_headline_add, false);
                            setMenuItemVisible(R.id.action_staff_headline_delete, false);
                        }
                    }else{
                        setMenuItemVisible(R.id.action_staff_headline_add, false);
                        setMenuItemVisible(R.id.action_staff_headline_delete, false);
                    }
                }
            } else {
                if(staffType == 1 || staffType == 2){
                    if(board.getBoardType() == 1){
                        if(board.getHeadlineYn().equals("y")){
                            setMenuItemVisible(R.id.action_staff_headline_delete, true);
                            setMenuItemVisible(R.id.action_staff_headline_add, false);
                        }else{
                            setMenuItemVisible(R.id.action_staff_headline_add, true);
                            setMenuItemVisible(R.id.action_staff_headline_delete, false);
                        }
                    }else{
                        setMenuItemVisible(R.id.action_staff_headline_add, false);
                        setMenuItemVisible(R.id.action_staff_headline_delete, false);
                    }
                }else{
                    setMenuItemVisible(R.id.action_staff_headline_add, false);
                    setMenuItemVisible(R.id.action_staff_headline_delete, false);
                }
            }
            // The like item, when the inflated menu has one, is shown filled and disabled once the
            // post is liked, so a second like cannot be sent from the menu.
            MenuItem menuItem = menu.findItem(R.id.action_like);
            if (menuItem != null) {
                if (board.getLikeComplete().equals("y")) {
                    menuItem.setIcon(R.drawable.ic_like_white_72);
                    menuItem.setEnabled(false);
                } else {
                    menuItem.setIcon(R.drawable.ic_like_outline_white_72);
                    menuItem.setEnabled(true);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;

            case R.id.action_close:
                finish();
                break;

            case R.id.action_report:
                onAction_Report(item);
                break;

            case R.id.action_like:
                requestLikeAndDownload(null);
                break;

            case R.id.action_staff_headline_add:
                onAction_StaffHeadlineAdd();
                break;

            case R.id.action_staff_headline_delete:
                onAction_StaffHeadlineDelete();
                break;

            case R.id.action_modify:
                modifyBoard();
                break;

            case R.id.action_delete:
                confirmDelete();
                break;

            case R.id.action_staff_move:
                onAction_StaffMove();
                break;

            case R.id.action_staff_delete:
                onAction_StaffDelete();
                break;

            case R.id.action_staff_delete_and_drop:
                onAction_BoardDeleteAndDrop();
                break;

            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }

    private void onAction_StaffHeadlineDelete(){
        requetDelBoardHeadline();
    }

    private void onAction_StaffHeadlineAdd(){
        requestAddBoardHeadline();
    }

    /**
     * This is the first of three steps. The period dialog opens here, DropPeriodDialog_onOk then
     * opens the reason dialog, and DropReasonDialog_onOk sends the request.
     */
    private void onAction_BoardDeleteAndDrop(){
        dropPeriodDialog.show();
    }

    /**
     * Looks up the display names of board types 7 and 8 in boardTypeList so the dialog can label
     * them. If a type is absent, its name stays empty; if it appears twice, the later entry wins.
     * Staff types other than 0 also see the staff-only types, and the board's current type is
     * preselected.
     */
    private void onAction_StaffMove(){
        String special1 = "";
        String special2 = "";
        for(HouseBoardType type : boardTypeList){
            if(type.getBoardType() == 7){
                special1 = type.getBoardName();
            }
            if(type.getBoardType() == 8){
                special2 = type.getBoardName();
            }
        }
        boardTypeDialog.setBoardTypeSpecial(special1, special2);
        int staffType = houseUserInfo.getStaffType();
        if(staffType != 0){
            boardTypeDialog.showBoardTypeStaff(true);
        }else{
            boardTypeDialog.showBoardTypeStaff(false);
        }
        boardTypeDialog.setCurrentBoardType(board.getBoardType());
        boardTypeDialog.show();
    }

    /**
     * Asks for confirmation with the same message used for an author's delete. Only the positive
     * button sends the staff delete request.
     */
    private void onAction_StaffDelete(){
        Logger.d("onAction_StaffDelete");
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(message_delete_board);
        dialog.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                requestStaffDelete();
            }

            @Override
            public void onNegativeClick() {

            }
        });
        dialog.show();
    }

    /**
     * Removes the headline mark on the server. On success it removes the entry from the
     * ResponseData headline cache by the number the server returns, marks the local board as not a
     * headline, and reruns initInfoLayout, which swaps the menu back to the add item.
     */
    private void requetDelBoardHeadline(){
        String userId = UserData.getInstance().getUserId();
        DelBoardHeadlineRequest req = new DelBoardHeadlineRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setBoardNum(board.getBoardNum());
        Call<DelBoardHeadlineResponse> call = HttpService.api.delBoardHeadline(req);
        showNetworkProgress();
        call.enqueue(new Callback<DelBoardHeadlineResponse>() {
            @Override
            public void onResponse(Call<DelBoardHeadlineResponse> call, Response<DelBoardHeadlineResponse> response) {
                DelBoardHeadlineResponse res = response.body();
                // An empty body, as from a non-2xx status, is routed to onFailure, so logging and
                // progress handling live in one place.
                if (res == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());
                    ResponseData.getInstance().deleteHeadline(res.getDeletedBoardNum());
                    board.setHeadlineYn("n");
                    initInfoLayout();
                }
                // Runs after both the error and the success branch. The empty-body path clears
                // progress through onFailure instead.
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<DelBoardHeadlineResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Marks the board as a headline. The cache update passes both the deleted board number
     * reported by the response and the returned board to ResponseData.addHeadline. The local flag
     * is then set to "y", and initInfoLayout swaps the menu to the delete item.
     */
    private void requestAddBoardHeadline(){
        String userId = UserData.getInstance().getUserId();
        AddBoardHeadlineRequest req = new AddBoardHeadlineRequest();
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setBoardNum(board.getBoardNum());
        req.setUserId(userId);
        Call<AddBoardHeadlineResponse> call = HttpService.api.addBoardHeadline(req);
        showNetworkProgress();
        call.enqueue(new Callback<AddBoardHeadlineResponse>() {
            @Override
            public void onResponse(Call<AddBoardHeadlineResponse> call, Response<AddBoardHeadlineResponse> response) {
                AddBoardHeadlineResponse res = response.body();
                if (res == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                int code = res.getCode();

                if(code != 0){
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                }else{
                    Logger.d(res.toString());
                    ResponseData.getInstance().addHeadline(res.getDeletedBoardNum(), res.getBoard());
                    board.setHeadlineYn("y");
                    initInfoLayout();
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<AddBoardHeadlineResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Staff deletion of someone's post. On success the board is removed from the ResponseData list
     * by the number the server returns, and the screen closes. Unlike requestDelete, it does not
     * touch the history records in view mode 4.
     */
    private void requestStaffDelete(){
        String userId = UserData.getInstance().getUserId();
        DeleteBoardStaffRequest req = new DeleteBoardStaffRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setBoardNum(board.getBoardNum());
        Call<DeleteBoardStaffResponse> call = HttpService.api.
                deleteBoardStaff(req);
        showNetworkProgress();
        call.enqueue(new Callback<DeleteBoardStaffResponse>() {
            @Override
            public void onResponse(Call<DeleteBoardStaffResponse> call, Response<DeleteBoardStaffResponse> response) {
                DeleteBoardStaffResponse res = response.body();
                if (res == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                int code = res.getCode();

                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());
                    int boardNum = res.getBoardNum();
                    ResponseData rd = ResponseData.getInstance();
                    rd.deleteBoard(boardNum);
                    finish();
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<DeleteBoardStaffResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Rebinds the thread to a new list by reusing existing rows by position instead of inflating
     * all of them again. For example, with 5 rows shown and 3 comments received, rows 0 to 2 get
     * the new comments and rows 3 and 4 are removed. With 2 rows and 4 comments, rows 0 and 1 are
     * rebound and 2 rows are inflated for comments 2 and 3.
     */
    private void reloadCommentLayout(List<Comment> commentList){
        if(commentList.size() == 0){
            commentEmpty.setVisibility(View.VISIBLE);
        }else{
            commentEmpty.setVisibility(View.GONE);
        }

        int commentCount = Math.min(commentViewList.size(), commentList.size());
        for(int i = 0; i < commentCount; i++){
            final CommentView cv = commentViewList.get(i);
            Comment c = commentList.get(i);
            cv.setComment(c);
            // A click listener is set only for comments not marked deleted.
            if(c.getDeleteYn().equals("n")) {
                cv.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClick_Comment(cv.getComment());
                    }
                });
            }
        }

        // The extra rows are collected first and removed from commentViewList afterwards, so the
        // loop indices stay valid while it runs.
        if(commentList.size() < commentViewList.size()){
            List<CommentView> removeViews = new ArrayList<>();
            for(int i = commentCount; i < commentViewList.size(); i++){
                final CommentView cv = commentViewList.get(i);
                commentListLayout.removeView(cv.getView());
                removeViews.add(cv);
            }
            commentViewList.removeAll(removeViews);
        }else{
            for(int i = commentCount; i < commentList.size(); i++){
                Comment c = commentList.get(i);
                addCommentView(c);
            }
        }
    }

    /**
     * Appends a row for each comment in order, without checking for comments already shown. It is
     * used for the first list and for further pages from requestCommentList.
     */
    private void addCommentLayout(List<Comment> commentList){
        for(int i = 0; i < commentList.size(); i++){
            Comment comment = commentList.get(i);
            addCommentView(comment);
        }
    }

    /**
     * Inflates a row, binds the comment, and adds it to both commentViewList and the layout in one
     * step, keeping the two aligned. The click handler reads cv.getComment() at click time, so
     * later rebinding through setComment changes what the dialog receives.
     */
    private void addCommentView(Comment comment){
        final View view = getLayoutInflater().inflate(R.layout.board_view_comment_item, null);
        final CommentView cv = new CommentView(view);
        cv.setComment(comment);
        commentViewList.add(cv);
        commentListLayout.addView(view);
        if(comment.getDeleteYn().equals("n")) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClick_Comment(cv.getComment());
                }
            });
        }
    }

    /**
     * Sets up the action dialog for one comment. The author may modify, delete and reply, but not
     * report. Others may report, may delete only with a non-zero staff type, and may reply only to
     * a top-level comment, one whose comment number equals its parent number. Deleted comments
     * open nothing.
     */
    private void onClick_Comment(Comment comment){
        Logger.d("comment " + comment.toString());
        if(!comment.getDeleteYn().equals("y")) {
            UserData ud = UserData.getInstance();
            String userId = ud.getUserInfo().getUserId();
            if (comment.getUserId().equals(userId)) {
                commentModeDialog.setShowModifyButton(true);
                commentModeDialog.setShowDeleteButton(true);
                commentModeDialog.setShowReplyButton(true);
                commentModeDialog.setShowReportButton(false);
            } else {
                commentModeDialog.setShowModifyButton(false);
                int staffType = houseUserInfo.getStaffType();
                if(staffType == 0){
                    commentModeDialog.setShowDeleteButton(false);
                }else{
                    commentModeDialog.setShowDeleteButton(true);
                }
                if (comment.getCommentNum() == comment.getParentCommentNum()) {
                    commentModeDialog.setShowReplyButton(true);
                } else {
                    commentModeDialog.setShowReplyButton(false);
                }
                commentModeDialog.setShowReportButton(true);
            }
            commentModeDialog.setComment(comment);
            commentModeDialog.show();
        }
    }

    /**
     * Refreshes the summary view and the subject from board and editorBoard, then rechecks the
     * menu. Each handler that changes a board flag calls this so the menu follows the new state.
     */
    private void initInfoLayout(){
        infoView.setBoard(board, editorBoard, true);
        subjectText.setText(editorBoard.getSubject());
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        initOptionMenu();
    }

    /**
     * Rebuilds the body from scratch. It scrolls to the top, clears the layout, then adds one view
     * per edit item in list order by type: 1 text, 2 image, 3 video, 4 link, 5 through
     * addContentGif. Any other type fails an assertion. The tag block is added last, after all
     * items.
     */
    private void initContentLayout(){
        contentScrollView.scrollTo(0, 0);
        contentLayout.removeAllViews();
        List<EditItem> itemList = editorBoard.getItemList();
        for(int i = 0; i < itemList.size(); i++){
            final EditItem item = itemList.get(i);
            int itemType = item.getItemType();
            if(itemType == 1){
                addContentText(item);
            }else if(itemType == 2){
                addContentImage(item);
            }else if(itemType == 5){
                addContentGif(item);
            }else if(itemType == 3){
                addContentVideo(item);
            }else if(itemType == 4){
                addContentLink(item);
            }else{
                Assert.assertTrue(false);
            }
        }
        List<String> tagList = editorBoard.getTagList();
        addContentTags(tagList);
    }

    /**
     * Does nothing unless both neighbors are known. A neighbor with board number 0 is shown as
     * missing, with grey label and icon, an empty subject and a disabled button. Otherwise its
     * subject is parsed from the neighbor's own JSON. Each side is decided on its own, so one
     * button can be live while the other is disabled.
     */
    private void initNavLayout(){
        if(nextBoardNav != null && prevBoardNav != null) {
            if (nextBoardNav.getBoardNum() == 0) {
                nextLabel.setTextColor(ContextCompat.getColor(this, TextColor2.Disabled));
                nextSubjectText.setText("");
                nextSubjectText.setTextColor(ContextCompat.getColor(this, TextColor2.Disabled));
                nextImageIcon.setImageResource(R.drawable.ic_board_nav_arrow_next_d);
                nextButton.setEnabled(false);
            } else {
                nextLabel.setTextColor(ContextCompat.getColor(this, TextColor2.Enabled));
                EditorBoard editorBoard = EditorBoard.fromJson(nextBoardNav.getJson());
                nextSubjectText.setText(editorBoard.getSubject());
                nextSubjectText.setTextColor(ContextCompat.getColor(this, TextColor2.Enabled));
                nextImageIcon.setImageResource(R.drawable.ic_board_nav_arrow_next_n);
                nextButton.setEnabled(true);
            }

            if (prevBoardNav.getBoardNum() == 0) {
                prevLabel.setTextColor(ContextCompat.getColor(this, TextColor2.Disabled));
                prevSubjectText.setText("");
                prevSubjectText.setTextColor(ContextCompat.getColor(this, TextColor2.Disabled));
                prevImageIcon.setImageResource(R.drawable.ic_board_nav_arrow_prev_d);
                prevButton.setEnabled(false);
            } else {
                prevLabel.setTextColor(ContextCompat.getColor(this, TextColor2.Enabled));
                EditorBoard editorBoard = EditorBoard.fromJson(prevBoardNav.getJson());
                prevSubjectText.setText(editorBoard.getSubject());
                prevSubjectText.setTextColor(ContextCompat.getColor(this, TextColor2.Enabled));
                prevImageIcon.setImageResource(R.drawable.ic_board_nav_arrow_prev_n);
                prevButton.setEnabled(true);
            }
        }
    }

    /**
     * Builds a link preview card, and a tap anywhere on it goes through gotoWebView. Title and
     * description are blanked when not valid, while the URL line keeps its layout text when the
     * URL is not valid. The thumbnail shows the placeholder image both while loading and when
     * there is no image URL.
     */
    private void addContentLink(final EditItem item){
        View view = getLayoutInflater().inflate(R.layout.board_view_link_item, null);

        LinearLayout linkLayout = (LinearLayout)view.findViewById(R.id.linkLayout);
        linkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoWebView(item.getUrl());
            }
        });

        String title = item.getTitle();
        String imageUrl = item.getImageUrl();
        String desc = item.getDescription();
        String url = item.getUrl();

        final TextView titleView = (TextView) view.findViewById(R.id.title);
        final TextView descView = (TextView) view.findViewById(R.id.description);
        ImageView thumbImage = (ImageView) view.findViewById(R.id.thumbImage);
        TextView urlText = (TextView) view.findViewById(R.id.url);

        if (Utils.isValidString(title)) {
            titleView.setText(title);
        } else {
            titleView.setText("");
        }

        if (Utils.isValidString(desc)) {
            descView.setText(desc);
        } else {
            descView.setText("");
        }

        if (Utils.isValidString(url)) {
            urlText.setText(url);
        }

        if (Utils.isValidString(imageUrl)) {
            String normalizedUrl = Utils.getNormalizedUrl(imageUrl);
            Glide.with(this).load(normalizedUrl).
                    placeholder(R.drawable.thmb_sample_write_link_191).
                    crossFade().
                    into(thumbImage);
        } else {
            thumbImage.setImageResource(R.drawable.thmb_sample_write_link_191);
        }

        contentLayout.addView(view);
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW. The scheme is only logged; the host
     * decides what happens. A string parsed without a host, such as a bare relative path, shows
     * the invalid-URL toast and starts no activity.
     */
    private void gotoWebView(String url){
        Uri uri = Uri.parse(url);
        Logger.d(uri.toString());
        if(uri.getScheme() == null || uri.getScheme().length() == 0){
            Logger.d("scheme is null");
        }else{
            Logger.d("scheme " + uri.getScheme());
        }
        if(uri.getHost() == null || uri.getHost().length() == 0){
            showToast(message_invalid_url);
            return;
        }else {
            Logger.d("host " + uri.getHost());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Adds the tag block even for an empty tag list. Each tag gets a # prefix, so a tag music
     * shows as #music.
     */
    private void addContentTags(List<String> tagList){
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.board_view_tag_layout, null);
        FlexboxLayout tagLayout = (FlexboxLayout)view.findViewById(R.id.tagLayout);
        tagLayout.removeAllViews();
        for(int i = 0; i < tagList.size(); i++){
            View v = inflater.inflate(R.layout.board_view_tag_item, null);
            TextView tv = (TextView) v.findViewById(R.id.tagText);
            tv.setText("#" + tagList.get(i));
            tagLayout.addView(v);
        }
        contentLayout.addView(view);
    }

    /**
     * Plain text items are shown in a single TextView inflated per item.
     */
    private void addContentText(final EditItem item){
        View view = getLayoutInflater().inflate(R.layout.board_view_content_item, null);
        TextView textView = (TextView)view.findViewById(R.id.textView);
        textView.setText(item.getContent());
        contentLayout.addView(view);
    }

    /**
     * Only the thumbnail is loaded here. Playing hands the video URL to an external viewer with
     * type video/mp4, and download saves the video file.
     */
    private void addContentVideo(final EditItem item){
        // The thumbnail comes from BOARD_BASE_URL plus the item's thumb path. The video itself is
        // not fetched until play or download is chosen.
        View view = getLayoutInflater().inflate(R.layout.board_view_video_item, null);
        ImageView imageView = (ImageView)view.findViewById(R.id.imageView);
        String url = Config.BOARD_BASE_URL + item.getThumbPath();
        Logger.d(url);
        Glide.with(this).load(url).crossFade().into(imageView);
        ImageView moreButton = (ImageView)view.findViewById(R.id.moreButton);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wrapper applies the PopupMenu style, since the popup takes its theme from
                // the context passed in.
                Context wrapper = new ContextThemeWrapper(BoardViewActivity.this,
                                                          R.style.PopupMenu);
                PopupMenu popup = new PopupMenu(wrapper, view);
                Menu menu = popup.getMenu();
                // These item ids are local to this popup. The onMenuItemClick check below maps
                // them back to actions, and any other id fails an assertion.
                final int download_menu = 1;
                final int play_video_menu = 2;
                menu.add(Menu.NONE, play_video_menu, Menu.NONE, label_view_video);
                menu.add(Menu.NONE, download_menu, Menu.NONE, label_download);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if(menuItem.getItemId() == download_menu){
                            requestVideoDownload(item);

                        }else if(menuItem.getItemId() == play_video_menu){
                            String path = item.getVideoPath();
                            String url = Config.BOARD_BASE_URL + path;
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                                       Uri.parse(url));
                            intent.setDataAndType(Uri.parse(url), "video/mp4");
                            startActivity(intent);
                        }else{
                            Assert.assertTrue(false);
                        }
                        // Returning false reports the click as not consumed; the chosen action has
                        // already run by then.
                        return false;
                    }
                });
                popup.show();
            }
        });
        contentLayout.addView(view);
    }

    /**
     * Works the same way as addContentImage: the view is sized from the item's width and height
     * before loading, the spinner hides once the image is ready, the download button also likes
     * the post, and a tap opens the full image viewer.
     */
    private void addContentGif(final EditItem item){
        View view = getLayoutInflater().inflate(R.layout.board_view_image_item, null);
        ImageView imageView = (ImageView)view.findViewById(R.id.imageView);
        final ProgressBar progress = (ProgressBar)view.findViewById(R.id.progress);
        ImageView downloadButton = (ImageView)view.findViewById(R.id.downloadButton);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestLikeAndDownload(item);
            }
        });

        String url = Config.BOARD_BASE_URL + item.getImagePath();
        Logger.d("@@@ url " + url);
        GlideUtils.fitImageSizeToScreen(this, item.getWidth(), item.getHeight(),
                Util.dp(8, this), imageView);
        GlideUtils.load(this, imageView, url, ImageView.ScaleType.FIT_CENTER,
                new GlideUtils.OnLoadComplete() {

            @Override
            public void onException() {

            }

            @Override
            public void onResourceReady() {
                progress.setVisibility(View.GONE);
            }
        });
        // Opens the full-screen viewer with space type 2, this screen's space id and the full
        // image URL.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String path = item.getImagePath();
                String url = Config.BOARD_BASE_URL + path;
                Intent intent = new Intent(BoardViewActivity.this, ImageViewActivity.class);
                intent.putExtra("space_type", 2);
                intent.putExtra("space_id", spaceInfo.getSpaceId());
                intent.putExtra("image_url", url);
                startActivity(intent);
            }
        });
        contentLayout.addView(view);
    }

    /**
     * Sizes the image view to the screen from the item's width and height, passing 8dp converted
     * to pixels, before the image loads. The spinner hides on onResourceReady; onException does
     * nothing, so the spinner stays when loading fails.
     */
    private void addContentImage(final EditItem item){
        View view = getLayoutInflater().inflate(R.layout.board_view_image_item, null);
        ImageView imageView = (ImageView)view.findViewById(R.id.imageView);
        final ProgressBar progress = (ProgressBar)view.findViewById(R.id.progress);

        ImageView downloadButton = (ImageView)view.findViewById(R.id.downloadButton);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through requestLikeAndDownload, so saving an image from someone else's post
                // also likes the post if it is not liked yet.
                requestLikeAndDownload(item);
            }
        });

        String url = Config.BOARD_BASE_URL + item.getImagePath();
        Logger.d(url);

        GlideUtils.fitImageSizeToScreen(this, item.getWidth(), item.getHeight(),
                                        Util.dp(8, this), imageView);

        GlideUtils.load(this, imageView, url, ImageView.ScaleType.FIT_CENTER,
                        new GlideUtils.OnLoadComplete() {
            @Override
            public void onResourceReady() {
                progress.setVisibility(View.GONE);
            }
            @Override
            public void onException() {

            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String path = item.getImagePath();
                String url = Config.BOARD_BASE_URL + path;
                Logger.d(url);
                Intent intent = new Intent(BoardViewActivity.this, ImageViewActivity.class);
                intent.putExtra("space_type", 2);
                intent.putExtra("space_id", spaceInfo.getSpaceId());
                intent.putExtra("image_url", url);
                startActivity(intent);
            }
        });
        contentLayout.addView(view);
    }

    /**
     * The completion listener is attached before the download starts, and the toast shows when the
     * downloader reports completion.
     */
    private void requestVideoDownload(EditItem item){
        Logger.d("requestVideoDownload " + item.toString());
        ImageDownloader downloader = new ImageDownloader(this);
        downloader.setOnCompleteListener(new ImageDownloader.OnCompleteListener() {
            @Override
            public void onComplete() {
                showToast(message_download_complete);
            }
        });
        downloader.download(Config.BOARD_BASE_URL + item.getVideoPath());
    }

    /**
     * Opens the editor in mode 2 with the board and its context. Nothing happens when
     * boardTypeList was not supplied. The edited board comes back in onActivityResult under
     * REQUEST_EDITOR_ACTIVITY.
     */
    private void modifyBoard(){
        if(boardTypeList != null) {
            Intent intent = new Intent(this, EditorActivity.class);
            intent.putExtra("editor_mode", 2);
            intent.putExtra("board", board);
            intent.putExtra("space_info", spaceInfo);
            intent.putExtra("house_user_info", houseUserInfo);
            intent.putExtra("board_type", currentBoardType);
            intent.putExtra("board_type_list", boardTypeList);

            startActivityForResult(intent, REQUEST_EDITOR_ACTIVITY);
        }
    }

    /**
     * Only the positive button sends the delete request; the negative button just closes the
     * dialog.
     */
    private void confirmDelete(){
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(message_delete_board);
        dialog.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                requestDelete();
            }

            @Override
            public void onNegativeClick() {

            }
        });
        dialog.show();
    }

    /**
     * Deletes the post on the server. On success in view mode 4, the matching history record is
     * removed first; then the board is dropped from the ResponseData list and the screen closes.
     * Progress is hidden after finish, which only schedules the close.
     */
    private void requestDelete(){
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        if(ud.getUserInfo().getUserId().equals(userId)) {
            DeleteBoardRequest req = new DeleteBoardRequest();
            req.setUserId(userId);
            req.setBoardNum(board.getBoardNum());
            Call<DeleteBoardResponse> call = HttpService.api.
                    deleteBoard(req);
            showNetworkProgress();
            call.enqueue(new Callback<DeleteBoardResponse>() {
                @Override
                public void onResponse(Call<DeleteBoardResponse> call, Response<DeleteBoardResponse> response) {
                    DeleteBoardResponse res = response.body();
                    if (res == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    int code = res.getCode();

                    if (code != 0) {
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showDialog(message);
                    } else {
                        Logger.d(res.toString());
                        int boardNum = res.getBoardNum();

                        if(boardViewMode == 4){
                            ResponseData.getInstance().deleteHistoryInfo(2,
                                    1, boardNum, 0);
                        }

                        ResponseData rd = ResponseData.getInstance();
                        rd.deleteBoard(boardNum);

                        finish();
                    }
                    hideNetworkProgress();
                }

                @Override
                public void onFailure(Call<DeleteBoardResponse> call, Throwable t) {
                    Logger.e(t.toString());
                    hideNetworkProgress();
                }
            });
        }
    }

    /**
     * Own posts cannot be reported, and choosing report on one does nothing. A post already marked
     * reported shows a toast instead of the confirmation dialog.
     */
    private void onAction_Report(MenuItem item){
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        if(board.getUserId().equals(userId)){

        }else {
            if(board.getReportComplete().equals("y")){
                showToast(message_already_reported);
            }else {
                confirmReport();
            }
        }
    }

    private void confirmReport(){
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(message_report_board);
        dialog.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                requestReport();
            }

            @Override
            public void onNegativeClick() {

            }
        });
        dialog.show();
    }

    /**
     * Requires the user's data to hold a SpaceInfo for the post's space; otherwise it shows
     * message_use_after_enter. The request itself uses the id from this screen's spaceInfo. After
     * success the post is marked reported, and initInfoLayout refreshes the summary and the menu.
     */
    private void requestReport(){
        UserData ud = UserData.getInstance();
        SpaceInfo info = ud.findSpaceInfo(board.getSpaceId());
        if(info == null){
            showDialog(message_use_after_enter);
            return;
        }
        ReportBoardRequest req = new ReportBoardRequest();
        req.setUserId(ud.getUserInfo().getUserId());
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setBoardNum(board.getBoardNum());
        Call<ReportBoardResponse> call = HttpService.api.
                                         reportBoard(req);
        showNetworkProgress();
        call.enqueue(new Callback<ReportBoardResponse>() {
            @Override
            public void onResponse(Call<ReportBoardResponse> call, Response<ReportBoardResponse> response) {
                ReportBoardResponse res = response.body();
                if (res == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                int code = res.getCode();
                if(code != 0){
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                }else {
                    Logger.d(res.toString());
                    ResponseData.getInstance().set(res);
                    showToast(message_report_complete);
                    board.setReportComplete("y");
                    initInfoLayout();
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ReportBoardResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Serves both the like menu item, called with item null, and the image download buttons. The
     * author only gets a toast. Anyone else downloads the given image if there is one and, in the
     * same call, likes the post unless it is already liked. On success the heart count is taken
     * from the response, and the menu and summary are refreshed.
     */
    private void requestLikeAndDownload(EditItem item){
        UserData ud = UserData.getInstance();
        if(ud.getUserInfo().getUserId().equals(board.getUserId())){
            showToast(message_unabale_like);
        }else {
            if(item != null){
                ImageDownloader downloader = new ImageDownloader(this);
                String url = Config.BOARD_BASE_URL + item.getImagePath();
                downloader.download(url);
                downloader.setOnCompleteListener(new ImageDownloader.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        showToast(message_download_complete);
                    }
                });
            }

            if (!board.getLikeComplete().equals("y")) {
                LikeBoardRequest req = new LikeBoardRequest();
                req.setUserId(ud.getUserInfo().getUserId());
                req.setBoardNum(board.getBoardNum());
                Call<LikeBoardResponse> call = HttpService.api.
                                               likeBoard(req);
                showNetworkProgress();
                call.enqueue(new Callback<LikeBoardResponse>() {
                    @Override
                    public void onResponse(Call<LikeBoardResponse> call, Response<LikeBoardResponse> response) {
                        LikeBoardResponse res = response.body();
                        if (res == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        int code = res.getCode();
                        if (code != 0) {
                            String message = Result.getMessage(code);
                            Logger.e(Result.getMessage(code));
                            showDialog(message);
                        } else {
                            Logger.d(res.toString());
                            board.setLikeComplete("y");
                            board.setHeartCount(res.getLikeCount());
                            ResponseData.getInstance().set(res);
                            if (board.getLikeComplete().equals("y")) {
                                MenuItem menuItem = menu.getItem(1);
                                menuItem.setIcon(R.drawable.ic_like_white_72);
                                menuItem.setEnabled(false);
                            } else {
                                MenuItem menuItem = menu.getItem(1);
                                menuItem.setIcon(R.drawable.ic_like_outline_white_72);
                                menuItem.setEnabled(true);
                            }
                            initInfoLayout();
                            showToast(message_like_complete);
                        }
                        hideNetworkProgress();
                    }

                    @Override
                    public void onFailure(Call<LikeBoardResponse> call, Throwable t) {
                        Logger.e(t.toString());
                        hideNetworkProgress();
                    }
                });
            }
        }
    }

    /**
     * Replaces the shown post with the previous one in place. Board number 0 means there is none,
     * and the click then does nothing. On success the board, both neighbors and editorBoard are
     * replaced before the sections are rebuilt in the same order as onCreate, ending with the
     * comments.
     */
    @OnClick(R.id.prevButton)
    void onClick_Prev(View view){
        if(prevBoardNav.getBoardNum() == 0){

        }else{
            UserData ud = UserData.getInstance();
            String userId = ud.getUserInfo().getUserId();

            GetBoardRequest req = new GetBoardRequest();
            req.setUserId(userId);
            req.setBoardNum(prevBoardNav.getBoardNum());
            req.setBoardType(currentBoardType);
            req.setSpaceId(board.getSpaceId());
            req.setSetupVersion(Config.VERSION);

            Call<GetBoardResponse> call = HttpService.api.getBoard(req);
            showNetworkProgress();
            call.enqueue(new Callback<GetBoardResponse>() {
                @Override
                public void onResponse(Call<GetBoardResponse> call, Response<GetBoardResponse> response) {
                    GetBoardResponse res = response.body();
                    // An empty body here only logs the HTTP status and clears progress, without
                    // going through onFailure.
                    if(res == null){
                        Logger.e("getBoard http " + response.code());
                        hideNetworkProgress();
                        return;
                    }
                    int code = res.getCode();
                    if(code != 0){
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showDialog(message);
                    }else{
                        Logger.d(res.toString());
                        prevBoardNav = res.getPrev();
                        nextBoardNav = res.getNext();
                        board = res.getBoard();

                        // The new post's JSON must be present and non-empty before it is parsed,
                        // since every section is rebuilt from it.
                        Assert.assertNotNull(board.getJson());
                        Assert.assertTrue(board.getJson().length() > 0);
                        editorBoard = EditorBoard.fromJson(board.getJson());

                        initInfoLayout();
                        initNavLayout();
                        initContentLayout();
                        reloadCommentLayout(res.getCommentList());
                    }
                    hideNetworkProgress();
                }

                @Override
                public void onFailure(Call<GetBoardResponse> call, Throwable t) {
                    Logger.e(t.toString());
                    hideNetworkProgress();
                }
            });
        }
    }

    /**
     * Only members may comment; others get message_use_after_enter, and empty input does nothing.
     * On success the thread is rebound to the list the server returns and the count is updated. No
     * progress indicator is shown for this call.
     */
    @OnClick(R.id.sendCommentButton)
    void onClick_AddComment(View view){
        boolean isMember = spaceInfo.getIsMember().equals("y");
        if(isMember){
            String content = commentEditText.getText().toString();
            if(content.length() != 0){
                // The input is cleared and the keyboard hidden before the call is sent; a failed
                // send puts the text back.
                commentEditText.setText("");
                hideKeyboard();
                UserData ud = UserData.getInstance();
                String userId = ud.getUserInfo().getUserId();
                int boardNum = board.getBoardNum();
                // getMaxRowNum(false) scans the shown rows: with rows 4, 9 and 6 this sends 9, and
                // with no rows it sends 0.
                int maxCommentNum = getMaxRowNum(false);
                AddBoardCommentRequest req = new AddBoardCommentRequest();
                req.setUserId(userId);
                req.setSpaceId(board.getSpaceId());
                req.setBoardNum(boardNum);
                req.setCommentNum(maxCommentNum);
                req.setContent(content);
                Call<AddBoardCommentResponse> call = HttpService.api.addBoardComment(req);
                call.enqueue(new Callback<AddBoardCommentResponse>() {
                    @Override
                    public void onResponse(Call<AddBoardCommentResponse> call, Response<AddBoardCommentResponse> response) {
                        AddBoardCommentResponse res = response.body();
                        if (res == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        int code = res.getCode();
                        if(code != 0){
                            String message = Result.getMessage(code);
                            Logger.e(Result.getMessage(code));
                            showDialog(message);
                        }else{
                            Logger.d(res.toString());
                            reloadCommentLayout(res.getCommentList());
                            setCommentCount(res.getCommentCount());
                            ResponseData rd = ResponseData.getInstance();
                            rd.set(res);
                        }
                    }

                    @Override
                    public void onFailure(Call<AddBoardCommentResponse> call, Throwable t) {
                        Logger.e(t.toString());
                        // Restores the typed text, captured before the field was cleared, so the
                        // user can send it again.
                        commentEditText.setText(content);
                    }
                });
            }
        }else{
            showDialog(message_use_after_enter);
        }
    }

    /**
     * Updates the count on the local board, the counter text, and the first board with the same
     * number in ResponseData's list, so the list screen shows the new count without reloading.
     */
    private void setCommentCount(int commentCount){
        board.setCommentCount(commentCount);
        commentCountText.setText(NumberFormat.toStringFromNumber(board.getCommentCount()));

        ResponseData rd = ResponseData.getInstance();
        List<Board> boards = rd.getBoardList();
        for(int i = 0; i < boards.size(); i++){
            Board b = boards.get(i);
            if(b.getBoardNum() == board.getBoardNum()){
                b.setCommentCount(commentCount);
                break;
            }
        }
    }

    /**
     * Works like onClick_Prev for the next neighbor, with two differences: an empty body goes
     * through onFailure, and the response must also pass res.isValid().
     */
    @OnClick(R.id.nextButton)
    void onClick_Next(View view){
        if(nextBoardNav.getBoardNum() == 0){

        }else{
            UserData ud = UserData.getInstance();
            String userId = ud.getUserInfo().getUserId();

            GetBoardRequest req = new GetBoardRequest();
            req.setUserId(userId);
            req.setBoardNum(nextBoardNav.getBoardNum());
            req.setBoardType(currentBoardType);
            req.setSpaceId(board.getSpaceId());
            req.setSetupVersion(Config.VERSION);

            Call<GetBoardResponse> call = HttpService.api.getBoard(req);
            showNetworkProgress();
            call.enqueue(new Callback<GetBoardResponse>() {
                @Override
                public void onResponse(Call<GetBoardResponse> call, Response<GetBoardResponse> response) {
                    GetBoardResponse res = response.body();
                    if (res == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    int code = res.getCode();
                    if(code != 0){
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showDialog(message);
                    }else{
                        Logger.d(res.toString());

                        Assert.assertTrue(res.isValid());

                        nextBoardNav = res.getNext();
                        prevBoardNav = res.getPrev();
                        board = res.getBoard();

                        Assert.assertNotNull(board.getJson());
                        Assert.assertTrue(board.getJson().length() > 0);
                        editorBoard = EditorBoard.fromJson(board.getJson());

                        initInfoLayout();
                        initNavLayout();
                        initContentLayout();
                        reloadCommentLayout(res.getCommentList());
                    }

                    hideNetworkProgress();
                }

                @Override
                public void onFailure(Call<GetBoardResponse> call, Throwable t) {
                    Logger.e(t.toString());
                    hideNetworkProgress();
                }
            });
        }
    }

    /**
     * Returns the smallest row number among the shown comments. When reloading, or when no rows
     * are shown, the starting value 9999999 is returned unchanged. For rows 12, 5 and 8 it returns
     * 5.
     */
    private int getMinRowNum(boolean isReload){
        int minRowNum = 9999999; //매우큰값
        if(!isReload) {
            for (int i = 0; i < commentViewList.size(); i++) {
                CommentView cv = commentViewList.get(i);
                if(minRowNum > cv.getComment().getRowNum()){
                    minRowNum = cv.getComment().getRowNum();
                }
            }
        }
        return minRowNum;
    }

    /**
     * Returns the largest row number among the shown comments, or 0 when reloading or when no rows
     * are shown; rows 12, 5 and 8 give 12. It is the cursor for START_COL paging and the comment
     * number sent with a new comment.
     */
    private int getMaxRowNum(boolean isReload){
        int maxValue = 0;
        if(!isReload) {
            for (int i = 0; i < commentViewList.size(); i++) {
                CommentView cv = commentViewList.get(i);
                if(maxValue < cv.getComment().getRowNum()){
                    maxValue = cv.getComment().getRowNum();
                }
            }
        }
        return maxValue;
    }

    /**
     * Pages the thread from the end chosen by commentListType. With reload true, the cursor is the
     * fixed value from getMinRowNum or getMaxRowNum and the result replaces the rows. With reload
     * false, the cursor comes from the rows shown and the result is appended. No progress
     * indicator is shown, and failures are only logged.
     */
    private void requestCommentList(final boolean reload){
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        int boardNum = board.getBoardNum();

        GetBoardCommentListRequest req = new GetBoardCommentListRequest();
        req.setUserId(userId);
        req.setBoardNum(boardNum);

        if(commentListType == END_COL){
            req.setType(2);
            int minRow = getMinRowNum(reload);
            req.setRowNum(minRow);
        }else if(commentListType == START_COL){
            req.setType(1);
            int maxRow = getMaxRowNum(reload);
            req.setRowNum(maxRow);
        }else{
            Assert.assertTrue(false);
        }
        Call<GetBoardCommentListResponse> call = HttpService.api.getBoardCommentList(req);
        call.enqueue(new Callback<GetBoardCommentListResponse>() {
            @Override
            public void onResponse(Call<GetBoardCommentListResponse> call, Response<GetBoardCommentListResponse> response) {
                GetBoardCommentListResponse res = response.body();
                if (res == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                int code = res.getCode();
                if(code != 0){
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                }else{
                    Logger.d(res.toString());
                    if(reload) {
                        reloadCommentLayout(res.getCommentList());
                    }else{
                        addCommentLayout(res.getCommentList());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetBoardCommentListResponse> call, Throwable t) {
                Logger.e(t.toString());
            }
        });
    }

    /**
     * Stops the refresh spinner at once and fetches the next page without waiting; the new rows
     * appear when the call returns.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(false);
        requestCommentList(false);
    }

    /**
     * Switching the order resets and reloads the whole thread; tapping the order already active
     * does nothing.
     */
    @OnClick(R.id.commentAlignPrevButton)
    void onClick_CommentPrev(View view){
        if(commentListType != START_COL){
            commentListType = START_COL;
            setCommentAlignButton(commentListType);
            requestCommentList(true);
        }
    }

    @OnClick(R.id.commentAlignNextButton)
    void onClick_CommentNext(View view){
        if(commentListType != END_COL){
            commentListType = END_COL;
            setCommentAlignButton(commentListType);
            requestCommentList(true);
        }
    }

    /**
     * Highlights the button for the active order and greys the other one. Any value other than the
     * two constants fails an assertion.
     */
    private void setCommentAlignButton(int listType){
        if(listType == START_COL){
            commentAlignPrevButton.setTextColor(ContextCompat.
                    getColor(this, TextColor2.Enabled));
            commentAlignNextButton.setTextColor(ContextCompat.
                    getColor(this, TextColor2.Disabled));
        }else if(listType == END_COL){
            commentAlignPrevButton.setTextColor(ContextCompat.
                    getColor(this, TextColor2.Disabled));
            commentAlignNextButton.setTextColor(ContextCompat.
                    getColor(this, TextColor2.Enabled));

        }else{
            Assert.assertTrue(false);
        }
    }

    /**
     * Rebinds only the first row with the edited comment's number. If that comment is no longer
     * shown, nothing changes.
     */
    private void updateCommentView(Comment comment){
        for(int i = 0; i < commentViewList.size(); i++){
            CommentView cv = commentViewList.get(i);
            if(cv.getComment().getCommentNum() == comment.getCommentNum()){
                cv.setComment(comment);
                break;
            }
        }
    }

    /**
     * Applies the status the server returns after a comment delete or report. Each loop removes a
     * row by object and stops right after, so removing from the list it walks does not disturb the
     * loop. A comment number that is not shown is ignored.
     */
    private void removeCommentView(int commentNum, int parentCommentNum, int status){
        if(status == 1){
            //nothing
        }else if(status == 2){
            //BODY 부분만 비우기
            for(int i = 0; i < commentViewList.size(); i++){
                CommentView cv = commentViewList.get(i);
                if(cv.getComment().getCommentNum() == commentNum){
                    Comment c = cv.getComment();
                    // The row stays in place with empty content, and its click listener is removed
                    // so a deleted comment no longer opens the action dialog.
                    c.setContent("");
                    c.setDeleteYn("y");
                    cv.setComment(c);
                    cv.getView().setOnClickListener(null);
                    break;
                }
            }
        }else if(status == 3){
            //해당 아이템 지우기
            for(int i = 0; i < commentViewList.size(); i++){
                CommentView cv = commentViewList.get(i);
                if(cv.getComment().getCommentNum() == commentNum){
                    commentViewList.remove(cv);
                    commentListLayout.removeView(cv.getView());
                    break;
                }
            }
        }else if(status == 4){
            //parent 지우기
            for(int i = 0; i < commentViewList.size(); i++){
                CommentView cv = commentViewList.get(i);
                if(cv.getComment().getCommentNum() == parentCommentNum){
                    commentViewList.remove(cv);
                    commentListLayout.removeView(cv.getView());
                    break;
                }
            }
            //child 지우기
            for(int i = 0; i < commentViewList.size(); i++){
                CommentView cv = commentViewList.get(i);
                if(cv.getComment().getCommentNum() == commentNum){
                    commentViewList.remove(cv);
                    commentListLayout.removeView(cv.getView());
                    break;
                }
            }
        }else{
            Assert.assertTrue(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode){
            case REQUEST_EDITOR_ACTIVITY:
                if(resultCode == RETURN_CODE_BOARD_MODIFY_SUCCESS){
                    // The editor returns the whole board, which replaces the field and is
                    // reparsed. Neighbors and comments stay as they were.
                    Board board = intent.getParcelableExtra("board");
                    this.board = board;
                    editorBoard = EditorBoard.fromJson(board.getJson());
                    initInfoLayout();
                    initContentLayout();

                    if(boardViewMode == 4){
                        ResponseData.getInstance()
                                .modifyHistoryInfoBoard(board.getBoardNum(), board.getJson());
                    }
                }
                break;

            case REQUEST_COMMENT_MODIFY_ACTIVITY:
                if(resultCode == RETURN_CODE_COMMENT_MODIFY_SUCCESS){
                    Comment comment = intent.getParcelableExtra("comment");
                    updateCommentView(comment);
                }
                break;

            case REQUEST_COMMENT_REPLY_ACTIVITY:
                if(resultCode == RETURN_CODE_COMMENT_ADD_SUCCESS){
                    // The reply screen returns the updated thread and count, with 0 if the count
                    // is missing. The order resets to START_COL so the buttons match the list
                    // being shown.
                    int commentCount = intent.getIntExtra("comment_count", 0);
                    ArrayList<Comment> commentArrayList = intent.
                                      getParcelableArrayListExtra("comment_list");
                    commentListType = START_COL;
                    setCommentAlignButton(commentListType);
                    reloadCommentLayout(commentArrayList);
                    setCommentCount(commentCount);
                }
                break;
        }
    }

    @Override
    public void CommentModeDialog_Delete(Comment c) {
        final Comment comment = c;
        final ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setMessage(message_delete_comment);
        confirm.setOnClickListener(new ConfirmDialog.OnClickListener() {

            @Override
            public void onPositiveClick() {
                String userId = UserData.getInstance().getUserId();
                if(userId.equals(comment.getUserId())){
                    requestDeleteComment(comment);
                }else{
                    int staffType = houseUserInfo.getStaffType();
                    if(staffType == 0){
                        //nothing
                    }else{
                        requestDeleteCommentStaff(comment);
                    }
                }
            }

            @Override
            public void onNegativeClick() {

            }
        });
        confirm.show();
    }

    /**
     * Unlike requestDeleteComment, this call sends the space id and leaves the history records
     * alone. The row is updated from the status in the response, and the new count is written to
     * the board and infoView rather than through setCommentCount.
     */
    private void requestDeleteCommentStaff(Comment c){
        final Comment comment = c;
        String userId = UserData.getInstance().getUserId();
        DeleteBoardCommentStaffRequest req = new DeleteBoardCommentStaffRequest();
        req.setUserId(userId);
        req.setBoardNum(board.getBoardNum());
        req.setCommentNum(comment.getCommentNum());
        req.setSpaceId(spaceInfo.getSpaceId());
        Call<DeleteBoardCommentStaffResponse> call = HttpService.api.
                                                                deleteBoardCommentStaff(req);
        showNetworkProgress();
        call.enqueue(new Callback<DeleteBoardCommentStaffResponse>() {
            @Override
            public void onResponse(Call<DeleteBoardCommentStaffResponse> call, Response<DeleteBoardCommentStaffResponse> response) {
                DeleteBoardCommentStaffResponse res = response.body();
                if (res == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());
                    removeCommentView(res.getCommentNum(),
                            res.getParentCommentNum(),
                            res.getStatus());
                    board.setCommentCount(res.getCommentCount());
                    infoView.setCommentCount(res.getCommentCount());
                    ResponseData.getInstance().set(res);
                    showToast(message_delete_complete);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<DeleteBoardCommentStaffResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * On success in view mode 4, the matching history record is removed by board and comment
     * number before the row is updated from the server's status. The new count is written to the
     * board and infoView.
     */
    private void requestDeleteComment(Comment c){
        final Comment comment = c;
        UserData ud = UserData.getInstance();
        final String userId = ud.getUserInfo().getUserId();
        final int boardNum = board.getBoardNum();
        final int commentNum = comment.getCommentNum();
        DeleteBoardCommentRequest req = new DeleteBoardCommentRequest();
        req.setBoardNum(boardNum);
        req.setCommentNum(commentNum);
        req.setUserId(userId);
        Call<DeleteBoardCommentResponse> call = HttpService.api.
                                                deleteBoardComment(req);
        showNetworkProgress();
        call.enqueue(new Callback<DeleteBoardCommentResponse>() {
            @Override
            public void onResponse(Call<DeleteBoardCommentResponse> call, Response<DeleteBoardCommentResponse> response) {
                DeleteBoardCommentResponse res = response.body();
                if (res == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());

                    if(boardViewMode == 4){
                        ResponseData.getInstance().deleteHistoryInfo(2,
                                2,
                                boardNum, commentNum);
                    }

                    removeCommentView(res.getCommentNum(),
                            res.getParentCommentNum(),
                            res.getStatus());
                    board.setCommentCount(res.getCommentCount());
                    infoView.setCommentCount(res.getCommentCount());
                    ResponseData.getInstance().set(res);
                    showToast(message_delete_complete);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<DeleteBoardCommentResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * The comment must not be null. The edited comment comes back through onActivityResult and
     * replaces the matching row.
     */
    @Override
    public void CommentModeDialog_Modify(Comment comment) {
        Assert.assertNotNull(comment);
        Intent intent = new Intent(this, BoardCommentModifyActivity.class);
        intent.putExtra("comment", comment);
        intent.putExtra("board_num", board.getBoardNum());
        startActivityForResult(intent, REQUEST_COMMENT_MODIFY_ACTIVITY);
    }

    /**
     * The comment must not be null. The reply screen returns the whole updated thread and count,
     * and onActivityResult rebuilds the list from them.
     */
    @Override
    public void CommentModeDialog_Reply(Comment comment) {
        Assert.assertNotNull(comment);
        Intent intent = new Intent(this, BoardCommentReplyActivity.class);
        intent.putExtra("comment", comment);
        intent.putExtra("board_num", board.getBoardNum());
        startActivityForResult(intent, REQUEST_COMMENT_REPLY_ACTIVITY);
    }

    /**
     * Only the positive button sends the report; the negative button just closes the dialog.
     */
    @Override
    public void CommentModeDialog_Report(Comment c) {
        final Comment comment = c;
        final ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setMessage(message_report_comment);
        confirm.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                requestReportComment(comment);
            }

            @Override
            public void onNegativeClick() {

            }
        });
        confirm.show();
    }

    /**
     * A successful report can leave, blank or remove the comment, depending on the status the
     * server returns to removeCommentView. The comment count is not changed.
     */
    private void requestReportComment(Comment c){
        final Comment comment = c;
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        ReportBoardCommentRequest req = new ReportBoardCommentRequest();
        req.setUserId(userId);
        req.setBoardNum(board.getBoardNum());
        req.setCommentNum(comment.getCommentNum());

        Call<ReportBoardCommentResponse> call = HttpService.api.
                                                reportBoardComment(req);
        showNetworkProgress();
        call.enqueue(new Callback<ReportBoardCommentResponse>() {
            @Override
            public void onResponse(Call<ReportBoardCommentResponse> call, Response<ReportBoardCommentResponse> response) {
                ReportBoardCommentResponse res = response.body();
                if (res == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());
                    removeCommentView(res.getCommentNum(),
                            res.getParentCommentNum(),
                            res.getStatus());
                    showToast(message_report_complete);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ReportBoardCommentResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Choosing the type the board already has sends nothing.
     */
    @Override
    public void BoardTypeDialog_onOk(int boardType) {
        if(board.getBoardType() != boardType){
            requestStaffMove(boardType);
        }
    }

    /**
     * Moves the board to another type. On success the shared cache moves it from currentBoardType
     * to the type the server returns, and the screen closes.
     */
    private void requestStaffMove(int toBoardType){
        String userId = UserData.getInstance().getUserId();
        MoveBoardStaffRequest req = new MoveBoardStaffRequest();
        req.setUserId(userId);
        req.setBoardNum(board.getBoardNum());
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setFromBoardType(board.getBoardType());
        req.setToBoardType(toBoardType);
        Call<MoveBoardStaffResponse> call = HttpService.api.
                                            moveBoardStaff(req);
        showNetworkProgress();
        call.enqueue(new Callback<MoveBoardStaffResponse>() {
            @Override
            public void onResponse(Call<MoveBoardStaffResponse> call, Response<MoveBoardStaffResponse> response) {
                MoveBoardStaffResponse res = response.body();
                if (res == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());
                    // If the board left type 1, its headline entry is also removed from the cache.
                    ResponseData.getInstance().moveBoardType(currentBoardType, board.getBoardNum(), res.getBoardType());
                    if(res.getFromBoardType() == 1){
                        ResponseData.getInstance().deleteHeadline(res.getBoardNum());
                    }
                    finish();
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<MoveBoardStaffResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    @Override
    public void BoardTypeDialog_onCancel() {
        Logger.d("BoardTypeDialog_onCancel");
    }

    /**
     * The chosen period is stored first, because the reason dialog's callback reads it when the
     * request is sent.
     */
    @Override
    public void DropPeriodDialog_onOk(int periodType) {
        dropPeriodType = periodType;
        dropReasonDialog.show();
    }

    @Override
    public void DropPeriodDialog_onCancel() {

    }

    /**
     * Sends the delete-and-drop request with the stored period type and the entered reason.
     */
    @Override
    public void DropReasonDialog_onOk(String input) {
        dropReason = input;
        requestStaffDeleteAndDrop(dropPeriodType, dropReason);
    }

    /**
     * Deletes the post and applies the drop in one call, with the chosen period type and reason
     * text. Both success statuses remove the board from the ResponseData list and close the
     * screen; only the toast differs.
     */
    private void requestStaffDeleteAndDrop(int dropPeriodType, String dropReason){
        String userId = UserData.getInstance().getUserId();
        DeleteBoardAndDropStaffRequest req = new DeleteBoardAndDropStaffRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setBoardNum(board.getBoardNum());
        req.setDropType(dropPeriodType);
        req.setDropReason(dropReason);
        Call<DeleteBoardAndDropStaffResponse> call = HttpService.api.
                deleteBoardAndDropStaff(req);
        showNetworkProgress();
        call.enqueue(new Callback<DeleteBoardAndDropStaffResponse>() {
            @Override
            public void onResponse(Call<DeleteBoardAndDropStaffResponse> call, Response<DeleteBoardAndDropStaffResponse> response) {
                DeleteBoardAndDropStaffResponse res = response.body();
                if (res == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                int code = res.getCode();

                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    // 1700: board already deleted and user already dropped
                    if(res.getStatus() == 1700) {
                        showToast(message_already_drop_user_and_delete_board);
                    }else{
                        showToast(message_delete_and_drop_complete);
                    }
                    Logger.d(res.toString());
                    int boardNum = res.getBoardNum();
                    ResponseData rd = ResponseData.getInstance();
                    rd.deleteBoard(boardNum);
                    finish();
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<DeleteBoardAndDropStaffResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    @Override
    public void DropReasonDialog_onCancel() {

    }
}
