/*
 * Fills one member row of an accumulated ranking list and decides which staff-management buttons
 * the viewer sees for that member. The constructor binds the row's child views through ButterKnife
 * and keeps the viewer's staff type and a HouseStaffListener. setData then rebinds the click
 * handlers, hides and disables every button, and reveals buttons according to the pair of viewer
 * type and member type, where the member type comes from the listener. Taps only forward the
 * member's nickname and user id to the listener, so all staff changes happen outside this class.
 */
package com.ixleren.app.fanluv.house.member;

import android.content.Context;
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
import com.ixleren.app.library.Logger;

/**
 * Plain holder object, not a View subclass; the adapter creates one per inflated row and reuses it
 * for different members.
 */
public class HouseMemberAccmRankListItemView {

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
     * Divider that the adapter shows or hides depending on whether the row is the last one.
     */
    @BindView(R.id.bottomLine)
    LinearLayout bottomLine;

    // 마스터 입장
    @BindView(R.id.addSubMaster)
    FrameLayout addSubMaster;
    @BindView(R.id.delSubMaster)
    FrameLayout delSubMaster;
    @BindView(R.id.disSubMaster)
    FrameLayout disSubMaster;
    @BindView(R.id.addStaff)
    FrameLayout addStaff;
    @BindView(R.id.delStaff)
    FrameLayout delStaff;
    @BindView(R.id.disStaff)
    FrameLayout disStaff;

    /**
     * Staff type of the viewing user, fixed at construction; only 1 and 2 reveal any management
     * button, and any other value leaves all six hidden.
     */
    private int userStaffType;
    private View view;
    private Context context;
    private String userId;
    private HouseStaffListener listener;

    /**
     * Must receive the inflated row view, because ButterKnife.bind fills the annotated fields here
     * and setData assumes none of them is null.
     */
    HouseMemberAccmRankListItemView(int staffType, View v, HouseStaffListener listener) {
        ButterKnife.bind(this, v);
        userStaffType = staffType;
        view = v;
        context = view.getContext();
        this.listener = listener;
    }

