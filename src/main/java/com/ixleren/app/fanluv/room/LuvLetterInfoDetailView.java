/*
 * Fills a letter's detail header with the author photo, nickname, creation-time text and view,
 * like and comment counts. The constructor binds the annotated views through ButterKnife and keeps
 * the root view for its Context. setLetter lets the editor-side letter override the photo and the
 * nickname, and each one falls back to the service letter on its own.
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
import com.ixleren.app.fanluv.util.DateUtil;
import com.ixleren.app.fanluv.util.NumberFormat;

public class LuvLetterInfoDetailView {
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.elapsedText)
    TextView elapsedText;
    @BindView(R.id.viewCountText)
    TextView viewCountText;
    @BindView(R.id.likeCountText)
    TextView likeCountText;
    @BindView(R.id.commentCountText)
    TextView commentCountText;
    @BindView(R.id.photo)
    ImageView photo;

    private View view;

    public LuvLetterInfoDetailView(View view) {

        ButterKnife.bind(this, view);
        this.view = view;
    }


    /**
     * Call only after construction, because ButterKnife.bind fills the views this uses. Both
     * arguments are dereferenced, so neither may be null.
     */
    public void setLetter(LuvLetter letter, EditorLuvLetter editorLetter) {

        if (editorLetter.getProfilePath() != null) {
            // Only the editor's profile path gets the base URL prefix. The fallback photo path
            // goes to PhotoUtil unchanged.
            String path = Config.LETTER_BASE_URL + editorLetter.getProfilePath();
            PhotoUtil.load(view.getContext(), photo, path, 120);
        } else {
            PhotoUtil.load(view.getContext(), photo, letter.getPhotoPath(), 120);
        }

        if (editorLetter.getNickname() != null) {
            nickname.setText(editorLetter.getNickname());
        } else {
            nickname.setText(letter.getNickname());
        }

        // LuvLetterInfoView formats a count of elapsed seconds, but this header builds its text
        // from the creation date.
        elapsedText.setText(DateUtil.getCreateDtString(letter.getCreateDt()));
        viewCountText.setText(NumberFormat.toStringFromNumber(letter.getViewCount()));
        likeCountText.setText(NumberFormat.toStringFromNumber(letter.getLikeCount()));
        commentCountText.setText(NumberFormat.toStringFromNumber(letter.getCommentCount()));

    }
}
