/*
 * Holds the child views of one member row in an accumulated-ranking list and fills them from a
 * MemberAccmRankInfo. The constructor binds the annotated fields through ButterKnife against the
 * row view, so the fields can only be used after construction. setData then sets the staff
 * controls by spaceType and writes percent, nickname, heart count and rank, handing photo and
 * rank-circle loading to PhotoUtil and RankUtil. The movement indicators (new, equal, up/down
 * arrow and text) are hidden on every call. spaceType is fixed at construction and must be 1 or 2,
 * or setData fails an assertion.
 */
package com.ixleren.app.fanluv.member;

import android.content.Context;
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
import com.ixleren.app.fanluv.service.MemberAccmRankInfo;
import com.ixleren.app.fanluv.util.NumberFormat;

import junit.framework.Assert;

public class MemberAccmRankListItemView {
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

    View view;
    private Context context;
    /**
     * Fixed per row: 1 hides the whole staff area, 2 shows the staff buttons except on the
     * signed-in user's own row.
     */
    private int spaceType;

    MemberAccmRankListItemView(int spaceType, View view) {
        ButterKnife.bind(this, view);
        this.spaceType = spaceType;
        this.view = view;
        this.context = view.getContext();
    }

    /**
     * Called by the adapter on every bind, so each visibility it touches is set explicitly rather
     * than relying on the state left by an earlier, possibly recycled, row.
     */
    public void setData(MemberAccmRankInfo rankInfo) {

        if (spaceType == 1) {
            staffLayout.setVisibility(View.GONE);
        } else if (spaceType == 2) {
            // Staff buttons are hidden on the current user's own row
            UserData userData = UserData.getInstance();
            String userId = userData.getUserId();
            // The comparison is made on rankInfo's id, so a null signed-in id counts as "not own
            // row" and both buttons are shown.
            if (rankInfo.getUserId().equals(userId)) {
                addSubMaster.setVisibility(View.GONE);
                addStaff.setVisibility(View.GONE);
            } else {
                addSubMaster.setVisibility(View.VISIBLE);
                addStaff.setVisibility(View.VISIBLE);
            }
        } else {
            // Any spaceType other than 1 or 2 throws AssertionFailedError here, before any field
            // is written.
            Assert.assertTrue(false);
        }

        rankPercent.setText(NumberFormat.toStringFromRankPercent(rankInfo.getAccmRankPercent()));

        nickname.setText(rankInfo.getNickname());

        heartCount.setText(NumberFormat.toStringFromNumber(rankInfo.getAccmHeartCount()));

        int rank = rankInfo.getAccmRank();
        rankText.setText(Integer.toString(rank));
        // Rank 100 gets 12dip text and any other rank 18dip; both branches set the size because
        // the TextView may be reused from another rank.
        if (rank == 100) {
            rankText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        } else {
            rankText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        }

        // The circle and nickname styling use getRankPercent, while the percent text above uses
        // getAccmRankPercent.
        PhotoUtil.load(context, photo, rankInfo.getPhotoPath(), 120);
        RankUtil.load(context, circle, rankInfo.getRankPercent(), 120, RankType.User);
        // Applied after the plain setText above, so the nickname keeps its text and only gains the
        // rank styling.
        RankUtil.loadNickname(context, nickname, rankInfo.getRankPercent(), RankType.User);


        // The accumulated list never shows rank movement, so all four indicators are hidden on
        // each bind.
        newImage.setVisibility(View.GONE);
        equalImage.setVisibility(View.GONE);
        upDownImage.setVisibility(View.GONE);
        textUpdown.setVisibility(View.GONE);
    }
}
