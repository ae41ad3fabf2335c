/*
 * Shows a headline row's subject, parsing the board's JSON into an EditorBoard on every setBoard
 * call.
 */
package com.ixleren.app.fanluv.house;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.editor.EditorBoard;
import com.ixleren.app.fanluv.service.Board;

public class BoardListHeadlineItemView {

    View view;
    @BindView(R.id.subject)
    TextView subject;

    public BoardListHeadlineItemView(View view) {
        ButterKnife.bind(this, view);
        this.view = view;
    }

    public void setBoard(Board board) {
        // The JSON is parsed again on each call, so rebinding a recycled row always reflects the
        // board passed in.
        EditorBoard editorBoard = EditorBoard.fromJson(board.getJson());
        subject.setText(editorBoard.getSubject());
    }
}
