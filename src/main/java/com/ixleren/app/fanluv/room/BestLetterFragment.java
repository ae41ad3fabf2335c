/*
 * Shows one space's letter list of type 3, fetching pages through the getLetterList4 service. The
 * list itself lives in the ResponseData singleton rather than in this fragment, and the adapter
 * reads it through the LetterListListener methods below. A top pull asks with type 2 and the
 * current maximum letter number, and puts the results at the front. A bottom pull, or a call from
 * the adapter, asks with type 1 and the current minimum, and adds the results at the end. Changing
 * the filter clears the list and fills it again. setSpaceInfo must be called before any request,
 * and setOnClickListener and setFirstItemOffsetTop must be called before onCreateView.
 */
package com.ixleren.app.fanluv.room;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseFragment;
import com.ixleren.app.fanluv.base.UserData;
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

public class BestLetterFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener
        ,LetterListListener
{
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.refreshLayoutBottom) SwipeRefreshLayoutBottom refreshLayoutBottom;

    private LetterListViewAdapter adapter;
    private LetterClickListener clickListener;
    private SpaceInfo spaceInfo;

    private int letterType = 3;     // 베스트 레터
    /**
     * Sent as the filter on every request; only requestListWithFilter changes it.
     */
    private int filterType = 0;
    /**
     * The adapter also reads this flag through LetterList_hasMoreBottomItems.
     */
    private boolean hasMoreBottomItems = true;
    /**
     * Read only when the adapter is built in onCreateView, so changing it later does not affect an
     * adapter that already exists.
     */
    private int firstItemOffsetTop = 0;


    public void setSpaceInfo(SpaceInfo spaceInfo)
    {
        this.spaceInfo = spaceInfo;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.room_letter_list, container, false);
        ButterKnife.bind(this, view);

        adapter = new LetterListViewAdapter(getContext());
        // The click listener is copied into the adapter at this point, so setOnClickListener has
        // to come before onCreateView.
        adapter.setClickListener(clickListener);
        adapter.setListListener(this);
        adapter.setLetterType(letterType);
        adapter.setFirstItemOffsetTop(firstItemOffsetTop);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The shared list may already hold letters from earlier loads, so the first layout draws
        // them without waiting for a request.
        adapter.notifyDataSetChanged();

        refreshLayoutBottom.setOnRefreshListener(new SwipeRefreshLayoutBottom.OnRefreshListener() {
            @Override
            public void onRefresh() {
                boolean showProgress = true;
                // The 0 passed as direction is only logged; a bottom pull always shows and later
                // clears the bottom spinner.
                LetterList_refreshBottom(0, showProgress);
            }
        });
        refreshLayout.setOnRefreshListener(this);
        return view;
    }


    @Override
    public void onStart()
    {
        super.onStart();

        // The list is owned by ResponseData rather than by this fragment, so it is redrawn
        // whenever the fragment becomes visible again.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh()
    {
        // A top pull only fetches newer pages; it does not reset the list or the bottom paging
        // flag.
        requestNext();
    }


    private void requestPrev(final boolean showProgress)
    {
        // This flag is set to false after an empty older page and reset when the filter changes.
        // Until then, bottom pulls just stop the spinner.
        if (!hasMoreBottomItems)
        {
            if (showProgress)
                refreshLayoutBottom.setRefreshing(false);
            return;
        }

        UserData ud = UserData.getInstance();
        // Expects the user info to be loaded already; every request here is sent for the current
        // user.
        String userId = ud.getUserInfo().getUserId();

        GetLetterList4Request req = new GetLetterList4Request();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setLetterType(letterType);
        req.setFilter(filterType);
        req.setType(1);

        // This is type 1 with the smallest number currently held, and the results are added at the
        // end, so each call continues the list downward.
        int letterNum = LetterList_getMinLetterNum();
        req.setLetterNum(letterNum);
        Call<GetLetterList4Response> call = HttpService.api.getLetterList4(req);
        call.enqueue(new Callback<GetLetterList4Response>()
        {
            @Override
            public void onResponse(Call<GetLetterList4Response> call, Response<GetLetterList4Response> response)
            {
                GetLetterList4Response res = response.body();
                // The body is null when the HTTP response is not successful; only the status code
                // is logged and the list stays unchanged.
                if (res == null)
                {
                    Logger.e("HTTP " + response.code());
                    if (showProgress)
                        refreshLayoutBottom.setRefreshing(false);
                    return;
                }
                int code = res.getCode();
                // A service error is only logged; paging state and the list stay as they were.
                if (code != 0)
                {
                    String errMsg = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                }
                else
                {
                    // An empty page ends bottom paging until requestListWithFilter resets the
                    // flag.
                    if (res.getLetters().size() == 0)
                        hasMoreBottomItems = false;
                    else
                    {
                        List<Letter> items = LetterList_getItems();
                        // Appends to the shared list in place, so every reader of ResponseData's
                        // best letter list sees the new letters.
                        items.addAll(res.getLetters());
                        adapter.notifyDataSetChanged();
                    }
                }

                // The spinner is cleared only when this call started it, so loads the adapter
                // starts without progress leave the widget alone.
                if (showProgress)
                    refreshLayoutBottom.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<GetLetterList4Response> call, Throwable t)
            {
                Logger.e(t.toString());
                if (showProgress)
                    refreshLayoutBottom.setRefreshing(false);
            }
        });
    }


    private void requestNext()
    {
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();

        GetLetterList4Request req = new GetLetterList4Request();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setLetterType(letterType);
        req.setFilter(filterType);
        req.setType(2);

        // This is type 2 with the largest number currently held; the results are inserted at index
        // 0, so they appear above the letters already shown.
        int letterNum = LetterList_getMaxLetterNum();
        req.setLetterNum(letterNum);
        Call<GetLetterList4Response> call = HttpService.api.getLetterList4(req);
        call.enqueue(new Callback<GetLetterList4Response>()
        {
            @Override
            public void onResponse(Call<GetLetterList4Response> call, Response<GetLetterList4Response> response)
            {
                GetLetterList4Response res = response.body();
                if (res == null)
                {
                    Logger.e("HTTP " + response.code());
                    refreshLayout.setRefreshing(false);
                    return;
                }
                int code = res.getCode();
                if (code != 0)
                {
                    String errMsg = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                }
                else
                {
                    if (res.getLetters().size() != 0)
                    {
                        // This is the same list that LetterList_getItems returns, read directly
                        // from ResponseData.
                        List<Letter> items = ResponseData.getInstance().getBestLetterList();
                        items.addAll(0, res.getLetters());
                        adapter.notifyDataSetChanged();
                    }
                }

                // Reached after both a success and a service error, so the top spinner never stays
                // spinning after a response.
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
        clickListener = listener;
    }


    /**
     * Only redraws; it does not fetch anything.
     */
    public void refreshData()
    {
        adapter.notifyDataSetChanged();
    }


    @Override
    public List<Letter> LetterList_getItems()
    {
        return ResponseData.getInstance().getBestLetterList();
    }

    @Override
    public void LetterList_refreshBottom(int direction, final boolean showProgress)
    {
        Logger.d("###### LetterList_refreshBottom " + direction);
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
        // Both bounds are computed by LetterListUtils over the whole shared list on each call.
        return LetterListUtils.getMaxLetterNum(items);
    }

    @Override
    public int LetterList_getMinLetterNum()
    {
        List<Letter> items = LetterList_getItems();
        return LetterListUtils.getMinLetterNum(items);
    }


    public void requestListWithFilter(int filterType)
    {
        this.filterType = filterType;
        // Reset before reloading, so bottom paging works again for the new filter even if the old
        // filter had run out.
        hasMoreBottomItems = true;
        reloadList();
    }


    /**
     * Rebuilds the list from scratch: a type 1 request with the fixed letter number 999999999
     * instead of the current minimum. It touches no spinner because no pull starts it.
     */
    private void reloadList()
    {
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();

        GetLetterList4Request req = new GetLetterList4Request();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setLetterType(letterType);
        req.setFilter(filterType);
        req.setType(1);
        req.setLetterNum(999999999);
        Call<GetLetterList4Response> call = HttpService.api.getLetterList4(req);
        call.enqueue(new Callback<GetLetterList4Response>()
        {
            @Override
            public void onResponse(Call<GetLetterList4Response> call, Response<GetLetterList4Response> response)
            {
                GetLetterList4Response res = response.body();
                if (res == null)
                {
                    Logger.e("HTTP " + response.code());
                    return;
                }
                int code = res.getCode();
                if (code != 0)
                {
                    String errMsg = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                }
                else
                {
                    List<Letter> items = LetterList_getItems();
                    // The old letters are cleared only after a successful response; on an HTTP,
                    // service or network failure, letters from the previous filter stay shown.
                    items.clear();
                    items.addAll(0, res.getLetters());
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


    /**
     * Has an effect only if called before onCreateView, because the value is copied into the
     * adapter there.
     */
    public void setFirstItemOffsetTop(int offsetTop)
    {
        firstItemOffsetTop = offsetTop;
    }
}
