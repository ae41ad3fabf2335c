/*
 * Holds the child views of one member row in a period-ranking list and fills them from a
 * MemberRankInfo, including how the rank moved since the previous period. The constructor binds
 * the fields through ButterKnife. setData sets the staff controls by spaceType, writes the text
 * fields, delegates photo and rank-circle loading, and then chooses one movement indicator from
 * rank and prevRank. Rank 0 shows "-" with no indicator, prevRank 0 shows the new badge, and
 * otherwise an up or down arrow with the difference, or the equal mark.
 */
package com.ixleren.app.fanluv.member;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.PhotoUtil;
import com.ixleren.app.fanluv.common.RankType;
import com.ixleren.app.fanluv.common.RankUtil;
import com.ixleren.app.fanluv.service.MemberRankInfo;
import com.ixleren.app.fanluv.util.NumberFormat;

import junit.framework.Assert;

public class MemberRankListItemView {
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.circle)
    ImageView circle;
    @BindView(R.id.heartCount)
    TextView heartCount;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.rankPercent)
    TextView rankPercent;
    @BindView(R.id.upDown)
    ImageView upDownImage;
    @BindView(R.id.upDownText)
    TextView textUpdown;
    @BindView(R.id.newImage)
    ImageView newImage;
    @BindView(R.id.rank)
    TextView rankText;
    @BindView(R.id.equalImage)
    ImageView equalImage;
    @BindView(R.id.addSubMaster)
    FrameLayout addSubMaster;
    @BindView(R.id.addStaff)
    FrameLayout addStaff;
    @BindView(R.id.staffLayout)
    LinearLayout staffLayout;
    @BindView(R.id.bottomLine)
    LinearLayout bottomLine;

    /**
     * Fixed per row: 1 hides the staff area, 2 shows both staff buttons; any other value fails the
     * assertion in setData.
     */
    int spaceType;
    View view;
    private Context context;

    /**
     * Binding must happen before setData uses any field; the context feeds the photo and rank
     * loaders.
     */
    MemberRankListItemView(int spaceType, View view) {
        ButterKnife.bind(this, view);
        this.spaceType = spaceType;
        this.view = view;
        this.context = view.getContext();
    }

    public void setData(MemberRankInfo rankInfo) {

        // Unlike the accumulated row, spaceType 2 shows both buttons on every row, including the
        // signed-in user's own.
        if (spaceType == 1) {
            staffLayout.setVisibility(View.GONE);
        } else if (spaceType == 2) {
            addSubMaster.setVisibility(View.VISIBLE);
            addStaff.setVisibility(View.VISIBLE);
        } else {
            Assert.assertTrue(false);
        }

        UserData userData = UserData.getInstance();
        String userId = userData.getUserId();

        // The text shows the accumulated percent, while the circle and nickname styling below use
        // getRankPercent.
        rankPercent.setText(NumberFormat.toStringFromRankPercent(rankInfo.getAccmRankPercent()));

        nickname.setText(rankInfo.getNickname());

        heartCount.setText(NumberFormat.toStringFromNumber(rankInfo.getHeartCount()));

        // Both rank branches below replace this text.
        rankText.setText(Integer.toString(rankInfo.getRank()));

        PhotoUtil.load(context, photo, rankInfo.getPhotoPath(), 120);
        RankUtil.load(context, circle, rankInfo.getRankPercent(), 120, RankType.User);
        RankUtil.loadNickname(context, nickname, rankInfo.getRankPercent(), RankType.User);

        int prevRank = rankInfo.getPrevRank();
        int rank = rankInfo.getRank();
        // Rank 0 means no rank this period: every indicator is hidden and the rank reads "-" at
        // 18dip.
        if (rank == 0) {
            newImage.setVisibility(View.GONE);
            equalImage.setVisibility(View.GONE);
            upDownImage.setVisibility(View.GONE);
            textUpdown.setVisibility(View.GONE);

            rankText.setText("-");
            rankText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else {
            // "%02d" zero-pads, so rank 7 shows "07" and 100 shows "100".
            rankText.setText(String.format("%02d", rank));
            if (rank == 100) {
                rankText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                rankText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            }

            newImage.setVisibility(View.GONE);
            // Positive means the member moved up since the previous period
            int updown = prevRank - rank;
            // prevRank 0 means no earlier rank, so the new badge wins whatever updown is.
            if (prevRank == 0) {
                newImage.setVisibility(View.VISIBLE);
                upDownImage.setVisibility(View.GONE);
                textUpdown.setVisibility(View.GONE);
                equalImage.setVisibility(View.GONE);
            } else {
                newImage.setVisibility(View.GONE);
                // Example: prevRank 10 and rank 7 give updown 3, an up arrow and text " 3" in
                // color_eb9d9e.
                if (updown > 0) {
                    equalImage.setVisibility(View.GONE);
                    upDownImage.setImageResource(R.drawable.ic_arrow_up);
                    upDownImage.setVisibility(View.VISIBLE);
                    textUpdown.setVisibility(View.VISIBLE);
                    // "%2d" pads to width 2, so 3 shows " 3" and 12 shows "12".
                    textUpdown.setText(String.format("%2d", Math.abs(updown)));
                    textUpdown.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_eb9d9e));
                } else if (updown < 0) {
                    equalImage.setVisibility(View.GONE);
                    upDownImage.setImageResource(R.drawable.ic_arrow_down);
                    upDownImage.setVisibility(View.VISIBLE);
                    textUpdown.setVisibility(View.VISIBLE);
                    textUpdown.setText(String.format("%2d", Math.abs(updown)));
                    textUpdown.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_5fb7c1));
                } else {
                    // Same rank as before: only the equal mark is shown.
                    equalImage.setVisibility(View.VISIBLE);
                    upDownImage.setVisibility(View.GONE);
                    textUpdown.setVisibility(View.GONE);
                }
            }
        }
    }
}
