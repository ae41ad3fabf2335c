/*
 * Shows the current user's history as a list grouped by date, lets the user filter it by space and
 * object type, and opens the letter or board that an entry points to. Entries come from the shared
 * list in ResponseData. onStart rebuilds historyItems from that list, a confirmed filter replaces
 * it through req_History, and pulling at the bottom appends another page through requestPrev.
 * Filter choices are first held as pending values and are only copied into the applied ones when
 * the toolbar filter item is pressed a second time. The adapter reads items, paging state and the
 * filter label back through the MyHistoryListener methods, and tapping an entry fetches its full
 * content before starting the matching view activity.
 */
package com.ixleren.app.fanluv.more.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.house.BoardViewActivity;
import com.ixleren.app.fanluv.room.LetterViewActivity;
import com.ixleren.app.fanluv.room.LuvLetterViewActivity;
import com.ixleren.app.fanluv.service.BoardType;
import com.ixleren.app.fanluv.service.GetBoardFromHistoryRequest;
import com.ixleren.app.fanluv.service.GetBoardFromHistoryResponse;
import com.ixleren.app.fanluv.service.GetHistoryListRequest;
import com.ixleren.app.fanluv.service.GetHistoryListResponse;
import com.ixleren.app.fanluv.service.GetLetterFromHistoryRequest;
import com.ixleren.app.fanluv.service.GetLetterFromHistoryResponse;
import com.ixleren.app.fanluv.service.GetLuvLetterFromHistoryRequest;
import com.ixleren.app.fanluv.service.GetLuvLetterFromHistoryResponse;
import com.ixleren.app.fanluv.service.HistoryInfo;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Letter;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.fanluv.util.ColorUtil;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for its own MyHistoryListViewAdapter, so the adapter's data, paging and
 * click handling all resolve back into this activity's fields.
 */
