/*
 * Shows the houses that match a search keyword in a list, lets the user run a new search from the
 * toolbar search view, and handles the visit, enter and request actions from the list rows. A
 * successful search is stored in the ResponseData singleton. The adapter reads it back through
 * SpaceHouseList_getSpaceInfos, so each update only needs a notifyDataSetChanged. Visiting fetches
 * the house details and opens HouseActivity. Entering asks for confirmation, then calls
 * enterHouse3 and updates the user's hearts, spaces, notification topic and the matching row.
 * Every request shows network progress and hides it on each callback path: null body, error code,
 * success and failure.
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
import com.ixleren.app.fanluv.firebase.FirebaseUtils;
import com.ixleren.app.fanluv.house.HouseActivity;
import com.ixleren.app.fanluv.login.RequestConfirmDialog;
import com.ixleren.app.fanluv.service.EnterHouse3Request;
import com.ixleren.app.fanluv.service.EnterHouse3Response;
import com.ixleren.app.fanluv.service.GetHouseRequest;
import com.ixleren.app.fanluv.service.GetHouseResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.RequestKeywordRequest;
import com.ixleren.app.fanluv.service.RequestKeywordResponse;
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

public class SpaceSearchHouseResultActivity extends BaseActivity implements SpaceHouseListListener {

    /**
     * Both fields are filled by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    /**
     * Overlay that is visible only while the search view is open; touching it closes the search.
     */
    @BindView(R.id.layout_Mask) LinearLayout mask;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_search_house);
        ButterKnife.bind(this);

        // toolbar is bound by ButterKnife, so this must come after ButterKnife.bind.
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
        ab.setDisplayHomeAsUpEnabled(true);

        // The title is set only when the launching intent carries a keyword; keyword stays null
        // otherwise.
        keyword = getIntent().getStringExtra("keyword");
        if (keyword != null) {
            toolbarTitle.setText(keyword);
        }

        // searchView is read when a touch arrives, not when the listener is made, so assigning it
        // below is early enough. Returning false leaves the touch unconsumed.
        mask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (searchView.isSearchOpen()) {
                    searchView.closeSearch();
                }
                return false;
            }
        });
        // Starts hidden, because the search view starts closed.
        mask.setVisibility(View.INVISIBLE);

        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchView.setVoiceSearch(false);
        searchView.setEllipsize(true);

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query replaces the current keyword and reruns the search in this
                // same screen.
                req_SearchSpaceHouse(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Logger.d("onQueryTextChange text [" + newText + "]");
                return false;
            }
        });

        // Keeps the mask's visibility matched to whether the search view is open.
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

        adapter = new SpaceHouseListAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The adapter starts with its request layout shown; the list rows come from
        // SpaceHouseList_getSpaceInfos.
        adapter.showRequestLayout(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * The keyword and title change before the request is sent, so even a failed search changes
     * what SpaceHouseList_onRequest will ask for.
     */
    private void req_SearchSpaceHouse(String newText) {
        keyword = newText;
        toolbarTitle.setText(keyword);

        UserData ud = UserData.getInstance();

        SearchSpaceHouseRequest req = new SearchSpaceHouseRequest();
        req.setUserId(ud.getUserInfo().getUserId());
        req.setKeyword(newText);

        Call<SearchSpaceHouseResponse> call = HttpService.api.searchSpaceHouse(req);

        showNetworkProgress();

        call.enqueue(new Callback<SearchSpaceHouseResponse>() {
            @Override public void onResponse(Call<SearchSpaceHouseResponse> call, Response<SearchSpaceHouseResponse> response) {
                SearchSpaceHouseResponse res = response.body();
                // Retrofit gives a null body for non-2xx responses, so only the HTTP status is
                // logged and the list is left as it was.
                if (res == null) {
                    Logger.e("HTTP " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                // A nonzero result code is turned into text by Result.getMessage and shown in a
                // dialog; the stored results are not replaced.
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());

                    // The adapter pulls rows from this stored response, so storing it and
                    // notifying is enough to redraw the list.
                    ResponseData.getInstance().setSearchSpaceHouseResponse(res);

                    adapter.notifyDataSetChanged();
                }

                hideNetworkProgress();
            }
            @Override public void onFailure(Call<SearchSpaceHouseResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }


    @Override public void onToolbar_Close() {
        finish();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Links the toolbar search action to the search view; this relies on searchView having
        // been assigned in onCreate.
        searchView.setMenuItem(item);
        return true;
    }

    private MaterialSearchView searchView;

    /**
     * Back closes an open search first, and leaves the screen only when the search is already
     * closed.
     */
    @Override public void onBackPressed() {
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

//**********************************************************************
//    SpaceHouseListListener
//**********************************************************************
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    SpaceHouseListAdapter adapter;
    String keyword;

    /**
     * Visiting loads the house's boards and info before opening it; see req_GetHouseRequest.
     */
    @Override public void SpaceHouseList_onVisit(SpaceInfo spaceInfo) {
        req_GetHouseRequest(spaceInfo);
    }

    @Override public void SpaceHouseList_onEnter(SpaceInfo spaceInfo) {
        ConfirmDialog dialog = new ConfirmDialog(this);

        // A space with needHeart 0 gets the free-entry message; any other value gets the paid one.
        if (spaceInfo.getNeedHeart() == 0) {
            dialog.setMessage(getString(R.string.message_confirm_enter_space_free));
        } else {
            dialog.setMessage(getString(R.string.message_confirm_enter_space));
        }

        dialog.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                // Only the positive button sends the enter request; cancelling does nothing.
                req_EnterHouse(spaceInfo);
            }

            @Override
            public void onNegativeClick() {
            }
        });
        dialog.show();
    }

    @Override public void SpaceHouseList_onRequest() {
        Logger.d("onRequest " + keyword);
        // Sends the field keyword, which is either the intent's keyword or the last submitted
        // query.
        req_RequestKeyword(keyword);
    }

    /**
     * The parameter shadows the field of the same name. Unlike the other requests, an error code
     * here is shown as a toast, not a dialog.
     */
    private void req_RequestKeyword(String keyword) {
        String userId = UserData.getInstance().getUserId();

        RequestKeywordRequest req = new RequestKeywordRequest();
        req.setUserId(userId);
        req.setKeyword(keyword);

        Call<RequestKeywordResponse> call = HttpService.api.requestKeyword(req);

        showNetworkProgress();

        call.enqueue(new Callback<RequestKeywordResponse>() {
            @Override public void onResponse(Call<RequestKeywordResponse> call, Response<RequestKeywordResponse> response) {
                RequestKeywordResponse res = response.body();
                if (res == null) {
                    Logger.e("HTTP " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showToast(message);
                } else {
                    Logger.d(res.toString());

                    // On success, a confirm dialog is shown whose OK button only hides it.
                    final RequestConfirmDialog dialog = new RequestConfirmDialog(SpaceSearchHouseResultActivity.this);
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
            @Override public void onFailure(Call<RequestKeywordResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });

    }

    @Override public List<SpaceInfo> SpaceHouseList_getSpaceInfos() {
        // Returns the list held inside the stored search response, so changes made to its items in
        // req_EnterHouse show up in the adapter.
        return ResponseData.getInstance().getSearchSpaceHouseResponse().getHouses();
    }


//**********************************************************************
//    SpaceHouseList
//**********************************************************************
    private void req_GetHouseRequest(final SpaceInfo spaceInfo) {
        // junit's assertTrue throws an AssertionFailedError when the space info is not valid,
        // before any request is made.
        Assert.assertTrue(spaceInfo.isValid());

        final UserData ud = UserData.getInstance();

        GetHouseRequest req = new GetHouseRequest();
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setUserId(ud.getUserInfo().getUserId());

        Call<GetHouseResponse> call = HttpService.api.getHouse(req);

        showNetworkProgress();

        call.enqueue(new Callback<GetHouseResponse>() {
            @Override public void onResponse(Call<GetHouseResponse> call, Response<GetHouseResponse> response) {
                GetHouseResponse res = response.body();
                if (res == null) {
                    Logger.e("HTTP " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    // Boards and headlines go into the ResponseData singleton, while the other
                    // parts of the response travel as intent extras.
                    ResponseData rd = ResponseData.getInstance();
                    rd.setBoardList(res.getBoards());
                    rd.setHeadlineList(res.getHeadlines());

                    Logger.d(res.toString());

                    Intent intent = new Intent(SpaceSearchHouseResultActivity.this, HouseActivity.class);
                    intent.putExtra("space_info", spaceInfo);
                    intent.putExtra("house_user_info", res.getHouseUserInfo());
                    // putParcelableArrayListExtra requires getBoardTypes to return an ArrayList of
                    // Parcelable items.
                    intent.putParcelableArrayListExtra("board_type_list", res.getBoardTypes());
                    intent.putExtra("house_info", res.getHouseInfo());
                    startActivity(intent);
                }

                hideNetworkProgress();
            }
            @Override public void onFailure(Call<GetHouseResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    private void req_EnterHouse(final SpaceInfo spaceInfo) {
        UserData ud = UserData.getInstance();

        EnterHouse3Request req = new EnterHouse3Request();
        req.setUserId(ud.getUserInfo().getUserId());
        req.setSpaceId(spaceInfo.getSpaceId());

        Call<EnterHouse3Response> call = HttpService.api.enterHouse3(req);

        showNetworkProgress();

        call.enqueue(new Callback<EnterHouse3Response>() {
            @Override public void onResponse(Call<EnterHouse3Response> call, Response<EnterHouse3Response> response) {
                EnterHouse3Response res = response.body();
                if (res == null) {
                    Logger.e("HTTP " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    // A result code of 0 only means the call was handled; status decides the
                    // outcome. Status 1008 refreshes the heart state and shows its message, status
                    // 0 is a completed entry, and any other status is only logged.
                    int status = res.getStatus();
                    if (status == 1008) {
                        UserData ud = UserData.getInstance();
                        ud.setUserHeart(res.getUserHeart());

                        UserHeart userHeart = ud.getUserHeart();
                        // Resets the heart manager from the server's remaining count and remaining
                        // seconds, so the local state matches the response.
                        MyHeartManager.getInstance().init(userHeart.getRemainCount(), userHeart.getRemainSecond());

                        String message = Result.getMessage(status);
                        Logger.e(message);
                        showDialog(message);
                    } else if (status == 0) {
                        Assert.assertNotNull(res.getUserHeart());
                        Assert.assertNotNull(res.getSpaceInfo());

                        // This local variable from the response shadows the method's spaceInfo
                        // parameter; it is matched to the listed rows by space id.
                        SpaceInfo spaceInfo = res.getSpaceInfo();

                        List<SpaceInfo> infos = SpaceHouseList_getSpaceInfos();
                        // Marks the first row with the same space id as a member ("y"), so its
                        // item view switches to the visit label; the loop stops after that match.
                        for (SpaceInfo info : infos) {
                            if (spaceInfo.getSpaceId() == info.getSpaceId()) {
                                info.setIsMember("y");
                                break;
                            }
                        }

                        UserData ud = UserData.getInstance();
                        ud.setUserHeart(res.getUserHeart());
                        // Adds the entered space to the user's spaces and then reinitialises the
                        // heart manager from the updated heart data.
                        ud.addUserSpace(res.getSpaceInfo());

                        UserHeart userHeart = ud.getUserHeart();
                        MyHeartManager.getInstance().init(userHeart.getRemainCount(), userHeart.getRemainSecond());

                        // Subscribes to the newsletter topic for the entered space's id.
                        FirebaseUtils.getInstance().addNewsLetterTopic(res.getSpaceInfo().getSpaceId());

                        adapter.notifyDataSetChanged();

                        // The confirmation text is built from the format_enter_complete resource
                        // and the name that SpaceType.getStarActivityName gives for the entered
                        // space.
                        String message = String.format(getString(R.string.format_enter_complete), SpaceType.getStarActivityName(spaceInfo));
                        showDialog(message);
                    } else {
                        // For other statuses no dialog is shown and the list is not changed.
                        Logger.d(res.toString());
                    }
                }

                hideNetworkProgress();
            }
            @Override public void onFailure(Call<EnterHouse3Response> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }
}
