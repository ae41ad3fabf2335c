/*
 * Shows one space's fan letters in a RecyclerView and extends the list from the server in both
 * directions. The letters live in the list from ResponseData, which the adapter reads back through
 * LetterList_getItems. Every fetch changes that list in place and then calls notifyDataSetChanged.
 * A swipe at the bottom runs requestPrev, which sends the list's minimum letter number with type 1
 * and appends; a swipe at the top runs requestNext, which sends the maximum with type 2 and
 * prepends; requestListWithFilter replaces the whole list. setSpaceInfo must be called before any
 * of these, since each reads spaceInfo.getSpaceId().
 */
package com.ixleren.app.fanluv.room;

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
import com.ixleren.app.fanluv.service.GetLetterList4Request;
import com.ixleren.app.fanluv.service.GetLetterList4Response;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Letter;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.library.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FanLetterFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, LetterListListener
{
	@BindView(R.id.recyclerView)		RecyclerView recyclerView;
	@BindView(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;
	@BindView(R.id.refreshLayoutBottom) SwipeRefreshLayoutBottom refreshLayoutBottom;
	/**
	 * Created in onCreateView, so refreshData and onStart expect the view to exist before they
	 * run.
	 */
	private LetterListViewAdapter adapter;
	/**
	 * Handed to the adapter only in onCreateView, so setOnClickListener must run before the view
	 * is created to take effect.
	 */
	private LetterClickListener clickListener;

	private SpaceInfo spaceInfo;
	public void setSpaceInfo(SpaceInfo spaceInfo)
	{
		this.spaceInfo = spaceInfo;
	}

	/**
	 * Sent with every request and given to the adapter; nothing in this class changes it.
	 */
	private int letterType = 1;	// DEFAULT
	/**
	 * Sent with every request; requestListWithFilter changes it, so later top and bottom fetches
	 * keep using the new filter.
	 */
	private int filterType = 0;

	/**
	 * Set to false once a bottom fetch returns an empty page. After that, bottom fetches return at
	 * once. A successful filter reload sets it back to true.
	 */
	private boolean hasMoreBottomItems = true;
	/**
	 * Like clickListener, this reaches the adapter only when the view is created.
	 */
	private int firstItemOffsetTop = 0;


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.room_letter_list, container, false);
		ButterKnife.bind(this, view);

		adapter = new LetterListViewAdapter(getContext());
		adapter.setClickListener(clickListener);
		adapter.setListListener(this);
		adapter.setLetterType(letterType);
		adapter.setFirstItemOffsetTop(firstItemOffsetTop);

		recyclerView.setLayoutManager(new CachingLinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		// The bottom pull uses the same entry point the listener interface exposes; position 0 is
		// only logged, and showProgress true makes the response clear this layout's spinner.
		refreshLayoutBottom.setOnRefreshListener(new SwipeRefreshLayoutBottom.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				LetterList_refreshBottom(0, true);
			}
		});

		// A top pull arrives at onRefresh below, which runs requestNext.
		refreshLayout.setOnRefreshListener(this);


		return view;
	}

	@Override
	public List<Letter> LetterList_getItems()
	{
		// Each call asks ResponseData again, and the fetches below add to and clear the returned
		// list directly instead of keeping their own copy.
		return ResponseData.getInstance().getFanLetterList();
	}

	@Override
	public void LetterList_refreshBottom(int position, boolean showProgress)
	{
		Logger.d("###### LetterList_refreshBottom " + position);
		// position is only logged; the request always starts from the list's minimum letter
		// number, not from position.
		requestPrev(showProgress);
	}

	@Override
	public boolean LetterList_hasMoreBottomItems()
	{
		return hasMoreBottomItems;
	}

	@Override
	public int LetterList_getMaxLetterNum()
	{
		List<Letter> items = LetterList_getItems();
		// Both bounds are recomputed from the current list by LetterListUtils on each call, so
		// they move as fetches add letters.
		return LetterListUtils.getMaxLetterNum(items);
	}

	@Override
	public int LetterList_getMinLetterNum()
	{
		List<Letter> items = LetterList_getItems();
		return LetterListUtils.getMinLetterNum(items);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Redraws from the shared list when the fragment starts again, picking up any change made
		// to that list elsewhere.
		adapter.notifyDataSetChanged();
	}


	@Override
	public void onRefresh()
	{
		requestNext();
	}


	private void requestPrev(final boolean showProgress)
	{
		// Once a bottom fetch has returned zero letters, a later bottom pull sends nothing: it
		// only stops the spinner and returns, until reloadList sets the flag back.
		if(!hasMoreBottomItems)
		{
			// The spinner is touched only when showProgress is true; callers that pass false show
			// none.
			if(showProgress) refreshLayoutBottom.setRefreshing(false);
			return;
		}

		UserData ud = UserData.getInstance();
		String userId = ud.getUserInfo().getUserId();

		GetLetterList4Request req = new GetLetterList4Request();
		req.setUserId(userId);
		req.setSpaceId(spaceInfo.getSpaceId());
		req.setLetterType(letterType);
		req.setFilter(filterType);		// filter
		req.setType(1);		// 밑에 부분 요청
		// Anchors the bottom fetch at the list's minimum letter number.
		int letterNum = LetterList_getMinLetterNum();
		req.setLetterNum(letterNum);

		Call<GetLetterList4Response> call = HttpService.api.getLetterList4(req);
		call.enqueue(new Callback<GetLetterList4Response>()
		{
			@Override
			public void onResponse(Call<GetLetterList4Response> call, Response<GetLetterList4Response> response)
			{
				GetLetterList4Response res = response.body();
				// A null body, as Retrofit gives for a non-2xx reply, logs the HTTP code and stops
				// the spinner without touching the list.
				if(res == null)
				{
					Logger.e(String.valueOf(response.code()));
					if(showProgress) refreshLayoutBottom.setRefreshing(false);
					return;
				}
				int code = res.getCode();
				// A non-zero result code is only logged; the list and hasMoreBottomItems stay as
				// they were, so the next bottom pull tries again.
				if(code != 0)
				{
					String message = Result.getMessage(code);
					Logger.e(Result.getMessage(code));
				}
				else
				{
					if(res.getLetters().size() != 0)
					{
						List<Letter> items = LetterList_getItems();

						// Appends after the letters already shown.
						items.addAll(res.getLetters());
						adapter.notifyDataSetChanged();
					}
					else
					{
						hasMoreBottomItems = false;
					}
				}


				if(showProgress) refreshLayoutBottom.setRefreshing(false);
			}

			@Override
			public void onFailure(Call<GetLetterList4Response> call, Throwable t)
			{
				Logger.e(t.toString());

				if(showProgress) refreshLayoutBottom.setRefreshing(false);
			}
		});
	}


	private void requestNext()
	{
		Logger.d("requestNext");
		UserData ud = UserData.getInstance();
		String userId = ud.getUserInfo().getUserId();

		GetLetterList4Request req = new GetLetterList4Request();
		req.setUserId(userId);
		req.setSpaceId(spaceInfo.getSpaceId());
		req.setLetterType(letterType);
		req.setFilter(filterType);
		req.setType(2);		// 위에 부분 요청
		// Anchors the top fetch at the list's maximum letter number.
		int letterNum = LetterList_getMaxLetterNum();
		req.setLetterNum(letterNum);

		Call<GetLetterList4Response> call = HttpService.api.getLetterList4(req);
		call.enqueue(new Callback<GetLetterList4Response>()
		{
			@Override
			public void onResponse(Call<GetLetterList4Response> call, Response<GetLetterList4Response> response)
			{
				GetLetterList4Response res = response.body();
				if(res == null)
				{
					Logger.e(String.valueOf(response.code()));
					refreshLayout.setRefreshing(false);
					return;
				}
				int code = res.getCode();
				if(code != 0)
				{
					String message = Result.getMessage(code);
					Logger.e(Result.getMessage(code));
				}
				else
				{
					// Unlike requestPrev, an empty top page changes no state, so top pulls always
					// reach the server.
					if(res.getLetters().size() != 0)
					{
						List<Letter> items = LetterList_getItems();

						// Inserts at index 0 so the new letters appear above the existing ones, in
						// the order the server sent them.
						items.addAll(0, res.getLetters());



						adapter.notifyDataSetChanged();
					}
				}


				// Reached after both success and error codes; only the null-body path clears the
				// spinner itself before returning.
				refreshLayout.setRefreshing(false);
			}

			@Override
			public void onFailure(Call<GetLetterList4Response> call, Throwable t)
			{
				Logger.e(t.toString());


				refreshLayout.setRefreshing(false);
			}
		});
	}



	public void setOnClickListener(LetterClickListener listener)
	{
		this.clickListener = listener;
	}



	public void refreshData()
	{
		// For callers that changed letters in the shared list; the adapter must already exist.
		adapter.notifyDataSetChanged();
	}


	public void requestListWithFilter(int filter)
	{
		// Stored before reloading so both the reload and all later fetches send the new filter.
		this.filterType = filter;

		reloadList();
	}

	private void reloadList()
	{
		UserData ud = UserData.getInstance();
		String userId = ud.getUserInfo().getUserId();

		GetLetterList4Request req = new GetLetterList4Request();
		req.setUserId(userId);
		req.setSpaceId(spaceInfo.getSpaceId());
		req.setLetterType(letterType);
		req.setFilter(filterType);
		req.setType(1);		// 밑에 부분 요청
		// A fixed letter number is used instead of the list minimum, so the request does not
		// depend on what the list currently holds.
		req.setLetterNum(999999999);

		Call<GetLetterList4Response> call = HttpService.api.getLetterList4(req);
		call.enqueue(new Callback<GetLetterList4Response>()
		{
			@Override
			public void onResponse(Call<GetLetterList4Response> call, Response<GetLetterList4Response> response)
			{
				GetLetterList4Response res = response.body();
				if(res == null)
				{
					Logger.e(String.valueOf(response.code()));
					// Neither this path nor onFailure touches a spinner or the list, so a failed
					// reload leaves the old letters on screen.
					return;
				}
				int code = res.getCode();
				if(code != 0)
				{
					String message = Result.getMessage(code);
					Logger.e(Result.getMessage(code));
				}
				else
				{
					List<Letter> items = LetterList_getItems();
					// Clears and refills the same list object, so the adapter sees the new
					// contents; an empty reply leaves an empty list.
					items.clear();
					items.addAll(0, res.getLetters());
					// A new filter may have more bottom pages, so bottom fetching is turned back
					// on even when the old filter had run out.
					hasMoreBottomItems = true;
					adapter.notifyDataSetChanged();
				}

			}

			@Override
			public void onFailure(Call<GetLetterList4Response> call, Throwable t)
			{
				Logger.e(t.toString());

			}
		});
	}


	public void setFirstItemOffsetTop(int height)
	{
		this.firstItemOffsetTop = height;
	}

}
