/*
 * Wires the board picker in the editor: it binds the picker's views from the activity's own layout
 * and hands them, with the select-board label, to TypeListController, then sets the row layout and
 * the normal and selected colors.
 */
package com.ixleren.app.fanluv.editor.base;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.AppResource;
import com.ixleren.app.fanluv.R;

import junit.framework.Assert;

public class BoardListController extends TypeListController {
    @BindView(R.id.boardText) TextView boardText;
    @BindView(R.id.boardListLayout) View view;
    @BindView(R.id.boardListButton) ImageView boardListButton;
    @BindView(R.id.boardListContent) LinearLayout boardListContent;
    @BindView(R.id.selectLayout) FrameLayout selectLayout;

    public BoardListController(Activity activity) {
        super(activity);
        // Binding against the activity means these views must already be in its content view, so
        // the activity's setContentView has to run before this constructor.
        ButterKnife.bind(this, activity);
        Assert.assertNotNull(boardListContent);
        setComponent(view, boardText, boardListButton, boardListContent, selectLayout, AppResource.getString(R.string.label_select_board));
        setLayoutId(R.layout.editor_board_list_item);

        setNormalColor(R.color.color_c8e2e5);
        setSelectedColor(R.color.color_add8dd);
    }
}
