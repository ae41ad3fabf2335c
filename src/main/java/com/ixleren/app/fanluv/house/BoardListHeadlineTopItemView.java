/*
 * Draws the top row of the headline section, with its subject and an arrow that shows whether the
 * headlines are expanded. setBoard and setHeadlineExpanded are separate calls, so the arrow
 * changes only when its own method is called.
 */
package com.ixleren.app.fanluv.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.editor.EditorBoard;
import com.ixleren.app.fanluv.service.Board;

public class BoardListHeadlineTopItemView {

    View view;
    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.headlineToggleImage)
    ImageView headlineToggleImage;

    public BoardListHeadlineTopItemView(View view) {
        ButterKnife.bind(this, view);
        this.view = view;
    }

    public void setBoard(Board board) {
        EditorBoard editorBoard = EditorBoard.fromJson(board.getJson());
        subject.setText(editorBoard.getSubject());
    }

    /**
     * When collapsed the row shows the prev arrow; when expanded it shows the next arrow.
     */
    public void setHeadlineExpanded(boolean isHeadlineExpanded) {
        if (!isHeadlineExpanded) {
            headlineToggleImage.setImageResource(R.drawable.ic_board_nav_arrow_prev_d);
        } else {
            headlineToggleImage.setImageResource(R.drawable.ic_board_nav_arrow_next_d);
        }
    }
}
