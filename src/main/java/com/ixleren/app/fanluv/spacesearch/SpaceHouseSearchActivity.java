/*
 * Lets the user search spaces by keyword with a MaterialSearchView and act on the listed spaces. A
 * submitted query goes to searchSpaceHouse. On success the response is stored in the ResponseData
 * singleton and SpaceSearchHouseResultActivity opens with the keyword. Row callbacks arrive
 * through SpaceHouseListListener. Visiting either shows a pending-state dialog or fetches the
 * house and opens HouseActivity, while entering asks for confirmation and then calls enterHouse3.
 * Each of the three requests shows the network progress before enqueueing and hides it on every
 * exit of its callback, and they share state through UserData, ResponseData and the keyword field.
 */
package com.ixleren.app.fanluv.spacesearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.AppAssert;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.MyHeartManager;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.common.OkDialog;
import com.ixleren.app.fanluv.firebase.FirebaseUtils;
import com.ixleren.app.fanluv.house.HouseActivity;
import com.ixleren.app.fanluv.service.EnterHouse3Request;
import com.ixleren.app.fanluv.service.EnterHouse3Response;
import com.ixleren.app.fanluv.service.GetHouseRequest;
import com.ixleren.app.fanluv.service.GetHouseResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SearchSpaceHouseRequest;
import com.ixleren.app.fanluv.service.SearchSpaceHouseResponse;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.SpaceType;
import com.ixleren.app.fanluv.service.UserHeart;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.library.Logger;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.List;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as both the screen and the SpaceHouseListListener for its own adapter, so list data and row
 * actions resolve back into this class.
 */
