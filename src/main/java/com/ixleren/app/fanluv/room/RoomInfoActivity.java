/*
 * Shows a read-only profile of one room: header image and title, ranks, heart totals, visit and
 * member counts, creation date and top nickname, all taken from parcelable models supplied by the
 * launching intent or by saved state. onCreate binds the views, styles the collapsing toolbar,
 * loads the header image with Glide and fills every text view through initData, which reads
 * spaceInfo, roomInfo and detailInfo without null checks, so those fields must already be set by
 * then. Four buttons lead onward: stamp info, donating, a member list fetched from the server, and
 * leaving the room after a confirmation. The member-list and leave requests run asynchronously
 * through Retrofit and show a progress indicator that every callback path hides again.
 */
package com.ixleren.app.fanluv.room;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.heartbox.DonateActivity;
import com.ixleren.app.fanluv.myspace.MySpaceActivity;
import com.ixleren.app.fanluv.service.ExitSpaceRequest;
import com.ixleren.app.fanluv.service.ExitSpaceResponse;
import com.ixleren.app.fanluv.service.GetMemberListRequest;
import com.ixleren.app.fanluv.service.GetMemberListResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.RoomDetailInfo;
import com.ixleren.app.fanluv.service.RoomInfo;
import com.ixleren.app.fanluv.service.RoomUserInfo;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.SpaceType;
import com.ixleren.app.fanluv.util.NumberFormat;
import com.ixleren.app.library.CustomButton;
import com.ixleren.app.library.Logger;
import com.ixleren.app.library.TypefaceProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoomInfoActivity extends BaseActivity {
    /**
     * Space-level model: supplies title, header image, rank, hearts and the membership flag for
     * the donate, member and current-heart checks, gives the space id for both requests, and is
     * forwarded to the child screens.
     */
    private SpaceInfo spaceInfo;
    /**
     * Room model; its membership flag alone decides whether the drop button is enabled, and it
     * supplies the best nickname.
     */
    private RoomInfo roomInfo;
    /**
     * Room statistics behind most counters filled in initData.
     */
    private RoomDetailInfo detailInfo;
    /**
     * Not read on this screen; it is only saved, restored and forwarded to RoomMemberListActivity.
     */
    private RoomUserInfo roomUserInfo;

    /**
     * These views and the strings below are filled when ButterKnife.bind runs in onCreate, so they
     * are null before that call.
     */
    @BindView(R.id.mainImage)ImageView mainImage;
    @BindView(R.id.collapsing_toolbar)CollapsingToolbarLayout cToolbar;
    @BindView(R.id.toolbar)Toolbar toolbar;

    @BindView(R.id.rank)TextView rank;
    @BindView(R.id.heartCount)TextView heartCount;
    @BindView(R.id.starActivityName)TextView starActivityName;
    @BindView(R.id.createDt)TextView createDt;
    @BindView(R.id.onoffYn)TextView onoffYn;
    @BindView(R.id.houseRank)TextView houseRank;
    @BindView(R.id.todayVisit)TextView todayVisit;
    @BindView(R.id.memberCount)TextView memberCount;
    @BindView(R.id.accmHeart)TextView accmHeart;
    @BindView(R.id.prevHeart)TextView prevHeart;
    @BindView(R.id.curHeart)TextView curHeart;
    @BindView(R.id.bestNickname)TextView bestNickname;
    @BindView(R.id.baseLikeCount)TextView baseLikeCount;
    @BindView(R.id.dropButton)CustomButton dropButton;

    /**
     * Placeholder counts in these resources must match the arguments passed to String.format:
     * three for format_space_rank and format_space_heart_count, one for the other formats;
     * message_use_after_enter is shown as is.
     */
    @BindString(R.string.format_space_rank)String format_space_rank;
    @BindString(R.string.format_member_count)String format_member_count;
    @BindString(R.string.format_count)String format_count;
    @BindString(R.string.format_space_heart_count)String format_space_heart_count;
    @BindString(R.string.message_use_after_enter)String message_use_after_enter;
    @BindString(R.string.format_exit)String format_exit;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ DefaultBaseActivity.onRestoreFromIntent");

        spaceInfo = intent.getParcelableExtra("space_info");
        detailInfo = intent.getParcelableExtra("room_detail_info");
        roomUserInfo = intent.getParcelableExtra("room_user_info");
        roomInfo = intent.getParcelableExtra("room_info");
    }

    @Override
    protected void onRestoreFromBundle(Bundle bundle) {
        super.onRestoreFromBundle(bundle);
        Logger.d("@@@@ DefaultBaseActivity.onRestoreFromBundle");

        spaceInfo = bundle.getParcelable("space_info");
        detailInfo = bundle.getParcelable("room_detail_info");
        roomUserInfo = bundle.getParcelable("room_user_info");
        roomInfo = bundle.getParcelable("room_info");
    }

    @Override
    protected void onSaveToBundle(Bundle bundle)
    {
        super.onSaveToBundle(bundle);
        Logger.d("@@@@ DefaultBaseActivity.onSaveToBundle");

        bundle.putParcelable("space_info", spaceInfo);
        bundle.putParcelable("room_detail_info", detailInfo);
        bundle.putParcelable("room_user_info", roomUserInfo);
        bundle.putParcelable("room_info", roomInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, since binding looks up every view
        // id in it.
        setContentView(R.layout.activity_room_info);

        ButterKnife.bind(this);

        // The same typeface is applied to both title states so the font does not change while the
        // toolbar collapses.
        Typeface tf = TypefaceProvider.get(this, "NotoSansKR-Regular.otf");
        cToolbar.setCollapsedTitleTypeface(tf);
        cToolbar.setExpandedTitleTypeface(tf);
        cToolbar.setExpandedTitleGravity(Gravity.LEFT | Gravity.BOTTOM);

        toolbar.setTitle(SpaceType.getStarActivityName(spaceInfo));
        setSupportActionBar(toolbar);

        // The placeholder is shown while the image loads, and crossFade fades the loaded image in.
        Glide.with(this)
                .load(spaceInfo.getMainImage())
                .placeholder(R.drawable.img_sample_house)
                .crossFade()
                .into(mainImage);

        initData();

        // Leaving is enabled only when the room flag equals exactly "y"; any other value,
        // including "Y" or an empty string, disables the button.
        if (roomInfo.getIsMember().equals("y")) {
            dropButton.setEnabled(true);
        } else {
            dropButton.setEnabled(false);
        }
    }

    /**
     * Several views start as "-" and are replaced only when a value is non-zero or the user is a
     * member, so zero or withheld values show a dash. Every number passes through
     * NumberFormat.toStringFromNumber before it is inserted into a format string.
     */
    private void initData() {
        baseLikeCount.setText(NumberFormat.toStringFromNumber(detailInfo.getBaseLikeCount()));
        rank.setText(String.format("%d", spaceInfo.getRank()));
        heartCount.setText(String.format(NumberFormat.toStringFromNumber(spaceInfo.getHeartCount())));
        starActivityName.setText(SpaceType.getStarActivityName(spaceInfo));

        // An empty nickname is shown as "-" instead of a blank field.
        if (roomInfo.getBestNickname().length() == 0) {
            bestNickname.setText("-");
        } else {
            bestNickname.setText(roomInfo.getBestNickname());
        }

        // The dash stays if parsing fails, because the catch leaves the earlier text. Parsing with
        // "yyyy-MM-dd" may stop after the leading date part, ignoring trailing text such as a
        // time, and formatting back with the same pattern leaves only the date.
        createDt.setText("-");
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
            Date inputDate = fmt.parse(detailInfo.getCreateDt());
            String strNewFormat = fmt.format(inputDate);
            createDt.setText(strNewFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Arguments fill format_space_rank in order: accumulated rank, previous rank, total room
        // count.
        houseRank.setText(String.format(format_space_rank,
                NumberFormat.toStringFromNumber(detailInfo.getAccmRank()),
                NumberFormat.toStringFromNumber(detailInfo.getPrevRank()),
                NumberFormat.toStringFromNumber(detailInfo.getRoomCount())));
        // The plain count is the default; when the space flag is "y" and the count is non-zero it
        // is rewritten with the member-count format.
        todayVisit.setText(NumberFormat.toStringFromNumber(detailInfo.getTodayVisit()));

        if (spaceInfo.getIsMember().equals("y")) {
            if (detailInfo.getTodayVisit() != 0) {
                todayVisit.setText(String.format(format_member_count,
                        NumberFormat.toStringFromNumber(detailInfo.getTodayVisit())));
            }
        }

        memberCount.setText("-");
        // A member count of zero keeps the dash.
        if (detailInfo.getMemberCount() != 0) {
            memberCount.setText(String.format(format_member_count,
                    NumberFormat.toStringFromNumber(detailInfo.getMemberCount())));
        }

        accmHeart.setText("-");
        // Zero accumulated hearts keep the dash.
        if (detailInfo.getAccmHeart() != 0) {
            accmHeart.setText(String.format(format_count,
                    NumberFormat.toStringFromNumber(detailInfo.getAccmHeart())));
        }

        prevHeart.setText("-");
        // Filled unconditionally with previous hearts, previous rank and room count, so this text
        // always replaces the dash set just before.
        prevHeart.setText(String.format(format_space_heart_count,
                NumberFormat.toStringFromNumber(detailInfo.getPrevHeart()),
                NumberFormat.toStringFromNumber(detailInfo.getPrevRank()),
                NumberFormat.toStringFromNumber(detailInfo.getRoomCount())));

        curHeart.setText("-");
        // Current hearts are shown only to members of the space; everyone else sees "-".
        if (spaceInfo.getIsMember().equals("y")) {
            curHeart.setText(String.format(format_count,
                    NumberFormat.toStringFromNumber(detailInfo.getCurHeart())));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared default menu; returning true lets it be displayed.
        getMenuInflater().inflate(R.menu._default, menu);
        return true;
    }

    @OnClick(R.id.bestLetterInfoButton)
    void onClick_BestLetterInfo(View view) {
        // Opens the stamp info screen without extras.
        Intent intent = new Intent(this, RoomStampInfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.donateButton)
    void onClick_Donate(View view) {
        // 멤버인지 확인
        if (spaceInfo.getIsMember().equals("y") == false) {
            showDialog(message_use_after_enter);
        }
        else {
            Intent intent = new Intent(this, DonateActivity.class);
            intent.putExtra("space_info", spaceInfo);
            startActivity(intent);
        }
    }

    @OnClick(R.id.memberListButton)
    void onClick_Member(View view) {
        // 멤버인지 확인
        if (spaceInfo.getIsMember().equals("y") == false) {
            showDialog(message_use_after_enter);
        }
        else {
            final UserData ud = UserData.getInstance();
            GetMemberListRequest req = new GetMemberListRequest();
            req.setUserId(ud.getUserInfo().getUserId());
            req.setSpaceId(spaceInfo.getSpaceId());
            Call<GetMemberListResponse> call = HttpService.api.getMemberList(req);
            // Progress is shown before enqueue, and Retrofit on Android delivers the callbacks on
            // the main thread, so they may touch views and start activities.
            showNetworkProgress();
            call.enqueue(new Callback<GetMemberListResponse>() {
                @Override
                public void onResponse(Call<GetMemberListResponse> call, Response<GetMemberListResponse> response) {
                    GetMemberListResponse res = response.body();
                    // A null body, as Retrofit returns for an unsuccessful HTTP status, is logged
                    // and ends the call with no dialog.
                    if (res == null) {
                        Logger.e(response.toString());
                        hideNetworkProgress();
                        return;
                    }

                    int code = res.getCode();
                    // Zero means success; any other code is turned into a user message by
                    // Result.getMessage and shown in a dialog.
                    if (code != 0) {
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showDialog(message);
                    }
                    else {
                        Logger.d(res.toString());
                        // The member screen receives the space and room-user models plus the rank
                        // info and both rank lists from the response.
                        Intent intent = new Intent(RoomInfoActivity.this, RoomMemberListActivity.class);
                        intent.putExtra("space_info", spaceInfo);
                        intent.putExtra("room_user_info", roomUserInfo);
                        intent.putExtra("rank_info", res.getRankInfo());
                        intent.putParcelableArrayListExtra("member_rank_info_list", res.getRankList());
                        intent.putParcelableArrayListExtra("member_accm_rank_info_list", res.getAccmRankList());
                        startActivity(intent);
                    }

                    hideNetworkProgress();
                }

                @Override
                public void onFailure(Call<GetMemberListResponse> call, Throwable t) {
                    // Network errors are only logged; the user just sees the progress disappear.
                    Logger.e(t.toString());
                    hideNetworkProgress();
                }
            });
        }
    }

    @OnClick(R.id.dropButton)
    void onClick_Drop(View v) {
        // Asks for confirmation with the star activity name inserted into format_exit; only the
        // positive button sends the request, the negative one does nothing.
        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setMessage(String.format(format_exit, SpaceType.getStarActivityName(spaceInfo)));
        confirm.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                requestExit();
            }
            @Override
            public void onNegativeClick() {
            }
        });
        confirm.show();
    }

    /**
     * Sends the leave request; on success it drops the space from the cached UserData and restarts
     * at MySpaceActivity in a fresh task.
     */
    private void requestExit() {
        final UserData ud = UserData.getInstance();
        ExitSpaceRequest req = new ExitSpaceRequest();
        req.setUserId(ud.getUserInfo().getUserId());
        req.setSpaceId(spaceInfo.getSpaceId());
        Call<ExitSpaceResponse> call = HttpService.api.exitSpace(req);
        showNetworkProgress();
        call.enqueue(new Callback<ExitSpaceResponse>() {
            @Override
            public void onResponse(Call<ExitSpaceResponse> call, Response<ExitSpaceResponse> response) {
                ExitSpaceResponse res = response.body();
                if (res == null) {
                    Logger.e(response.toString());
                    hideNetworkProgress();
                    return;
                }

                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                }
                else {
                    Logger.d(res.toString());
                    // Uses the space id echoed in the response, not the local one, to remove the
                    // space from the cache.
                    int spaceId = res.getSpaceId();
                    ud.delUserSpace(spaceId);

                    Intent intent = new Intent(RoomInfoActivity.this, MySpaceActivity.class);
                    // NEW_TASK with CLEAR_TASK clears the existing task, so Back cannot return to
                    // this room's screens; finish() ends this activity as well.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }

                // Also reached after finish(), so the progress is hidden on every non-null
                // response.
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ExitSpaceResponse> call, Throwable t) {
                // Failures are logged only, leaving the user on this screen.
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }
}
