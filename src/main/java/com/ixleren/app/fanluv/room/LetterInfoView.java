/*
 * Fills the compact letter header from a Letter, covering elapsed time, view count, author photo,
 * rank ring, nickname, rank label and filter name. The constructor binds fields to a row view and
 * keeps it for its Context. Compared with LetterInfoDetailView, it has no like or comment counts,
 * shows elapsed seconds instead of a creation date, and loads images at 90.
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
import com.ixleren.app.fanluv.util.NumberFormat;

public class LetterInfoView {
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
    //endregion

    private View view;

    @BindString(R.string.label_rank1)
    String label_rank1;


    /**
     * Binding fills the fields that setLetter uses, so it must come before any setLetter call.
     */
    public LetterInfoView(View v) {
        ButterKnife.bind(this, v);

        this.view = v;
    }

    /**
     * Each call overwrites every bound field, so one instance can be reused for successive
     * letters.
     */
    public void setLetter(Letter letter, EditorLetter editorLetter) {
        // The text is derived from the letter's elapsed value, formatted as seconds.
        elapsedText.setText(NumberFormat.toStringFromSeconds(letter.getElapsed()));
        viewCountText.setText(NumberFormat.toStringFromNumber(letter.getViewCount()));

        // Photo and rank ring both load at size 90.
        PhotoUtil.load(this.view.getContext(), this.photo, letter.getPhotoPath(), 90);
        RankUtil.load(this.view.getContext(), this.circle, letter.getRankPercent(), 90, RankType.User);

        RankUtil.loadNickname(this.view.getContext(), this.nickname, letter.getRankPercent(), RankType.User);

        nickname.setText(letter.getNickname());
        // Joins the label and the formatted accumulated rank percent with a space, while the ring
        // and nickname use getRankPercent.
        rankPercent.setText(this.label_rank1 + " " + NumberFormat.toStringFromRankPercent(letter.getAccmRankPercent()));
        filterText.setText(FilterType.getName(letter.getFilterType()));
    }
}
