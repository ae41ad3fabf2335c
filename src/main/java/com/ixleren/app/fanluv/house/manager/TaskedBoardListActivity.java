/*
 * Shows a space's list of boards of type 10 in task mode, lets the user revoke one or act on it,
 * and opens a board for viewing. onCreate reads the house user, space and board type list from the
 * intent, binds the views, and sets up the adapter, two swipe listeners and three dialogs. The
 * list lives in ResponseData and is read through BoardList_getItems, so fetched pages and removals
 * change that shared list before the adapter is notified. Tapping a row opens the task dialog,
 * whose choice arrives in onClick_Task; the drop flow then runs period dialog, reason dialog,
 * requestTask, using the board and task type that onClick_Task saved.
 */
package com.ixleren.app.fanluv.house.manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.CachingLinearLayoutManager;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.house.BoardListListener;
import com.ixleren.app.fanluv.house.BoardListUtils;
import com.ixleren.app.fanluv.house.BoardListViewAdapter;
import com.ixleren.app.fanluv.house.BoardListViewType;
import com.ixleren.app.fanluv.house.BoardViewActivity;
import com.ixleren.app.fanluv.service.Board;
import com.ixleren.app.fanluv.service.GetBoardListRequest;
import com.ixleren.app.fanluv.service.GetBoardListResponse;
import com.ixleren.app.fanluv.service.GetBoardRequest;
import com.ixleren.app.fanluv.service.GetBoardResponse;
import com.ixleren.app.fanluv.service.HouseBoardType;
import com.ixleren.app.fanluv.service.HouseUserInfo;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.RevokeBoardRequest;
import com.ixleren.app.fanluv.service.RevokeBoardResponse;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.TaskBoard2Request;
import com.ixleren.app.fanluv.service.TaskBoard2Response;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

