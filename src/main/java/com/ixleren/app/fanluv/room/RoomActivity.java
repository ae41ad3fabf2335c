/*
 * Drives the room screen's actions: joining the room, opening its info, letter missions and the
 * editor, opening and liking fan and luv letters, and starting a donation. Each network action
 * builds a request from the user ID in UserData and a space ID, enqueues it on HttpService.api and
 * shows a progress indicator that every callback path hides again. A nonzero result code is shown
 * as a dialog via Result.getMessage. Success either opens another activity with the results as
 * extras, or updates the tapped letter in place and refreshes its tab. spaceInfo, roomInfo,
 * roomUserInfo and the fan, luv and best lists are shared state held by RoomBaseActivity.
 */
package com.ixleren.app.fanluv.room;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindString;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.MyHeartManager;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.heartbox.DonateActivity;
import com.ixleren.app.fanluv.service.EnterRoom3Request;
import com.ixleren.app.fanluv.service.EnterRoom3Response;
import com.ixleren.app.fanluv.service.GetLetterMissionRequest;
import com.ixleren.app.fanluv.service.GetLetterMissionResponse;
import com.ixleren.app.fanluv.service.GetLetterRequest;
import com.ixleren.app.fanluv.service.GetLetterResponse;
import com.ixleren.app.fanluv.service.GetLuvLetterRequest;
import com.ixleren.app.fanluv.service.GetLuvLetterResponse;
import com.ixleren.app.fanluv.service.GetRoomDetailInfoRequest;
import com.ixleren.app.fanluv.service.GetRoomDetailInfoResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Letter;
import com.ixleren.app.fanluv.service.LikeLetterRequest;
import com.ixleren.app.fanluv.service.LikeLetterResponse;
import com.ixleren.app.fanluv.service.LikeLuvLetterRequest;
import com.ixleren.app.fanluv.service.LikeLuvLetterResponse;
import com.ixleren.app.fanluv.service.LuvLetter;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.SpaceType;
import com.ixleren.app.fanluv.service.UserHeart;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoomActivity extends RoomBaseActivity {

    /**
     * Toast texts filled from string resources by RoomActivity_ViewBinding; they stay null until
     * that binding has run.
     */
    @BindString(R.string.message_like_complete)          String message_like_complete;
    @BindString(R.string.message_use_after_enter)        String message_use_after_enter;
    @BindString(R.string.message_unable_like_letter)     String message_unable_like_letter;


    /**
     * All screen setup is done by RoomBaseActivity; nothing extra is added here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    /**
     * Only members may write: isMember must be exactly the string "y" (case-sensitive), and
     * getIsMember() must not return null, since equals is called on it. Non-members get the
     * use-after-enter toast instead.
     */
    @Override
    void gotoEditor() {
        Logger.d("gotoEditor");
        if (spaceInfo.getIsMember().equals("y")) {
            // 스페이스 타입이 1인 SpaceInfo 만 담는다.

            ArrayList<SpaceInfo> rooms = new ArrayList<>();

            UserData ud = UserData.getInstance();
            List<SpaceInfo> spaceInfos = ud.getUserSpaces();
            for (int i = 0; i < spaceInfos.size(); i++) {
                SpaceInfo info = spaceInfos.get(i);
                if (info.getSpaceType() == 1) {
                    rooms.add(info);
                }
            }

            Intent intent = new Intent(this, LetterCategorySelectActivity.class);
            // NO_HISTORY keeps the category screen out of the back stack once the user leaves it;
            // only spaceInfo is passed on.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);

            intent.putExtra("space_info", spaceInfo);
            startActivity(intent);
        } else {
            showToast(message_use_after_enter);
        }
    }

    /**
     * Fetches the letter missions for this space and, on code 0, opens LetterMissionActivity with
     * the list under "letter_mission_list".
     */
    @Override
    void requestLetterMission() {
        String userId = UserData.getInstance().getUserId();
        GetLetterMissionRequest req = new GetLetterMissionRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());

        Call<GetLetterMissionResponse> call = HttpService.api.getLetterMission(req);
        showNetworkProgress();
        call.enqueue(new Callback<GetLetterMissionResponse>() {
            @Override
            public void onResponse(Call<GetLetterMissionResponse> call, Response<GetLetterMissionResponse> response) {
                // Retrofit gives a null body for HTTP error statuses, so this case only logs the
                // raw response; progress must be hidden before the early return or the indicator
                // would stay up.
                GetLetterMissionResponse res = response.body();
                if (res == null) {
                    Logger.e(response.toString());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                // Any nonzero code is an application-level error: its text is logged and shown as
                // a dialog, and no screen is opened.
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());

                    Intent intent = new Intent(RoomActivity.this, LetterMissionActivity.class);
                    intent.putExtra("letter_mission_list", res.getLetterMissions());
                    startActivity(intent);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetLetterMissionResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Opens DonateActivity with the current spaceInfo; no request is sent from here.
     */
    @Override
    void requestGiveHeart() {
        Intent intent = new Intent(this, DonateActivity.class);
        intent.putExtra("space_info", spaceInfo);
        startActivity(intent);
    }

    /**
     * Joins the room. ud is final so the callback can use it; the user ID here comes from
     * getUserInfo(), while some other methods use UserData.getUserId().
     */
    @Override
    void requestEnterRoom() {
        final UserData ud = UserData.getInstance();

        EnterRoom3Request req = new EnterRoom3Request();
        req.setUserId(ud.getUserInfo().getUserId());
        req.setSpaceId(spaceInfo.getSpaceId());

        Call<EnterRoom3Response> call = HttpService.api.enterRoom3(req);
        showNetworkProgress();
        call.enqueue(new Callback<EnterRoom3Response>() {
            @Override
            public void onResponse(Call<EnterRoom3Response> call, Response<EnterRoom3Response> response) {
                EnterRoom3Response res = response.body();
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
                    // A code of 0 can still carry status 1008. Then the room is not joined:
                    // spaceInfo and isMember stay unchanged, but the response's heart data is
                    // stored and MyHeartManager restarted from its remaining count and seconds
                    // before the status message is shown.
                    int status = res.getStatus();
                    if (status == 1008) {
                        ud.setUserHeart(res.getUserHeart());
                        UserHeart userHeart = ud.getUserHeart();
                        MyHeartManager.getInstance().init(userHeart.getRemainCount(), userHeart.getRemainSecond());

                        String message = Result.getMessage(status);
                        Logger.e(message);
                        showDialog(message);
                    } else {
                        // Any other status is handled as a successful join; both objects must be
                        // present, and junit's Assert throws AssertionFailedError inside this
                        // callback if either is null.
                        Assert.assertNotNull(res.getUserHeart());
                        Assert.assertNotNull(res.getSpaceInfo());

                        // The server's copy replaces spaceInfo before the message is formatted, so
                        // the dialog and later requests use the joined room's data; the same
                        // object is added to the user's space list.
                        spaceInfo = res.getSpaceInfo();

                        setIsMember(true);

                        UserData userData = UserData.getInstance();
                        userData.setUserHeart(res.getUserHeart());
                        userData.addUserSpace(res.getSpaceInfo());

                        // MyHeartManager is re-initialised from the stored heart so its remaining
                        // count and timer match the join.
                        UserHeart userHeart = userData.getUserHeart();
                        MyHeartManager.getInstance().init(userHeart.getRemainCount(), userHeart.getRemainSecond());

                        String message = String.format(getString(R.string.format_enter_complete), SpaceType.getStarActivityName(spaceInfo));
                        showDialog(message);
                    }
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<EnterRoom3Response> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });

    }

    /**
     * Loads the room's detail info, then opens RoomInfoActivity with the locally held spaceInfo,
     * roomInfo and roomUserInfo plus the fetched detail; the three held values are passed as they
     * are.
     */
    @Override
    void requestInfo() {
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

                    Intent intent = new Intent(RoomActivity.this, RoomInfoActivity.class);
                    intent.putExtra("space_info", spaceInfo);
                    intent.putExtra("room_info", roomInfo);
                    intent.putExtra("room_user_info", roomUserInfo);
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
     * Likes a fan letter. currentLetterType names the tab the tap came from and picks which list
     * refreshData redraws afterwards. The author check compares against the logged-in user's ID,
     * and the letter's getUserId() must not be null.
     */
    private void req_LetterLike(final int currentLetterType, final Letter letter) {
        final UserData ud = UserData.getInstance();
        if (letter.getUserId().equals(ud.getUserInfo().getUserId())) {
            // 글쓴이가 좋아요 안됨.
            showToast(message_unable_like_letter);
        } else {
            LikeLetterRequest req = new LikeLetterRequest();
            req.setUserId(ud.getUserInfo().getUserId());
            req.setSpaceId(spaceInfo.getSpaceId());
            req.setLetterNum(letter.getLetterNum());

            final Call<LikeLetterResponse> call = HttpService.api.likeLetter(req);
            showNetworkProgress();
            call.enqueue(new Callback<LikeLetterResponse>() {
                @Override
                public void onResponse(Call<LikeLetterResponse> call, Response<LikeLetterResponse> response) {
                    LikeLetterResponse res = response.body();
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
                        Logger.d("##### " + res.toString());

                        // The response's counts and flags are written into the same Letter object
                        // the list holds, so the tab can redraw the new values without reloading;
                        // likeComplete is set to "y" locally rather than read from the response.
                        letter.setLetterType(res.getLetterType());
                        letter.setLikeCount(res.getLikeCount());
                        letter.setBestLikeCount(res.getBestLikeCount());
                        letter.setLikeComplete("y");
                        letter.setBookYn(res.getBookYn());
                        letter.setBookLikeCount(res.getBookLikeCount());
                        // The whole response is also stored in the ResponseData singleton.
                        ResponseData rd = ResponseData.getInstance();
                        rd.set(res);

                        refreshData(currentLetterType);

                        showToast(message_like_complete);
                    }
                    hideNetworkProgress();
                }

                @Override
                public void onFailure(Call<LikeLetterResponse> call, Throwable t) {
                    Logger.e(t.toString());
                    hideNetworkProgress();
                }
            });
        }
    }

    /**
     * Maps a letter type to its tab list: 1 is fan, 2 is luv, 3 is best. Any other value matches
     * no case and nothing is refreshed. Example: a like from the best tab passes 3, so only
     * best.refreshData() runs.
     */
    private void refreshData(int currentLetterType) {
        switch (currentLetterType) {
            case 1:
                fan.refreshData();
                break;
            case 2:
                luv.refreshData();
                break;
            case 3:
                best.refreshData();
                break;
        }
    }


    /**
     * Fetches a fan letter with its comments and opens LetterViewActivity; letterType is both sent
     * in the request and forwarded as the "letter_type" extra.
     */
    private void req_GetLetter(final int letterType, final Letter letter) {
        final UserData ud = UserData.getInstance();
        final String userId = ud.getUserInfo().getUserId();
        final int letterNum = letter.getLetterNum();

        GetLetterRequest req = new GetLetterRequest();
        req.setLetterType(letterType);
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setLetterNum(letterNum);

        Call<GetLetterResponse> call = HttpService.api.getLetter(req);
        showNetworkProgress();
        call.enqueue(new Callback<GetLetterResponse>() {
            @Override
            public void onResponse(Call<GetLetterResponse> call, Response<GetLetterResponse> response) {
                GetLetterResponse res = response.body();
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

                    Intent intent = new Intent(RoomActivity.this, LetterViewActivity.class);
                    intent.putExtra("letter_type", letterType);
                    intent.putExtra("space_info", spaceInfo);

                    // The fresh view count is copied into the list's Letter so the list shows it
                    // on return, while the viewer gets the server's Letter object and comment
                    // list.
                    letter.setViewCount(res.getLetter().getViewCount());

                    intent.putExtra("letter", res.getLetter());

                    intent.putParcelableArrayListExtra("comment_list", res.getCommentList());

                    startActivity(intent);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetLetterResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Tapping a fan letter opens it through req_GetLetter.
     */
    @Override
    public void Letter_onClick_Letter(final int letterType, final Letter letter) {

        req_GetLetter(letterType, letter);
    }

    /**
     * Logs the tab and letter number, then likes through req_LetterLike.
     */
    @Override
    public void Letter_onClick_Like(int currentLetterType, Letter letter) {
        Logger.d("Letter_onClick_Like " + currentLetterType + " " + letter.getLetterNum());
        req_LetterLike(currentLetterType, letter);
    }

    /**
     * Opens the stamp info screen; the tapped letter is not passed along.
     */
    @Override
    public void Letter_onClick_Stamp(Letter letter) {
        Intent intent = new Intent(this, RoomStampInfoActivity.class);
        startActivity(intent);
    }

    /**
     * autoPlay reaches the viewer unchanged as the "auto_play" extra.
     */
    @Override
    public void LuvLetter_onClick_Letter(int letterType, LuvLetter letter, boolean autoPlay) {
        req_GetLuvLetter(letterType, letter, autoPlay);
    }


    /**
     * Fetches a luv letter and its comments and opens LuvLetterViewActivity; letterType is not
     * part of this request.
     */
    private void req_GetLuvLetter(int letterType, final LuvLetter letter, final boolean autoPlay) {
        String userId = UserData.getInstance().getUserId();

        GetLuvLetterRequest req = new GetLuvLetterRequest();
        req.setUserId(userId);
        req.setLetterNum(letter.getLetterNum());
        // The space ID is taken from the letter itself, not from spaceInfo.
        req.setSpaceId(letter.getSpaceId());

        Call<GetLuvLetterResponse> call = HttpService.api.getLuvLetter(req);
        showNetworkProgress();
        call.enqueue(new Callback<GetLuvLetterResponse>() {
            @Override
            public void onResponse(Call<GetLuvLetterResponse> call, Response<GetLuvLetterResponse> response) {
                GetLuvLetterResponse res = response.body();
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

                    Intent intent = new Intent(RoomActivity.this, LuvLetterViewActivity.class);
                    intent.putExtra("space_info", spaceInfo);

                    // As with fan letters, only the view count is copied back into the list's
                    // object; the viewer receives the server's LuvLetter.
                    letter.setViewCount(res.getLetter().getViewCount());

                    intent.putExtra("luvletter", res.getLetter());
                    intent.putExtra("auto_play", autoPlay);
                    intent.putParcelableArrayListExtra("comment_list", res.getCommentList());


                    startActivity(intent);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetLuvLetterResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    @Override
    public void LuvLetter_onClick_Like(int letterType, LuvLetter letter) {

        req_LuvLetterLike(letterType, letter);
    }


    /**
     * Likes a luv letter. Unlike req_LetterLike, no author check is made before sending, and the
     * space ID comes from the letter.
     */
    private void req_LuvLetterLike(final int currentLetterType, final LuvLetter letter) {
        String userId = UserData.getInstance().getUserId();

        LikeLuvLetterRequest req = new LikeLuvLetterRequest();
        req.setUserId(userId);
        req.setSpaceId(letter.getSpaceId());
        req.setLetterNum(letter.getLetterNum());

        Call<LikeLuvLetterResponse> call = HttpService.api.likeLuvLetter(req);
        showNetworkProgress();
        call.enqueue(new Callback<LikeLuvLetterResponse>() {
            @Override
            public void onResponse(Call<LikeLuvLetterResponse> call, Response<LikeLuvLetterResponse> response) {
                LikeLuvLetterResponse res = response.body();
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

                    // The response is stored in ResponseData first; only the like count and the
                    // local like flag are then updated on the letter, fewer fields than for fan
                    // letters.
                    ResponseData rd = ResponseData.getInstance();
                    rd.set(res);

                    letter.setLikeCount(res.getLikeCount());
                    letter.setLikeComplete("y");

                    // currentLetterType selects which tab refreshData redraws, as for fan letters.
                    refreshData(currentLetterType);
                    showToast(message_like_complete);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<LikeLuvLetterResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

}
