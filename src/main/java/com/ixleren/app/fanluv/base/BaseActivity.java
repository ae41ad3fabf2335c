/*
 * Base activity that sets up optional shared screen parts once the layout is set: a toolbar, a
 * bottom menu and a heart counter, each only when the layout holds its view. Bottom-menu taps and
 * the toolbar heart-box action start Retrofit calls. Each call shows a network progress dialog,
 * stores the reply in shared singletons, opens the next activity, and hides the progress on every
 * outcome. A heart thread is built in onCreate, started in onResume and stopped in onPause only
 * when the heart counter exists, and it reports back through onMyHeartChanged.
 */
package com.ixleren.app.fanluv.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.common.OkDialog;
import com.ixleren.app.fanluv.feed.FeedActivity;
import com.ixleren.app.fanluv.heartbox.HeartBoxActivity;
import com.ixleren.app.fanluv.more.GuideActivity;
import com.ixleren.app.fanluv.more.MoreActivity;
import com.ixleren.app.fanluv.myspace.MySpaceActivity;
import com.ixleren.app.fanluv.notify.NotifyActivity;
import com.ixleren.app.fanluv.service.GetHeartBoxRequest;
import com.ixleren.app.fanluv.service.GetHeartBoxResponse;
import com.ixleren.app.fanluv.service.GetLetterFeedRequest;
import com.ixleren.app.fanluv.service.GetLetterFeedResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.library.Logger;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.Response;

public class BaseActivity extends DefaultBaseActivity implements MyHeartManagerThread.OnChangeListener {
    /**
     * Shared OkDialog created in onCreate; package-private so other classes in this package can
     * reach it.
     */
    OkDialog dialog;
    /**
     * Built in onCreate, so it already exists whenever onResume or onPause runs.
     */
    private MyHeartManagerThread myheartThread;
    /**
     * Last chosen bottom-menu id, set both by setMenu and by a menu tap in onMenu.
     */
    private int menuId;
    private Toolbar toolbar;

    /**
     * Stays null unless the layout has R.id.myheartLayout; onPause and onResume use this null
     * check to decide whether the heart thread runs.
     */
    private MyHeartController myheartController = null;
    /**
     * Stays null unless the layout has R.id.menuLayout; setMenu must not be called when it is
     * null.
     */
    private MenuController menuController = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.dialog = new OkDialog(this);

        // The thread is built for every activity but only started when a heart counter view
        // exists.
        this.myheartThread = new MyHeartManagerThread(this);
        this.myheartThread.setOnChangeListener(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The views below are looked up right after the layout is inflated, so subclasses get the
        // toolbar, menu and heart counter only by calling this method.
        super.setContentView(layoutResID);

        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        if(this.toolbar != null) {
            // The title is cleared so the action bar shows no activity label.
            this.toolbar.setTitle("");
            this.setSupportActionBar(this.toolbar);
        }

        final View menu = this.findViewById(R.id.menuLayout);
        if(menu != null) {
            // Menu taps are routed to onMenu, which opens the chosen screen.
            this.menuController = new MenuController(this, menu);
            this.menuController.setMenuClickListener(new MenuController.MenuClickListener() {
                @Override
                public void onClick(int menuId) {
                    BaseActivity.this.onMenu(menuId);
                }
            });
        }

        final View myhertLayout = this.findViewById(R.id.myheartLayout);
        if(myhertLayout != null) {
            // The counter starts with the current MyHeartManager value, so it shows a number
            // before the thread's first update.
            final int heartCount = MyHeartManager.getInstance().getHeartCount();
            myheartController = new MyHeartController(this, myhertLayout);
            myheartController.setCount(heartCount);
        }
    }

    public void setMenu(int menuId) {
        // junit Assert throws AssertionFailedError here when the layout had no menuLayout view.
        Assert.assertNotNull(menuController);

        this.menuId = menuId;
        this.menuController.setMenu(menuId);
    }

    @Override
    protected void onPostResume() {
        Logger.d("BaseActivity.onPostResume");
        super.onPostResume();
    }

    @Override
    protected void onDestroy() {
        Logger.d("BaseActivity.onDestroy");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Logger.d("BaseActivity.onBackPressed");
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        Logger.d("BaseActivity.onPause");
        super.onPause();

        // Stopping only when the counter exists mirrors onResume, which starts the thread under
        // the same condition.
        if(myheartController != null) {
            this.myheartThread.stop();
        }
    }

    @Override
    protected void onResume() {
        Logger.d("BaseActivity.onResume");
        super.onResume();

        if(myheartController != null) {
            this.myheartThread.start();
        }
    }

