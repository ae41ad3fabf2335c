/*
 * Shows the room search results for a keyword and lets the user search again, visit a room, enter
 * a room, or ask for a keyword to be added. Each action sends a Retrofit request through
 * HttpService.api and shows network progress. On a response it either shows the server's error
 * message or updates shared singletons (ResponseData, UserData, MyHeartManager) and refreshes the
 * adapter. The adapter reads its two room lists back through SpaceRoomList_getOnRooms and
 * SpaceRoomList_getOffRooms, which read the search response held in ResponseData. The lists
 * therefore show whatever search last succeeded.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.MyHeartManager;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.login.RequestConfirmDialog;
import com.ixleren.app.fanluv.room.RoomActivity;
import com.ixleren.app.fanluv.service.EnterRoom3Request;
import com.ixleren.app.fanluv.service.EnterRoom3Response;
import com.ixleren.app.fanluv.service.GetRoom2Request;
import com.ixleren.app.fanluv.service.GetRoom2Response;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.RequestKeywordRequest;
import com.ixleren.app.fanluv.service.RequestKeywordResponse;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SearchSpaceRoomRequest;
import com.ixleren.app.fanluv.service.SearchSpaceRoomResponse;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.SpaceType;
import com.ixleren.app.fanluv.service.UserHeart;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.library.Logger;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.List;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the SpaceRoomListListener for its own adapter: the adapter calls back here to visit,
 * enter or request, and reads its room lists from here.
 */
