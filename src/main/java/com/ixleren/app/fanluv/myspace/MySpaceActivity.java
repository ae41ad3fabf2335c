/*
 * Shows the user's spaces from UserData in a two-column grid whose tiles can be reordered by
 * long-press dragging, and turns each tile action into a screen change or a server request. A tile
 * tap is routed by space status and type: rooms and houses in status 1 fetch their content, put
 * part of it into the ResponseData singleton and open the room or house screen, while info taps
 * fetch detail data and open info screens. Each request shows the network progress indicator
 * before it is enqueued, and each callback path hides it again. A static flag lets onStart offer a
 * review-event dialog at most once per process; the dialog's close and image callbacks record the
 * outcome in the "Fanluv" shared preferences or send an enter-review request.
 */
package com.ixleren.app.fanluv.myspace;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.AppAssert;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.OkDialog;
import com.ixleren.app.fanluv.common.ReviewEventDialog;
import com.ixleren.app.fanluv.heartbox.DonateActivity;
import com.ixleren.app.fanluv.house.HouseActivity;
import com.ixleren.app.fanluv.house.HouseInfoActivity;
import com.ixleren.app.fanluv.room.RoomActivity;
import com.ixleren.app.fanluv.room.RoomInfoActivity;
import com.ixleren.app.fanluv.room.RoomIntroActivity;
import com.ixleren.app.fanluv.service.EnterReviewEventRequest;
import com.ixleren.app.fanluv.service.EnterReviewEventResponse;
import com.ixleren.app.fanluv.service.GetHouseDetailInfoRequest;
import com.ixleren.app.fanluv.service.GetHouseDetailInfoResponse;
import com.ixleren.app.fanluv.service.GetHouseRequest;
import com.ixleren.app.fanluv.service.GetHouseResponse;
import com.ixleren.app.fanluv.service.GetRoom2Request;
import com.ixleren.app.fanluv.service.GetRoom2Response;
import com.ixleren.app.fanluv.service.GetRoomDetailInfoRequest;
import com.ixleren.app.fanluv.service.GetRoomDetailInfoResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.UserLogin;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.fanluv.spacesearch.SelectSearchSpaceActivity;
import com.ixleren.app.library.Logger;

import java.util.List;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Implements ReviewEventDialog.OnClickListener so that the dialog built in onCreate reports its
 * close, checkbox and image taps back to this activity.
 */
public class MySpaceActivity extends BaseActivity implements ReviewEventDialog.OnClickListener {
    /**
     * Inner adapter over the user's space list. Listeners and data-change notifications go to it,
     * while the RecyclerView itself holds wrappedAdapter.
     */
    private MySpaceListViewAdapter adapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Wraps adapter and attaches to recyclerView. onCreate configures it so that drags start on
     * long press rather than on move.
     */
    private RecyclerViewDragDropManager ddManager;
    private RecyclerView.Adapter wrappedAdapter;

