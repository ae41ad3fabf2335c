/*
 * Fills one member row of a house search list the same way the rank list row does, but with no
 * bottom line. The constructor binds the views and keeps the viewer's staff type and a
 * HouseStaffListener. setData asks that listener for the member's staff type, shows the
 * staff-action buttons that fit the viewer and member types, and wires their clicks back to the
 * listener with the member's nickname and id. It then fills the nickname, heart count, rank
 * percent, photo, rank circle and a marker showing how the rank moved since the previous rank.
 * Each call resets the buttons first so that reused rows start clean.
 */
package com.ixleren.app.fanluv.house.member;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/**
 * Must be constructed before setData, which reads the bound views and the context.
 */
public class HouseMemberSearchListItemView {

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

    /**
     * Only add and del get click listeners below; the dis sub-master button is shown in some cases
     * but is never enabled.
     */
    @BindView(R.id.addSubMaster) FrameLayout addSubMaster;
    @BindView(R.id.delSubMaster) FrameLayout delSubMaster;
    @BindView(R.id.disSubMaster) FrameLayout disSubMaster;

    /**
     * disStaff likewise has no click listener and stays disabled whenever it is shown.
     */
    @BindView(R.id.addStaff) FrameLayout addStaff;
    @BindView(R.id.delStaff) FrameLayout delStaff;
    @BindView(R.id.disStaff) FrameLayout disStaff;

    /**
     * Row root view; its context resolves the rank-change text colors.
     */
    View view;

    /**
     * The viewer's staff type, set once in the constructor. Values other than 1 and 2 leave every
     * action button hidden.
     */
    int userStaffType;

    String userId;

    /**
     * Queried for staff types and told about button clicks; it is used without a null check.
     */
    HouseStaffListener listener;

    /**
     * Context of the row view, passed to the photo and rank-circle loaders.
     */
    private Context context;