    /**
     * Rows are recycled, so everything set here must overwrite what a previous member left behind.
     * The order is: click handlers, a full reset of the six buttons, visibility by staff types,
     * then text and images.
     */
    public void setData(MemberAccmRankInfo memberRankInfo) {
        Logger.d("userId [" + memberRankInfo.getUserId() + "]");
        // This final copy is what the anonymous listeners capture, so a click reports the member
        // that the row showed when setData last ran.
        final MemberAccmRankInfo info = memberRankInfo;

        userId = memberRankInfo.getUserId();

        // 팬지기 등록
        addSubMaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the nickname and user id; the row itself changes no state
                // on a tap.
                listener.HouseStaff_addSubMaster(info.getNickname(), info.getUserId());
            }
        });

        // 팬지기 삭제
        delSubMaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.HouseStaff_delSubMaster(info.getNickname(), info.getUserId());
            }
        });

        // 팬지기 등록
        addStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.HouseStaff_addStaff(info.getNickname(), info.getUserId());
            }
        });

        // 팬지기 삭제
        delStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.HouseStaff_delStaff(info.getNickname(), info.getUserId());
            }
        });

        // 전부 잠시 감춤
        addSubMaster.setVisibility(View.INVISIBLE);
        // Hiding is not enough on its own: each button is also disabled so that a hidden control
        // cannot fire, and only the branches below that call setEnabled(true) make a button
        // clickable again.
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

        // Viewer type 1 can act on every member except type 1. Example: for a type 3 target with
        // an existing sub master, disSubMaster is shown but stays disabled and delStaff is
        // enabled; with no sub master, addSubMaster and delStaff are enabled instead.
        if (userStaffType == 1) {

            // The target's staff type comes from the listener, not from the rank info.
            int targetStaffType = listener.HouseStaff_getStaffType(memberRankInfo.getUserId());

            if (targetStaffType == 1) {
                // 자기자신은 표시안함
            } else if (targetStaffType == 2) {

                // 팬지기 등록/해제
                delSubMaster.setVisibility(View.VISIBLE);
                delSubMaster.setEnabled(true);

                // 팬지기 등록
                addStaff.setVisibility(View.VISIBLE);
                addStaff.setEnabled(true);

            } else if (targetStaffType == 3) {

                // 팬지기 등록/해제
                if (listener.HouseStaff_isExistSubMaster()) {
                    // Shown but left disabled, so it displays a state rather than accepting taps.
                    disSubMaster.setVisibility(View.VISIBLE);
                } else {
                    addSubMaster.setVisibility(View.VISIBLE);
                    addSubMaster.setEnabled(true);
                }

                // 팬지기 삭제
                delStaff.setVisibility(View.VISIBLE);
                delStaff.setEnabled(true);

            } else {

                // 팬지기 등록/해제
                if (listener.HouseStaff_isExistSubMaster()) {
                    disSubMaster.setVisibility(View.VISIBLE);
                } else {
                    addSubMaster.setVisibility(View.VISIBLE);
                    addSubMaster.setEnabled(true);
                }

                // 팬지기가 아닌 유저가 항상 표시해야 하는 것
                addStaff.setVisibility(View.VISIBLE);
                addStaff.setEnabled(true);
            }

        } else if (userStaffType == 2) {

            // Viewer type 2 gets a narrower set. disSubMaster is shown disabled for any target
            // other than type 1, and only addStaff (for targets not of type 1, 2 or 3) or delStaff
            // (for type 3 targets) is ever enabled.
            int targetStaffType = listener.HouseStaff_getStaffType(memberRankInfo.getUserId());


            if (targetStaffType == 1) {
                // 마스터는 표시안함
            } else if (targetStaffType == 3) {

                // 날그냥 보여줌
                disSubMaster.setVisibility(View.VISIBLE);

                // 삭제 보임
                delStaff.setVisibility(View.VISIBLE);
                delStaff.setEnabled(true);

            } else if (targetStaffType == 2) {

                // 날그냥 보여줌
                disSubMaster.setVisibility(View.VISIBLE);
                // For a type 2 target both indicators appear but neither is enabled, so this
                // viewer has no action on that member.
                disStaff.setVisibility(View.VISIBLE);

            } else {

                // 날그냥 보여줌
                disSubMaster.setVisibility(View.VISIBLE);

                // 추가 보임
                addStaff.setVisibility(View.VISIBLE);
                addStaff.setEnabled(true);

            }

        }


        UserData ud = UserData.getInstance();
        ud.getUserId();

        // The percent text uses the accumulated rank percent, while the ring and the nickname
        // styling below use getRankPercent.
        rankPercent.setText(NumberFormat.toStringFromRankPercent(memberRankInfo.getAccmRankPercent()));
        nickname.setText(memberRankInfo.getNickname());
        heartCount.setText(NumberFormat.toStringFromNumber(memberRankInfo.getAccmHeartCount()));
        rankText.setText(Integer.toString(memberRankInfo.getAccmRank()));
        PhotoUtil.load(context, photo, memberRankInfo.getPhotoPath(), 120);

        // The same type is looked up again. A value of 0 draws the user ring and nickname style;
        // every other value, including 1, 2 and 3, draws the staff style.
        int staffType = listener.HouseStaff_getStaffType(memberRankInfo.getUserId());
        if (staffType == 0) {
            RankUtil.load(context, circle, memberRankInfo.getRankPercent(), 120, RankType.User);
            RankUtil.loadNickname(context, nickname, memberRankInfo.getRankPercent(), RankType.User);
        } else {
            RankUtil.load(context, circle, memberRankInfo.getRankPercent(), 120, RankType.Staff);
            RankUtil.loadNickname(context, nickname, memberRankInfo.getRankPercent(), RankType.Staff);
        }

        // This list never shows rank movement, so all four change indicators are set to GONE,
        // which also frees their layout space.
        newImage.setVisibility(View.GONE);
        equalImage.setVisibility(View.GONE);
        upDownImage.setVisibility(View.GONE);
        textUpdown.setVisibility(View.GONE);
    }
}
