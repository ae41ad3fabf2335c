/*
 * Shows the news-letter feed in a RecyclerView and pages it from the server in both directions. A
 * top pull calls requestNext, which asks for boards newer than the largest loaded board number and
 * puts them at the front of the list. A bottom pull calls requestPrev, which asks for boards older
 * than the smallest board number and appends them, until an empty page turns bottom paging off.
 * The fragment is its own BoardListListener, so the adapter gets its items and starts loads
 * through the BoardList_ methods. setListener must be called before the view is created.
 */
package com.ixleren.app.fanluv.feed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.CachingLinearLayoutManager;
import com.ixleren.app.fanluv.house.BoardListListener;
import com.ixleren.app.fanluv.house.BoardListUtils;
import com.ixleren.app.fanluv.house.BoardListViewAdapter;
import com.ixleren.app.fanluv.house.BoardListViewType;
import com.ixleren.app.fanluv.service.Board;
import com.ixleren.app.fanluv.service.GetFeedNewsListRequest;
import com.ixleren.app.fanluv.service.GetFeedNewsListResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.library.Logger;

import java.util.List;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedNewsLetterFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BoardListListener {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;

    /**
     * Receives board clicks; onCreateView asserts it is non-null, so it has to be set through
     * setListener before the fragment's view is built.
     */
    private FeedListener listener;

    @BindView(R.id.refreshLayoutBottom) SwipeRefreshLayoutBottom refreshLayoutBottom;

    private BoardListViewAdapter adapter;

    /**
     * Starts true and is only ever set to false, when a bottom request returns an empty page;
     * nothing in this class sets it back, so bottom paging stays off for this instance after that.
     */
    private boolean hasMoreBottomItems = true;

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feed_list, container, false);
        ButterKnife.bind(this, view);

        Assert.assertNotNull(listener);

        // The adapter is given this fragment as its listener, so it reads rows through
        // BoardList_getItems rather than holding its own copy.
        adapter = new BoardListViewAdapter(getContext(), BoardListViewType.FEED);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new CachingLinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // bottom swipe refresh layout
        refreshLayoutBottom.setOnRefreshListener(new SwipeRefreshLayoutBottom.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The position argument is ignored by BoardList_refreshBottom; passing true makes
                // the request clear the bottom spinner when it ends.
                BoardList_refreshBottom(0, true);
            }
        });

        refreshLayout.setOnRefreshListener(this);

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRefresh() {
        requestNext();
    }

    private void requestPrev(final boolean showProgress) {

        // Once the end of the feed has been reached no request is sent, but a spinner the caller
        // showed must still be stopped or it keeps spinning.
        if (!hasMoreBottomItems) {
            if (showProgress) {
                refreshLayoutBottom.setRefreshing(false);
            }
            return;
        }

        String userId = UserData.getInstance().getUserId();
        GetFeedNewsListRequest req = new GetFeedNewsListRequest();
        req.setUserId(userId);
        // The smallest loaded board number is the anchor for the bottom request, and type 1 is the
        // value sent with it.
        int min = BoardList_getMinBoardNum();
        req.setBoardNum(min);
        req.setType(1);
        Call<GetFeedNewsListResponse> call = HttpService.api.getFeedNewsList(req);
        call.enqueue(new Callback<GetFeedNewsListResponse>() {
            @Override
            public void onResponse(Call<GetFeedNewsListResponse> call, Response<GetFeedNewsListResponse> response) {
                GetFeedNewsListResponse res = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP status; the spinner is
                // stopped here because the early return skips the shared reset below.
                if (res == null) {
                    Logger.e("HTTP " + response.code());
                    if (showProgress) {
                        refreshLayoutBottom.setRefreshing(false);
                    }
                    return;
                }
                int code = res.getCode();
                // A nonzero result code is only logged; the list and hasMoreBottomItems stay as
                // they were, so the next bottom pull tries again.
                if (code != 0) {
                    Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                } else {
                    if (res.getBoards().size() != 0) {
                        List<Board> items = BoardList_getItems();
                        // Notifies only the appended range, e.g. 20 loaded rows plus 10 returned
                        // gives notifyItemRangeInserted(20, 10).
                        int position = items.size();
                        items.addAll(res.getBoards());
                        adapter.notifyItemRangeInserted(position, items.size() - position);
                    } else {
                        hasMoreBottomItems = false;
                    }
                }

                if (showProgress) {
                    refreshLayoutBottom.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<GetFeedNewsListResponse> call, Throwable t) {
                Logger.e(t.toString());

                if (showProgress) {
                    refreshLayoutBottom.setRefreshing(false);
                }
            }
        });
    }

    private void requestNext() {
        String userId = UserData.getInstance().getUserId();
        GetFeedNewsListRequest req = new GetFeedNewsListRequest();
        req.setUserId(userId);
        // The largest loaded board number is the anchor for the top request, and type 2 is the
        // value sent with it.
        int max = BoardList_getMaxBoardNum();
        req.setBoardNum(max);
        req.setType(2);
        Call<GetFeedNewsListResponse> call = HttpService.api.getFeedNewsList(req);
        call.enqueue(new Callback<GetFeedNewsListResponse>() {
            @Override
            public void onResponse(Call<GetFeedNewsListResponse> call, Response<GetFeedNewsListResponse> response) {
                GetFeedNewsListResponse res = response.body();
                if (res == null) {
                    Logger.e("HTTP " + response.code());
                    refreshLayout.setRefreshing(false);
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                } else {
                    List<Board> items = BoardList_getItems();
                    // New boards go in at index 0, which shifts every existing position, so the
                    // whole data set is redrawn and not just a range.
                    items.addAll(0, res.getBoards());
                    adapter.notifyDataSetChanged();
                }

                // Runs after both success and a nonzero result code, so the top spinner always
                // stops once a body arrives.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<GetFeedNewsListResponse> call, Throwable t) {
                Logger.e(t.toString());
                refreshLayout.setRefreshing(false);
            }
        });

    }


    public void setListener(FeedListener listener) {
        this.listener = listener;
    }

    @Override
    public void BoardList_onClick(Board board) {
        listener.onClick_Board(board);
    }


    @Override
    public List<Board> BoardList_getItems() {
        // The list comes from the ResponseData singleton. requestPrev and requestNext add to
        // whatever list this returns and then notify the adapter.
        return ResponseData.getInstance().getNewsBoardList();
    }

    @Override
    public List<Board> BoardList_getHeadlineItems() {
        // Returns null, so this feed supplies no headline items.
        return null;
    }

    @Override
    public void BoardList_onClickHeadlineExpand() {
    }

    @Override
    public void BoardList_refreshBottom(final int position, final boolean showProgress) {
        requestPrev(showProgress);
    }

    @Override
    public boolean BoardList_hasMoreBottomItems() {
        return hasMoreBottomItems;
    }

    /**
     * Used as the anchor for bottom paging; BoardListUtils works out the value from the current
     * shared list.
     */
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

    /**
     * Redraws from the current shared list without fetching anything.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

}
