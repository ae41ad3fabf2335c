/*
 * Search screen for rooms: the user types into a MaterialSearchView, and submitting sends a search
 * request, stores the response in the ResponseData singleton and opens
 * SpaceSearchRoomResultActivity with the keyword. A mask layout is visible only while the search
 * view is open, and touching it closes the search. The activity is also the SpaceRoomListListener
 * for its list adapter, so row taps lead either to a getRoom2 request that opens RoomActivity or
 * to a confirm dialog followed by an enterRoom3 request. Every request shows network progress,
 * enqueues a Retrofit call, shows the Result message for a non-zero code and hides progress on
 * each path. The room lists come from ResponseData's space room list response, which a successful
 * entry changes in place.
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
import com.ixleren.app.fanluv.room.RoomActivity;
import com.ixleren.app.fanluv.service.EnterRoom3Request;
import com.ixleren.app.fanluv.service.EnterRoom3Response;
import com.ixleren.app.fanluv.service.GetRoom2Request;
import com.ixleren.app.fanluv.service.GetRoom2Response;
import com.ixleren.app.fanluv.service.HttpService;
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
import retrofit2.Callback;
import retrofit2.HttpException;

/**
 * SpaceRoomSearchActivity
 */
public class SpaceRoomSearchActivity extends BaseActivity implements SpaceRoomListListener {

