/*
 * Fills a house's profile header from a HouseUserInfo and a SpaceInfo. Membership chooses between
 * the member and non-member layouts, and the staff type chooses the rank label. Photo, rank circle
 * and nickname styling go through PhotoUtil and RankUtil, followed by the nickname, email and
 * heart counts. The header's strings come from resources at bind time. A tap on the nick-info
 * button is passed to the listener, which must be set beforehand.
 */
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.common.PhotoUtil;
import com.ixleren.app.fanluv.common.RankType;
import com.ixleren.app.fanluv.common.RankUtil;
import com.ixleren.app.fanluv.service.HouseUserInfo;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.util.NumberFormat;

public class HouseHeaderView {

    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.heartCount)
    TextView heartCount;
    @BindView(R.id.rankPercent)
    TextView rankPercent;
    @BindView(R.id.accmHeart)
    TextView accmHeart;
    @BindView(R.id.circle)
    ImageView circle;
    @BindView(R.id.notMemberLayout)
    View notMemberLayout;
    @BindView(R.id.memberInfoLayout)
    View memberInfoLayout;

    /**
     * Rank and role labels filled from string resources when the view is bound.
     */
    @BindString(R.string.label_rank1)
    String label_rank1;
    @BindString(R.string.label_master)
    String label_master;
    @BindString(R.string.label_submaster)
    String label_submaster;
    @BindString(R.string.label_staff)
    String label_staff;

    private Context context;

    interface OnClickListener {
        void onClick_NickInfo();
    }

    private OnClickListener listener;

    /**
     * The context is kept for the photo and rank loaders. Binding looks up views and strings under
     * the given source view.
     */
    public HouseHeaderView(Context context, View source) {
        this.context = context;
        ButterKnife.bind(this, source);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * getIsMember() must not be null. Only the exact value "y" shows the member layout; any other
     * value shows the non-member layout.
     */
    public void setData(HouseUserInfo info, SpaceInfo space) {

        if(space.getIsMember().equals("y")) {
            notMemberLayout.setVisibility(View.GONE);
            memberInfoLayout.setVisibility(View.VISIBLE);
        }
        else {
            notMemberLayout.setVisibility(View.VISIBLE);
            memberInfoLayout.setVisibility(View.GONE);
        }


        // 1: 마스터, 2: 부마스터, 3: 스태프, 그 외: 일반 회원
        int staffType = info.getStaffType();

        if(staffType == 1) {
            rankPercent.setText(label_master);
        }
        else if(staffType == 2) {
            rankPercent.setText(label_submaster);
        }
        else if(staffType == 3) {
            rankPercent.setText(label_staff);
        }
        else {
            // This branch covers every staff type other than 1, 2 and 3. It shows label_rank1, a
            // space and the formatted accumulated rank percent.
            int accmRankPercent = info.getAccmRankPercent();

            rankPercent.setText(label_rank1+ " " + NumberFormat.toStringFromRankPercent(accmRankPercent));
        }



        // The circle and nickname styling use getRankPercent(), while the label above uses the
        // accumulated rank percent.
        int rpercent = info.getRankPercent();

        PhotoUtil.load(context, photo, info.getPhotoPath(), 192);

        // Only staffType 0 gets the User style. Any other value, including one that got
        // label_rank1 above, gets the Staff style.
        if(staffType == 0) {
            RankUtil.load(context, circle, rpercent, 192, RankType.User);
            RankUtil.loadNickname(context, nickname, rpercent, RankType.User);
        }
        else {
            RankUtil.load(context, circle, rpercent, 192, RankType.Staff);
            RankUtil.loadNickname(context, nickname, rpercent, RankType.Staff);
        }

        // The text is set after loadNickname, so the user's nickname is what ends up shown.
        nickname.setText(info.getNickname());
        email.setText(info.getEmail());

        accmHeart.setText(NumberFormat.toStringFromNumber(info.getAccmHeartCount()));
        heartCount.setText(NumberFormat.toStringFromNumber(info.getHeartCount()));
    }

    @OnClick(R.id.nickinfoButton)
    void onClick_NickInfo(View view) {
        // The listener is called without a null check, so setOnClickListener must be called before
        // this button can be tapped.
        listener.onClick_NickInfo();
    }

}