    @Override
    protected void onStart() {
        Logger.d("BaseActivity.onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Logger.d("BaseActivity.onStop");
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True means the item was handled here; other ids return the superclass result.
        boolean ret = true;

        switch (item.getItemId()) {
            // The Up arrow and the close action both go through onToolbar_Close, which subclasses
            // may override.
            case android.R.id.home:
            case R.id.action_close:
                onToolbar_Close();
                break;
            case R.id.action_heart_box:
                this.onToolbar_HeartBox();
                break;

            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    /**
     * Toolbar - Close 처리
     */
    protected void onToolbar_Close() {
        this.finish();
    }

    /**
     * Toolbar - Heart Box 처리
     */
    protected void onToolbar_HeartBox() {
        this.gotoHeartBox();
    }

    /**
     * Heart Box 이동 처리
     */
    protected void gotoHeartBox() {
        // Requests the heart box for the current user. On success it updates the user's like bonus
        // count and ad event, then opens HeartBoxActivity with the recommendation, reward and
        // write-bonus data as intent extras.
        final UserData userData = UserData.getInstance();
        final String userId = userData.getUserInfo().getUserId();

        GetHeartBoxRequest req = new GetHeartBoxRequest();
        req.setUserId(userId);

        Call<GetHeartBoxResponse> call = HttpService.api.getHeartBox(req);

        // The progress shown here is hidden on each path below: empty body, error code, success
        // and failure.
        this.showNetworkProgress();
        call.enqueue(new retrofit2.Callback<GetHeartBoxResponse>() {
            @Override
            public void onResponse(Call<GetHeartBoxResponse> call, Response<GetHeartBoxResponse> response) {
                GetHeartBoxResponse res = response.body();
                // A null body means no parsed reply, so only the HTTP status is logged and no
                // screen opens.
                if(res == null) {
                    Logger.e("HTTP " + response.code());
                    BaseActivity.this.hideNetworkProgress();
                    return;
                }

                int code = res.getCode();
                // Any nonzero code is a server error; its text from Result.getMessage is logged
                // and shown in a dialog, and no screen opens.
                if(code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    BaseActivity.this.showDialog(message);
                } else {
                    Logger.d(res.toString());

                    // UserData is updated before the intent is built, so the singleton already
                    // holds the new values when HeartBoxActivity starts.
                    userData.getUserLikeBonus().setLikeCount(res.getLikeBonusCount());
                    userData.setUserAdEvent(res.getUserAdEvent());

                    Intent intent = new Intent(BaseActivity.this, HeartBoxActivity.class);
                    intent.putParcelableArrayListExtra("rcm_info_list", res.getRcmInfos());
                    intent.putParcelableArrayListExtra("reward_info_list", res.getRewardInfos());
                    intent.putExtra("key_write_bonus_info", res.getWriteBonusInfo());
                    BaseActivity.this.startActivityNoAnimation(intent, false);
                }
                BaseActivity.this.hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetHeartBoxResponse> call, Throwable t) {
                // Network or parse failures are only logged; the user sees the progress close with
                // no message.
                Logger.e(t.toString());
                BaseActivity.this.hideNetworkProgress();
            }
        });

    }
    
    /**
     * 하단 메뉴 선택 처리 (1: My Space, 2: Feed, 3: Notify, 4: More)
     */
    private void onMenu(int menuId) {
        // Stored before branching, so menuId reflects the tap even when the feed request later
        // fails.
        this.menuId = menuId;

        // The feed tab (2) loads its data first and opens FeedActivity only after a successful
        // reply; tabs 1, 3 and 4 open at once.
        if(this.menuId == 2) {
            this.requestLetterFeed();
        } else if(this.menuId == 1) {
            final Intent intent = new Intent(this, MySpaceActivity.class);
            this.startActivityNoAnimation(intent, true);
        } else if(this.menuId == 3) {
            final Intent intent = new Intent(this, NotifyActivity.class);
            this.startActivityNoAnimation(intent, true);
        } else if(this.menuId == 4) {
            final Intent intent = new Intent(this, MoreActivity.class);
            this.startActivityNoAnimation(intent, true);
        } else {
            // Any id outside 1 to 4 throws AssertionFailedError from junit Assert.
            Assert.assertTrue(false);
        }

    }

    /**
     * Same request, progress and error handling as gotoHeartBox, but the user id comes from
     * UserData.getUserId().
     */
    private void requestLetterFeed() {
        final String userId = UserData.getInstance().getUserId();
        GetLetterFeedRequest req = new GetLetterFeedRequest();
        req.setUserId(userId);

        Call<GetLetterFeedResponse> call = HttpService.api.getLetterFeed(req);
        this.showNetworkProgress();
        call.enqueue(new retrofit2.Callback<GetLetterFeedResponse>() {
            @Override
            public void onResponse(Call<GetLetterFeedResponse> call, Response<GetLetterFeedResponse> response) {
                GetLetterFeedResponse res = response.body();
                if(res == null) {
                    Logger.e("HTTP " + response.code());
                    BaseActivity.this.hideNetworkProgress();
                    return;
                }

                int code = res.getCode();
                if(code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    BaseActivity.this.showDialog(message);
                } else {
                    // Boards and best letters are handed over through the ResponseData singleton
                    // rather than intent extras, and are set before FeedActivity starts.
                    ResponseData.getInstance().setNewsBoardList(res.getBoards());
                    ResponseData.getInstance().setFeedBestLetterList(res.getBestLetters());

                    Intent intent = new Intent(BaseActivity.this, FeedActivity.class);
                    BaseActivity.this.startActivityNoAnimation(intent, true);
                }
                BaseActivity.this.hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetLetterFeedResponse> call, Throwable t) {
                Logger.e(t.toString());
                BaseActivity.this.hideNetworkProgress();
            }
        });
    }

    /**
     * Receives the heart thread's latest count and remaining seconds; it expects myheartController
     * to be set, which holds whenever onResume started the thread.
     */
    @Override
    public void onMyHeartChanged(int heartCount, long remainSeconds) {
        myheartController.setCount(heartCount);
        myheartController.setRemainSeconds(remainSeconds);
    }

    /**
     * Guide Activity 이동
     */
    protected void gotoGuide() {
        // Opened with plain startActivity, unlike the menu screens, which use
        // startActivityNoAnimation.
        final Intent intent = new Intent(this, GuideActivity.class);
        startActivity(intent);
    }
}