public class TaskedBoardListActivity extends BaseActivity
        implements BoardListListener, TaskModeDialog.OnClickListener, DropPeriodDialogListener, DropReasonDialogListener {

    @BindString(R.string.title_reported_board)
    String title_reported_board;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayoutBottom)
    SwipeRefreshLayoutBottom refreshLayoutBottom;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Adapter in task mode with board type 10; it gets its rows and paging state back through this
     * activity's BoardList_ callbacks.
     */
    private BoardListViewAdapter adapter;

    private HouseUserInfo houseUserInfo;

    private SpaceInfo spaceInfo;

    private ArrayList<HouseBoardType> boardTypeList;

    private TaskModeDialog taskDialog;

    /**
     * Starts true and is cleared when a bottom page comes back empty; nothing here sets it again,
     * so later bottom refreshes return at once.
     */
    private boolean hasMoreBottomItems = true;

    private DropPeriodDialog dropPeriodDialog;
    private DropReasonDialog dropReasonDialog;
    
    /**
     * Period and reason are collected by the two drop dialogs, in that order, and sent together by
     * requestTask.
     */
    private int dropPeriodType = 0;
    private String dropReason = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasked_board_list);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        // houseUserInfo and spaceInfo are used later without null checks, so whoever starts this
        // activity must supply both extras.
        houseUserInfo = intent.getParcelableExtra("house_user_info");
        spaceInfo = intent.getParcelableExtra("space_info");
        boardTypeList = intent.getParcelableArrayListExtra("board_type_list");

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // The action bar exists here because the toolbar was just installed as the support action
        // bar.
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        ab.setDisplayHomeAsUpEnabled(true);

        // Setup refresh listener which triggers new data loading
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshTop();
            }
        });

        // Setup refresh listener which triggers new data loading
        refreshLayoutBottom.setOnRefreshListener(new SwipeRefreshLayoutBottom.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshBottom();
            }
        });

        adapter = new BoardListViewAdapter(this, BoardListViewType.HOUSE);
        adapter.setTaskMode(true);
        adapter.setBoardType(10);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new CachingLinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Staff type 3 gets a dialog built with 4, every other staff type one built with 2; the
        // value goes to the TaskModeDialog constructor as is.
        if (houseUserInfo.getStaffType() == 3) {
            taskDialog = new TaskModeDialog(this, 4);
        } else {
            taskDialog = new TaskModeDialog(this, 2);
        }
        taskDialog.setOnClickListener(this);
        
        dropPeriodDialog = new DropPeriodDialog(this);
        dropPeriodDialog.setListener(this);
        
        dropReasonDialog = new DropReasonDialog(this);
        dropReasonDialog.setListener(this);
    }

    @BindString(R.string.message_revoke_board)
    String message_revoke_board;

    @BindString(R.string.message_revoke_board_complete)
    String message_revoke_board_complete;

    @BindString(R.string.message_task_complete)
    String message_task_complete;
    
    /**
     * Board chosen in the task dialog; kept so the revoke confirmation and the drop dialogs, which
     * finish later, act on that same board.
     */
    private Board board;

    private void onRefreshBottom() {
        // Passes position 0 with progress on, since the bottom swipe already shows a spinner that
        // requestPrev must stop.
        BoardList_refreshBottom(0, true);
    }

    private void onRefreshTop() {
        // A top swipe fetches newer items and prepends them rather than reloading the list.
        this.requestNext();
    }

    @Override
    public void BoardList_onClick(Board board) {
        // The dialog keeps the board so onClick_Task can read it back through getBoard.
        taskDialog.setBoard(board);
        taskDialog.show();
    }

    @Override
    public List<Board> BoardList_getItems() {
        // Returns the shared ResponseData list itself, not a copy; the request callbacks below add
        // to and remove from it directly.
        return ResponseData.getInstance().getTaskedBoardList();
    }

    @Override
    public List<Board> BoardList_getHeadlineItems() {
        // This list has no headline rows, and the headline expand callback below does nothing.
        return null;
    }

    @Override
    public void BoardList_onClickHeadlineExpand() {
    }

    @Override
    public void BoardList_refreshBottom(int position, boolean showProgress) {
        requestPrev(showProgress);
    }

    @Override
    public boolean BoardList_hasMoreBottomItems() {
        return hasMoreBottomItems;
    }

    @Override
    public int BoardList_getMinBoardNum() {
        List<Board> items = BoardList_getItems();
        // Min and max are recomputed from the current items on each call, so they follow every
        // insert and removal.
        return BoardListUtils.getMinBoardNum(items);
    }

    @Override
    public int BoardList_getMaxBoardNum() {
        List<Board> items = BoardList_getItems();
        return BoardListUtils.getMaxBoardNum(items);
    }

    /**
     * 새로운 자료를 요청한다.(위로 갱신)
     */
    public void requestNext() {
        Logger.d("requestNext");

        UserData ud = UserData.getInstance();
        GetBoardListRequest req = new GetBoardListRequest();
        req.setUserId(ud.getUserId());
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setBoardType(10);
        // Requests type 2 from the current largest board number; on success the results go in at
        // index 0, so they appear above the existing rows.
        final int maxBoardNum = BoardList_getMaxBoardNum();
        req.setBoardNum(maxBoardNum);
        req.setType(2);

        Call<GetBoardListResponse> call = HttpService.api.getBoardList(req);
        call.enqueue(new retrofit2.Callback<GetBoardListResponse>() {
            @Override
            public void onResponse(Call<GetBoardListResponse> call, Response<GetBoardListResponse> response) {
                GetBoardListResponse res = response.body();
                // A null body just logs the HTTP code and stops the spinner, whereas requestPrev
                // routes the same case through onFailure.
                if (res == null) {
                    Logger.e("getBoardList http " + response.code());
                    refreshLayout.setRefreshing(false);
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    // A non-zero result code is shown in a dialog and the list is left as it was;
                    // the top spinner is stopped on every path.
                    showDialog(message);
                } else {

                    // 가져온 자료들을 adapter 에 추가한다.
                    List<Board> items = BoardList_getItems();
                    items.addAll(0, res.getBoards());
                    // The whole list is refreshed because inserting at the head shifts every
                    // existing position.
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<GetBoardListResponse> call, Throwable t) {
                Logger.e(t.toString());
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 새로운 자료를 요청한다.(아래로 갱신)
     */
    public void requestPrev(final boolean showProgress) {
        // Once the end has been reached no request is sent, and the spinner is stopped only when
        // this call was the one showing it.
        if (hasMoreBottomItems == false) {
            if (showProgress) {
                refreshLayoutBottom.setRefreshing(false);
            }
            return;
        }

        UserData ud = UserData.getInstance();
        GetBoardListRequest req = new GetBoardListRequest();
        req.setUserId(ud.getUserId());
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setBoardType(10);
        // Requests type 1 from the current smallest board number, and the results are appended
        // after the current tail.
        final int minBoardNum = BoardList_getMinBoardNum();
        req.setBoardNum(minBoardNum);
        req.setType(1);

        Call<GetBoardListResponse> call = HttpService.api.getBoardList(req);
        call.enqueue(new retrofit2.Callback<GetBoardListResponse>() {
            @Override
            public void onResponse(Call<GetBoardListResponse> call, Response<GetBoardListResponse> response) {
                GetBoardListResponse res = response.body();
                if (res == null) {
                    // A missing body is handled as a failure, so the spinner is stopped the same
                    // way as for a network error.
                    onFailure(call, new HttpException(response));
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    if (res.getBoards().size() != 0) {

                        // 가져온 자료들을 adapter 에 추가한다.
                        List<Board> items = BoardList_getItems();
                        // The insert position is the old size; for example, 20 items plus a page
                        // of 10 notifies 10 new rows starting at position 20.
                        int position = items.size();
                        items.addAll(res.getBoards());
                        adapter.notifyItemRangeInserted(position, res.getBoards().size());

                    } else {
                        // An empty page with code 0 marks the end of the list; nothing is
                        // inserted.
                        hasMoreBottomItems = false;
                    }
                }

                if (showProgress) {
                    refreshLayoutBottom.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<GetBoardListResponse> call, Throwable t) {
                Logger.e(t.toString());
                if (showProgress) {
                    refreshLayoutBottom.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onClick_Task(final int taskType) {
        // Saved for requestTask, which runs only after the drop dialogs have returned.
        this.taskType = taskType;
        
        board = taskDialog.getBoard();

        // 게시글보기
        if (taskType == 99) {
            requestBoardView(board);
        }
        else if (taskType == 8) {
        	
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setMessage(message_revoke_board);
            confirmDialog.setOnClickListener(new ConfirmDialog.OnClickListener() {
                @Override
                public void onPositiveClick() {
                    // Revoke is keyed by the board's task number, not its board number.
                    requestBoardRevoke(board.getTaskNum());
                }

                @Override
                public void onNegativeClick() {
                }
            });
            confirmDialog.show();
        }
    }
    
    private void requestBoardRevoke(final int taskNum) {
        String userId = UserData.getInstance().getUserId();

        RevokeBoardRequest req = new RevokeBoardRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setTaskNum(taskNum);

        Call<RevokeBoardResponse> call = HttpService.api.revokeBoard(req);
        // The progress shown here is hidden in both onResponse and onFailure, so every path must
        // reach one of them.
        showNetworkProgress();
        call.enqueue(new retrofit2.Callback<RevokeBoardResponse>() {
            @Override
            public void onResponse(Call<RevokeBoardResponse> call, Response<RevokeBoardResponse> response) {
                RevokeBoardResponse res = response.body();
                if (res == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                int code = res.getCode();
                if (code == 0) {
                    Logger.d("@@@@ " +taskNum + " " +res.toString());

                    List<Board> items = BoardList_getItems();
                    // Removes the first item whose task number matches the one the server
                    // returned, and leaves the loop right after removing it.
                    for (Board b : items) {
                        if (b.getTaskNum() == res.getTaskNum()) {
                            items.remove(b);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    showToast(message_revoke_board_complete);
                } else {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<RevokeBoardResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }
    
    /**
     * Task type last chosen in the task dialog; stays 0 until onClick_Task runs.
     */
    private int taskType = 0;

    private void requestTask(Board board, int taskType, int periodType, String reason) {
        final String userId = UserData.getInstance().getUserId();

        TaskBoard2Request req = new TaskBoard2Request();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        // The request names the board by number; the taskType and boardNum echoed in the response
        // decide the local update below.
        req.setBoardNum(board.getBoardNum());
        req.setTaskType(taskType);
        req.setDropPeriodType(periodType);
        req.setDropReason(reason);

        Call<TaskBoard2Response> call = HttpService.api.taskBoard2(req);
        showNetworkProgress();
        call.enqueue(new retrofit2.Callback<TaskBoard2Response>() {
            @Override
            public void onResponse(Call<TaskBoard2Response> call, Response<TaskBoard2Response> response) {
                final TaskBoard2Response res = response.body();
                if (res == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                int code = res.getCode();
                if (code == 0) {
                    int taskType = res.getTaskType();

                    // Types 2 and 3 delete through ResponseData.deleteBoard, type 1 removes the
                    // matching board from the list directly, and any other type fails the JUnit
                    // assertion, which throws AssertionFailedError before the toast.
                    if (taskType == 2 || taskType == 3) {
                        int boardNum = res.getBoardNum();
                        ResponseData rd = ResponseData.getInstance();
                        rd.deleteBoard(boardNum);
                        adapter.notifyDataSetChanged();
                    }
                    else if (taskType == 1) {
                        List<Board> items = BoardList_getItems();
                        for (Board b : items) {
                            if (b.getBoardNum() == res.getBoardNum()) {
                                items.remove(b);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // 정의하지 않은 경우
                    else {
                        Assert.assertTrue(false);
                    }

                    showToast(message_task_complete);
                } else {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<TaskBoard2Response> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    private void requestBoardView(final Board board) {
        Logger.d(board.toString());
        UserData ud = UserData.getInstance();
        // The user id comes from getUserInfo here, while the other requests use getUserId.
        String userId = ud.getUserInfo().getUserId();
        final int boardNum = board.getBoardNum();
        GetBoardRequest req = new GetBoardRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setBoardType(10);
        req.setBoardNum(boardNum);
        req.setSetupVersion(Config.VERSION);

        Call<GetBoardResponse> call = HttpService.api.getBoard(req);
        showNetworkProgress();
        call.enqueue(new retrofit2.Callback<GetBoardResponse>() {
            @Override
            public void onResponse(Call<GetBoardResponse> call, Response<GetBoardResponse> response) {
                GetBoardResponse res = response.body();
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

                    Intent intent = new Intent(TaskedBoardListActivity.this, BoardViewActivity.class);
                    // The viewer gets board type 10, view mode 2, the reported-board title as the
                    // type name, and the prev/next navigation and comments from this response.
                    intent.putExtra("space_info", spaceInfo);
                    intent.putExtra("house_user_info", houseUserInfo);
                    intent.putExtra("board_type", 10);
                    intent.putExtra("board_view_mode", 2);
                    intent.putExtra("board_type_name", title_reported_board);
                    intent.putParcelableArrayListExtra("board_type_list", boardTypeList);
                    intent.putExtra("prev_board_nav", res.getPrev());
                    intent.putExtra("next_board_nav", res.getNext());
                    // Copies the fresh view count onto the listed board, so its row shows the
                    // updated count when the user comes back.
                    board.setViewCount(res.getBoard().getViewCount());
                    intent.putExtra("board", res.getBoard());
                    intent.putParcelableArrayListExtra("comment_list", res.getCommentList());

                    startActivity(intent);
                }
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
	public void DropPeriodDialog_onOk(int periodType) {
        Logger.d("drop period type " + periodType);
        
        dropPeriodType = periodType;
        
		// The reason dialog always follows the period dialog, and the chosen period is held until
		// the reason arrives.
		dropReasonDialog.show();
	}

	/**
	 * Cancelling either drop dialog sends nothing and leaves the saved period and reason as they
	 * were.
	 */
	@Override
	public void DropPeriodDialog_onCancel() {
	}

	@Override
	public void DropReasonDialog_onOk(String input) {
        Logger.d("drop reason " + input);
		
        dropReason = input;
        // Uses the board and taskType saved by the last onClick_Task, so the task dialog must have
        // been used before the drop dialogs.
        requestTask(board, taskType, dropPeriodType, dropReason);
	}

	@Override
	public void DropReasonDialog_onCancel() {
	}
}