    /**
     * Binds one member to the row. For viewer types 1 and 2 it calls HouseStaff_getStaffType
     * twice, and once for any other viewer type.
     */
    public void setData(final MemberRankInfo info) {

        this.userId = info.getUserId();

        // The listeners capture this call's info. Because setOnClickListener replaces the earlier
        // listener, a recycled row acts on the member it currently shows.
        addSubMaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.HouseStaff_addSubMaster(info.getNickname(), info.getUserId());
            }
        });

        delSubMaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.HouseStaff_delSubMaster(info.getNickname(), info.getUserId());
            }
        });

        addStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.HouseStaff_addStaff(info.getNickname(), info.getUserId());
            }
        });

        delStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.HouseStaff_delStaff(info.getNickname(), info.getUserId());
            }
        });

        // Hide and disable all six buttons before choosing. The switches below only make buttons
        // visible, so skipping this would leave a reused row with the previous member's buttons.
        addSubMaster.setVisibility(View.INVISIBLE);
        addSubMaster.setEnabled(false);

        delSubMaster.setVisibility(View.INVISIBLE);
        delSubMaster.setEnabled(false);

        disSubMaster.setVisibility(View.INVISIBLE);
        disSubMaster.setEnabled(false);

        delStaff.setVisibility(View.INVISIBLE);
        delStaff.setEnabled(false);

        addStaff.setVisibility(View.INVISIBLE);
        addStaff.setEnabled(false);

        disStaff.setVisibility(View.INVISIBLE);
        disStaff.setEnabled(false);

        // The buttons follow from the viewer type together with the member type the listener
        // reports.
        if(userStaffType == 1) {

            int memberStaffType = listener.HouseStaff_getStaffType(info.getUserId());

            // Viewer type 1. Member type 1 gets no button. Type 2 gets del sub-master and add
            // staff. Type 3 gets del staff plus add sub-master, or, if a sub-master already
            // exists, the disabled dis sub-master. Other types get add staff with the same
            // sub-master choice.
            switch (memberStaffType) {
                case 1:
                    break;
                case 2:
                    delSubMaster.setVisibility(View.VISIBLE);
                    delSubMaster.setEnabled(true);
                    addStaff.setVisibility(View.VISIBLE);
                    addStaff.setEnabled(true);
                    break;
                case 3:
                    if (listener.HouseStaff_isExistSubMaster())
                        disSubMaster.setVisibility(View.VISIBLE);
                    else {
                        addSubMaster.setVisibility(View.VISIBLE);
                        addSubMaster.setEnabled(true);
                    }
                    delStaff.setVisibility(View.VISIBLE);
                    delStaff.setEnabled(true);
                    break;
                default:
                    if (listener.HouseStaff_isExistSubMaster())
                        disSubMaster.setVisibility(View.VISIBLE);
                    else {
                        addSubMaster.setVisibility(View.VISIBLE);
                        addSubMaster.setEnabled(true);
                    }
                    addStaff.setVisibility(View.VISIBLE);
                    addStaff.setEnabled(true);
                    break;
            }

        }

        else if(userStaffType == 2) {

            int memberStaffType = listener.HouseStaff_getStaffType(info.getUserId());

            // Viewer type 2. Member types other than 1 show the disabled dis sub-master. Type 2
            // adds disabled dis staff, type 3 enables del staff, and any other type enables add
            // staff.
            switch (memberStaffType) {
                case 1:
                    break;
                case 2:
                    disSubMaster.setVisibility(View.VISIBLE);
                    disStaff.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    disSubMaster.setVisibility(View.VISIBLE);
                    delStaff.setVisibility(View.VISIBLE);
                    delStaff.setEnabled(true);
                    break;
                default:
                    disSubMaster.setVisibility(View.VISIBLE);
                    addStaff.setVisibility(View.VISIBLE);
                    addStaff.setEnabled(true);
                    break;
            }
        }

        UserData ud = UserData.getInstance();

        ud.getUserId();

        // Percent text comes from the accumulated rank percent; the rank circle and nickname style
        // use getRankPercent.
        rankPercent.setText(NumberFormat.toStringFromRankPercent(info.getAccmRankPercent()));
        nickname.setText(info.getNickname());
        heartCount.setText(NumberFormat.toStringFromNumber(info.getHeartCount()));
        rankText.setText(Integer.toString(info.getRank()));

        PhotoUtil.load(context, photo, info.getPhotoPath(), 120);


        // Looked up again because the earlier lookup ran only for viewer types 1 and 2. Member
        // type 0 uses the User style, and every other value uses the Staff style.
        int memberStaffType = listener.HouseStaff_getStaffType(info.getUserId());
        if(memberStaffType == 0) {
            RankUtil.load(context, circle, info.getRankPercent(), 120, RankType.User);
            RankUtil.loadNickname(context, nickname, info.getRankPercent(), RankType.User);
        }
        else {
            RankUtil.load(context, circle, info.getRankPercent(), 120, RankType.Staff);
            RankUtil.loadNickname(context, nickname, info.getRankPercent(), RankType.Staff);
        }

        int prevRank = info.getPrevRank();
        int rank = info.getRank();

        // Rank 0 prints "-" and hides every change marker.
        if(rank==0) {
            newImage.setVisibility(View.GONE);
            equalImage.setVisibility(View.GONE);
            upDownImage.setVisibility(View.GONE);
            textUpdown.setVisibility(View.GONE);

            rankText.setText("-");
            rankText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else {
            // Padded to two digits, so rank 4 prints "04". Rank 100 alone switches to 12dip text.
            rankText.setText(String.format("%02d", rank));

            if(rank==100) {
                rankText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }
            else
                rankText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

            newImage.setVisibility(View.GONE);
            // prevRank 8 and rank 6 give up = 2, an up arrow and " 2" in the up color. prevRank 6
            // and rank 8 give -2, a down arrow in the down color. Equal ranks show the equal
            // image.
            int up = (prevRank - rank);
            // No previous rank (0) shows the new image and skips the arrow and equal markers.
            if (prevRank == 0) {
                newImage.setVisibility(View.VISIBLE);
                upDownImage.setVisibility(View.GONE);
                textUpdown.setVisibility(View.GONE);
                equalImage.setVisibility(View.GONE);
            } else {
                newImage.setVisibility(View.GONE);
                if(up > 0) {
                    equalImage.setVisibility(View.GONE);

                    upDownImage.setImageResource(R.drawable.ic_arrow_up);
                    upDownImage.setVisibility(View.VISIBLE);
                    textUpdown.setVisibility(View.VISIBLE);
                    textUpdown.setText(String.format("%2d", Math.abs(up)));
                    textUpdown.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_eb9d9e));
                } else if(up < 0) {
                    equalImage.setVisibility(View.GONE);

                    upDownImage.setImageResource(R.drawable.ic_arrow_down);
                    upDownImage.setVisibility(View.VISIBLE);
                    textUpdown.setVisibility(View.VISIBLE);
                    textUpdown.setText(String.format("%2d", Math.abs(up)));
                    textUpdown.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_5fb7c1));
                } else {
                    equalImage.setVisibility(View.VISIBLE);
                    upDownImage.setVisibility(View.GONE);
                    textUpdown.setVisibility(View.GONE);
                }
            }
        }
    }

    HouseMemberSearchListItemView(int userStaffType, View v, HouseStaffListener listener) {
        ButterKnife.bind(this, v);

        this.listener = listener;

        this.userStaffType = userStaffType;

        view = v;

        this.context = v.getContext();
    }
}
