/*
 * Builds a two-tab feed screen: a pager holds a news-letter fragment and a best-letter fragment,
 * and the activity registers itself as the FeedListener of both. If the launching intent carries a
 * "start_info" extra, each onStart requests the letter feed from the server. The result goes into
 * the shared ResponseData singleton, and then both fragments are told to redraw. A board reported
 * through onClick_Board is fetched again from the server with its comments and neighbours, and
 * BoardViewActivity is opened with that data. Each request shows the network progress indicator
 * when it is enqueued and hides it on every response and failure path.
 */
package com.ixleren.app.fanluv.feed;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.StartInfo;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.TabFragmentAdapter;
import com.ixleren.app.fanluv.house.BoardViewActivity;
import com.ixleren.app.fanluv.service.Board;
import com.ixleren.app.fanluv.service.BoardType;
import com.ixleren.app.fanluv.service.GetBoardFromNotifyRequest;
import com.ixleren.app.fanluv.service.GetBoardFromNotifyResponse;
import com.ixleren.app.fanluv.service.GetLetterFeedRequest;
import com.ixleren.app.fanluv.service.GetLetterFeedResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.library.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedActivity extends BaseActivity implements FeedListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.viewpager) ViewPager viewPager;

    @BindString(R.string.title_newsletter) String title_newsletter;
    @BindString(R.string.title_bestletter) String title_bestletter;

    /**
     * Read from the launching intent. When it is null, onStart skips the feed request entirely, so
     * this screen fetches no feed of its own.
     */
    private StartInfo startInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed);
        ButterKnife.bind(this);

        setMenu(2);

        startInfo = getIntent().getParcelableExtra("start_info");

        setSupportActionBar(toolbar);

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        if (savedInstanceState != null) {
            // Reuse the fragments the pager adapter restored after recreation
            FragmentManager fm = getSupportFragmentManager();
            // These lookups find the restored pages only if the adapter tags them as
            // "android:switcher:<pager id>:<position>". Position 0 is the news tab and position 1
            // is the best tab, matching the order of the addFragment calls below.
            news = (FeedNewsLetterFragment) fm.findFragmentByTag("android:switcher:"+R.id.viewpager+":0");
            best = (FeedBestLetterFragment) fm.findFragmentByTag("android:switcher:"+R.id.viewpager+":1");
        }
        // New instances are created on first launch or when a lookup missed. Reusing restored
        // fragments keeps the news and best fields pointing at the pages actually shown, so
        // refresh() and setListener reach them.
        if (news == null) news = new FeedNewsLetterFragment();
        if (best == null) best = new FeedBestLetterFragment();
        // The order of these calls fixes tab positions 0 and 1. The tag lookups above and the
        // getTabAt calls below both depend on that order.
        adapter.addFragment(news, title_newsletter);
        adapter.addFragment(best, title_bestletter);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Custom views can only be set after setupWithViewPager has created the tabs. Both layouts
        // must contain R.id.textView, because the listener below looks that view up and recolours
        // it.
        tabLayout.getTabAt(0).setCustomView(R.layout.feed_tab_news);
        tabLayout.getTabAt(1).setCustomView(R.layout.feed_tab_best);
        // A selected or reselected tab gets color_737373 and an unselected tab gets
        // color_66737373.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView v = (TextView) tab.getCustomView().findViewById(R.id.textView);
                v.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_737373, null));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView v = (TextView) tab.getCustomView().findViewById(R.id.textView);
                v.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_66737373, null));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView v = (TextView) tab.getCustomView().findViewById(R.id.textView);
                v.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_737373, null));
            }
        });
        // The tab is selected after the listener is added, so onTabSelected or onTabReselected
        // runs and the first tab starts with the selected colour.
        tabLayout.getTabAt(0).select();

        // These are wired on every creation because the fragment's listener field is a plain field
        // that is not saved across recreation.
        news.setListener(this);
        best.setListener(this);
    }

    @Override
    protected void onStart() {
        Logger.d("FeedActivity");
        super.onStart();
        // onStart runs each time the activity becomes visible again, for example on returning from
        // BoardViewActivity, so the feed is fetched again each time.
        if (startInfo != null) {
            requestLetterFeed();
        }
    }

    @Override
    public void onClick_Board(Board board) {
        showBoard(board);
    }

    /**
     * Fetches the full board by board number and space id, then opens it. The opened screen uses
     * the server's copy of the board, not the object that was tapped.
     */
    private void showBoard(Board board) {
        String userId = UserData.getInstance().getUserId();
        GetBoardFromNotifyRequest req = new GetBoardFromNotifyRequest();
        req.setUserId(userId);
        req.setNum(0);
        req.setBoardNum(board.getBoardNum());
        req.setSpaceId(board.getSpaceId());
        req.setSetupVersion(Config.VERSION);

        Call<GetBoardFromNotifyResponse> call = HttpService.api.getBoardFromNotify(req);
        showNetworkProgress();
        call.enqueue(new Callback<GetBoardFromNotifyResponse>() {
            @Override
            public void onResponse(Call<GetBoardFromNotifyResponse> call, Response<GetBoardFromNotifyResponse> response) {
                GetBoardFromNotifyResponse res = response.body();
                // Retrofit leaves the body null for a non-2xx response. Here only the HTTP status
                // is logged, no dialog is shown, and the method returns early.
                if (res == null) {
                    Logger.e("HTTP " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                // A nonzero result code is a server-side error. It is mapped by Result to a
                // message and shown in a dialog, and no screen is opened.
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());
                    // BoardViewActivity reads these values under the keys used here, so the keys
                    // and types must stay in step with that screen.
                    Intent intent = new Intent(FeedActivity.this, BoardViewActivity.class);
                    intent.putExtra("space_info", res.getSpaceInfo());
                    intent.putExtra("house_user_info", res.getHouseUserInfo());
                    intent.putExtra("board_type", res.getBoard().getBoardType());

                    String boardTypeName;
                    int boardType = res.getBoard().getBoardType();
                    // Types 7 and 8 carry their own display name
                    if (boardType == 7 || boardType == 8) {
                        boardTypeName = BoardType.getSpecialName(res.getBoard().getBoardTypeName());
                    } else {
                        // All other board types take their display name from BoardType, resolved
                        // through this activity's context.
                        boardTypeName = BoardType.getName(FeedActivity.this, boardType);
                    }
                    intent.putExtra("board_type_name", boardTypeName);
                    intent.putExtra("prev_board_nav", res.getPrev());
                    intent.putExtra("next_board_nav", res.getNext());
                    intent.putExtra("board", res.getBoard());
                    intent.putParcelableArrayListExtra("comment_list", res.getCommentList());
                    startActivity(intent);
                }
                // The progress indicator is hidden after startActivity on the success path, and
                // also after the error dialog.
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetBoardFromNotifyResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.heartbox, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {
            // The toolbar home button calls gotoGuide instead of doing up navigation.
            case android.R.id.home:
                gotoGuide();
                break;
            default:
                // Every other item is passed to the base class, and its result is returned
                // unchanged.
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * These are assigned in onCreate and used later by the feed callback, which calls refresh() on
     * both.
     */
    private FeedNewsLetterFragment news;
    private FeedBestLetterFragment best;

    /**
     * Requests the news boards and best letters for the current user in a single call.
     */
    private void requestLetterFeed() {
        String userId = UserData.getInstance().getUserId();
        GetLetterFeedRequest req = new GetLetterFeedRequest();
        req.setUserId(userId);

        Call<GetLetterFeedResponse> call = HttpService.api.getLetterFeed(req);
        showNetworkProgress();
        call.enqueue(new Callback<GetLetterFeedResponse>() {
            @Override
            public void onResponse(Call<GetLetterFeedResponse> call, Response<GetLetterFeedResponse> response) {
                GetLetterFeedResponse res = response.body();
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
                    // FeedBestLetterFragment reads its rows from ResponseData, so both lists are
                    // stored before refresh() asks the adapters to redraw.
                    ResponseData.getInstance().setNewsBoardList(res.getBoards());
                    ResponseData.getInstance().setFeedBestLetterList(res.getBestLetters());
                    news.refresh();
                    best.refresh();
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetLetterFeedResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }
}
