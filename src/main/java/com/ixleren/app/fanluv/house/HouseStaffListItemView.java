/*
 * Wraps one staff list row. ButterKnife binds its views and role labels, then setData fills them
 * from a StaffInfo and chooses which action buttons to show from two values: the viewer's fixed
 * userStaffType and the row's own type. The buttons pass the row's nickname and user id to the
 * HouseStaffListener, which handles the confirmation and the network work.
 */
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.common.PhotoUtil;
import com.ixleren.app.fanluv.common.RankType;
import com.ixleren.app.fanluv.common.RankUtil;
import com.ixleren.app.fanluv.house.member.HouseStaffListener;
import com.ixleren.app.fanluv.service.StaffInfo;

public class HouseStaffListItemView {
    @BindView(R.id.photo)       ImageView photo;
    @BindView(R.id.circle)      ImageView circle;
    @BindView(R.id.nickname)    TextView nickname;
    @BindView(R.id.staffType)   TextView staffTypeText;

    @BindView(R.id.addSubMaster) FrameLayout addSubMaster;
    @BindView(R.id.delSubMaster) FrameLayout delSubMaster;
    @BindView(R.id.delStaff)     FrameLayout delStaff;
    @BindView(R.id.bottomLine)   LinearLayout bottomLine;

    @BindString(R.string.label_master)      String label_master;
    @BindString(R.string.label_submaster)   String label_submaster;
    @BindString(R.string.label_staff)       String label_staff;

    HouseStaffListener listener;
    /**
     * The viewer's role, set once here and shared by every row the adapter creates.
     */
    int userStaffType;

    View view;
    String userId;

    private Context context;

    HouseStaffListItemView(int userStaffType, View v, HouseStaffListener listener) {
        ButterKnife.bind(this, v);
        this.listener = listener;
        this.userStaffType = userStaffType;

        view = v;
        context = v.getContext();
    }

    /**
     * Runs on every bind, including for reused rows, so it sets every piece of row state itself
     * instead of relying on what an earlier StaffInfo left behind.
     */
    public void setData(final StaffInfo info) {
        nickname.setText(info.getNickname());
        userId = info.getUserId();

        PhotoUtil.load(context, photo, info.getPhotoPath(), 120);
        if (info.getStaffType() == 0) {
            RankUtil.load(context, circle, info.getRankPercent(), 120, RankType.User);
            RankUtil.loadNickname(context, nickname, info.getRankPercent(), RankType.User);
        }
        else {
            RankUtil.load(context, circle, info.getRankPercent(), 120, RankType.Staff);
            RankUtil.loadNickname(context, nickname, info.getRankPercent(), RankType.Staff);
        }


        // Every button starts hidden and disabled before the role check turns some back on.
        // Without this reset, a reused row could keep a button that belonged to another user.
        // INVISIBLE, not GONE, keeps the buttons' space in the layout.
        addSubMaster.setEnabled(false);
        delSubMaster.setEnabled(false);
        delStaff.setEnabled(false);

        addSubMaster.setVisibility(View.INVISIBLE);
        delSubMaster.setVisibility(View.INVISIBLE);
        delStaff.setVisibility(View.INVISIBLE);

        // Each listener captures this call's info, so a click reports the user now shown in the
        // row even after the row is reused.
        addSubMaster.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.HouseStaff_addSubMaster(info.getNickname(), info.getUserId());
            }
        });

        delSubMaster.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.HouseStaff_delSubMaster(info.getNickname(), info.getUserId());
            }
        });

        delStaff.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.HouseStaff_delStaff(info.getNickname(), info.getUserId());
            }
        });

        // Which buttons show: a type 1 viewer gets remove on a type 2 row, and promote plus remove
        // on a type 3 row. A type 2 viewer gets only remove on a type 3 row. Any other viewer gets
        // no buttons, and so does any type 1 or type 0 row.
        int staffType = info.getStaffType();
        if (userStaffType == 1) {
            if (staffType == 1) {
            } else if (staffType == 2) {// 부관리자

                delSubMaster.setVisibility(View.VISIBLE);
                delSubMaster.setEnabled(true);
            } else if (staffType == 3) {// 스탭

                addSubMaster.setVisibility(View.VISIBLE);
                delStaff.setVisibility(View.VISIBLE);

                addSubMaster.setEnabled(true);
                delStaff.setEnabled(true);
            }
        }
        else if (userStaffType == 2) {
            if (staffType == 1) {
            }
            else if (staffType == 2) {
            }
            else if ( staffType == 3 ) {// 스탭
                delStaff.setVisibility(View.VISIBLE);
                delStaff.setEnabled(true);
            }
        }

        // Only types 1–3 set a label. The label is cleared first so type 0 shows none on a reused row.
        staffTypeText.setText("");
        if (staffType == 1) {// 관리자
            staffTypeText.setText(label_master);
        }
        else if (staffType == 2) {// 부관리자
            staffTypeText.setText(label_submaster);
        }
        else if ( staffType == 3 ) {// 스탭
            staffTypeText.setText(label_staff);
        }
    }
}