	/**
	 * Last submitted query; the search callback reads this field, not its argument, so a newer
	 * submit made before a response arrives decides the keyword passed on.
	 */
	private String keyword;

	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.recyclerView) RecyclerView recyclerView;
	@BindView(R.id.layout_Mask) LinearLayout mask;
	private SpaceRoomListAdapter adapter;
	private MaterialSearchView searchView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_space_search_room);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		ActionBar ab = getSupportActionBar();
		ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72); // set a custom icon for the default home button
		ab.setDisplayHomeAsUpEnabled(true); // show or hide the default home button

		// Returning false leaves the touch unconsumed; closing the search also hides the mask
		// through onSearchViewClosed.
		mask.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if (searchView.isSearchOpen()) {
					searchView.closeSearch();
				}
				return false;
			}
		});
		// Starts hidden because the search view starts closed; from here on the search view
		// listener drives its visibility.
		mask.setVisibility(View.INVISIBLE);

		// Assigned after the mask listener is set, which is fine because that listener reads
		// searchView only when a touch arrives.
		searchView = (MaterialSearchView) findViewById(R.id.search_view);
		searchView.setVoiceSearch(false);
		searchView.setEllipsize(true);
		searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				keyword = query;
				req_SearchSpaceRoom(keyword);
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
			public void onSearchViewShown () {
				mask.setVisibility(View.VISIBLE);
			}

			@Override
			public void onSearchViewClosed () {
				mask.setVisibility(View.INVISIBLE);
			}
		});

		// The activity is both context and listener, so the adapter reads its room lists through
		// SpaceRoomList_getOffRooms on every count and bind.
		adapter = new SpaceRoomListAdapter(this, this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		adapter.showRequestLayout(false);
		adapter.notifyDataSetChanged();
	}

	// Room 검색 요청
	private void req_SearchSpaceRoom(String newText) {
		// Requires a signed-in user, since getUserInfo() is dereferenced without a check.
		UserData ud = UserData.getInstance();

    	SearchSpaceRoomRequest req = new SearchSpaceRoomRequest();
    	req.setUserId(ud.getUserInfo().getUserId());
    	req.setKeyword(newText);

        Call<SearchSpaceRoomResponse> call = HttpService.api.searchSpaceRoom(req);
    	// Progress is shown before enqueue, and each callback path below ends by hiding it.
    	showNetworkProgress();
    	// Execute the call asynchronously. Get a positive or negative callback.
    	call.enqueue(new Callback<SearchSpaceRoomResponse>() {
            @Override
            public void onResponse(final Call<SearchSpaceRoomResponse> call, final retrofit2.Response<SearchSpaceRoomResponse> response) {
                SearchSpaceRoomResponse res = response.body();
                // A missing body is passed to onFailure as an HttpException, which only logs and
                // hides progress, so HTTP errors show no dialog; the return stops a second hide.
                if (res == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                int code = res.getCode();
                // A non-zero result code shows its Result message and keeps the user on this
                // screen.
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());

					// The result is kept in the shared ResponseData singleton; only the keyword
					// travels in the intent.
					ResponseData.getInstance().setSearchSpaceRoomResponse(res);

					// 방찾기 결과 화면으로 이동
					Intent intent = new Intent(SpaceRoomSearchActivity.this, SpaceSearchRoomResultActivity.class);
					intent.putExtra("keyword", keyword);
					startActivity(intent);
                }
                hideNetworkProgress();
            }
            @Override
            public void onFailure(final Call<SearchSpaceRoomResponse> call, final Throwable t) {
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
		// onCreateOptionsMenu runs after onCreate, so searchView is already set when the menu item
		// is attached.
		searchView.setMenuItem(item);
		return true;
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open search, and only a second back leaves the screen.
		if(searchView.isSearchOpen()) {
			searchView.closeSearch();
		} else {
			super.onBackPressed();
		}
	}


	@Override
	public void SpaceRoomList_onVisit(SpaceInfo spaceInfo) {
		// Status 3 shows a checking dialog instead of loading the room: type 1 gets the room text
		// and type 2 the house text, while any other type goes to AppAssert and the dialog still
		// shows without a message set.
		if (spaceInfo.getSpaceStatus() == 3) {
			OkDialog ok = new OkDialog(this);
			int spaceType = spaceInfo.getSpaceType();
			if (spaceType == 1) {
				ok.setMessage(getString(R.string.message_space_room_checking));
			} else if (spaceType == 2) {
				ok.setMessage(getString(R.string.message_space_house_checking));
			} else {
				AppAssert.assertTrue(false);
			}
			ok.show();
		} else {
			req_GetRoomRequest(spaceInfo);
		}
	}

	@Override
	public void SpaceRoomList_onEnter(final SpaceInfo spaceInfo) {
		ConfirmDialog dialog = new ConfirmDialog(this);
		// A needHeart of 0 picks the free-room wording; any other value, negative included, gets
		// the standard confirmation.
		if (spaceInfo.getNeedHeart() == 0) {
			dialog.setMessage(getString(R.string.message_confirm_enter_space_free)); // 무료방 메시지
		} else {
			dialog.setMessage(getString(R.string.message_confirm_enter_space));
		}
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
		Logger.d("onRequest " + keyword);
	}

	@Override
	public List<SpaceInfo> SpaceRoomList_getOnRooms() {
		// Both getters dereference getSpaceRoomListResponse() directly, so that response must be
		// stored before the adapter first counts rows; note this is not the search response stored
		// above.
		return ResponseData.getInstance().getSpaceRoomListResponse().getOnrooms();
	}

	@Override
	public List<SpaceInfo> SpaceRoomList_getOffRooms() {
		return ResponseData.getInstance().getSpaceRoomListResponse().getOffrooms();
	}

	/**
	 * Asks to join a space, and on success marks the matching rows as joined and refreshes the
	 * user's hearts and space list.
	 */
	void req_EnterRoom(final SpaceInfo spaceInfo) {
    	final UserData ud = UserData.getInstance();
        EnterRoom3Request req = new EnterRoom3Request();
        req.setUserId(ud.getUserInfo().getUserId());
        req.setSpaceId(spaceInfo.getSpaceId());

        Call<EnterRoom3Response> call = HttpService.api.enterRoom3(req);
        showNetworkProgress();
        // Execute the call asynchronously. Get a positive or negative callback.
        call.enqueue(new Callback<EnterRoom3Response>() {
            @Override
            public void onResponse(final Call<EnterRoom3Response> call, final retrofit2.Response<EnterRoom3Response> response) {
                EnterRoom3Response res = response.body();
                // A missing body logs the HTTP status and hides progress without a dialog, unlike
                // the search request, which goes through onFailure.
                if (res == null) {
                    Logger.e("enterRoom3 http " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
					showDialog(message);
                } else {
                    int status = res.getStatus();
                    // Status 1008, even with code 0, only refreshes heart state from the response
                    // and shows that status's message; membership is left unchanged.
                    if (status == 1008) {
                        ud.setUserHeart(res.getUserHeart());
                        UserHeart userHeart = ud.getUserHeart();
                        MyHeartManager.getInstance().init(userHeart.getRemainCount(), userHeart.getRemainSecond());
						String message = Result.getMessage(status);
						Logger.e(message);
						showDialog(message);
                    } else {
						// junit Assert throws AssertionFailedError if the success response lacks
						// hearts or space info.
						Assert.assertNotNull(res.getUserHeart());
						Assert.assertNotNull(res.getSpaceInfo());
						// This local shadows the parameter, so matching below uses the space
						// returned by the server.
						SpaceInfo spaceInfo = res.getSpaceInfo();
						// Each entry in both lists with the same spaceId is set to "y", so after
						// the rebind below the adapter routes the add button to onVisit instead of
						// onEnter.
						List<SpaceInfo> on_rooms = SpaceRoomList_getOnRooms();
						for (SpaceInfo si : on_rooms) {
							if (si.getSpaceId() == spaceInfo.getSpaceId()) {
								si.setIsMember("y");
							}
						}
						List<SpaceInfo> off_rooms = SpaceRoomList_getOffRooms();
						for (SpaceInfo si : off_rooms) {
							if (si.getSpaceId() == spaceInfo.getSpaceId()) {
								si.setIsMember("y");
							}
						}


                        // Shadows the outer ud with the same singleton instance.
                        UserData ud = UserData.getInstance();
                        ud.setUserHeart(res.getUserHeart());
                        ud.addUserSpace(res.getSpaceInfo());
                        UserHeart userHeart = ud.getUserHeart();
                        // The heart manager is reinitialised from the stored heart's remaining
                        // count and seconds, the same as in the 1008 branch.
                        MyHeartManager.getInstance().init(userHeart.getRemainCount(), userHeart.getRemainSecond());
						String message = String.format(getString(R.string.format_enter_complete), SpaceType.getStarActivityName(spaceInfo));
						showDialog(message);
                        // Rebinds the rows so that the changed isMember flags take effect.
                        adapter.notifyDataSetChanged();
					}
                }
                // Reached after both the error and the success branch, but not after the null-body
                // early return, which hides progress itself.
                hideNetworkProgress();
            }
            @Override
            public void onFailure(final Call<EnterRoom3Response> call, final Throwable t) {
                Logger.e(t.toString());
				hideNetworkProgress();
            }
        });
    }

	// 방입장 요청
	private void req_GetRoomRequest(final SpaceInfo spaceInfo) {
		// Precondition: the tapped space must pass isValid, otherwise junit Assert throws before
		// any request is made.
		Assert.assertTrue(spaceInfo.isValid());

		UserData ud = UserData.getInstance();
		GetRoom2Request req = new GetRoom2Request();
		req.setSpaceId(spaceInfo.getSpaceId());
		req.setUserId(ud.getUserInfo().getUserId());

		Call<GetRoom2Response> call = HttpService.api.getRoom2(req);
		showNetworkProgress();
		// Execute the call asynchronously. Get a positive or negative callback.
		call.enqueue(new Callback<GetRoom2Response>() {
			@Override
			public void onResponse(final Call<GetRoom2Response> call, final retrofit2.Response<GetRoom2Response> response) {
				GetRoom2Response res = response.body();
				if (res == null) {
					Logger.e("getRoom2 http " + response.code());
					hideNetworkProgress();
					return;
				}
				final int code = res.getCode();
				if (code != 0) {
					String message = Result.getMessage(code);
					Logger.e(Result.getMessage(code));
					showDialog(message);
				} else {
					Logger.d(res.toString());
					// The response must be valid before its letters and room data are used.
					Assert.assertTrue(res.isValid());
					ResponseData rd = ResponseData.getInstance();
					// The three letter lists go into ResponseData, while the space, room and
					// room-user info go into the intent; the space passed is the tapped row, not
					// server data.
					rd.setBestLetterList(res.getBestLetters());
					rd.setFanLetterList(res.getFanLetters());
					rd.setLuvLetterList(res.getLuvLetters());
					Intent intent;
					intent = new Intent(SpaceRoomSearchActivity.this, RoomActivity.class);
					intent.putExtra("space_info", spaceInfo); // 스페이스 정보
					intent.putExtra("room_info", res.getRoomInfo());
					intent.putExtra("room_user_info", res.getRoomUserInfo());
					startActivity(intent);
				}
				hideNetworkProgress();
			}

			@Override
			public void onFailure(final Call<GetRoom2Response> call, final Throwable t) {
				Logger.e(t.toString());
				hideNetworkProgress();
			}
		});
	}

}
