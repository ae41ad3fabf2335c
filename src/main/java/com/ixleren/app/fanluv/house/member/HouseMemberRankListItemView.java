/*
 * Fills one member row of a house rank list. The constructor binds the row's views through
 * ButterKnife and keeps the viewer's staff type and a HouseStaffListener. setData then fills the
 * row from a MemberRankInfo. It asks the listener for the member's staff type and compares it with
 * the viewer's type to decide which staff-action buttons to show, and clicks on those buttons call
 * back into the same listener with the member's nickname and id. It also shows the nickname, heart
 * count, rank percent, photo and rank circle, plus a rank-change marker worked out from the
 * previous and current rank. setData may run many times on one instance, so on each call it resets
 * the buttons and sets every rank marker again.
 */
package com.ixleren.app.fanluv.house.member;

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

public class HouseMemberRankListItemView {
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

    @BindView(R.id.bottomLine)
    LinearLayout bottomLine;

    /**
     * Sub-master action buttons. In setData only add and del get click listeners; the dis button
     * is only ever shown and is never enabled.
     */
    @BindView(R.id.addSubMaster) FrameLayout addSubMaster;
    @BindView(R.id.delSubMaster) FrameLayout delSubMaster;
    @BindView(R.id.disSubMaster) FrameLayout disSubMaster;

    /**
     * Staff action buttons, handled the same way: disStaff gets no click listener and is never
     * enabled here.
     */
    @BindView(R.id.addStaff) FrameLayout addStaff;
    @BindView(R.id.delStaff) FrameLayout delStaff;
    @BindView(R.id.disStaff) FrameLayout disStaff;

    /**
     * Root view of the row; its context supplies the colors for the rank-change text.
     */
    View view;

    /**
     * The viewing user's staff type, fixed at construction. Only the values 1 and 2 make setData
     * show any action button.
     */
    int userStaffType;

    /**
     * Member id from the latest setData call.
     */
    String userId;

    /**
     * Context of the row view, used to load the photo and the rank circle.
     */
    private Context context;

    /**
     * Fills the row for one member. The listener must not be null. For viewer types 1 and 2,
     * HouseStaff_getStaffType is called twice (once in the branch and once for the rank style);
     * for any other viewer type it is called once.
     */
    public void setData(final MemberRankInfo info) {

        this.userId = info.getUserId();

        // Each click listener captures this info. Setting a listener replaces the one from the
        // previous bind, so a recycled row always acts on its current member.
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

        // All six buttons start hidden and disabled because the switches below only turn buttons
        // on. Without this reset, a row reused for another member would keep the previous member's
        // buttons. INVISIBLE keeps their space in the layout.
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

        // The buttons shown depend on the pair (viewer type, member type). A viewer of any type
        // other than 1 or 2 sees no button.
        if(userStaffType == 1) {

            int memberStaffType = listener.HouseStaff_getStaffType(info.getUserId());

            // Viewer type 1. Member type 1 shows nothing. Type 2 enables del sub-master and add
            // staff. Type 3 enables del staff plus one more button: add sub-master, or, when the
            // listener reports that a sub-master exists, the disabled dis sub-master. Any other
            // type enables add staff with the same sub-master choice.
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

            // Viewer type 2. Every member type except 1 shows the disabled dis sub-master. Type 2
            // also shows disabled dis staff, type 3 enables del staff, and any other type enables
            // add staff.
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

        // The percent text uses the accumulated value, while the circle and nickname styling below
        // use getRankPercent.
        rankPercent.setText(NumberFormat.toStringFromRankPercent(info.getAccmRankPercent()));
        nickname.setText(info.getNickname());
        heartCount.setText(NumberFormat.toStringFromNumber(info.getHeartCount()));
        rankText.setText(Integer.toString(info.getRank()));

        PhotoUtil.load(context, photo, info.getPhotoPath(), 120);


        // Asked again here because the earlier query happens only inside the viewer-type branches.
        // Member type 0 selects the User rank style; any other value selects Staff.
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

        // A rank of 0 is shown as "-" with all change markers hidden.
        if(rank==0) {
            newImage.setVisibility(View.GONE);
            equalImage.setVisibility(View.GONE);
            upDownImage.setVisibility(View.GONE);
            textUpdown.setVisibility(View.GONE);

            rankText.setText("-");
            rankText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else {
            // Zero-padded to two digits: rank 7 shows "07". Only rank exactly 100 drops to 12dip
            // text; every other rank uses 18dip.
            rankText.setText(String.format("%02d", rank));

            if(rank==100) {
                rankText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }
            else
                rankText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

            newImage.setVisibility(View.GONE);
            // Positive means the member moved up. prevRank 5 and rank 3 give up = 2, an up arrow
            // and " 2" in the up color. prevRank 3 and rank 5 give -2, a down arrow and " 2" in
            // the down color. Equal ranks show only the equal image.
            int up = (prevRank - rank);
            // A previous rank of 0 shows the new image and no arrow or equal marker, whatever up
            // works out to.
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
                    // %2d pads to a width of two with a space, so a change of 3 shows " 3" and 12
                    // shows "12".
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

    /**
     * Callback for staff actions and staff-type lookups; setData calls it with no null check.
     */
    HouseStaffListener listener;

    HouseMemberRankListItemView(int userStaffType, View v, HouseStaffListener listener) {
        ButterKnife.bind(this, v);

        this.listener = listener;

        this.userStaffType = userStaffType;

        view = v;

        this.context = v.getContext();
    }
}