public class MyHistoryActivity extends BaseActivity implements MyHistoryListener {
    /**
     * mode switches between browsing, where tapping an entry opens it, and the filter panel being
     * open, where MyHistory_onClick ignores taps.
     */
    static final int MODE_NORMAL = 1;
    static final int MODE_FILTER = 2;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.refreshLayoutBottom) SwipeRefreshLayoutBottom refreshLayoutBottom;

    @BindView(R.id.emptyLayout) FrameLayout emptyLayout;
    @BindView(R.id.filterCommentText) TextView filterCommentText;

    @BindView(R.id.filterLayout) FrameLayout filterLayout;
    @BindView(R.id.filterMaskLayout) FrameLayout filterMaskLayout;
    @BindView(R.id.filterSelectLayout) LinearLayout filterSelectLayout;
    @BindView(R.id.spaceAllButton) FrameLayout spaceAllButton;
    @BindView(R.id.spaceAllText) TextView spaceAllText;
    @BindView(R.id.spaceRoomButton) FrameLayout spaceRoomButton;
    @BindView(R.id.spaceRoomText) TextView spaceRoomText;
    @BindView(R.id.spaceHouseButton) FrameLayout spaceHouseButton;
    @BindView(R.id.spaceHouseText) TextView spaceHouseText;
    @BindView(R.id.objectAllButton) FrameLayout objectAllButton;
    @BindView(R.id.objectAllText) TextView objectAllText;
    @BindView(R.id.objectContentButton) FrameLayout objectContentButton;
    @BindView(R.id.objectContentText) TextView objectContentText;
    @BindView(R.id.objectCommentButton) FrameLayout objectCommentButton;
    @BindView(R.id.objectCommentText) TextView objectCommentText;

    /**
     * Labels that getFilterText picks for each space and object combination; label_filter_none
     * covers any pair it does not recognise.
     */
    @BindString(R.string.label_filter_all) String label_filter_all;
    @BindString(R.string.label_filter_room) String label_filter_room;
    @BindString(R.string.label_filter_house) String label_filter_house;
    @BindString(R.string.label_filter_object) String label_filter_object;
    @BindString(R.string.label_filter_comment) String label_filter_comment;
    @BindString(R.string.label_filter_room_letter) String label_filter_room_letter;
    @BindString(R.string.label_filter_room_comment) String label_filter_room_comment;
    @BindString(R.string.label_filter_house_board) String label_filter_house_board;
    @BindString(R.string.label_filter_house_comment) String label_filter_house_comment;
    @BindString(R.string.label_filter_none) String label_filter_none;

    @BindView(R.id.filterText) TextView filterText;

    private MyHistoryListViewAdapter adapter;
    private Menu menu;
    /**
     * Flat list the adapter renders: the history entries plus an extra item that addHistoryInfos
     * inserts before the first entry of each new date.
     */
    private List<MyHistoryItem> historyItems = new ArrayList<>();

    /**
     * Applied filter. Space is 0 all, 1 room, 2 house; object is 0 all, 1 content, 2 comment,
     * matching the button handlers below. These values are sent with every list request and drive
     * the label.
     */
    private int currentSpaceType = 0;
    private int currentObjectType = 0;

    /**
     * Starts true, so the adapter sees more items available before any bottom page has been
     * fetched.
     */
    private boolean hasMoreBottomItems = true;

    /**
     * Pending filter chosen with the panel buttons. Only req_History copies it into the applied
     * fields, so closing the panel through the mask leaves the choice waiting for the next
     * confirm.
     */
    private int filterSpaceType = 0;
    private int filterObjectType = 0;

    private int mode = MODE_NORMAL;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
    }

    @Override
    protected void onRestoreFromBundle(Bundle bundle) {
        super.onRestoreFromBundle(bundle);
    }

    @Override
    protected void onSaveToBundle(Bundle bundle) {
        super.onSaveToBundle(bundle);
    }

    /**
     * Wires the two pull-to-refresh layouts, the adapter and the mask, and starts with the filter
     * panel hidden. It reads the shared history list without a null check, so that list must exist
     * before this activity is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        ButterKnife.bind(this);

        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
        ab.setDisplayHomeAsUpEnabled(true);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshTop();
            }
        });
        refreshLayoutBottom.setOnRefreshListener(new SwipeRefreshLayoutBottom.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshBottom();
            }
        });
        adapter = new MyHistoryListViewAdapter(this);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Only showFilterLayout makes the panel visible again.
        filterLayout.setVisibility(View.GONE);

        List<HistoryInfo> infos = ResponseData.getInstance().getHistoryInfoList();
        if (infos.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }

        initFilterText();

        // Tapping the dimmed area closes the panel without sending a request, so the applied
        // filter and the list stay as they were.
        filterMaskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFilterLayout();
                mode = MODE_NORMAL;
            }
        });
    }

    /**
     * Rebuilds the displayed items from the shared list each time the activity becomes visible, so
     * pages appended by requestPrev or a list replaced by a filter survive a return from a detail
     * screen. Clearing first stops the date grouping in addHistoryInfos from continuing off stale
     * items.
     */
    @Override
    protected void onStart() {
        super.onStart();

        historyItems.clear();

        List<HistoryInfo> infos = ResponseData.getInstance().getHistoryInfoList();
        if (infos.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);

            addHistoryInfos(infos);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history, menu);
        // Kept so the filter panel methods can swap the filter item's icon; they dereference it,
        // so they must not run before the menu exists.
        this.menu = menu;
        return true;
    }

    /**
     * Returning true marks home and filter as handled; any other item falls back to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rt = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_filter:
                onToolbar_Filter();
                break;
            default:
                rt = super.onOptionsItemSelected(item);
                break;
        }
        return rt;
    }

    /**
     * One toolbar item both opens and confirms the panel. The first press shows the choices; the
     * second hides them, applies the pending filter and refreshes the label. req_History has
     * already copied the pending values in when the label is refreshed, so the label shows the new
     * filter before the response arrives, and a failed response puts it back through
     * restoreFilter.
     */
    private void onToolbar_Filter() {
        if (mode == MODE_NORMAL) {
            mode = MODE_FILTER;
            showFilterLayout();
        } else {
            mode = MODE_NORMAL;
            hideFilterLayout();

            req_History();

            initFilterText();
        }
    }

    private void initFilterText() {
        filterText.setText(getFilterText());
    }

    /**
     * Rolls the applied filter back after a failed reload, so the label and later bottom requests
     * match the list still on screen.
     */
    private void restoreFilter(int spaceType, int objectType) {
        currentSpaceType = spaceType;
        currentObjectType = objectType;
        initFilterText();
    }



    /**
     * Picks the label from the applied pair. With object 0 only the space decides: 0 all, 1 room,
     * 2 house. Otherwise the pair picks a combined label; for example, space 1 with object 2 gives
     * label_filter_room_comment, and space 0 with object 1 gives label_filter_object. Any value
     * outside 0 to 2, such as space 3, falls to label_filter_none.
     */
    private String getFilterText() {
        return (currentObjectType == 0) ? (
            (currentSpaceType == 2) ? label_filter_house :
                (currentSpaceType == 1) ? label_filter_room :
                    (currentSpaceType == 0) ? label_filter_all :
                        label_filter_none) : (
            (currentSpaceType == 2) ? (
                (currentObjectType == 1) ? label_filter_house_board :
                    (currentObjectType == 2) ? label_filter_house_comment :
                        label_filter_none) : (
                (currentSpaceType == 1) ? (
                    (currentObjectType == 1) ? label_filter_room_letter :
                        (currentObjectType == 2) ? label_filter_room_comment :
                            label_filter_none) : (
                    (currentSpaceType == 0) ? (
                        (currentObjectType == 1) ? label_filter_object :
                            (currentObjectType == 2) ? label_filter_comment :
                                label_filter_none) :
                        label_filter_none))
        );
    }

    /**
     * Reloads the list for the pending filter, but only when it differs from the applied one;
     * confirming an unchanged filter sends nothing. The applied values are switched before the
     * call, and the previous pair is captured so each failure path can restore it. For example,
     * moving from (0,0) to (1,2) sends space 1 and object 2, and a network failure restores (0,0).
     */
    private void req_History() {
        if (currentSpaceType != filterSpaceType || currentObjectType != filterObjectType) {
            final int prevSpaceType = currentSpaceType;
            final int prevObjectType = currentObjectType;
            currentSpaceType = filterSpaceType;
            currentObjectType = filterObjectType;

            String userId = UserData.getInstance().getUserId();

            GetHistoryListRequest req = new GetHistoryListRequest();
            req.setUserId(userId);
            // Same value that MyHistory_getMinNum returns for an empty list, whereas requestPrev
            // sends the smallest num held.
            req.setNum(999999999);
            req.setType(1);
            req.setSpaceType(currentSpaceType);
            req.setObjectType(currentObjectType);

            Call<GetHistoryListResponse> call = HttpService.api.getHistoryList(req);

            // Every path through the callback below ends by hiding this progress indicator.
            showNetworkProgress();

            call.enqueue(new Callback<GetHistoryListResponse>() {
                @Override
                public void onResponse(Call<GetHistoryListResponse> call, Response<GetHistoryListResponse> response) {
                    GetHistoryListResponse res = response.body();
                    // A missing body means the HTTP call itself did not succeed; the message is
                    // logged and the old filter restored.
                    if (res == null) {
                        Logger.e(response.message());
                        restoreFilter(prevSpaceType, prevObjectType);
                        hideNetworkProgress();
                        return;
                    }
                    int result_code = res.getCode();
                    // A non-zero code is a server-side error: its message is shown, the previous
                    // filter is restored, and progress is hidden after the branch.
                    if (result_code != 0) {
                        String message = Result.getMessage(result_code);
                        Logger.e(Result.getMessage(result_code));
                        showDialog(message);
                        restoreFilter(prevSpaceType, prevObjectType);
                    } else {
                        ArrayList<HistoryInfo> infos = res.getHistoryInfos();
                        // An empty result only swaps in the empty layout; the shared list and the
                        // displayed items are left as they were.
                        if (infos.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            filterCommentText.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);

                            // Replaces the shared list so that onStart and the min/max lookups see
                            // the filtered set, and resets paging because this is a fresh first
                            // page.
                            ResponseData.getInstance().setHistoryInfoList(infos);
                            hasMoreBottomItems = true;

                            historyItems.clear();
                            addHistoryInfos(infos);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    hideNetworkProgress();
                }

                @Override
                public void onFailure(Call<GetHistoryListResponse> call, Throwable t) {
                    Logger.e(t.toString());
                    restoreFilter(prevSpaceType, prevObjectType);

                    hideNetworkProgress();
                }
            });
        }
    }

    /**
     * Plays the close transition. The selection panel slides up by its own height over 300 ms
     * while the mask fades from opaque to clear, and the menu icon reverts to the sort icon.
     */
    private void hideFilterLayout() {
        menu.findItem(R.id.action_filter).setIcon(R.drawable.ic_sort_gray_72);

        TranslateAnimation ani = new TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0,
            TranslateAnimation.RELATIVE_TO_SELF, 0,
            TranslateAnimation.RELATIVE_TO_SELF, 0,
            TranslateAnimation.RELATIVE_TO_SELF, -1
        );
        ani.setDuration(300);
        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The outer layout is hidden only once the slide ends; hiding it earlier would
                // make the panel vanish before it is seen moving.
                filterLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        filterSelectLayout.startAnimation(ani);

        // A bare Animation used as a timer: applyTransformation sets the mask alpha directly from
        // the interpolated time, going from 1 to 0.
        Animation ani1 = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                filterMaskLayout.setAlpha(1f - interpolatedTime);
            }

            @Override
            public void initialize(int width, int height, int parentWidth, int parentHeight) {
                super.initialize(width, height, parentWidth, parentHeight);
            }
        };
        ani1.setDuration(300);
        filterMaskLayout.startAnimation(ani1);
    }

    /**
     * Highlights the buttons for the applied filter and switches the menu icon to a check mark. It
     * then slides the panel down from one panel height above and fades the mask in from 0 to 1,
     * both over 300 ms.
     */
    private void showFilterLayout() {
        if (currentSpaceType == 0) {
            selectSpaceFilterButton(R.id.spaceAllButton);
        } else if (currentSpaceType == 1) {
            selectSpaceFilterButton(R.id.spaceRoomButton);
        } else if (currentSpaceType == 2) {
            selectSpaceFilterButton(R.id.spaceHouseButton);
        }

        if (currentObjectType == 0) {
            selectObjectFilterButton(R.id.objectAllButton);
        } else if (currentObjectType == 1) {
            selectObjectFilterButton(R.id.objectContentButton);
        } else if (currentObjectType == 2) {
            selectObjectFilterButton(R.id.objectCommentButton);
        }

        menu.findItem(R.id.action_filter).setIcon(R.drawable.ic_check_gray_72);

        // Shown before the animations start so they run on a visible view.
        filterLayout.setVisibility(View.VISIBLE);

        // Alpha is set to zero before the fade so the mask does not appear fully opaque for a
        // frame.
        filterMaskLayout.setAlpha(0);
        TranslateAnimation ani = new TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0,
            TranslateAnimation.RELATIVE_TO_SELF, 0,
            TranslateAnimation.RELATIVE_TO_SELF, -1,
            TranslateAnimation.RELATIVE_TO_SELF, 0
        );
        ani.setDuration(300);
        filterSelectLayout.startAnimation(ani);

        Animation ani1 = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                filterMaskLayout.setAlpha(interpolatedTime);
            }

            @Override
            public void initialize(int width, int height, int parentWidth, int parentHeight) {
                super.initialize(width, height, parentWidth, parentHeight);
            }
        };
        ani1.setDuration(300);
        filterMaskLayout.startAnimation(ani1);
    }

    /**
     * Pulling at the top only stops the spinner; no request is made.
     */
    private void onRefreshTop() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Pulling at the bottom fetches another page, and requestPrev clears both spinners when it
     * finishes.
     */
    private void onRefreshBottom() {
        requestPrev(true);
    }

    /**
     * Appends entries to historyItems and inserts an extra item, built from an entry, whenever
     * that entry's year, month or day differs from the previous one. The previous date is seeded
     * from the last existing item, so appended pages continue a date group instead of repeating
     * it. For example, if the list ends on the 5th and a page brings the 5th, the 5th and the 4th,
     * only one extra item is added, before the 4th. With an empty list the seed is 0/0/0, so the
     * first entry gets one unless its date fields are all zero.
     */
    private void addHistoryInfos(List<HistoryInfo> infos) {
        int prevYear = 0;
        int prevMonth = 0;
        int prevDay = 0;

        if (historyItems.size() != 0) {
            MyHistoryItem item = historyItems.get(historyItems.size() - 1);
            prevYear = item.year;
            prevMonth = item.month;
            prevDay = item.day;
        }

        for (HistoryInfo info : infos) {
            MyHistoryItem item = new MyHistoryItem(info);

            if (prevYear != item.year || prevMonth != item.month || prevDay != item.day) {
                prevYear = item.year;
                prevMonth = item.month;
                prevDay = item.day;

                MyHistoryItem titleItem = new MyHistoryItem(item);
                historyItems.add(titleItem);
            }

            historyItems.add(item);
        }
    }

    /**
     * Hands the adapter the live list itself, so changes made here reach it after
     * notifyDataSetChanged.
     */
    @Override
    public List<MyHistoryItem> MyHistory_getItems() {
        return historyItems;
    }

    @Override
    public boolean MyHistory_hasMoreBottomItems() {
        return hasMoreBottomItems;
    }

    /**
     * Scans the shared list for the smallest num. A null or empty list returns the starting value
     * 999999999 unchanged; for nums 40, 12 and 25 it returns 12.
     */
    @Override
    public int MyHistory_getMinNum() {
        int min = 999999999;

        List<HistoryInfo> infos = ResponseData.getInstance().getHistoryInfoList();
        if (infos != null && infos.size() != 0) {
            for (HistoryInfo info : infos) {
                if (info.getNum() < min) {
                    min = info.getNum();
                }
            }
        }
        return min;
    }

    /**
     * Mirror of the minimum scan; a null or empty list gives 0.
     */
    @Override
    public int MyHistory_getMaxNum() {
        int max = 0;

        List<HistoryInfo> infos = ResponseData.getInstance().getHistoryInfoList();
        if (infos != null && infos.size() != 0) {
            for (HistoryInfo info : infos) {
                if (max < info.getNum()) {
                    max = info.getNum();
                }
            }
        }
        return max;
    }

    /**
     * Lets the adapter trigger a bottom page itself and choose whether the refresh spinners are
     * cleared afterwards.
     */
    @Override
    public void MyHistory_refreshBottom(boolean needProgress) {
        requestPrev(needProgress);
    }


    @Override
    public String MyHistory_getFilterText() {
        return getFilterText();
    }


    /**
     * Fetches the next page under the applied filter, keyed by the smallest num in the shared
     * list, and appends the result to both the shared list and historyItems. needProgress only
     * controls whether the two refresh spinners are stopped afterwards; no progress dialog is
     * shown here.
     */
    private void requestPrev(boolean needProgress) {
        String userId = UserData.getInstance().getUserId();

        GetHistoryListRequest req = new GetHistoryListRequest();
        req.setUserId(userId);
        int num = MyHistory_getMinNum();
        req.setNum(num);
        req.setType(1);
        req.setSpaceType(currentSpaceType);
        req.setObjectType(currentObjectType);

        Call<GetHistoryListResponse> call = HttpService.api.getHistoryList(req);

        call.enqueue(new Callback<GetHistoryListResponse>() {
            @Override
            public void onResponse(Call<GetHistoryListResponse> call, Response<GetHistoryListResponse> response) {
                GetHistoryListResponse res = response.body();
                if (res == null) {
                    Logger.e(response.message());
                    if (needProgress) {
                        refreshLayout.setRefreshing(false);
                        refreshLayoutBottom.setRefreshing(false);
                    }
                    return;
                }
                int result_code = res.getCode();
                if (result_code != 0) {
                    String message = Result.getMessage(result_code);
                    Logger.e(Result.getMessage(result_code));
                    showDialog(message);
                } else {
                    List<HistoryInfo> infos = res.getHistoryInfos();
                    if (infos.size() == 0) {
                        // Cleared here and set again by a filtered reload;
                        // MyHistory_hasMoreBottomItems exposes it.
                        hasMoreBottomItems = false;
                    } else {
                        // Added to the shared list in place, so the next call's minimum and
                        // onStart's rebuild both include this page.
                        ResponseData.getInstance().getHistoryInfoList().addAll(infos);
                        addHistoryInfos(infos);
                        adapter.notifyDataSetChanged();
                    }
                }

                // Reached after both the error dialog and the success branch.
                if (needProgress) {
                    refreshLayout.setRefreshing(false);
                    refreshLayoutBottom.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<GetHistoryListResponse> call, Throwable t) {
                Logger.e(t.toString());
                if (needProgress) {
                    refreshLayout.setRefreshing(false);
                    refreshLayoutBottom.setRefreshing(false);
                }
            }
        });
    }




    /**
     * Opens the tapped entry, but only in normal mode. Room entries (space 1) open a letter for
     * object types 1 and 2 and a luv letter for type 3, each by objectId1; other object types do
     * nothing. House entries (space 2) open a board by objectId1 whatever the object type, and any
     * other space fails the assertion.
     */
    @Override
    public void MyHistory_onClick(MyHistoryItem item) {
        if (mode == MODE_NORMAL) {
            HistoryInfo info = item.info;

            Assert.assertNotNull(info);

            int spaceType = info.getSpaceType();
            int spaceId = info.getSpaceId();
            if (spaceType == 1) {
                int objectType = info.getObjectType();
                if (objectType == 1 || objectType == 2) {
                    int letterNum = info.getObjectId1();

                    req_Letter(spaceId, letterNum);
                } else if (objectType == 3) {
                    int letterNum = info.getObjectId1();

                    req_LuvLetter(spaceId, letterNum);
                }
            } else if (spaceType == 2) {
                int boardNum = info.getObjectId1();

                requestBoard(spaceId, boardNum);
            } else {
                Assert.assertTrue(false);
            }
        }
    }



    /**
     * Records the pending space choice and highlights it; nothing is requested until the filter is
     * confirmed from the toolbar.
     */
    @OnClick({R.id.spaceAllButton,R.id.spaceRoomButton,R.id.spaceHouseButton})
    void onClick_SpaceFilterButton(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.spaceAllButton:
                filterSpaceType = 0;
                break;
            case R.id.spaceRoomButton:
                filterSpaceType = 1;
                break;
            case R.id.spaceHouseButton:
                filterSpaceType = 2;
                break;
            default:
                Assert.assertTrue(false);
                break;
        }

        selectSpaceFilterButton(id);
    }

    /**
     * Records the pending object choice the same way; it takes effect only through req_History on
     * confirm.
     */
    @OnClick({R.id.objectAllButton,R.id.objectContentButton,R.id.objectCommentButton})
    void onClick_ObjectFilterButton(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.objectAllButton:
                filterObjectType = 0;
                break;
            case R.id.objectContentButton:
                filterObjectType = 1;
                break;
            case R.id.objectCommentButton:
                filterObjectType = 2;
                break;
            default:
                Assert.assertTrue(false);
                break;
        }

        selectObjectFilterButton(id);
    }

    /**
     * Repaints all three object buttons in the unselected colours, then the chosen one in the
     * selected colours, so exactly one stays highlighted. An id outside the three fails the
     * assertion after the reset.
     */
    private void selectObjectFilterButton(int id) {
        // not select
        int buttonSelectColor = ColorUtil.getColor(this, R.color.color_ffffff);;
        int buttonSelectTextColor = ColorUtil.getColor(this, R.color.color_bbbbbb);

        objectAllButton.setBackgroundColor(buttonSelectColor);
        objectAllText.setTextColor(buttonSelectTextColor);

        objectContentButton.setBackgroundColor(buttonSelectColor);
        objectContentText.setTextColor(buttonSelectTextColor);

        objectCommentButton.setBackgroundColor(buttonSelectColor);
        objectCommentText.setTextColor(buttonSelectTextColor);

        // select
        buttonSelectColor = ColorUtil.getColor(this, R.color.color_3d3d3d);
        buttonSelectTextColor = ColorUtil.getColor(this, R.color.color_99ced4);

        switch (id) {
            case R.id.objectAllButton:
                objectAllButton.setBackgroundColor(buttonSelectColor);
                objectAllText.setTextColor(buttonSelectTextColor);
                break;
            case R.id.objectContentButton:
                objectContentButton.setBackgroundColor(buttonSelectColor);
                objectContentText.setTextColor(buttonSelectTextColor);
                break;
            case R.id.objectCommentButton:
                objectCommentButton.setBackgroundColor(buttonSelectColor);
                objectCommentText.setTextColor(buttonSelectTextColor);
                break;
            default:
                Assert.assertTrue(false);
                break;
        }
    }

    /**
     * Same two-pass highlight as selectObjectFilterButton, applied to the space buttons.
     */
    private void selectSpaceFilterButton(int id) {
        // not select
        int buttonSelectColor = ColorUtil.getColor(this, R.color.color_ffffff);;
        int buttonSelectTextColor = ColorUtil.getColor(this, R.color.color_bbbbbb);

        spaceAllButton.setBackgroundColor(buttonSelectColor);
        spaceAllText.setTextColor(buttonSelectTextColor);

        spaceRoomButton.setBackgroundColor(buttonSelectColor);
        spaceRoomText.setTextColor(buttonSelectTextColor);

        spaceHouseButton.setBackgroundColor(buttonSelectColor);
        spaceHouseText.setTextColor(buttonSelectTextColor);

        // select
        buttonSelectColor = ColorUtil.getColor(this, R.color.color_3d3d3d);
        buttonSelectTextColor = ColorUtil.getColor(this, R.color.color_99ced4);

        switch (id) {
            case R.id.spaceAllButton:
                spaceAllButton.setBackgroundColor(buttonSelectColor);
                spaceAllText.setTextColor(buttonSelectTextColor);
                break;
            case R.id.spaceRoomButton:
                spaceRoomButton.setBackgroundColor(buttonSelectColor);
                spaceRoomText.setTextColor(buttonSelectTextColor);
                break;
            case R.id.spaceHouseButton:
                spaceHouseButton.setBackgroundColor(buttonSelectColor);
                spaceHouseText.setTextColor(buttonSelectTextColor);
                break;
            default:
                Assert.assertTrue(false);
                break;
        }
    }


    /**
     * Fetches one luv letter with its space and comments, then opens LuvLetterViewActivity with
     * them in view mode 2. Progress is hidden on every path. An HTTP failure or a non-zero code
     * leaves the user on this screen, and a non-zero code also shows a dialog.
     */
    private void req_LuvLetter(int spaceId, int letterNum) {
        String userId = UserData.getInstance().getUserId();

        GetLuvLetterFromHistoryRequest req = new GetLuvLetterFromHistoryRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceId);
        req.setLetterNum(letterNum);
        req.setSetupVersion(Config.VERSION);

        Call<GetLuvLetterFromHistoryResponse> call = HttpService.api.getLuvLetterFromHistory(req);

        showNetworkProgress();

        call.enqueue(new Callback<GetLuvLetterFromHistoryResponse>() {
            @Override
            public void onResponse(Call<GetLuvLetterFromHistoryResponse> call, Response<GetLuvLetterFromHistoryResponse> response) {
                GetLuvLetterFromHistoryResponse res = response.body();
                if (res == null) {
                    Logger.e(response.message());
                    hideNetworkProgress();
                    return;
                }
                int result_code = res.getCode();
                if (result_code != 0) {
                    String message = Result.getMessage(result_code);
                    Logger.e(Result.getMessage(result_code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());

                    Intent intent = new Intent(MyHistoryActivity.this, LuvLetterViewActivity.class);

                    intent.putExtra("space_info", res.getSpaceInfo());
                    intent.putExtra("luvletter", res.getLetter());
                    // The comment list is passed as a parcelable array list, so its elements
                    // travel through the intent as Parcelable objects.
                    intent.putParcelableArrayListExtra("comment_list", res.getCommentList());
                    intent.putExtra("letter_view_mode", 2);

                    startActivity(intent);
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetLuvLetterFromHistoryResponse> call, Throwable t) {
                Logger.e(t.toString());

                hideNetworkProgress();
            }
        });
    }



    /**
     * Same request flow as req_LuvLetter for an ordinary letter, opening LetterViewActivity and
     * also passing the letter's type as letter_type.
     */
    private void req_Letter(int spaceId, int letterNum) {
        String userId = UserData.getInstance().getUserId();

        GetLetterFromHistoryRequest req = new GetLetterFromHistoryRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceId);
        req.setLetterNum(letterNum);
        req.setSetupVersion(Config.VERSION);

        Call<GetLetterFromHistoryResponse> call = HttpService.api.getLetterFromHistory(req);

        showNetworkProgress();

        call.enqueue(new Callback<GetLetterFromHistoryResponse>() {
            @Override
            public void onResponse(Call<GetLetterFromHistoryResponse> call, Response<GetLetterFromHistoryResponse> response) {
                GetLetterFromHistoryResponse res = response.body();
                if (res == null) {
                    Logger.e(response.message());
                    hideNetworkProgress();
                    return;
                }
                int result_code = res.getCode();
                if (result_code != 0) {
                    String message = Result.getMessage(result_code);
                    Logger.e(Result.getMessage(result_code));
                    showDialog(message);
                } else {
                    Letter letter = res.getLetter();

                    Intent intent = new Intent(MyHistoryActivity.this, LetterViewActivity.class);

                    intent.putExtra("letter_type", letter.getLetterType());
                    intent.putExtra("space_info", res.getSpaceInfo());
                    intent.putExtra("letter", res.getLetter());
                    intent.putParcelableArrayListExtra("comment_list", res.getCommentList());
                    intent.putExtra("letter_view_mode", 2);

                    startActivity(intent);
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetLetterFromHistoryResponse> call, Throwable t) {
                Logger.e(t.toString());

                hideNetworkProgress();
            }
        });
    }


    /**
     * Fetches a board with its space, house user, board type list and comments, then opens
     * BoardViewActivity in board view mode 4. Progress handling matches the letter requests.
     */
    private void requestBoard(int spaceId, int boardNum) {
        String userId = UserData.getInstance().getUserId();

        GetBoardFromHistoryRequest req = new GetBoardFromHistoryRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceId);
        req.setBoardNum(boardNum);
        req.setSetupVersion(Config.VERSION);

        Call<GetBoardFromHistoryResponse> call = HttpService.api.getBoardFromHistory(req);

        showNetworkProgress();

        call.enqueue(new Callback<GetBoardFromHistoryResponse>() {
            @Override
            public void onResponse(Call<GetBoardFromHistoryResponse> call, Response<GetBoardFromHistoryResponse> response) {
                GetBoardFromHistoryResponse res = response.body();
                if (res == null) {
                    Logger.e(response.message());
                    hideNetworkProgress();
                    return;
                }
                int result_code = res.getCode();
                if (result_code != 0) {
                    String message = Result.getMessage(result_code);
                    Logger.e(Result.getMessage(result_code));
                    showDialog(message);
                } else {
                    // The space info is asserted present before the intent is built from it.
                    Assert.assertNotNull(res.getSpaceInfo());

                    Intent intent = new Intent(MyHistoryActivity.this, BoardViewActivity.class);

                    intent.putExtra("space_info", res.getSpaceInfo());
                    intent.putExtra("house_user_info", res.getHouseUserInfo());
                    intent.putExtra("board_type", res.getBoard().getBoardType());
                    intent.putExtra("board_view_mode", 4);
                    intent.putParcelableArrayListExtra("board_type_list", res.getBoardTypeList());
                    int boardType = res.getBoard().getBoardType();
                    String boardTypeName;
                    // Types 7 and 8 take their display name from the board's own type name through
                    // getSpecialName; every other type is named from the type number alone.
                    if (boardType == 7 || boardType == 8) {
                        boardTypeName = BoardType.getSpecialName(res.getBoard().getBoardTypeName());
                    } else {
                        boardTypeName = BoardType.getName(MyHistoryActivity.this, boardType);
                    }
                    intent.putExtra("board_type_name", boardTypeName);
                    intent.putExtra("board", res.getBoard());
                    intent.putParcelableArrayListExtra("comment_list", res.getCommentList());

                    startActivity(intent);
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetBoardFromHistoryResponse> call, Throwable t) {
                Logger.e(t.toString());

                hideNetworkProgress();
            }
        });
    }


}