public class SpaceSearchRoomResultActivity extends BaseActivity implements SpaceRoomListListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Overlay shown only while the search view is open; touching it closes the search.
     */
    @BindView(R.id.layout_Mask)
    LinearLayout mask;

    private SpaceRoomSearchListAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private MaterialSearchView searchView;
    /**
     * Starts as the "keyword" intent extra and is replaced by each submitted query.
     * SpaceRoomList_onRequest sends whatever value it holds then.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_search_room);

        ButterKnife.bind(this);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
        ab.setDisplayHomeAsUpEnabled(true);
        keyword = getIntent().getStringExtra("keyword");
        // The title is left unchanged when the activity was started without a keyword extra.
        if( keyword != null )
            toolbarTitle.setText(keyword);

        // The listener reads searchView, which is assigned further down, so it only works for
        // touches that come after onCreate finishes. Returning false leaves the touch unconsumed,
        // so the view still gets the event after the search closes.
        mask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(searchView.isSearchOpen()) {
                    searchView.closeSearch();
                }
                return false;
            }
        });
        // The mask starts hidden; the SearchViewListener below shows it when the search opens and
        // hides it when it closes.
        mask.setVisibility(View.INVISIBLE);

        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchView.setVoiceSearch(false);
        searchView.setEllipsize(true);
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query starts a new server search, which replaces the results and the
                // title.
                req_SearchSpaceRoom(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Logger.d("onQueryTextChange text ["+newText+"]");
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

        // The adapter gets this activity for its callbacks and list lookups, so it must be created
        // after the views are bound.
        adapter = new SpaceRoomSearchListAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.showRequestLayout(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks the server to add the user to a space. On success it marks the room as joined in both
     * cached lists, stores the returned heart state and space in UserData, restarts
     * MyHeartManager's countdown and refreshes the list. Status 1008 only refreshes the heart
     * state and shows that status's message.
     */
    void req_EnterRoom(SpaceInfo spaceInfo) {
        final UserData ud = UserData.getInstance();
        EnterRoom3Request req = new EnterRoom3Request();
        req.setUserId(ud.getUserInfo().getUserId());
        req.setSpaceId(spaceInfo.getSpaceId());

        Call<EnterRoom3Response> call = HttpService.api.enterRoom3(req);
        showNetworkProgress();
        call.enqueue(new retrofit2.Callback<EnterRoom3Response>() {
            @Override
            public void onResponse(Call<EnterRoom3Response> call, Response<EnterRoom3Response> response) {
                EnterRoom3Response res = response.body();
                if (res == null) { Logger.e(response.toString()); hideNetworkProgress(); return; }
                int code = res.getCode();
                // A non-zero code is a request-level error; the status checked next is read only
                // when the code is 0.
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    code = res.getStatus();
                    // Under status 1008 the returned heart counts are still stored and fed to
                    // MyHeartManager. No room is marked as a member.
                    if( code == 1008 ) {
                        ud.setUserHeart(res.getUserHeart());
                        UserHeart userHeart = ud.getUserHeart();
                        MyHeartManager.getInstance().init(userHeart.getRemainCount(), userHeart.getRemainSecond());

                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showDialog(message);
                    } else {
                        Assert.assertNotNull(res.getUserHeart());
                        Assert.assertNotNull(res.getSpaceInfo());

                        // update list
                        final SpaceInfo spaceInfo = res.getSpaceInfo();
                        // The joined room may sit in either list, so both are scanned, and every
                        // entry with the same id is flagged "y".
                        List<SpaceInfo> infos = SpaceRoomList_getOnRooms();
                        for( SpaceInfo info : infos ) {
                            if ( info.getSpaceId() == spaceInfo.getSpaceId())
                                info.setIsMember("y");
                        }

                        infos = SpaceRoomList_getOffRooms();
                        for( SpaceInfo info : infos ) {
                            if ( info.getSpaceId() == spaceInfo.getSpaceId())
                                info.setIsMember("y");
                        }

                        final UserData ud = UserData.getInstance();
                        ud.setUserHeart(res.getUserHeart());
                        ud.addUserSpace(res.getSpaceInfo());

                        UserHeart userHeart = ud.getUserHeart();
                        // MyHeartManager is reset from the newly stored counts, so its remaining
                        // count and seconds follow the server's values.
                        MyHeartManager.getInstance().init(userHeart.getRemainCount(), userHeart.getRemainSecond());

                        // The completion message is the format_enter_complete string filled with
                        // the name that SpaceType.getStarActivityName gives for the joined space.
                        String message = String.format( getString(R.string.format_enter_complete), SpaceType.getStarActivityName(spaceInfo));
                        showDialog(message);
                        adapter.notifyDataSetChanged();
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
         * Updates the keyword and title before the request is sent. They keep the new query even
         * if the search then fails, so a later keyword request uses it.
         */
        private void req_SearchSpaceRoom(String newText) {
        keyword = newText;
            toolbarTitle.setText(keyword);
        String userId = UserData.getInstance().getUserId();

        SearchSpaceRoomRequest req = new SearchSpaceRoomRequest();
        req.setUserId(userId);
        req.setKeyword(newText);

        Call<SearchSpaceRoomResponse> call = HttpService.api.searchSpaceRoom(req);
        showNetworkProgress();
        call.enqueue(new retrofit2.Callback<SearchSpaceRoomResponse>() {
            @Override
            public void onResponse(Call<SearchSpaceRoomResponse> call, Response<SearchSpaceRoomResponse> response) {
                SearchSpaceRoomResponse res = response.body();
                if (res == null) { Logger.e(response.toString()); hideNetworkProgress(); return; }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());
                    // Storing the response is what changes the adapter's data, because both list
                    // getters read it from ResponseData.
                    ResponseData.getInstance().setSearchSpaceRoomResponse(res);
                    adapter.notifyDataSetChanged();
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<SearchSpaceRoomResponse> call, Throwable t) {
                Logger.e(t.toString());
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
        // Ties the search view to the toolbar menu item, so tapping the item opens the search.
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search; only when the search is closed does it leave the
        // activity.
        if(searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void SpaceRoomList_onVisit(SpaceInfo info) {
        req_GetRoomRequest(info);
    }

    @Override
    public void SpaceRoomList_onEnter(final SpaceInfo spaceInfo) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        if( spaceInfo.getNeedHeart() == 0 )
            dialog.setMessage(getString(R.string.message_confirm_enter_space_free));
        else
            dialog.setMessage(getString(R.string.message_confirm_enter_space));
            dialog.setOnClickListener(new ConfirmDialog.OnClickListener() {
                @Override
                public void onPositiveClick() {
                    req_EnterRoom(spaceInfo);
                }

                @Override
                public void onNegativeClick() {

                }
            });
        dialog.show();
    }

    @Override
    public void SpaceRoomList_onRequest() {
        Logger.d("onRequest "+keyword);
        // Sends the current keyword: the intent extra, or the last submitted query if one was
        // made. It is null if neither exists.
        req_RequestKeyword(keyword);

    }

    /**
     * Sends the keyword with the user id. Server errors show as a toast here, unlike the dialogs
     * used by the other requests.
     */
    private void req_RequestKeyword(String keyword) {
        String userId = UserData.getInstance().getUserId();

        RequestKeywordRequest req = new RequestKeywordRequest();
        req.setUserId(userId);
        req.setKeyword(keyword);

        Call<RequestKeywordResponse> call = HttpService.api.requestKeyword(req);
        showNetworkProgress();
        call.enqueue(new retrofit2.Callback<RequestKeywordResponse>() {
            @Override
            public void onResponse(Call<RequestKeywordResponse> call, Response<RequestKeywordResponse> response) {
                RequestKeywordResponse res = response.body();
                if (res == null) { Logger.e(response.toString()); hideNetworkProgress(); return; }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showToast(message);
                } else {
                    Logger.d(res.toString());

                    // On success a RequestConfirmDialog is shown; its OK button only hides it.
                    final RequestConfirmDialog dialog = new RequestConfirmDialog(SpaceSearchRoomResultActivity.this);
                    dialog.onOkClick(new RequestConfirmDialog.Callback() {
                        @Override
                        public void onClick() {
                            dialog.hide();
                        }
                    });
                    dialog.show();
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<RequestKeywordResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Returns the "on" list of the search response stored in ResponseData. It is used both by the
     * adapter and by req_EnterRoom when marking membership.
     */
    @Override
    public List<SpaceInfo> SpaceRoomList_getOnRooms() {
        return ResponseData.getInstance().getSearchSpaceRoomResponse().getOnrooms();
    }

    @Override
    public List<SpaceInfo> SpaceRoomList_getOffRooms() {
        // Same source as the method above, returning the "off" list of the stored response.
        return ResponseData.getInstance().getSearchSpaceRoomResponse().getOffrooms();
    }


    /**
     * Requires a valid SpaceInfo, checked with a JUnit assertion. On success it stores the room's
     * letter lists in ResponseData and opens RoomActivity for that room.
     */
    private void req_GetRoomRequest(final SpaceInfo info) {

        Assert.assertTrue(info.isValid());

        UserData ud = UserData.getInstance();

        GetRoom2Request req = new GetRoom2Request();
        req.setSpaceId(info.getSpaceId());
        req.setUserId(ud.getUserInfo().getUserId());

        Call<GetRoom2Response> call = HttpService.api.getRoom2(req);
        showNetworkProgress();
        call.enqueue(new retrofit2.Callback<GetRoom2Response>() {
            @Override
            public void onResponse(Call<GetRoom2Response> call, Response<GetRoom2Response> response) {
                GetRoom2Response res = response.body();
                if (res == null) { Logger.e(response.toString()); hideNetworkProgress(); return; }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());
                    // The response is asserted valid before its letters and room data are read.
                    Assert.assertTrue(res.isValid());
                    ResponseData rd = ResponseData.getInstance();
                    // The best, fan and luv letter lists are handed over through the ResponseData
                    // singleton. The space, room and room-user info travel as intent extras.
                    rd.setBestLetterList( res.getBestLetters());
                    rd.setFanLetterList( res.getFanLetters());
                    rd.setLuvLetterList( res.getLuvLetters());

                    Intent intent = new Intent(SpaceSearchRoomResultActivity.this, RoomActivity.class);
                    intent.putExtra("space_info", info);
                    intent.putExtra("room_info", res.getRoomInfo());
                    intent.putExtra("room_user_info", res.getRoomUserInfo());

                    // RoomActivity is started only after the letter lists are stored, so they are
                    // already in ResponseData when it opens.
                    startActivity(intent);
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
}
