/*
 * Lists dropped users for a space and lets the viewer page through them, read a drop reason, or
 * revoke a drop. The space, the viewer's membership and the starting list arrive as intent extras.
 * The activity owns that list, and the adapter reads it through DropUserListListener. The top pull
 * requests with the largest num held (type 2) and prepends the results. The bottom pull requests
 * with the smallest num (type 1) and appends them. Tapping a row stores it and opens the task
 * menu, whose choice leads either to a reason dialog or to a confirm-then-revoke request that
 * removes the row on success.
 */
package com.ixleren.app.fanluv.house.manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.common.OkDialog;
import com.ixleren.app.fanluv.service.DropUserInfo;
import com.ixleren.app.fanluv.service.GetDropUserListRequest;
import com.ixleren.app.fanluv.service.GetDropUserListResponse;
import com.ixleren.app.fanluv.service.HouseUserInfo;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.RevokeDropUserRequest;
import com.ixleren.app.fanluv.service.RevokeDropUserResponse;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DropUserListActivity extends BaseActivity implements DropUserListListener, TaskModeDialog.OnClickListener
{
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.refreshLayout)
	SwipeRefreshLayout refreshLayout;
	@BindView(R.id.refreshLayoutBottom)
	SwipeRefreshLayoutBottom refreshLayoutBottom;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindString(R.string.title_drop_reason)
	String title_drop_reason;
	@BindString(R.string.format_drop_clear)
	String format_drop_clear;
	@BindString(R.string.format_drop_clear_complete)
	String format_drop_clear_complete;
	private DropUserListViewAdapter adapter;
	/**
	 * The single list shown on screen. The adapter reads it through DropUserList_getItems, and
	 * both paging responses and a successful revoke change it in place.
	 */
	private ArrayList<DropUserInfo> dropUserInfos;
	private SpaceInfo spaceInfo;
	private HouseUserInfo houseUserInfo;
	private TaskModeDialog taskModeDialog;
	/**
	 * The row last tapped; the task menu and the revoke confirmation act on it.
	 */
	private DropUserInfo currentDropUserInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drop_user_list);
		ButterKnife.bind(this);
		Intent intent = getIntent();
		spaceInfo = intent.getParcelableExtra("space_info");
		houseUserInfo = intent.getParcelableExtra("house_user_info");
		// Used directly as the list's backing store, so later additions and removals write into
		// this list.
		dropUserInfos = intent.getParcelableArrayListExtra("drop_user_list");

		setSupportActionBar(toolbar);
		ActionBar ab = getSupportActionBar();
		ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
		ab.setDisplayHomeAsUpEnabled(true);

		adapter = new DropUserListViewAdapter(this);
		adapter.setListener(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		adapter.setListener(this);

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				onRefreshTop();
			}
		});
		refreshLayoutBottom.setOnRefreshListener(new SwipeRefreshLayoutBottom.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				onRefreshBottom();
			}
		});

		// the task menu offered depends on the staff type
		if (houseUserInfo.getStaffType() == 3)
			taskModeDialog = new TaskModeDialog(this, 6);
		else
			taskModeDialog = new TaskModeDialog(this, 5);

		// Registered once; every task pick arrives in onClick_Task.
		taskModeDialog.setOnClickListener(this);
	}

	/**
	 * The bottom pull requests with the smallest num held and appends the results.
	 */
	private void onRefreshBottom()
	{
		requestPrev();
	}

	/**
	 * The top pull requests with the largest num held and puts the results at the head of the
	 * list.
	 */
	private void onRefreshTop()
	{
		requestNext();
	}

	@Override
	public ArrayList<DropUserInfo> DropUserList_getItems()
	{
		return dropUserInfos;
	}

	@Override
	public int DropUserList_getMaxNum()
	{
		return getMaxNum(dropUserInfos);
	}

	@Override
	public int DropUserList_getMinNum()
	{
		return getMinNum(dropUserInfos);
	}

	@Override
	public void DropUserList_onClick(DropUserInfo info)
	{
		// Stored before show() because the menu callback carries only a task type, not the row.
		currentDropUserInfo = info;
		taskModeDialog.show();
	}

	/**
	 * Returns the smallest num in the list, or 999999999 for a null or empty list. For example,
	 * nums 12, 7 and 30 give 7.
	 */
	public int getMinNum(List<DropUserInfo> items)
	{
		if (items != null && items.size() != 0)
		{
			int min = 999999999;
			for (DropUserInfo item : items)
			{
				if (item.getNum() < min)
					min = item.getNum();
			}

			return min;
		}

		return 999999999;
	}

	/**
	 * Returns the largest num in the list, or 0 for a null or empty list. For example, nums 12, 7
	 * and 30 give 30. Because max starts at 0, a list holding only negative nums also yields 0.
	 */
	public int getMaxNum(List<DropUserInfo> items)
	{
		if (items != null && items.size() != 0)
		{
			int max = 0;
			for (DropUserInfo item : items)
			{
				if (max < item.getNum())
					max = item.getNum();
			}

			return max;
		}

		return 0;
	}

	private void requestPrev()
	{
		final String userId = UserData.getInstance().getUserId();
		GetDropUserListRequest req = new GetDropUserListRequest();
		req.setUserId(userId);
		// Older entries are keyed by the smallest num held, newer ones (requestNext) by the largest.
		req.setNum(DropUserList_getMinNum());
		// Type 1 pairs with the minimum num; requestNext sends type 2 with the maximum.
		req.setType(1);

		Call<GetDropUserListResponse> call = HttpService.api.getDropUserList(req);
		// Progress is shown before enqueue. Every response path below hides it again and stops the
		// bottom spinner.
		showNetworkProgress();
		call.enqueue(new Callback<GetDropUserListResponse>()
		{
			@Override
			public void onResponse(Call<GetDropUserListResponse> call, Response<GetDropUserListResponse> response)
			{
				GetDropUserListResponse res = response.body();
				// Retrofit gives a null body for a non-success HTTP status; only the status code
				// is logged.
				if (res == null)
				{
					Logger.e("HTTP " + response.code());
					refreshLayoutBottom.setRefreshing(false);
					hideNetworkProgress();
					return;
				}
				int code = res.getCode();
				if (code != 0)
				{
					String message = Result.getMessage(code);
					Logger.e(Result.getMessage(code));
					showDialog(message);
				}
				else
				{
					Logger.d(res.toString());
					// An empty page leaves both the list and the adapter untouched.
					if (res.getDropUsers().size() != 0)
					{
						List<DropUserInfo> items = DropUserList_getItems();
						// The old size is the insert position. With 10 rows and 5 returned, rows
						// 10 to 14 are announced as inserted.
						int position = items.size();
						items.addAll(res.getDropUsers());
						adapter.notifyItemRangeInserted(position, res.getDropUsers().size());
					}
				}

				refreshLayoutBottom.setRefreshing(false);
				hideNetworkProgress();
			}

			@Override
			public void onFailure(Call<GetDropUserListResponse> call, Throwable t)
			{
				Logger.e(t.toString());
				refreshLayoutBottom.setRefreshing(false);
				hideNetworkProgress();
			}
		});
	}

	private void requestNext()
	{
		final String userId = UserData.getInstance().getUserId();
		GetDropUserListRequest req = new GetDropUserListRequest();
		req.setUserId(userId);
		req.setNum(DropUserList_getMaxNum());
		req.setType(2);

		Call<GetDropUserListResponse> call = HttpService.api.getDropUserList(req);
		showNetworkProgress();
		call.enqueue(new Callback<GetDropUserListResponse>()
		{
			@Override
			public void onResponse(Call<GetDropUserListResponse> call, Response<GetDropUserListResponse> response)
			{
				GetDropUserListResponse res = response.body();
				if (res == null)
				{
					Logger.e("HTTP " + response.code());
					refreshLayout.setRefreshing(false);
					hideNetworkProgress();
					return;
				}
				int code = res.getCode();
				if (code != 0)
				{
					String message = Result.getMessage(code);
					Logger.e(Result.getMessage(code));
					showDialog(message);
				}
				else
				{
					Logger.d(res.toString());
					List<DropUserInfo> items = DropUserList_getItems();
					// Prepending shifts every existing position, which is why a full
					// notifyDataSetChanged is used rather than a range insert.
					items.addAll(0, res.getDropUsers());
					adapter.notifyDataSetChanged();
				}

				refreshLayout.setRefreshing(false);
				hideNetworkProgress();
			}

			@Override
			public void onFailure(Call<GetDropUserListResponse> call, Throwable t)
			{
				Logger.e(t.toString());
				refreshLayout.setRefreshing(false);
				hideNetworkProgress();
			}
		});
	}

	@Override
	public void onClick_Task(int taskType)
	{
		// Ignores a task pick that arrives before any row has been tapped.
		if (currentDropUserInfo != null)
		{
			// 98: show the drop reason, 8: revoke the drop
			if (taskType == 98)
			{
				OkDialog okDialog = new OkDialog(this);
				okDialog.setTitle(title_drop_reason);
				okDialog.setMessage(currentDropUserInfo.getDropReason());
				okDialog.show();
			}
			else if (taskType == 8)
			{
				ConfirmDialog confirmDialog = new ConfirmDialog(this);
				String message = String.format(format_drop_clear, currentDropUserInfo.getNickname());
				confirmDialog.setMessage(message);
				confirmDialog.setOnClickListener(new ConfirmDialog.OnClickListener()
				{
					@Override
					public void onPositiveClick()
					{
						// The row's num is sent as the task number for the revoke.
						requestDropRevoke(currentDropUserInfo.getNum());
					}

					@Override
					public void onNegativeClick()
					{

					}
				});
				confirmDialog.show();
			}
		}
	}

	/**
	 * Asks the server to revoke one drop, identified by its num within the current space. On
	 * success it shows a toast and removes the matching row from the list.
	 */
	private void requestDropRevoke(int taskNum)
	{
		final String userId = UserData.getInstance().getUserId();
		RevokeDropUserRequest req = new RevokeDropUserRequest();
		req.setUserId(userId);
		req.setSpaceId(spaceInfo.getSpaceId());
		req.setTaskNum(taskNum);

		Call<RevokeDropUserResponse> call = HttpService.api.revokeDropUser(req);
		showNetworkProgress();
		call.enqueue(new Callback<RevokeDropUserResponse>()
		{
			@Override
			public void onResponse(Call<RevokeDropUserResponse> call, Response<RevokeDropUserResponse> response)
			{
				RevokeDropUserResponse res = response.body();
				if (res == null)
				{
					Logger.e("HTTP " + response.code());
					hideNetworkProgress();
					return;
				}
				int code = res.getCode();
				if (code == 0)
				{
					Logger.d(res.toString());

					String message = String.format(format_drop_clear_complete, res.getNickname());
					showToast(message);

					List<DropUserInfo> items = DropUserList_getItems();
					for (DropUserInfo info : items)
					{
						// Matches on the task num echoed in the response rather than on
						// currentDropUserInfo, so the row removed is the one the server reports.
						if (info.getNum() == res.getTaskNum())
						{
							items.remove(info);
							// Breaking right after remove stops the for-each before its iterator
							// advances over the changed list, which could otherwise throw
							// ConcurrentModificationException.
							break;
						}
					}
					// Called even when no row matched.
					adapter.notifyDataSetChanged();

				}
				else
				{
					String message = Result.getMessage(code);
					Logger.e(Result.getMessage(code));
					showDialog(message);
				}

				// Reached from both the success and the error branch, so progress is hidden either
				// way.
				hideNetworkProgress();
			}

			@Override
			public void onFailure(Call<RevokeDropUserResponse> call, Throwable t)
			{
				Logger.e(t.toString());
				hideNetworkProgress();
			}
		});
	}

}
