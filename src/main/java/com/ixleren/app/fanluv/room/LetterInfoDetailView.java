/*
 * Fills the detailed letter header from a Letter, covering author photo, rank ring, nickname,
 * creation time, view, like and comment counts, rank label and filter name. The constructor binds
 * the fields to a row view and keeps that view for its Context. setLetter can be called again on
 * the same instance to show another letter, because it overwrites every bound field.
 */
package com.ixleren.app.fanluv.room;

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
import com.ixleren.app.fanluv.room.editor.EditorLetter;
import com.ixleren.app.fanluv.service.FilterType;
import com.ixleren.app.fanluv.service.Letter;
import com.ixleren.app.fanluv.util.DateUtil;
import com.ixleren.app.fanluv.util.NumberFormat;

public class LetterInfoDetailView {
    //region Bind View
    @BindView(R.id.nickname)
    TextView nickname;

    @BindView(R.id.elapsedText)
    TextView elapsedText;

    @BindView(R.id.viewCountText)
    TextView viewCountText;

    @BindView(R.id.filterText)
    TextView filterText;

    @BindView(R.id.rankPercent)
    TextView rankPercent;

    @BindView(R.id.photo)
    ImageView photo;

    @BindView(R.id.circle)
    ImageView circle;

    @BindView(R.id.likeCountText)
    TextView likeCountText;

    @BindView(R.id.commentCountText)
    TextView commentCountText;
    //endregion

    private View view;
    /**
     * Prefix for the rank line in setLetter.
     */
    @BindString(R.string.label_rank1)
    String label_rank1;


    /**
     * Binding must happen before setLetter, which dereferences every bound field.
     */
    public LetterInfoDetailView(View v) {
        ButterKnife.bind(this, v);

        this.view = v;
    }

    public void setLetter(Letter letter, EditorLetter editorLetter) {
        // Loads at size 192, larger than the 90 used by LetterInfoView.
        PhotoUtil.load(this.view.getContext(), this.photo, letter.getPhotoPath(), 192);
        RankUtil.load(this.view.getContext(), this.circle, letter.getRankPercent(), 192, RankType.User);

        // Uses the same rank percent as the ring to style the nickname view; the text itself is
        // set on the next line.
        RankUtil.loadNickname(this.view.getContext(), this.nickname, letter.getRankPercent(), RankType.User);

        nickname.setText(letter.getNickname());
        // Shows a string built from the creation date, while LetterInfoView shows elapsed seconds
        // instead.
        elapsedText.setText(DateUtil.getCreateDtString(letter.getCreateDt()));
        viewCountText.setText(NumberFormat.toStringFromNumber(letter.getViewCount()));
        likeCountText.setText(NumberFormat.toStringFromNumber(letter.getLikeCount()));
        commentCountText.setText(NumberFormat.toStringFromNumber(letter.getCommentCount()));
        // The label and the formatted accumulated rank percent are joined with one space; this
        // uses getAccmRankPercent, not the getRankPercent that drives the ring and nickname.
        rankPercent.setText(this.label_rank1 + " " + NumberFormat.toStringFromRankPercent(letter.getAccmRankPercent()));
        filterText.setText(FilterType.getName(letter.getFilterType()));
    }
}