public class SpaceHouseSearchActivity extends BaseActivity implements SpaceHouseListListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.layout_Mask) LinearLayout mask;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    /**
     * Looked up with findViewById after the mask listener is installed; that listener only reads
     * it on a touch, which cannot happen before onCreate finishes.
     */
    private MaterialSearchView searchView;

    SpaceHouseListAdapter adapter;
    /**
     * Holds the last submitted query. It is set before the search request so the success callback
     * forwards the same text, and onRequest logs it.
     */
    String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_search_house);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
        ab.setDisplayHomeAsUpEnabled(true);

        // 배경영역을 터치하면 누른 화면에서 사라지기 위함.
        mask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the dim background closes an open search, and the search view listener
                // then hides the mask again.
                if (searchView.isSearchOpen()) {
                    searchView.closeSearch();
                }
                // Returning false leaves the touch unconsumed, so the event is not swallowed by
                // the mask.
                return false;
            }
        });
        // Starts hidden; only onSearchViewShown and onSearchViewClosed change it afterwards, so it
        // is visible exactly while the search is open.
        mask.setVisibility(View.INVISIBLE);

        searchView = (MaterialSearchView)findViewById(R.id.search_view);
        searchView.setVoiceSearch(false);
        searchView.setEllipsize(true);
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is kept in the field, not only passed on, because the async callback
                // later needs it for the Intent extra.
                keyword = query;
                req_SearchSpaceHouse(keyword);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing only logs; a request is sent only on submit, so no call is made per
                // keystroke.
                Logger.d("onQueryTextChange text [" + newText + "]");
                return false;
            }
        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                mask.setVisibility(View.VISIBLE);
            }
            @Override
            public void onSearchViewClosed() {
                mask.setVisibility(View.INVISIBLE);
            }
        });

        // The activity is passed in twice, as context and as the listener that supplies data and
        // receives row actions.
        adapter = new SpaceHouseListAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The request layout is switched off before the first refresh so the initial empty state
        // renders without it.
        adapter.showRequestLayout(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the keyword search for the current user; UserData must already hold user info, since
     * its user id is read unconditionally.
     */
    private void req_SearchSpaceHouse(String newText) {
        UserData ud = UserData.getInstance();
        SearchSpaceHouseRequest req = new SearchSpaceHouseRequest();
        req.setUserId(ud.getUserInfo().getUserId());
        req.setKeyword(newText);

        Call<SearchSpaceHouseResponse> call = HttpService.api.searchSpaceHouse(req);

        showNetworkProgress();
        call.enqueue(new Callback<SearchSpaceHouseResponse>() {
            @Override
            public void onResponse(Call<SearchSpaceHouseResponse> call, Response<SearchSpaceHouseResponse> response) {
                SearchSpaceHouseResponse res = response.body();
                // Retrofit gives a null body for unsuccessful HTTP responses, so this path only
                // logs the raw response and clears the progress, with no dialog.
                if (res == null) {
                    Logger.e(response.toString());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();

                // A code of 0 means success; any other code is turned into text by
                // Result.getMessage and shown in a dialog.
                if (code != 0) {
                    String message = Result.getMessage(code);

                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());
                    // The result is handed over through the ResponseData singleton, and only the
                    // keyword travels in the Intent.
                    ResponseData.getInstance().setSearchSpaceHouseResponse(res);

                    Intent intent = new Intent(SpaceHouseSearchActivity.this, SpaceSearchHouseResultActivity.class);
                    intent.putExtra("keyword", keyword);
                    startActivity(intent);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<SearchSpaceHouseResponse> call, Throwable t) {
                Logger.e(t.toString());
                // A transport failure is only logged, and the user sees the progress disappear
                // with no message.
                hideNetworkProgress();
            }
        });
    }

    @Override
    public void onToolbar_Close() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        // Must run after inflate because the item comes from the inflated menu; tapping it then
        // opens the search view.
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search and only leaves the screen when the search is already
        // closed.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    ////////////////////////////////        ////////////////////////////////////////////////////////
    // SpaceHouseListListener 인터페이스 //
    ////////////////////////////////        ////////////////////////////////////////////////////////
    @Override
    public void SpaceHouseList_onVisit(SpaceInfo spaceInfo) {
        // A space with status 3 is not requested at all: an OkDialog shows a message picked by
        // space type, 1 for a room and 2 for a house. Any other status goes on to
        // req_GetHouseRequest.
        if (spaceInfo.getSpaceStatus() == 3) {
            //
            // 신청 중 인 경우
            //
            OkDialog ok = new OkDialog(this);
            int spaceType = spaceInfo.getSpaceType();
            switch (spaceType) {
                case 1:
                    ok.setMessage(getString(R.string.message_space_room_checking));
                    break;
                case 2:
                    ok.setMessage(getString(R.string.message_space_house_checking));
                    break;
                default:
                    AppAssert.assertTrue(false);
                    break;
            }
            ok.show();
        } else {
            req_GetHouseRequest(spaceInfo);
        }
    }

    @Override
    public void SpaceHouseList_onEnter(SpaceInfo spaceInfo) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        // Only a needHeart of exactly 0 picks the free-entry text; any other value, including a
        // negative one, gets the regular confirm message.
        if (spaceInfo.getNeedHeart() == 0) {
            dialog.setMessage(getString(R.string.message_confirm_enter_space_free));
        } else {
            dialog.setMessage(getString(R.string.message_confirm_enter_space));
        }
        dialog.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                // The join request is sent only from the positive button; the negative handler
                // deliberately does nothing.
                req_EnterHouse(spaceInfo);
            }

            @Override
            public void onNegativeClick() {

            }
        });
        dialog.show();
    }

    @Override
    public void SpaceHouseList_onRequest() {
        // Only logs the current keyword; no request is made from here.
        Logger.d("onRequest " + keyword);
    }

    @Override
    public List<SpaceInfo> SpaceHouseList_getSpaceInfos() {
        // The list comes from the stored space-house list response, and req_EnterHouse marks
        // joined spaces in this same list in place.
        return ResponseData.getInstance().getSpaceHouseListResponse().getHouses();
    }

    private void req_GetHouseRequest(SpaceInfo spaceInfo) {
        // junit's assertTrue throws AssertionFailedError when the space is not valid, which stops
        // the request before anything is sent.
        Assert.assertTrue(spaceInfo.isValid());

        UserData ud = UserData.getInstance();
        GetHouseRequest req = new GetHouseRequest();
        req.setSpaceId(spaceInfo.getSpaceId());
        // The request carries the space id and the current user id, the same pair that
        // req_EnterHouse uses.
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
                    // Boards and headlines are stored in ResponseData, while the space, user,
                    // board types and house info go as Intent extras.
                    rd.setBoardList(res.getBoards());
                    rd.setHeadlineList(res.getHeadlines());
                    Logger.d(res.toString());

                    Intent intent = new Intent(SpaceHouseSearchActivity.this, HouseActivity.class);
                    intent.putExtra("space_info", spaceInfo);
                    intent.putExtra("house_user_info", res.getHouseUserInfo());
                    // putParcelableArrayListExtra needs an ArrayList of Parcelable, so the board
                    // types are carried as a list of parcelables.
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
     * Joins the space for the current user. A successful request still carries a status that
     * chooses between a heart refresh with a message, a completed join, or logging only.
     */
    private void req_EnterHouse(SpaceInfo spaceInfo) {
        UserData ud = UserData.getInstance();
        EnterHouse3Request req = new EnterHouse3Request();
        req.setUserId(ud.getUserInfo().getUserId());
        req.setSpaceId(spaceInfo.getSpaceId());

        Call<EnterHouse3Response> call = HttpService.api.enterHouse3(req);

        showNetworkProgress();
        call.enqueue(new Callback<EnterHouse3Response>() {
            @Override
            public void onResponse(Call<EnterHouse3Response> call, Response<EnterHouse3Response> response) {
                EnterHouse3Response res = response.body();
                if (res == null) {
                    Logger.e(response.toString());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();

                // Two levels of result: a non-zero code means the request itself failed, while the
                // status inside a code-0 response describes the join outcome.
                if (code != 0) {
                    String message = Result.getMessage(code);

                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    int status = res.getStatus();
                    // For status 1008 the server's heart data is stored and MyHeartManager is
                    // re-initialized from it. The dialog then shows the message that Result gives
                    // for the status.
                    if (status == 1008) {
                        UserData ud = UserData.getInstance();
                        ud.setUserHeart(res.getUserHeart());
                        UserHeart userHeart = ud.getUserHeart();

                        // Re-initializing from remaining count and seconds keeps the local heart
                        // state in step with what the server returned.
                        MyHeartManager.getInstance().init(userHeart.getRemainCount(), userHeart.getRemainSecond());

                        String message = Result.getMessage(status);

                        Logger.e(Result.getMessage(code));
                        showDialog(message);
                    } else if (status == 0) {
                        // Both heart and space info are required on success; a null fails here
                        // before any state changes.
                        Assert.assertNotNull(res.getUserHeart());
                        Assert.assertNotNull(res.getSpaceInfo());

                        //
                        // 가입 완료
                        //
                        SpaceInfo spaceInfo = res.getSpaceInfo();
                        List<SpaceInfo> infos = SpaceHouseList_getSpaceInfos();
                        // Finds the cached entry with the same space id and sets its member flag
                        // to "y". It stops at the first match, and if none matches the cached list
                        // is left as it was.
                        for (SpaceInfo i : infos) {
                            if (spaceInfo.getSpaceId() == i.getSpaceId()) {
                                i.setIsMember("y");
                                break;
                            }
                        }

                        UserData ud = UserData.getInstance();
                        ud.setUserHeart(res.getUserHeart());
                        // Adds the joined space to the user's own spaces after the heart data has
                        // been replaced.
                        ud.addUserSpace(res.getSpaceInfo());

                        UserHeart userHeart = ud.getUserHeart();
                        // Heart state is re-initialized here as well, so both status branches
                        // leave MyHeartManager matching the stored UserHeart.
                        MyHeartManager.getInstance().init(userHeart.getRemainCount(), userHeart.getRemainSecond());

                        // Subscribes to the newsletter topic keyed by the joined space id.
                        FirebaseUtils.getInstance().addNewsLetterTopic(res.getSpaceInfo().getSpaceId());
                        // Rebinds every row so the changed member flag is picked up.
                        adapter.notifyDataSetChanged();

                        // The completion text fills format_enter_complete with the name that
                        // SpaceType.getStarActivityName gives for the joined space.
                        String message = String.format(getString(R.string.format_enter_complete), SpaceType.getStarActivityName(spaceInfo));
                        showDialog(message);
                    } else {
                        // Any other status is only logged, with no dialog.
                        Logger.d(res.toString());
                    }
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<EnterHouse3Response> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }
}
