/*
 * Fills the author and statistics strip of a board post row. It shows the photo, rank circle,
 * nickname, created or elapsed time, view, like and comment counts, a rank or staff-role label,
 * and the board name. The constructor binds views and label strings from the row view. setBoard
 * then reads every value from a Board: the staff type picks both the rank styling and the role
 * label, and the list view type picks how the board name is built. setCommentCount changes only
 * the comment count after the row is filled.
 */
package com.ixleren.app.fanluv.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.common.PhotoUtil;
import com.ixleren.app.fanluv.common.RankType;
import com.ixleren.app.fanluv.common.RankUtil;
import com.ixleren.app.fanluv.editor.EditorBoard;
import com.ixleren.app.fanluv.service.Board;
import com.ixleren.app.fanluv.service.BoardType;
import com.ixleren.app.fanluv.service.SpaceType;
import com.ixleren.app.fanluv.util.DateUtil;
import com.ixleren.app.fanluv.util.NumberFormat;
import com.ixleren.app.library.util.NumberUtil;

public class BoardInfoView {

    @BindView(R.id.readCountText)
    TextView readCountText;
    @BindView(R.id.likeCountText)
    TextView likeCountText;
    @BindView(R.id.commentCountText)
    TextView commentCountText;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.elapsedText)
    TextView elapsedText;
    @BindView(R.id.userRankText)
    TextView userRankText;

    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.circle)
    ImageView circle;
    @BindView(R.id.boardName)
    TextView boardName;

    @BindString(R.string.label_rank1)
    String label_rank1;

    @BindString(R.string.label_master)
    String label_master;
    @BindString(R.string.label_submaster)
    String label_submaster;
    @BindString(R.string.label_staff)
    String label_staff;

    private View view;
    /**
     * Only HOUSE and FEED set boardName; for any other type setBoard leaves its text as it was.
     */
    private BoardListViewType viewType;

    BoardInfoView(View v, BoardListViewType viewType) {
        ButterKnife.bind(this, v);
        this.view = v;
        this.viewType = viewType;
    }

    /**
     * Updates just the comment counter, for example after a new comment, without reloading the
     * rest of the row.
     */
    public void setCommentCount(int num) {
        commentCountText.setText(NumberUtil.toString(num));
    }

    public void setBoard(Board board, EditorBoard editorBoard, boolean showCreateDtText) {
        PhotoUtil.load(view.getContext(), photo, board.getPhotoPath(), 90);

        // 0 is an ordinary user; 1, 2 and 3 get the master, submaster and staff labels below; any
        // other value gets staff styling and a "-" label.
        int staffType = board.getBoardStaffType();

        // Only type 0 uses user rank styling; types 1 to 3 and unknown values all fall through to
        // the staff styling.
        switch (staffType) {
            case 0: {
                RankUtil.load(view.getContext(), circle, board.getRankPercent(), 90, RankType.User);
                RankUtil.loadNickname(view.getContext(), nickname, board.getRankPercent(), RankType.User);
                break;
            }
            case 1:
            case 2:
            case 3:
            default: {
                RankUtil.load(view.getContext(), circle, board.getRankPercent(), 90, RankType.Staff);
                RankUtil.loadNickname(view.getContext(), nickname, board.getRankPercent(), RankType.Staff);
                break;
            }
        }

        // This runs after loadNickname, so whatever text that call leaves in the view is replaced
        // by the board's own nickname.
        nickname.setText(board.getNickname());

        // true shows the creation date, false shows the elapsed time, which the board gives in
        // seconds.
        if (showCreateDtText) {
            elapsedText.setText(DateUtil.getCreateDtString(board.getCreateDt()));
        } else {
            elapsedText.setText(NumberFormat.toStringFromSeconds(board.getElapsed()));
        }
        readCountText.setText(NumberUtil.toString(board.getViewCount()));
        likeCountText.setText(NumberUtil.toString(board.getHeartCount()));
        commentCountText.setText(NumberUtil.toString(board.getCommentCount()));

        switch (staffType) {
            case 0: {
                int userRankPercent = board.getAccmRankPercent();
                // Builds the rank1 label, a space, then the formatted accumulated rank percent,
                // which is a different getter from the rank percent used for the circle.
                String text = label_rank1 + " " + NumberFormat.toStringFromRankPercent(userRankPercent);
                userRankText.setText(text);
                break;
            }
            case 1: {
                userRankText.setText(label_master);
                break;
            }
            case 2: {
                userRankText.setText(label_submaster);
                break;
            }
            case 3: {
                userRankText.setText(label_staff);
                break;
            }
            default: {
                userRankText.setText("-");
                break;
            }
        }

        if (viewType == BoardListViewType.HOUSE) { // 게시판 메인이면
            // Board types 7 and 8 take their name from the board's type-name string; every other
            // type is looked up from its numeric code.
            if (board.getBoardType() == 7 || board.getBoardType() == 8) {
                boardName.setText(BoardType.getSpecialName(board.getBoardTypeName()));
            } else {
                boardName.setText(BoardType.getName(view.getContext(), board.getBoardType()));
            }
        } else if (viewType == BoardListViewType.FEED) { // 피드면
            boardName.setText(SpaceType.getStarActivityName(board.getStarActivityName(), 2));
        }
    }
}
