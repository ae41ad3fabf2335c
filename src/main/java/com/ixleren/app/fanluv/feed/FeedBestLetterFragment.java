/*
 * Shows the best-letter list in a RecyclerView whose rows come from the best-letter list held in
 * the ResponseData singleton, which FeedActivity fills. Pulling down at the top sends the current
 * largest best number with type 2 and inserts the returned letters at the front. Pulling at the
 * bottom sends the smallest with type 1 and appends the returned letters; an empty page turns
 * hasMoreBottomItems off. Tapping a letter fetches it with its comments and opens
 * LetterViewActivity. Liking a letter sends a like request, then updates the letter and
 * ResponseData and redraws the list.
 */
package com.ixleren.app.fanluv.feed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseFragment;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.CachingLinearLayoutManager;
import com.ixleren.app.fanluv.room.LetterClickListener;
import com.ixleren.app.fanluv.room.LetterListListener;
import com.ixleren.app.fanluv.room.LetterListUtils;
import com.ixleren.app.fanluv.room.LetterListViewAdapter;
import com.ixleren.app.fanluv.room.LetterViewActivity;
import com.ixleren.app.fanluv.room.RoomStampInfoActivity;
import com.ixleren.app.fanluv.service.GetFeedLetterListRequest;
import com.ixleren.app.fanluv.service.GetFeedLetterListResponse;
import com.ixleren.app.fanluv.service.GetLetterFromNotifyRequest;
import com.ixleren.app.fanluv.service.GetLetterFromNotifyResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Letter;
import com.ixleren.app.fanluv.service.LikeLetterRequest;
import com.ixleren.app.fanluv.service.LikeLetterResponse;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.library.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FeedBestLetterFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, LetterListListener, LetterClickListener {

    /**
     * Set by the host activity through setListener. It is not saved, so it must be set again
     * whenever the fragment is recreated.
     */
    private FeedListener listener;

    /**
     * refreshLayoutBottom handles the pull at the end of the list, and refreshLayout handles the
     * pull-down at the top.
     */
    @BindView(R.id.refreshLayoutBottom) SwipeRefreshLayoutBottom refreshLayoutBottom;
    @BindView(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    @BindString(R.string.message_like_complete) String message_like_complete;
    @BindString(R.string.message_unable_like_letter) String message_cannot_like;

    private LetterListViewAdapter adapter;
    /**
     * Starts true and becomes false once a bottom fetch returns no letters. After that, a bottom
     * pull only stops the spinner. Nothing in this class sets it back to true.
     */
    private boolean hasMoreBottomItems = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feed_list, container, false);
        ButterKnife.bind(this, view);

        // The adapter gets this fragment both as its list source (LetterListListener) and as its
        // click handler.
        adapter = new LetterListViewAdapter(getContext());
        adapter.setListListener(this);
        adapter.setClickListener(this);
        recyclerView.setLayoutManager(new CachingLinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        refreshLayoutBottom.setOnRefreshListener(new SwipeRefreshLayoutBottom.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The position argument is ignored further down. showProgress is true because the
                // bottom layout is already showing its spinner, and the spinner has to be stopped
                // when the request ends.
                LetterList_refreshBottom(0, true);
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
        // A pull-down at the top fetches the next page and inserts it at the front.
        requestNext();
    }

    /**
     * Loads the page past the current smallest best number. When showProgress is true, every exit
     * stops the bottom spinner, including the early exit once no more items are left.
     */
    private void requestPrev(final boolean showProgress) {
        if (!hasMoreBottomItems) {
            if (showProgress) refreshLayoutBottom.setRefreshing(false);
        } else {
            String userId = UserData.getInstance().getUserId();
            GetFeedLetterListRequest req = new GetFeedLetterListRequest();
            req.setUserId(userId);
            int min = LetterList_getMinLetterNum();
            req.setBestNum(min);
            req.setType(1);

            Call<GetFeedLetterListResponse> call = HttpService.api.getFeedLetterList(req);
            call.enqueue(new Callback<GetFeedLetterListResponse>() {
                @Override
                public void onResponse(Call<GetFeedLetterListResponse> call, Response<GetFeedLetterListResponse> response) {
                    GetFeedLetterListResponse res = response.body();
                    if (res == null) {
                        // A null body is routed to onFailure wrapped in an HttpException, so
                        // logging and stopping the spinner happen in one place.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    int code = res.getCode();
                    // A nonzero code is only logged. The list stays as it is and no dialog is
                    // shown.
                    if (code != 0) {
                        Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                    } else {
                        // An empty page ends bottom paging for the rest of this fragment's life. A
                        // non-empty page is appended to the ResponseData list, and the adapter is
                        // told to redraw.
                        if (res.getLetters().size() != 0) {
                            List<Letter> items = ResponseData.getInstance().getFeedBestLetterList();
                            items.addAll(res.getLetters());
                            adapter.notifyDataSetChanged();
                        } else {
                            hasMoreBottomItems = false;
                        }
                    }
                    if (showProgress) refreshLayoutBottom.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<GetFeedLetterListResponse> call, Throwable t) {
                    Logger.e(t.toString());
                    if (showProgress) refreshLayoutBottom.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Unlike requestPrev, this always queries, with no end flag. An empty result inserts nothing,
     * and the top spinner is stopped on every path.
     */
    private void requestNext() {
        String userId = UserData.getInstance().getUserId();
        GetFeedLetterListRequest req = new GetFeedLetterListRequest();
        req.setUserId(userId);
        int max = LetterList_getMaxLetterNum();
        req.setBestNum(max);
        req.setType(2);

        Call<GetFeedLetterListResponse> call = HttpService.api.getFeedLetterList(req);
        call.enqueue(new Callback<GetFeedLetterListResponse>() {
            @Override
            public void onResponse(Call<GetFeedLetterListResponse> call, Response<GetFeedLetterListResponse> response) {
                GetFeedLetterListResponse res = response.body();
                if (res == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                } else {
                    List<Letter> items = ResponseData.getInstance().getFeedBestLetterList();
                    // The returned letters are inserted at index 0, ahead of the existing rows, in
                    // the order the server returned them.
                    items.addAll(0, res.getLetters());
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<GetFeedLetterListResponse> call, Throwable t) {
                Logger.e(t.toString());
                refreshLayout.setRefreshing(false);
            }
        });
    }

    public void setListener(FeedListener listener) {
        this.listener = listener;
    }

    @Override
    public List<Letter> LetterList_getItems() {
        return ResponseData.getInstance().getFeedBestLetterList();
    }

    @Override
    public void LetterList_refreshBottom(int position, boolean showProgress) {
        // The position is ignored, and paging always continues from the smallest best number in
        // the list.
        requestPrev(showProgress);
    }

    @Override
    public boolean LetterList_hasMoreBottomItems() {
        return hasMoreBottomItems;
    }

    @Override
    public int LetterList_getMaxLetterNum() { // 편지 또는 소식 중 가장 큰 값
        // The value is computed from the current list on every call, so after a prepend the next
        // top request uses the new maximum.
        List<Letter> items = LetterList_getItems();
        return LetterListUtils.getMaxBestNum(items);
    }

    @Override
    public int LetterList_getMinLetterNum() { // 편지 또는 소식 중 가장 작은 값
        List<Letter> items = LetterList_getItems();
        return LetterListUtils.getMinBestNum(items);
    }

    /**
     * LetterClickListener
     */
    @Override
    public void Letter_onClick_Letter(int letterType, Letter letter) {
        showLetter(letter);
    }

    @Override
    public void Letter_onClick_Like(int letterType, Letter letter) {
        likeLetter(letterType, letter);
    }

    /**
     * Opens the stamp info screen without extras; the tapped letter is not passed on.
     */
    @Override
    public void Letter_onClick_Stamp(Letter letter) {
        Intent intent = new Intent(getContext(), RoomStampInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Fetches the full letter by space id and letter number. The opened screen gets the server's
     * copy and comment list, not the tapped row.
     */
    private void showLetter(Letter letter) {
        String userId = UserData.getInstance().getUserId();
        GetLetterFromNotifyRequest req = new GetLetterFromNotifyRequest();
        req.setUserId(userId);
        req.setNum(0);
        req.setSpaceId(letter.getSpaceId());
        req.setLetterNum(letter.getLetterNum());
        Logger.d(req.toString());

        Call<GetLetterFromNotifyResponse> call = HttpService.api.getLetterFromNotify(req);
        showNetworkProgress();
        call.enqueue(new Callback<GetLetterFromNotifyResponse>() {
            @Override
            public void onResponse(Call<GetLetterFromNotifyResponse> call, Response<GetLetterFromNotifyResponse> response) {
                GetLetterFromNotifyResponse res = response.body();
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
                    // This local shadows the tapped letter. The letter type and the letter extra
                    // both come from the server response.
                    Letter letter = res.getLetter();
                    Intent intent = new Intent(getContext(), LetterViewActivity.class);
                    intent.putExtra("letter_type", letter.getLetterType());
                    intent.putExtra("space_info", res.getSpaceInfo());
                    intent.putExtra("letter", res.getLetter());
                    intent.putParcelableArrayListExtra("comment_list", res.getCommentList());
                    startActivity(intent);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetLetterFromNotifyResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    private void likeLetter(int currentLetterType, Letter letter) {
        requestLike(currentLetterType, letter);
    }

    /**
     * Ownership is checked against getUserInfo().getUserId(), which is also the id sent in the
     * request. The feed requests use getUserId() instead.
     */
    private void requestLike(final int currentLetterType, final Letter letter) {
        UserData ud = UserData.getInstance();
        // A user cannot like their own letter
        if (letter.getUserId().equals(ud.getUserInfo().getUserId())) {
            showToast(message_cannot_like);
        } else {
            LikeLetterRequest req = new LikeLetterRequest();
            req.setUserId(ud.getUserInfo().getUserId());
            req.setSpaceId(letter.getSpaceId());
            req.setLetterNum(letter.getLetterNum());

            Call<LikeLetterResponse> call = HttpService.api.likeLetter(req);
            showNetworkProgress();
            call.enqueue(new Callback<LikeLetterResponse>() {
                @Override
                public void onResponse(Call<LikeLetterResponse> call, Response<LikeLetterResponse> response) {
                    LikeLetterResponse res = response.body();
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
                        Logger.d("##### " + res.toString());
                        // The Letter handed over by the click is updated in place with the new
                        // type and counts and marked as liked "y". The whole response then goes to
                        // ResponseData, and the list is redrawn.
                        letter.setLetterType(res.getLetterType());
                        letter.setLikeCount(res.getLikeCount());
                        letter.setBestLikeCount(res.getBestLikeCount());
                        letter.setLikeComplete("y");
                        ResponseData rd = ResponseData.getInstance();
                        rd.set(res);
                        adapter.notifyDataSetChanged();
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
     * Called by FeedActivity after it replaces the lists in ResponseData. It only redraws and does
     * not fetch anything.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}
