/*
 * Searches the letters of one space by keyword and lists them, keeping the results in the shared
 * ResponseData search list that SearchLetterListViewAdapter reads for every row. Submitting a new
 * query empties that list and loads a fresh page. Pulling down at the top asks the server for
 * letters relative to the highest letter number held and puts them first. Pulling up at the bottom
 * asks for letters relative to the lowest and appends them. Tapping a row fetches the full letter
 * with its comments and opens LetterViewActivity, and the like callback posts a like and updates
 * the passed Letter. The space and the keyword survive recreation through the intent and the saved
 * state bundle.
 */
package com.ixleren.app.fanluv.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.service.GetLetterRequest;
import com.ixleren.app.fanluv.service.GetLetterResponse;
import com.ixleren.app.fanluv.service.GetLetterSearchListRequest;
import com.ixleren.app.fanluv.service.GetLetterSearchListResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Letter;
import com.ixleren.app.fanluv.service.LikeLetterRequest;
import com.ixleren.app.fanluv.service.LikeLetterResponse;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.library.Logger;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Serves as the listener for the search box and as the LetterClickListener for the rows, so row
 * taps come back here through the adapter.
 */
public class RoomSearchActivity extends BaseActivity
        implements MaterialSearchView.OnQueryTextListener, MaterialSearchView.SearchViewListener,
        LetterClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.refreshLayoutBottom)
    SwipeRefreshLayoutBottom refreshLayoutBottom;

    private SearchLetterListViewAdapter adapter;

    /**
     * Space being searched. Every request reads its space id from it, so it must be set from the
     * intent or the saved bundle before any request runs.
     */
    private SpaceInfo spaceInfo;

    private MaterialSearchView searchView;

    /**
     * Last submitted query. It starts empty, so the first non-empty submit counts as new. It is
     * sent with every list request, so pages loaded by either refresh stay within the same search.
     */
    private String keyword = "";

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);

        Logger.d("@@@@ DefaultBaseActivity.onRestoreFromIntent");

        // Read under the same "space_info" key that onSaveToBundle writes and that
        // LetterViewActivity is given.
        spaceInfo = intent.getParcelableExtra("space_info");
    }

    @Override
    protected void onRestoreFromBundle(Bundle savedInstanceState) {
        super.onRestoreFromBundle(savedInstanceState);

        Logger.d("@@@@ DefaultBaseActivity.onRestoreFromBundle");

        spaceInfo = savedInstanceState.getParcelable("space_info");
        // Bundle.getString gives null when there is no keyword entry, which is why onCreate and
        // onCreateOptionsMenu test for null as well as for empty.
        keyword = savedInstanceState.getString("keyword");

    }

    @Override
    protected void onSaveToBundle(Bundle outState) {
        super.onSaveToBundle(outState);

        Logger.d("@@@@ DefaultBaseActivity.onSaveToBundle");

        // These keys must match the ones read back in onRestoreFromBundle.
        outState.putParcelable("space_info", spaceInfo);
        outState.putString("keyword", keyword);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_room_search);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        ab.setDisplayHomeAsUpEnabled(true);

        // no restored search: start with an empty result list
        if(keyword == null || keyword.length() == 0) {
            // The list lives in a singleton that outlives this screen, so without the clear a
            // previous search's letters would appear before any query is made.
            ResponseData.getInstance().getSearchLetterList().clear();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The listener is set before setAdapter because each ViewHolder copies it into its item
        // view when the holder is created.
        adapter = new SearchLetterListViewAdapter(this);
        adapter.setOnClickListener(this);
        recyclerView.setAdapter(adapter);

        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchView.setVoiceSearch(false);
        searchView.setEllipsize(true);
        searchView.setOnQueryTextListener(this);
        searchView.setOnSearchViewListener(this);

        // Pull-down at the top loads letters beyond the highest letter number currently listed.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshTop();
            }
        });

        // Pull-up at the bottom loads letters beyond the lowest letter number currently listed.
        refreshLayoutBottom.setOnRefreshListener(new SwipeRefreshLayoutBottom.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshBottom();
            }
        });
    }

    private void onRefreshBottom() {
        requestPrev();
    }

    private void onRefreshTop() {
        requestNext();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.house, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);

        // Opens the search box at once only when no keyword was restored, so a recreated screen
        // shows its earlier results instead of an empty query.
        if(keyword == null || keyword.length() == 0) {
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
        // text does not clear and reload the list.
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
     * Scans the shared list for the lowest letter number, starting from 999999999, which is
     * returned unchanged when the list is empty or null. With numbers 40, 37 and 52 it returns 37.
     */
    private int getMinLetterNum() {
        int min = 999999999;

        List<Letter> items = ResponseData.getInstance().getSearchLetterList();
        if(items != null) {
            for (Letter letter : items) {
                if (letter.getLetterNum() < min) {
                    min = letter.getLetterNum();
                }
            }
        }

        return min;
    }

    /**
     * Highest letter number in the shared list, or 0 when it is empty. With numbers 40, 37 and 52
     * it returns 52.
     */
    private int getMaxLetterNum() {
        int max = 0;

        List<Letter> items = ResponseData.getInstance().getSearchLetterList();
        for(Letter letter : items) {
            if( max < letter.getLetterNum() ) {
                max = letter.getLetterNum();
            }
        }

        return max;
    }

    /**
     * Sends type 2 with the highest letter number held, the current keyword and the space, and
     * inserts the returned letters ahead of the existing rows. Every outcome stops the top refresh
     * spinner, including a missing body and a failed call.
     */
    private void requestNext() {
        String userId = UserData.getInstance().getUserId();

        GetLetterSearchListRequest req = new GetLetterSearchListRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        int maxLetterNum = getMaxLetterNum();
        req.setLetterNum(maxLetterNum);
        req.setKeyword(keyword);
        req.setType(2);

        Call<GetLetterSearchListResponse> call = HttpService.api.getLetterSearchList(req);
        call.enqueue(new Callback<GetLetterSearchListResponse>() {
            @Override
            public void onResponse(Call<GetLetterSearchListResponse> call, Response<GetLetterSearchListResponse> response) {
                GetLetterSearchListResponse res = response.body();
                if (res == null) {
                    Logger.e(response.message());
                    refreshLayout.setRefreshing(false);
                    return;
                }

                int code = res.getCode();
                // A non-zero code means the server refused the request. Its text from Result is
                // logged and shown in a dialog, and the list is left as it was.
                if (code != 0) {
                    String message = Result.getMessage(code);

                    Logger.e(Result.getMessage(code));

                    showDialog(message);
                } else {
                    Logger.d(res.toString());

                    // newer letters go to the front
                    List<Letter> items = ResponseData.getInstance().getSearchLetterList();
                    // Inserting at index 0 keeps the returned letters in their received order,
                    // ahead of every earlier row.
                    items.addAll(0, res.getLetters());

                    adapter.notifyDataSetChanged();
                }

                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<GetLetterSearchListResponse> call, Throwable t) {
                Logger.e(t.toString());

                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Bottom counterpart of requestNext. It sends type 1 with the lowest letter number held and
     * appends the results after the existing rows, stopping only the bottom spinner.
     */
    private void requestPrev() {
        String userId = UserData.getInstance().getUserId();

        GetLetterSearchListRequest req = new GetLetterSearchListRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        int minLetterNum = getMinLetterNum();
        req.setLetterNum(minLetterNum);
        req.setKeyword(keyword);
        req.setType(1);

        Call<GetLetterSearchListResponse> call = HttpService.api.getLetterSearchList(req);
        call.enqueue(new Callback<GetLetterSearchListResponse>() {
            @Override
            public void onResponse(Call<GetLetterSearchListResponse> call, Response<GetLetterSearchListResponse> response) {
                GetLetterSearchListResponse res = response.body();
                if (res == null) {
                    // A response without a body is passed to onFailure as an HttpException, so
                    // logging and stopping the bottom spinner happen in one place.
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

                    // append
                    List<Letter> items = ResponseData.getInstance().getSearchLetterList();
                    items.addAll(res.getLetters());

                    adapter.notifyDataSetChanged();
                }

                refreshLayoutBottom.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<GetLetterSearchListResponse> call, Throwable t) {
                Logger.e(t.toString());

                refreshLayoutBottom.setRefreshing(false);
            }
        });
    }

    /**
     * Starts a new search. The list is emptied and redrawn first, so getMinLetterNum then returns
     * 999999999, and the type 1 request starts from that bound rather than from the old results.
     */
    private void requestSearch(String keyword) {
        ResponseData.getInstance().getSearchLetterList().clear();
        adapter.notifyDataSetChanged();

        String userId = UserData.getInstance().getUserId();

        GetLetterSearchListRequest req = new GetLetterSearchListRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        int minLetterNum = getMinLetterNum();
        req.setLetterNum(minLetterNum);
        req.setKeyword(keyword);
        req.setType(1);

        Call<GetLetterSearchListResponse> call = HttpService.api.getLetterSearchList(req);

        // The progress indicator shown here is hidden on every callback path: missing body, error
        // code, success and failure.
        showNetworkProgress();

        call.enqueue(new Callback<GetLetterSearchListResponse>() {
            @Override
            public void onResponse(Call<GetLetterSearchListResponse> call, Response<GetLetterSearchListResponse> response) {
                GetLetterSearchListResponse res = response.body();
                if (res == null) {
                    Logger.e(response.message());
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

                    // replace the result list
                    ResponseData.getInstance().setSearchLetterList(res.getLetters());

                    adapter.notifyDataSetChanged();
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetLetterSearchListResponse> call, Throwable t) {
                Logger.e(t.toString());

                hideNetworkProgress();
            }
        });
    }

    /**
     * Called from a row tap with that row's letter type. It fetches the letter by number and type,
     * and on success opens LetterViewActivity with the fetched letter, its comment list, the space
     * and the type. Nothing opens on a missing body, an error code or a failure.
     */
    @Override
    public void Letter_onClick_Letter(final int letterType, final Letter letter) {
        String userId = UserData.getInstance().getUserId();

        GetLetterRequest req = new GetLetterRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setLetterNum(letter.getLetterNum());
        req.setLetterType(letterType);

        Call<GetLetterResponse> call = HttpService.api.getLetter(req);

        showNetworkProgress();

        call.enqueue(new Callback<GetLetterResponse>() {
            @Override
            public void onResponse(Call<GetLetterResponse> call, Response<GetLetterResponse> response) {
                GetLetterResponse res = response.body();
                if (res == null) {
                    Logger.e(response.message());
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

                    Intent intent = new Intent(RoomSearchActivity.this, LetterViewActivity.class);

                    intent.putExtra("letter_type", letterType);
                    intent.putExtra("space_info", spaceInfo);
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

    @Override
    public void Letter_onClick_Like(int letterType, final Letter letter) {
        UserData ud = UserData.getInstance();
        if (letter.getUserId().equals(ud.getUserInfo().getUserId())) {
            showToast(getString(R.string.message_unable_like_letter));
        } else {
            LikeLetterRequest req = new LikeLetterRequest();
            req.setUserId(ud.getUserInfo().getUserId());
            req.setSpaceId(spaceInfo.getSpaceId());
            req.setLetterNum(letter.getLetterNum());

            Call<LikeLetterResponse> call = HttpService.api.likeLetter(req);
            showNetworkProgress();
            call.enqueue(new Callback<LikeLetterResponse>() {
                @Override
                public void onResponse(Call<LikeLetterResponse> call, Response<LikeLetterResponse> response) {
                    LikeLetterResponse res = response.body();
                    if (res == null) {
                        // A missing body goes through onFailure, so the progress indicator is
                        // hidden there.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    int code = res.getCode();
                    if (code != 0) {
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showDialog(message);
                    } else {
                        // Updates the passed Letter itself with the server's type and counts, and
                        // marks it liked with "y", rather than reloading the list. The response is
                        // also handed to ResponseData before the rows are redrawn.
                        letter.setLetterType(res.getLetterType());
                        letter.setLikeCount(res.getLikeCount());
                        letter.setBestLikeCount(res.getBestLikeCount());
                        letter.setLikeComplete("y");
                        ResponseData.getInstance().set(res);
                        adapter.notifyDataSetChanged();
                        showToast(getString(R.string.message_like_complete));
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

    @Override
    public void Letter_onClick_Stamp(Letter letter) {
        Intent intent = new Intent(this, RoomStampInfoActivity.class);
        startActivity(intent);
    }
}
