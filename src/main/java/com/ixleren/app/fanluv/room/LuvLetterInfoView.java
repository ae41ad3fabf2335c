/*
 * Compact letter header showing photo, nickname, elapsed time and view count, which
 * LuvLetterListItemView builds for each row. It binds four views via ButterKnife and applies the
 * same editor-first fallback for photo and nickname as the detail header.
 */
package com.ixleren.app.fanluv.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.common.PhotoUtil;
import com.ixleren.app.fanluv.room.editor.EditorLuvLetter;
import com.ixleren.app.fanluv.service.LuvLetter;
import com.ixleren.app.fanluv.util.NumberFormat;

public class LuvLetterInfoView {
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.elapsedText)
    TextView elapsedText;
    @BindView(R.id.viewCountText)
    TextView viewCountText;
    @BindView(R.id.photo)
    ImageView photo;

    private View view;

    public LuvLetterInfoView(View view) {

        ButterKnife.bind(this, view);
        this.view = view;
    }


    public void setLetter(LuvLetter letter, EditorLuvLetter editorLetter) {

        if (editorLetter.getProfilePath() != null) {
            String path = Config.LETTER_BASE_URL + editorLetter.getProfilePath();
            // The fallback branch loads the service photo path without the base URL prefix. Both
            // branches pass 90 where the detail header passes 120.
            PhotoUtil.load(view.getContext(), photo, path, 90);
        } else {
            PhotoUtil.load(view.getContext(), photo, letter.getPhotoPath(), 90);
        }

        if (editorLetter.getNickname() != null) {
            nickname.setText(editorLetter.getNickname());
        } else {
            nickname.setText(letter.getNickname());
        }

        // The elapsed text is a seconds count formatted by NumberFormat, not a value derived from
        // a creation date.
        elapsedText.setText(NumberFormat.toStringFromSeconds(letter.getElapsed()));
        viewCountText.setText(NumberFormat.toStringFromNumber(letter.getViewCount()));


    }
}
