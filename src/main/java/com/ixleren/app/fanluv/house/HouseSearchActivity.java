/*
 * Runs a keyword search over the boards of one space and shows the hits in a list that can be
 * extended upward with newer posts and downward with older ones. Submitting a query clears the
 * result list and loads a first page; a top pull then prepends posts numbered above the current
 * maximum, and a bottom pull appends posts below the current minimum until a page comes back
 * empty. Every read and write of the results goes through the list held by ResponseData, which the
 * adapter reads via BoardListListener callbacks. Tapping a result fetches the full board and opens
 * BoardViewActivity, and a fling hides or shows the board type bar.
 */
package com.ixleren.app.fanluv.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.CachingLinearLayoutManager;
import com.ixleren.app.fanluv.service.Board;
import com.ixleren.app.fanluv.service.BoardType;
import com.ixleren.app.fanluv.service.GetBoardRequest;
import com.ixleren.app.fanluv.service.GetBoardResponse;
import com.ixleren.app.fanluv.service.GetBoardSearchListRequest;
import com.ixleren.app.fanluv.service.GetBoardSearchListResponse;
import com.ixleren.app.fanluv.service.HouseBoardType;
import com.ixleren.app.fanluv.service.HouseUserInfo;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.library.Logger;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HouseSearchActivity extends BaseActivity implements MaterialSearchView.OnQueryTextListener, MaterialSearchView.SearchViewListener, BoardListListener {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.refreshLayoutBottom) SwipeRefreshLayoutBottom refreshLayoutBottom;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.boardTypeLayout) FrameLayout boardTypeLayout;

    /**
     * Built from the layout in onCreate, not bound by ButterKnife; it is tied to the toolbar menu
     * item later in onCreateOptionsMenu, so that method must run after onCreate.
     */
    private MaterialSearchView searchView;
    private GestureDetectorCompat recyclerViewGestureDetector;
    /**
     * Space, user and board type list arrive from the launching intent or the saved bundle and are
     * passed through unchanged to BoardViewActivity; spaceInfo must be non-null before any request
     * is built.
     */
    private SpaceInfo spaceInfo;
    private HouseUserInfo houseUserInfo;
    private ArrayList<HouseBoardType> boardTypeList;
    private BoardListViewAdapter adapter;
    /**
     * Cleared only inside requestPrev's success path; once false, further bottom pulls return
     * without a request until requestSearch sets it back for a new keyword.
     */
    private boolean hasMoreBottomItems = true;
    /**
     * Empty means no search has been submitted yet; onCreate and onCreateOptionsMenu treat null or
     * empty alike, which matters because a restored bundle can put null here.
     */
    private String keyword = "";

    /**
     * Reads only the three context extras; keyword and the paging flag keep their defaults, so a
     * fresh launch starts with no search.
     */
    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ HouseSearchActivity.onRestoreFromIntent");
        spaceInfo = intent.getParcelableExtra("space_info");
        houseUserInfo = intent.getParcelableExtra("house_user_info");
        boardTypeList = intent.getParcelableArrayListExtra("board_type_list");
    }

    /**
     * Restores the keyword and paging flag along with the context, so after recreation the
     * previous results stay visible and the search field is not reopened; the keys must match
     * those written in onSaveToBundle.
     */
    @Override
    protected void onRestoreFromBundle(Bundle savedInstanceState) {
        super.onRestoreFromBundle(savedInstanceState);
        Logger.d("@@@@ HouseSearchActivity.onRestoreFromBundle");
        spaceInfo = savedInstanceState.getParcelable("space_info");
        houseUserInfo = savedInstanceState.getParcelable("house_user_info");
        boardTypeList = savedInstanceState.getParcelableArrayList("board_type_list");
        keyword = savedInstanceState.getString("keyword");
        hasMoreBottomItems = savedInstanceState.getBoolean("key_has_more_bottom_items");
    }

    @Override
    protected void onSaveToBundle(Bundle outState) {
        super.onSaveToBundle(outState);
        Logger.d("@@@@ HouseSearchActivity.onSaveToBundle");
        outState.putParcelable("space_info", spaceInfo);
        outState.putParcelable("house_user_info", houseUserInfo);
        outState.putParcelableArrayList("board_type_list", boardTypeList);
        outState.putString("keyword", keyword);
        outState.putBoolean("key_has_more_bottom_items", hasMoreBottomItems);
    }

    /**
     * Binding must precede every use of the annotated views, and the adapter must exist before any
     * request callback calls notify on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_search);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        ab.setDisplayHomeAsUpEnabled(true);

        // With no keyword, the shared search list is cleared so the screen starts empty; with a
        // restored keyword the list is left as it is and shown again by the new adapter.
        if(keyword == null || keyword.length() == 0) {
            BoardList_getItems().clear();
        }

        recyclerView.setLayoutManager(new CachingLinearLayoutManager(this));
        adapter = new BoardListViewAdapter(this, BoardListViewType.HOUSE);
        adapter.setBoardType(99);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // Only onFling acts; every other callback returns false or does nothing, so the detector
        // watches touches without consuming them.
        recyclerViewGestureDetector = new GestureDetectorCompat(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling whose start Y exceeds its end Y moved the finger upward, for example
                // from 800 to 300, which hides the bar; a downward fling from 300 to 800 shows it
                // again.
                boolean flingUp = e1.getY() > e2.getY();
                if(flingUp) {
                    boardTypeLayout.setVisibility(View.GONE);
                } else {
                    boardTypeLayout.setVisibility(View.VISIBLE);
                }

                return false;
            }
        });

        // Feeds every touch to the gesture detector before the list handles it, and returns false
        // so the RecyclerView keeps its own scrolling and item taps.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                recyclerViewGestureDetector.onTouchEvent(e);
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        searchView = (MaterialSearchView)findViewById(R.id.search_view);
        searchView.setVoiceSearch(false);
        searchView.setEllipsize(true);
        searchView.setOnQueryTextListener(this);
        searchView.setOnSearchViewListener(this);

        // A top pull asks for newer results, while a bottom pull asks for older ones through the
        // same path the adapter uses.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshTop();
            }
        });

        refreshLayoutBottom.setOnRefreshListener(new SwipeRefreshLayoutBottom.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BoardList_refreshBottom(0, true);
            }
        });
    }

    @Override
    public void BoardList_onClick(Board board) {
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        int boardNum = board.getBoardNum();
        GetBoardRequest req = new GetBoardRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setBoardType(board.getBoardType());
        req.setBoardNum(boardNum);
        req.setSetupVersion(Config.VERSION);

        Call<GetBoardResponse> call = HttpService.api.getBoard(req);
        showNetworkProgress();

        call.enqueue(new Callback<GetBoardResponse>() {
            @Override
            public void onResponse(Call<GetBoardResponse> call, Response<GetBoardResponse> response) {
                GetBoardResponse res = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP status or a body that cannot
                // be converted; the progress indicator still has to be hidden before returning.
                if(res == null) {
                    Logger.e(response.toString());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                // A nonzero code is a server-side error; its message is shown in a dialog and no
                // screen is opened.
                if(code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());

                    Intent intent = new Intent(HouseSearchActivity.this, BoardViewActivity.class);
                    intent.putExtra("space_info", spaceInfo);
                    intent.putExtra("house_user_info", houseUserInfo);
                    intent.putExtra("board_type", board.getBoardType());
                    intent.putExtra("board_view_mode", 3);
                    String name;
                    // board types 7 and 8 carry their own special names
                    if (board.getBoardType() == 7 || board.getBoardType() == 8) {
                        name = BoardType.getSpecialName(board.getBoardTypeName());
                    } else {
                        name = BoardType.getName(HouseSearchActivity.this, board.getBoardType());
                    }
                    intent.putExtra("board_type_name", name);
                    intent.putParcelableArrayListExtra("board_type_list", boardTypeList);

                    intent.putExtra("prev_board_nav", res.getPrev());
                    intent.putExtra("next_board_nav", res.getNext());

                    // Copies the fresh view count into the list's own Board object, so the list
                    // shows the updated count when the user comes back.
                    board.setViewCount(res.getBoard().getViewCount());
                    intent.putExtra("board", res.getBoard());

                    intent.putParcelableArrayListExtra("comment_list", res.getCommentList());

                    startActivity(intent);
                }

                // Reached after both the error dialog and the successful launch, so the indicator
                // is hidden on each path except the null-body one, which hides it itself.
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetBoardResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    @Override
    public List<Board> BoardList_getItems() {
        return ResponseData.getInstance().getSearchBoardList();
    }

    @Override
    public List<Board> BoardList_getHeadlineItems() {
        return null;
    }

    @Override
    public void BoardList_onClickHeadlineExpand() {

    }

    @Override
    public void BoardList_refreshBottom(int op, boolean isRefreshing) {
        requestPrev(isRefreshing);
    }

    /**
     * Lets the adapter know whether another bottom pull can return anything.
     */
    @Override
    public boolean BoardList_hasMoreBottomItems() {
        return hasMoreBottomItems;
    }

    @Override
    public int BoardList_getMinBoardNum() {
        List<Board> items = BoardList_getItems();
        return BoardListUtils.getMinBoardNum(items);
    }

    @Override
    public int BoardList_getMaxBoardNum() {
        List<Board> items = BoardList_getItems();
        return BoardListUtils.getMaxBoardNum(items);
    }

    private void onRefreshTop() {
        requestNext();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.house, menu);
        // Binding the menu item lets the search view open from the toolbar; it opens at once only
        // when no keyword is held, so a fresh screen starts at the input while a restored one
        // shows its results.
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);

        if(keyword == null || keyword.length() ==0) {
            searchView.showSearch();
        }

        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Empty queries and a repeat of the current keyword are ignored, so resubmitting the same
        // text does not clear and reload the list. Returning false leaves the search view's own
        // submit handling in place.
        if(query.length() != 0 && !keyword.equals(query)) {
            keyword = query;
            requestSearch(keyword);
        }

        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public void onSearchViewShown() {

    }

    @Override
    public void onSearchViewClosed() {

    }

    /**
     * Sends the current maximum board number with the keyword and inserts the returned boards at
     * index 0. For example, if the list's highest number is 120, the request carries 120 and the
     * reply is placed above the existing rows. The whole adapter is refreshed because every
     * existing position shifts.
     */
    private void requestNext() {
        String userId = UserData.getInstance().getUserId();
        GetBoardSearchListRequest req = new GetBoardSearchListRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        int maxBoardNum = BoardList_getMaxBoardNum();
        req.setBoardNum(maxBoardNum);
        req.setKeyword(keyword);
        req.setType(2); // 게시물번호보다큰게시판

        Call<GetBoardSearchListResponse> call = HttpService.api.getBoardSearchList(req);

        call.enqueue(new Callback<GetBoardSearchListResponse>() {
            @Override
            public void onResponse(Call<GetBoardSearchListResponse> call, Response<GetBoardSearchListResponse> response) {
                GetBoardSearchListResponse res = response.body();
                if(res == null) {
                    Logger.e(response.toString());
                    // Each exit of this callback stops the top spinner, which otherwise would stay
                    // visible.
                    refreshLayout.setRefreshing(false);
                    return;
                }
                int code = res.getCode();
                if(code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    List<Board> items = BoardList_getItems();
                    items.addAll(0, res.getBoards());
                    adapter.notifyDataSetChanged();
                }

                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<GetBoardSearchListResponse> call, Throwable t) {
                Logger.e(t.toString());
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * When the end was already reached, only the spinner is stopped and no request is sent.
     * Otherwise it sends the current minimum board number and appends the reply. isRefreshing
     * tells whether this call came from a pull gesture and so whether the bottom spinner must be
     * stopped afterward.
     */
    private void requestPrev(boolean isRefreshing) {
        if(!hasMoreBottomItems) {
            if(isRefreshing) {
                refreshLayoutBottom.setRefreshing(false);
            }

            return;
        }

        String userId = UserData.getInstance().getUserId();
        GetBoardSearchListRequest req = new GetBoardSearchListRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        int minBoardNum = BoardList_getMinBoardNum();
        req.setBoardNum(minBoardNum);
        req.setKeyword(keyword);
        req.setType(1); // 게시물번호보다작은게시판

        Call<GetBoardSearchListResponse> call = HttpService.api.getBoardSearchList(req);

        call.enqueue(new Callback<GetBoardSearchListResponse>() {
            @Override
            public void onResponse(Call<GetBoardSearchListResponse> call, Response<GetBoardSearchListResponse> response) {
                GetBoardSearchListResponse res = response.body();
                if(res == null) {
                    Logger.e(response.toString());
                    if(isRefreshing) {
                        refreshLayoutBottom.setRefreshing(false);
                    }
                    return;
                }
                int code = res.getCode();
                if(code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    List<Board> items = BoardList_getItems();
                    // A non-empty page is appended and announced as a ranged insert; with 20 rows
                    // already shown and 10 returned, rows 20 to 29 are reported. An empty page
                    // marks the end, while an error code leaves the flag unchanged so a later pull
                    // can retry.
                    if(res.getBoards().size() != 0) {
                        int position = items.size();
                        items.addAll(res.getBoards());
                        adapter.notifyItemRangeInserted(position, res.getBoards().size());
                    } else {
                        hasMoreBottomItems = false;
                    }
                }

                if(isRefreshing) {
                    refreshLayoutBottom.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<GetBoardSearchListResponse> call, Throwable t) {
                Logger.e(t.toString());
                if(isRefreshing) {
                    refreshLayoutBottom.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Starts a new search: the list is emptied and redrawn and the end-of-results flag is reset
     * before the request goes out. The minimum board number is taken from the list just cleared,
     * so it is whatever BoardListUtils returns for an empty list. The parameter hides the field of
     * the same name, and onQueryTextSubmit passes the same value to both.
     */
    private void requestSearch(String keyword) {
        BoardList_getItems().clear();
        adapter.notifyDataSetChanged();
        hasMoreBottomItems = true;

        String userId = UserData.getInstance().getUserId();
        GetBoardSearchListRequest req = new GetBoardSearchListRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        int minBoardNum = BoardList_getMinBoardNum();
        req.setBoardNum(minBoardNum);
        req.setKeyword(keyword);
        req.setType(1); // 게시물번호보다작은게시판

        Call<GetBoardSearchListResponse> call = HttpService.api.getBoardSearchList(req);
        // A first page uses the full-screen progress indicator instead of a pull spinner, since no
        // gesture started it.
        showNetworkProgress();

        call.enqueue(new Callback<GetBoardSearchListResponse>() {
            @Override
            public void onResponse(Call<GetBoardSearchListResponse> call, Response<GetBoardSearchListResponse> response) {
                GetBoardSearchListResponse res = response.body();
                if(res == null) {
                    Logger.e(response.toString());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                if(code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());
                    // The reply replaces the stored list wholesale instead of appending to it, so
                    // later BoardList_getItems calls return the new list.
                    ResponseData.getInstance().setSearchBoardList(res.getBoards());
                    adapter.notifyDataSetChanged();
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetBoardSearchListResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }
}
