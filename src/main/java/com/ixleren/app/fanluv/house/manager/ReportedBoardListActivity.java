/*
 * Lists the reported posts of one house space for a manager and lets the manager act on each post.
 * The list is the shared reported-board list held by ResponseData, and the adapter reads it
 * through BoardList_getItems. Swiping at the top loads newer posts and puts them first; swiping at
 * the bottom loads older posts and adds them at the end, until the server returns an empty page.
 * Tapping a post opens TaskModeDialog, and the code it returns either opens the post in
 * BoardViewActivity or sends a task request. The delete-and-drop path first goes through the
 * period dialog and then the reason dialog before any request is sent.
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
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.TaskBoard2Request;
import com.ixleren.app.fanluv.service.TaskBoard2Response;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ReportedBoardListActivity extends BaseActivity implements BoardListListener,
		TaskModeDialog.OnClickListener, DropPeriodDialogListener,
		DropReasonDialogListener {

	/**
	 * 하우스의 정보
	 */
	private HouseUserInfo houseUserInfo;
	/**
	 * 하우스 정보 
	 */
	private SpaceInfo spaceInfo;
	/**
	 * 게시판 종류  
	 */
	private ArrayList<HouseBoardType> boardTypeList;


	/**
	 * 툴바
	 */
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	
	/**
	 * 위로 스와이프 하는 레이아웃
	 */
	@BindView(R.id.refreshLayout)
	SwipeRefreshLayout refreshLayout;

	/**
	 * 아래로 스와이프 하는 레이아웃
	 */
	@BindView(R.id.refreshLayoutBottom)
	SwipeRefreshLayoutBottom refreshLayoutBottom;
	
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	/**
	 * 어댑터
	 */
	private BoardListViewAdapter adapter;

	/**
	 * 아래로 스크롤 중에 더이상 가져올 데이터가 없음을 나타내는 플래그.
	 */
	private boolean hasMoreBottomItems = true;
	
	@BindString(R.string.title_reported_board)
	String title_reported_board;

	@BindString(R.string.message_task_complete)
	String message_task_complete;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_reported_board_list);
		ButterKnife.bind(this);
		
		// These three values come from the launching intent. spaceInfo must be present, because
		// every request below reads its space id.
		Intent intent = getIntent();
		houseUserInfo = intent.getParcelableExtra("house_user_info");
		spaceInfo = intent.getParcelableExtra("space_info");
		boardTypeList = intent.getParcelableArrayListExtra("board_type_list");

		//액션바
		setSupportActionBar(toolbar);
		ActionBar ab = getSupportActionBar();
		// 뒤로가기 버튼 만들기
		ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
		ab.setDisplayHomeAsUpEnabled(true);
		
		// 위로 스와이프 할때
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				onRefreshTop();
			}
		});
		// 아래로 스와이프 할때
		refreshLayoutBottom.setOnRefreshListener(new SwipeRefreshLayoutBottom.OnRefreshListener() {
			@Override
			public void onRefresh() {
				onRefreshBottom();
			}
		});

		// 어댑터 만들기
		adapter = new BoardListViewAdapter(this, BoardListViewType.HOUSE);
		// 신고 게시판
		adapter.setBoardType(10);
		// The adapter gets its items, click events and bottom paging from this activity through
		// the BoardListListener methods.
		adapter.setListener(this);

		// 어댑터 만들기 리사이클러뷰에 세팅
		recyclerView.setLayoutManager(new CachingLinearLayoutManager(this));

		recyclerView.setAdapter(adapter);
		// onCreate sends no request of its own, so this only draws whatever the shared list
		// already holds.
		adapter.notifyDataSetChanged();
		
		//포스트 클릭시 포스트 패턴 다이얼로그
		taskDialog = new TaskModeDialog(this, TaskModeDialog.TASK_MODE_NORMAL);
		// One dialog instance serves every post. BoardList_onClick stores the tapped board in it,
		// and onClick_Task reads that board back.
		taskDialog.setOnClickListener(this);
		
		//유저 자격 정지 기간 다이얼로그 
		dropPeriodDialog = new DropPeriodDialog(this);
		// The drop flow is chained: OK in the period dialog opens the reason dialog, and OK in the
		// reason dialog sends the task. Both dialogs report back to this activity.
		dropPeriodDialog.setListener(this);

		//유저 자격 정지 사유 다이얼로그
		dropReasonDialog = new DropReasonDialog(this);
		dropReasonDialog.setListener(this);
		
		
	}


	/**
	 * 아래쪽 스와이프 레이아웃에서 데이터 새로 가져오기
	 */
	private void onRefreshBottom() {
		// BoardList_refreshBottom ignores the position, so 0 is passed. Passing true makes
		// requestPrev stop the bottom spinner when it finishes.
		BoardList_refreshBottom(0, true);
	}



	/**
	 * 화면 위쪽의 스와이프 레이아웃 컨트롤에서 데이터 새로 가져오기
	 */
	private void onRefreshTop() {
		// A top swipe always asks for newer posts. Both callbacks of requestNext clear the top
		// spinner.
		requestNext();
	}

	/** 
	 * 포스트 다이얼로그 
	 */
	private TaskModeDialog taskDialog;

	@Override
	public void BoardList_onClick(Board board) {
		
		taskDialog.setBoard(board);
		taskDialog.show();
		
	}
	
	/**
	 * BoardListListener 의 메소드들
	 */
	@Override
	public List<Board> BoardList_getItems() {
		// The requests below insert into and remove from whatever list this returns, then notify
		// the adapter, which reads its items through this same method.
		return ResponseData.getInstance().getReportedBoardList();
	}

	@Override
	public List<Board> BoardList_getHeadlineItems() {
		// This screen has no headline items.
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
		// BoardListUtils computes both bounds from the current items. requestPrev sends the
		// minimum and requestNext sends the maximum as its paging anchor.
		return BoardListUtils.getMinBoardNum(items);
	}
	
	@Override
	public int BoardList_getMaxBoardNum() {
		List<Board> items = BoardList_getItems();
		return BoardListUtils.getMaxBoardNum(items);
	}
	
	public void requestNext() {
		Logger.d("requestNext");
		UserData ud = UserData.getInstance();
		
		GetBoardListRequest req = new GetBoardListRequest();
		req.setUserId(ud.getUserId());
		req.setSpaceId(spaceInfo.getSpaceId());
		req.setBoardType(10);
		// The anchor is recomputed from the list at send time. Type 2 asks the server for posts in
		// the newer direction from it.
		int boardNum = BoardList_getMaxBoardNum();
		req.setBoardNum(boardNum);
		// 최신 글 방향으로 요청
		req.setType(2);
		Call<GetBoardListResponse> call = HttpService.api.getBoardList(req);
		call.enqueue(new Callback<GetBoardListResponse>() {
			@Override
			public void onResponse(Call<GetBoardListResponse> call, Response<GetBoardListResponse> response) {
				GetBoardListResponse res = response.body();
				// A response with no body goes to onFailure, so it is logged and the spinner is
				// cleared on the same path as a network failure.
				if (res == null) {
					onFailure(call, new HttpException(response));
					return;
				}
				int code = res.getCode();
				// A nonzero result code is shown in a dialog, and the list is left untouched.
				if (code != 0) {
					String message = Result.getMessage(code);
					Logger.e(Result.getMessage(code));
					showDialog(message);
				} else {
					List<Board> items = BoardList_getItems();
					// Prepending keeps newer posts on top. With 20 items and 3 returned, the new
					// posts take positions 0 to 2 and the old ones move to 3 to 22, so the whole
					// set is redrawn instead of one range.
					items.addAll(0, res.getBoards());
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


	public void requestPrev(final boolean showProgress) {
		// After one empty page this returns at once for the rest of this activity's life. The flag
		// is only ever set to false, even by a top refresh.
		if (hasMoreBottomItems == false) {
			// When showProgress is false the caller did not start the bottom spinner, so it is
			// left alone.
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
		int boardNum = BoardList_getMinBoardNum();
		req.setBoardNum(boardNum);
		// 이전 글 방향으로 요청
		req.setType(1);
		Call<GetBoardListResponse> call = HttpService.api.getBoardList(req);
		call.enqueue(new Callback<GetBoardListResponse>() {
			@Override
			public void onResponse(Call<GetBoardListResponse> call, Response<GetBoardListResponse> response) {
				GetBoardListResponse res = response.body();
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
					// An empty page means there are no older posts, so hasMoreBottomItems is
					// turned off instead of inserting anything.
					if (res.getBoards().size() == 0) {
						hasMoreBottomItems = false;
					} else {
						List<Board> items = BoardList_getItems();
						// Only the appended range is reported. With 20 items and 10 returned,
						// bottomPosition is 20 and positions 20 to 29 are announced as inserted,
						// so existing rows are not rebound.
						int bottomPosition = items.size();
						items.addAll(res.getBoards());
						adapter.notifyItemRangeInserted(bottomPosition, res.getBoards().size());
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

	/**
	 * These are saved because the drop flow finishes later, in DropReasonDialog_onOk, which sends
	 * the task with these stored values.
	 */
	private int taskType;
	private Board board;
	
	@Override
	public void onClick_Task(int taskType) {

		this.taskType = taskType;
		
		// The board is read from the dialog at the moment of choice, and it is also the one used
		// when the drop flow completes.
		board = taskDialog.getBoard();
		// In TASK_MODE_NORMAL the dialog only shows buttons that send 99, 1, 2 and 3. Any other
		// code fails the assertion, which throws.
		if (taskType == 99) {
			//게시판보기
			requestBoardView(board);
		} else if (taskType == 2) {
			// Codes 1 and 2 are sent at once, with period type 0 and an empty reason.
			requestTask(board, taskType, 0, "");
		} else if (taskType == 3) {
			// Code 3 sends nothing yet. Only the reason dialog's OK, after the period dialog,
			// calls requestTask.
			dropPeriodDialog.show();
		} else if (taskType == 1) {
			requestTask(board, taskType, 0, "");
		} else {
			Assert.assertTrue(false);
		}
	}
	

	private void requestTask(final Board board, final int taskType, final int periodType, final String reason) {
		String userId = UserData.getInstance().getUserId();
		TaskBoard2Request req = new TaskBoard2Request();
		req.setUserId(userId);
		req.setSpaceId(spaceInfo.getSpaceId());
		req.setBoardNum(board.getBoardNum());
		req.setTaskType(taskType);
		req.setDropPeriodType(periodType);
		req.setDropReason(reason);
		Call<TaskBoard2Response> call = HttpService.api.taskBoard2(req);
		// The progress indicator is shown before the call is queued, and both callbacks hide it
		// again.
		showNetworkProgress();
		call.enqueue(new Callback<TaskBoard2Response>() {
			@Override
			public void onResponse(Call<TaskBoard2Response> call, Response<TaskBoard2Response> response) {
				TaskBoard2Response res = response.body();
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
					
					// The list update follows the task type echoed in the response, not the one
					// that was sent.
					int ttype = res.getTaskType();
					if (ttype == 3
							|| ttype == 2) {
						int boardNum = res.getBoardNum();
						ResponseData rd = ResponseData.getInstance();
						// For types 2 and 3 the post is removed by number through
						// ResponseData.deleteBoard, and then the list is redrawn.
						rd.deleteBoard(boardNum);
						adapter.notifyDataSetChanged();
					} else if (ttype == 1) {


						List<Board> items = BoardList_getItems();
						// For type 1 the first board with the returned number is removed directly.
						// The break ends the loop right after the removal, because continuing a
						// for-each after List.remove throws ConcurrentModificationException on the
						// standard list types.
						for (Board b : items) {
							if (b.getBoardNum() == res.getBoardNum()) {
								items.remove(b);
								break;
							}
						}
						adapter.notifyDataSetChanged();
					} else {
						Assert.assertTrue(false);
					}

					// The completion toast appears only when the result code was 0.
					showToast(message_task_complete);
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
		String userId = ud.getUserInfo().getUserId();
		int boardNum = board.getBoardNum();

		GetBoardRequest req = new GetBoardRequest();
		req.setUserId(userId);
		req.setSpaceId(spaceInfo.getSpaceId());
		req.setBoardType(10);
		req.setBoardNum(boardNum);
		req.setSetupVersion(Config.VERSION);
		Call<GetBoardResponse> call = HttpService.api.getBoard(req);
		showNetworkProgress();
		call.enqueue(new Callback<GetBoardResponse>() {		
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
					// BoardViewActivity receives the same house, space and board-type extras this
					// activity was started with, plus the fetched post, its comments and its
					// previous and next links.
					Intent intent = new Intent(ReportedBoardListActivity.this, BoardViewActivity.class);
					intent.putExtra("space_info", spaceInfo);
					intent.putExtra("house_user_info", houseUserInfo);
					intent.putExtra("board_type", 10);
					intent.putExtra("board_view_mode", 2);
					intent.putExtra("board_type_name", title_reported_board);
					intent.putParcelableArrayListExtra("board_type_list", boardTypeList);
					intent.putExtra("prev_board_nav", res.getPrev());
					intent.putExtra("next_board_nav", res.getNext());
					// The fetched view count is copied into the list's own board object, so that
					// entry carries the new count when its row is next bound. No notify is sent
					// here.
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

	//dialog ok -> reason dialog.
	//drop reason dialog ok -> request to server.
	
	private DropPeriodDialog dropPeriodDialog;
	private DropReasonDialog dropReasonDialog;
	
	private int dropPeriodType = 0;

	@Override
	public void DropPeriodDialog_onOk(int periodType) {
		Logger.d("drop period type " + periodType);
		// The period is kept until the reason dialog's OK, which sends it together with the
		// reason.
		dropPeriodType = periodType;
		dropReasonDialog.show();
	}

	@Override
	public void DropPeriodDialog_onCancel() {
	}

	private String dropReason = "";

	@Override
	public void DropReasonDialog_onOk(String input) {
		Logger.d("drop reason " + input);
		dropReason = input;
		// This uses the board and taskType saved by the last onClick_Task, so the most recently
		// chosen post is the one that is acted on.
		requestTask(board, taskType, dropPeriodType, dropReason);
	}

	@Override
	public void DropReasonDialog_onCancel() {
	}



}
