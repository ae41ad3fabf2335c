/*
 * Renders one post row in a board list. The constructor binds this class's views and builds a
 * BoardInfoView over the same row view, so both fill parts of one layout. setBoard shows either
 * the task-record block or the statistics block depending on the mode fixed at construction. It
 * hands the author and counters to BoardInfoView, then parses the post's JSON to pick a thumbnail
 * and the subject. showListLine toggles the row divider on its own.
 */
package com.ixleren.app.fanluv.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.editor.EditItem;
import com.ixleren.app.fanluv.editor.EditorBoard;
import com.ixleren.app.fanluv.service.Board;
import com.ixleren.app.fanluv.util.PathUtils;
import com.ixleren.app.library.Logger;

import junit.framework.Assert;

public class BoardListItemView {

    @BindView(R.id.thumbImage)
    ImageView thumbImage;
    @BindView(R.id.thumbLayout)
    View thumbLayout;
    @BindView(R.id.subjectText)
    TextView subjectText;
    @BindView(R.id.boardLayout)
    LinearLayout boardLayout;
    @BindView(R.id.markGif)
    ImageView markGif;
    @BindView(R.id.listLine)
    LinearLayout listLine;
    @BindView(R.id.boardName)
    TextView boardName;

    @BindView(R.id.taskInfo)
    LinearLayout taskInfo;
    @BindView(R.id.boardStat)
    LinearLayout boardStat;
    @BindView(R.id.taskType)
    TextView taskType;
    @BindView(R.id.taskDt)
    TextView taskDt;
    @BindView(R.id.staffNickname)
    TextView staffNickname;

    private BoardInfoView infoView;
    private View view;

    /**
     * Fixed at construction; it decides in every setBoard call whether the task block or the stats
     * block is visible.
     */
    private boolean isTaskMode;

    @BindString(R.string.label_clear)
    String label_clear;
    @BindString(R.string.label_delete_board)
    String label_delete;
    @BindString(R.string.label_delete_and_drop)
    String label_delete_and_drop;

    public BoardListItemView(View view, boolean isTaskMode, BoardListViewType viewType) {
        ButterKnife.bind(this, view);
        this.view = view;
        this.infoView = new BoardInfoView(view, viewType);
        this.isTaskMode = isTaskMode;
    }

    public void setBoard(Board board) {
        // These junit assertions throw AssertionFailedError for board type 0 or for null or empty
        // JSON, before any view is touched.
        Assert.assertTrue(board.getBoardType() != 0);
        Assert.assertNotNull(board.getJson());
        Assert.assertTrue(board.getJson().length() > 0);

        if (isTaskMode) {
            taskInfo.setVisibility(View.VISIBLE);
            boardStat.setVisibility(View.GONE);

            // Types 1, 2 and 3 map to the clear, delete and delete-and-drop labels; any other
            // value leaves taskType's text unchanged.
            switch (board.getTaskType()) {
                case 1:
                    taskType.setText(label_clear);
                    break;
                case 2:
                    taskType.setText(label_delete);
                    break;
                case 3:
                    taskType.setText(label_delete_and_drop);
                    break;
                default:
                    break;
            }
            staffNickname.setText(board.getStaffNickname());
            taskDt.setText(board.getProcessedDt());
        } else {
            taskInfo.setVisibility(View.GONE);
            boardStat.setVisibility(View.VISIBLE);
        }

        EditorBoard editorBoard = EditorBoard.fromJson(board.getJson());
        // The false flag makes the info strip show elapsed time rather than the creation date.
        infoView.setBoard(board, editorBoard, false);

        // Two passes choose the thumbnail: the first finds the first image, the second replaces it
        // with the first GIF if one exists. For items [image A, gif B], thumbItem ends as B.
        EditItem thumbItem = null;

        for (EditItem editItem : editorBoard.getItemList()) {
            if (editItem.getItemType() == EditItem.EDIT_ITEM_IMAGE) {
                thumbItem = editItem;
                break;
            }
        }

        for (EditItem editItem : editorBoard.getItemList()) {
            if (editItem.getItemType() == EditItem.EDIT_ITEM_GIF) {
                thumbItem = editItem;
                break;
            }
        }

        if (thumbItem == null) {
            thumbLayout.setVisibility(View.GONE);
        } else {
            thumbLayout.setVisibility(View.VISIBLE);
            // The URL is the board base URL followed by a relative path. A GIF item adds its thumb
            // path and an image item adds its image path.
            String thumbImagePathTemp = Config.BOARD_BASE_URL;
            Logger.d(thumbItem.toString());

            if (thumbItem.getItemType() == EditItem.EDIT_ITEM_GIF) {
                thumbImagePathTemp += thumbItem.getThumbPath();
            } else if (thumbItem.getItemType() == EditItem.EDIT_ITEM_IMAGE) {
                thumbImagePathTemp += thumbItem.getImagePath();
            } else {
                Assert.assertTrue(false);
            }

            // 썸네일 mark : gif 이미지가 존재하는 경우
            if (editorBoard.hasGif()) {
                markGif.setVisibility(View.VISIBLE);
            } else {
                markGif.setVisibility(View.GONE);
            }

            // When the final path is a GIF, asBitmap makes Glide decode one still frame instead of
            // animating; other paths load normally with a cross-fade. Both cache the source on
            // disk and show the sample placeholder while loading.
            if (PathUtils.isGifPath(thumbImagePathTemp)) {
                Glide.with(view.getContext())
                        .load(thumbImagePathTemp)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.drawable.thmb_sample_house_list)
                        .into(thumbImage);
            } else {
                Glide.with(view.getContext())
                        .load(thumbImagePathTemp)
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.drawable.thmb_sample_house_list)
                        .into(thumbImage);
            }
        }

        subjectText.setText(editorBoard.getSubject());
    }

    /**
     * Shows or hides the divider line under the row.
     */
    public void showListLine(boolean isShow) {
        if (isShow) {
            listLine.setVisibility(View.VISIBLE);
        } else {
            listLine.setVisibility(View.GONE);
        }
    }
}