    ReviewEventDialog reviewEventDialog;
    /**
     * Static, so it outlives this activity instance. Once onStart sets it, the review dialog is
     * not considered again while the process lives, even if the activity is recreated.
     */
    private static boolean reviewEventDialogShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_myspace);
        ButterKnife.bind(this);

        setMenu(1);
        setSupportActionBar(toolbar);

        UserData ud = UserData.getInstance();
        List<SpaceInfo> userSpaces = ud.getUserSpaces();

        // The adapter is built directly over this list. A null list fails here with a junit
        // assertion error instead of later inside the adapter.
        Assert.assertNotNull(userSpaces);

        // initialize DragDropManager
        ddManager = new RecyclerViewDragDropManager();
        // With move-initiated dragging off and long-press dragging on, short touches still reach
        // the tile click listeners and the grid can scroll normally.
        ddManager.setInitiateOnMove(false);
        ddManager.setInitiateOnLongPress(true);

        adapter = new MySpaceListViewAdapter(this, userSpaces);

        // The RecyclerView must be given this wrapper, not the inner adapter, so that the drag
        // manager can handle item moves. The inner reference is kept for listener setup and
        // notifications.
        wrappedAdapter = ddManager.createWrappedAdapter(adapter);

        // set layout manager
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The wrapped adapter is set before attachRecyclerView below, so the manager attaches to a
        // RecyclerView that already uses its wrapper.
        recyclerView.setAdapter(wrappedAdapter);

        // attach RecyclerView
        ddManager.attachRecyclerView(recyclerView);

        adapter.notifyDataSetChanged();

        // Routes tile actions: the tile body goes to requestSpace, the info control to
        // requestInfo, donate to req_Donate, the search item opens SelectSearchSpaceActivity and
        // the help item opens the guide.
        adapter.setSpaceClickListener(new MySpaceListViewAdapter.OnClickListener() {
            @Override
            public void onClick_Space(SpaceInfo info) {
                requestSpace(info);
            }

            @Override
            public void onClick_Info(SpaceInfo info) {
                requestInfo(info);
            }

            @Override
            public void onClick_Donate(SpaceInfo info) {
                req_Donate(info);
            }

            @Override
            public void onClick_Search() {
                Intent intent = new Intent(MySpaceActivity.this, SelectSearchSpaceActivity.class);
                startActivity(intent);
            }

            @Override
            public void onClick_Help() {
                gotoGuide();
            }
        });

        // One dialog per activity instance, created up front but shown only from onStart when the
        // review checks pass.
        reviewEventDialog = new ReviewEventDialog(this);
        reviewEventDialog.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.heartbox, menu);
        // Returning true makes the menu inflated from R.menu.heartbox appear.
        return true;
    }

    /**
     * The home (up) button opens the guide instead of the default up navigation. Every other item
     * is passed to the superclass, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            default:
                result = super.onOptionsItemSelected(item);
                break;
            case android.R.id.home:
                gotoGuide();
                result = true;
                break;
        }
        return result;
    }

    /**
     * Opens DonateActivity at once with the SpaceInfo under "space_info"; no server request is
     * made here.
     */
    private void req_Donate(SpaceInfo spaceInfo) {
        Intent intent = new Intent(this, DonateActivity.class);
        intent.putExtra("space_info", spaceInfo);
        startActivity(intent);
    }

    /**
     * Type 1 is handled as a room and every other value as a house. requestSpace, by contrast,
     * asserts on types other than 1 and 2.
     */
    private void requestInfo(final SpaceInfo spaceInfo) {
        if (spaceInfo.getSpaceType() == 1) {
            requestInfo_Room(spaceInfo);
        } else {
            requestInfo_House(spaceInfo);
        }
    }

    /**
     * Fetches house detail info for the current user and this space. On code 0 it opens
     * HouseInfoActivity, passing the space info, house user info, detail info and the staff list
     * as parcelable extras.
     */
    private void requestInfo_House(final SpaceInfo spaceInfo) {
        UserData ud = UserData.getInstance();

        GetHouseDetailInfoRequest req = new GetHouseDetailInfoRequest();
        req.setUserId(ud.getUserInfo().getUserId());
        req.setSpaceId(spaceInfo.getSpaceId());

        Call<GetHouseDetailInfoResponse> call = HttpService.api.getHouseDetailInfo(req);
        showNetworkProgress();
        call.enqueue(new Callback<GetHouseDetailInfoResponse>() {
            @Override
            public void onResponse(Call<GetHouseDetailInfoResponse> call, Response<GetHouseDetailInfoResponse> response) {
                GetHouseDetailInfoResponse res = response.body();
                // A missing body, for example from a non-2xx reply, is only logged. The user sees
                // no dialog, and only the progress indicator is cleared.
                if (res == null) {
                    Logger.e(response.toString());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                // A non-zero result code is turned into text by Result.getMessage and shown in a
                // dialog. No screen is opened.
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());
                    Intent intent = new Intent(MySpaceActivity.this, HouseInfoActivity.class);
                    intent.putExtra("space_info", spaceInfo);
                    intent.putExtra("house_user_info", res.getHouseUserInfo());
                    intent.putExtra("house_detail_info", res.getDetailInfo());
                    intent.putParcelableArrayListExtra("staff_info_list", res.getStaffInfos());

                    startActivity(intent);
                }

                // Reached after both the error branch and the success branch, so the indicator is
                // cleared whether or not an activity was started.
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetHouseDetailInfoResponse> call, Throwable t) {
                // Transport failures are only logged; no message is shown to the user.
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }


    /**
     * Room version of the info request. On code 0 it opens RoomInfoActivity with the space info,
     * room info, room user info and detail info.
     */
    private void requestInfo_Room(final SpaceInfo spaceInfo) {
        UserData ud = UserData.getInstance();

        GetRoomDetailInfoRequest req = new GetRoomDetailInfoRequest();
        req.setUserId(ud.getUserInfo().getUserId());
        req.setSpaceId(spaceInfo.getSpaceId());

        Call<GetRoomDetailInfoResponse> call = HttpService.api.getRoomDetailInfo(req);
        showNetworkProgress();
        call.enqueue(new Callback<GetRoomDetailInfoResponse>() {
            @Override
            public void onResponse(Call<GetRoomDetailInfoResponse> call, Response<GetRoomDetailInfoResponse> response) {
                GetRoomDetailInfoResponse res = response.body();
                if (res == null) {
                    // Unlike the house variant, a missing body is passed to onFailure wrapped in
                    // an HttpException. That logs it and hides the progress indicator through the
                    // same path as a transport error.
                    onFailure(call, new HttpException(response));
                    return;
                }

                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());

                    Intent intent = new Intent(MySpaceActivity.this, RoomInfoActivity.class);
                    intent.putExtra("space_info", spaceInfo);
                    intent.putExtra("room_info", res.getRoomInfo());
                    intent.putExtra("room_user_info", res.getRoomUserInfo());
                    intent.putExtra("room_detail_info", res.getDetailInfo());

                    startActivity(intent);
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetRoomDetailInfoResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }


    /**
     * Routes by status, then by type. Status 3 shows an OK dialog with the "checking" message for
     * a room (type 1) or a house (type 2). Status 1 loads the room or house. Any other status
     * fails the assertion. For example, status 3 with type 2 shows message_space_house_checking.
     */
    private void requestSpace(final SpaceInfo info) {
        int status = info.getSpaceStatus();

        if (status == 3) {
            OkDialog ok = new OkDialog(this);
            int spaceType = info.getSpaceType();

            if (spaceType == 1) {
                ok.setMessage(getString(R.string.message_space_room_checking));
            } else if (spaceType == 2) {
                ok.setMessage(getString(R.string.message_space_house_checking));
            } else {
                AppAssert.assertTrue(false);
            }
            ok.show();
        } else if (status == 1) {
            int spaceType = info.getSpaceType();

            if (spaceType == 1) {
                req_GetRoomRequest(info);
            } else if (spaceType == 2) {
                req_GetHouseRequest(info);
            } else {
                Assert.assertTrue(false);
            }
        } else {
            AppAssert.assertTrue(false);
        }
    }

    /**
     * Loads a room for the current user. On code 0 it stores the best, fan and luv letter lists in
     * the ResponseData singleton, which the Intent does not carry, and then opens either the intro
     * screen or the room screen.
     */
    private void req_GetRoomRequest(final SpaceInfo info) {
        Assert.assertTrue(info.isValid());
        UserData ud = UserData.getInstance();

        GetRoom2Request req = new GetRoom2Request();
        req.setSpaceId(info.getSpaceId());
        req.setUserId(ud.getUserInfo().getUserId());

        Call<GetRoom2Response> call = HttpService.api.getRoom2(req);
        showNetworkProgress();
        call.enqueue(new Callback<GetRoom2Response>() {
            @Override
            public void onResponse(Call<GetRoom2Response> call, Response<GetRoom2Response> response) {
                GetRoom2Response res = response.body();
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
                } else {
                    Logger.d(res.toString());

                    // The success body must pass its own validity check before its lists are
                    // stored.
                    Assert.assertTrue(res.isValid());

                    ResponseData rd = ResponseData.getInstance();
                    rd.setBestLetterList(res.getBestLetters());
                    rd.setFanLetterList(res.getFanLetters());
                    rd.setLuvLetterList(res.getLuvLetters());

                    SharedPreferences preferences = getSharedPreferences("Fanluv", Context.MODE_PRIVATE);
                    // The "Fanluv_Room_Tutorial" flag defaults to false, so the first successful
                    // room load on a device opens RoomIntroActivity. Every later load opens
                    // RoomActivity with the same three extras.
                    boolean completeTutorial = preferences.getBoolean("Fanluv_Room_Tutorial", false);

                    if (!completeTutorial) {
                        Intent intent = new Intent(MySpaceActivity.this, RoomIntroActivity.class);
                        intent.putExtra("space_info", info);
                        intent.putExtra("room_info", res.getRoomInfo());
                        intent.putExtra("room_user_info", res.getRoomUserInfo());

                        startActivity(intent);

                        // The flag is set only after the intro activity has been started. commit
                        // writes synchronously, so the next tap already sees true.
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("Fanluv_Room_Tutorial", true);
                        editor.commit();
                    } else {
                        Intent intent = new Intent(MySpaceActivity.this, RoomActivity.class);
                        intent.putExtra("space_info", info);
                        intent.putExtra("room_info", res.getRoomInfo());
                        intent.putExtra("room_user_info", res.getRoomUserInfo());

                        startActivity(intent);
                    }
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetRoom2Response> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }


    /**
     * Loads a house for the current user. On code 0 it stores the boards and headlines in
     * ResponseData, then opens HouseActivity with the house user info, the board type list as
     * parcelables, and the house info.
     */
    private void req_GetHouseRequest(final SpaceInfo info) {
        Assert.assertTrue(info.isValid());
        UserData ud = UserData.getInstance();

        GetHouseRequest req = new GetHouseRequest();
        req.setSpaceId(info.getSpaceId());
        req.setUserId(ud.getUserInfo().getUserId());

        Call<GetHouseResponse> call = HttpService.api.getHouse(req);
        showNetworkProgress();
        call.enqueue(new Callback<GetHouseResponse>() {
            @Override
            public void onResponse(Call<GetHouseResponse> call, Response<GetHouseResponse> response) {
                GetHouseResponse res = response.body();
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
                } else {
                    ResponseData rd = ResponseData.getInstance();
                    rd.setBoardList(res.getBoards());
                    rd.setHeadlineList(res.getHeadlines());

                    Logger.d(res.toString());

                    Intent intent = new Intent(MySpaceActivity.this, HouseActivity.class);
                    intent.putExtra("space_info", info);
                    intent.putExtra("house_user_info", res.getHouseUserInfo());
                    intent.putParcelableArrayListExtra("board_type_list", res.getBoardTypes());
                    intent.putExtra("house_info", res.getHouseInfo());

                    startActivity(intent);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetHouseResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Runs each time the screen becomes visible, including on return from the room, house or
     * search screens. The adapter is re-notified so the grid redraws from its list.
     */
    @Override
    protected void onStart() {
        super.onStart();

        UserData ud = UserData.getInstance();

        adapter.notifyDataSetChanged();

        if (reviewEventDialogShow == false) {
            // The flag is set before any check. If the dialog turns out not to be needed, the
            // checks are still not repeated on later starts.
            reviewEventDialogShow = true;

            UserLogin ul = ud.getUserLogin();
            Logger.d("#### getReviewEventYn " + ul.getReviewEventYn());
            // The dialog is shown only when the server flag is exactly "n" and the local
            // "Fanluv_Review_Event" preference is "n", which is also its default when unset. For
            // example, server "n" with no stored preference shows it, while server "y" or an empty
            // value skips it.
            if (ul.getReviewEventYn() != null && ul.getReviewEventYn().length() > 0) {
                if (ul.getReviewEventYn().equals("n")) {
                    SharedPreferences preferences = getSharedPreferences("Fanluv", Context.MODE_PRIVATE);
                    String str = preferences.getString("Fanluv_Review_Event", "n");
                    if (str.equals("n")) {
                        reviewEventDialog.show();
                    }
                }
            }
        }
    }

    /**
     * A tap on the heart box area opens the heart box screen through the base class.
     */
    @OnClick(R.id.heartboxlayout) void onClick_MyHeartLayout(View view) {
        gotoHeartBox();
    }

    /**
     * If the dialog's close checkbox is checked, the preference is set to "y", so the local check
     * in onStart fails from then on. The dialog closes in either case.
     */
    @Override
    public void onClick_Close() {
        if (reviewEventDialog.isCloseChecked()) {
            Logger.d("ReviewDialog.isCloseChecked");

            SharedPreferences preferences = getSharedPreferences("Fanluv", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("Fanluv_Review_Event", "y");
            editor.commit();

        } else {
            Logger.d("ReviewDialog.isCloseChecked false");
        }
        reviewEventDialog.close();
    }

    /**
     * Only logs. The checkbox state is read when the dialog is closed, not when it changes.
     */
    @Override
    public void onClick_CloseCheck(boolean checked) {
        Logger.d("ReviewDialog.onClick_CloseCheck");
    }

    @Override
    public void onClick_ImageView() {
        Logger.d("ReviewDialog.onClick_ImageView");
        requestEnterReviewEvent();
    }

    /**
     * Reports entry to the review event. The user id comes from UserData.getUserId() here, whereas
     * the other requests read it from getUserInfo().
     */
    private void requestEnterReviewEvent() {
        EnterReviewEventRequest req = new EnterReviewEventRequest();

        UserData ud = UserData.getInstance();
        String userId = ud.getUserId();
        req.setUserId(userId);

        Call<EnterReviewEventResponse> call = HttpService.api.enterReviewEvent(req);
        showNetworkProgress();
        call.enqueue(new Callback<EnterReviewEventResponse>() {
            @Override
            public void onResponse(Call<EnterReviewEventResponse> call, Response<EnterReviewEventResponse> response) {
                EnterReviewEventResponse res = response.body();
                if (res == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());

                    // On success, both the in-memory login flag and the stored preference are set
                    // to "y", so neither review check in onStart passes again. The store page is
                    // then opened with ACTION_VIEW.
                    UserData.getInstance().getUserLogin().setReviewEventYn("y");

                    SharedPreferences preferences = getSharedPreferences("Fanluv", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("Fanluv_Review_Event", "y");
                    editor.commit();

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    Uri u = Uri.parse("https://play.google.com/store/apps/details?id=com.ixleren.app.fanluv");
                    i.setData(u);
                    startActivity(i);

                    // The dialog is closed only on success. After an error code or a failure it
                    // stays open, so the user can tap it again.
                    reviewEventDialog.close();
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<EnterReviewEventResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }
}
