/*
 * Shows the LuvLetters of one space in a RecyclerView and pages them from the server in two
 * directions. The list is held in the ResponseData singleton rather than in this fragment, and the
 * adapter reaches it through the LuvLetterListListener methods. Pulling the top refresh layout
 * runs requestNext, which prepends letters fetched with the highest letter number held. The bottom
 * refresh layout runs requestPrev, which appends letters fetched with the lowest number until an
 * empty page ends paging. setOnClickListener only reaches the adapter if it is called before
 * onCreateView, and spaceInfo must be set before any refresh starts a request.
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
import com.ixleren.app.fanluv.service.GetLuvLetterListRequest;
import com.ixleren.app.fanluv.service.GetLuvLetterListResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.LuvLetter;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.fanluv.video.VideoViewSystem;
import com.ixleren.app.library.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LuvLetterFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, LuvLetterListListener {
    // ---------------------------
    private LuvLetterListViewAdapter adapter;
    private LuvLetterClickListener clickListener;
    // ---------------------------
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    // ---------------------------
    @BindView(R.id.refreshLayout)       SwipeRefreshLayout refreshLayout;
    @BindView(R.id.refreshLayoutBottom) SwipeRefreshLayoutBottom refreshLayoutBottom;
    // ---------------------------
    private boolean hasMoreBottomItems  = true;
    // ---------------------------
    private SpaceInfo  spaceInfo;
    private VideoViewSystem videoViewSystem;
    // ---------------------------
    private int letterType  = 2;
    // ---------------------------
    public void setSpaceInfo(SpaceInfo spaceInfo){
        this.spaceInfo = spaceInfo;
    }
    // -----------------------------------------------------------------------------------------------------------
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the adapter and the refresh layouts are set up, since those steps
        // use the @BindView fields.
        View View = inflater.inflate(R.layout.room_letter_list, container, false);
        ButterKnife.bind(this, View);
        // ------------------------------------------
        videoViewSystem = new VideoViewSystem(getContext());
        // ------------------------------------------
        adapter = new LuvLetterListViewAdapter(getContext(), videoViewSystem);
        // ------------------------------------------
        adapter.setClickListener(clickListener);
        adapter.setListListener(this);
        // ------------------------------------------
        adapter.setLetterType(letterType);
        // ------------------------------------------
        recyclerView.setLayoutManager(new CachingLinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // ------------------------------------------
        refreshLayoutBottom.setOnRefreshListener(new SwipeRefreshLayoutBottom.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A bottom pull always passes pullDown true, so requestPrev stops the bottom
                // spinner when it finishes.
                LuvLetterList_refreshBottom(0, true);
            }
        });
        // ------------------------------------------
        refreshLayout.setOnRefreshListener(this);
        return View;
    };

    @Override
    public void onRefresh(){
        // A top pull fetches newer letters; every outcome of requestNext's callback stops the top
        // spinner.
        requestNext();
    }
    // ---------------------------------------------------------------------------------------------------------
    @Override
    public void onStart() {
        super.onStart();
        // All rows are rebound on each start, so the rows match whatever the shared list holds at
        // that point.
        adapter.notifyDataSetChanged();
    };
    @Override
    public void onResume() {
        if(adapter != null) adapter.onResume();
        super.onResume();
    }
    @Override
    public void onPause() {
        if(adapter != null) adapter.onPause();
        videoViewSystem.pause();
        super.onPause();
    }
    @Override
    public void onStop() {
        if(adapter != null) adapter.onStop();
        super.onStop();
    }
    @Override
    public void onDestroy() {
        if(adapter != null) adapter.onDestroy();
        videoViewSystem.shutdown();
        super.onDestroy();
    }
    // ---------------------------------------------------------------------------------------------------------
    private void requestPrev(final boolean showProgress) {
        // With paging finished no request is made, but a pull still needs its spinner stopped, or
        // the bottom layout would keep showing it.
        if(hasMoreBottomItems == false) {
            if (showProgress) {
                refreshLayoutBottom.setRefreshing(false);
            }
        }else{
            UserData ud = UserData.getInstance();
            String userId = ud.getUserInfo().getUserId();
            // ----------------------------------------------------
            GetLuvLetterListRequest req = new GetLuvLetterListRequest();
            req.setUserId(userId);
            req.setSpaceId(spaceInfo.getSpaceId());
            // Type 1 is sent with the lowest letter number held; the results are appended to the
            // end of the shared list.
            req.setType(1);
            // ----------
            int letterNum = LuvLetterList_getMinLetterNum();
            req.setLetterNum(letterNum);
            // ----------------------------------------------------
            Call<GetLuvLetterListResponse> call = HttpService.api.getLuvLetterList(req);
            call.enqueue(new Callback<GetLuvLetterListResponse>() {
                @Override
                public void onResponse(Call<GetLuvLetterListResponse> call, Response<GetLuvLetterListResponse> response) {
                    GetLuvLetterListResponse res = response.body();
                    // A null body, as Retrofit gives for an HTTP error status, is logged by status
                    // code, and the spinner is still stopped before returning.
                    if (res == null) {
                        Logger.e(String.valueOf(response.code()));
                        if (showProgress) {
                            refreshLayoutBottom.setRefreshing(false);
                        }
                        return;
                    }
                    int code = res.getCode();
                    // A non-zero result code is only logged through Result.getMessage; the list
                    // and the paging flag stay unchanged.
                    if (code != 0) {
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                    } else {
                        // An empty page ends bottom paging for the life of this fragment instance.
                        if(res.getLetters().size() == 0) {
                            hasMoreBottomItems = false;
                        }else{
                            List<LuvLetter> items = LuvLetterList_getItems();
                            // New rows go after the existing ones. With 20 held and 10 returned,
                            // positions 20 through 29 are announced, so existing rows keep their
                            // positions and are not rebound.
                            int position = items.size();
                            items.addAll(res.getLetters());
                            adapter.notifyItemRangeInserted(position, res.getLetters().size());
                        }
                    }
                    if (showProgress) {
                        refreshLayoutBottom.setRefreshing(false);
                    }
                }

                @Override
                public void onFailure(Call<GetLuvLetterListResponse> call, Throwable t) {
                    Logger.e(t.toString());

                    // Network or conversion failures leave the list untouched and only end the
                    // spinner.
                    if (showProgress) {
                        refreshLayoutBottom.setRefreshing(false);
                    }
                }
            });
        }
    }

    private void requestNext() {
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        // ----------------------------------------------------
        GetLuvLetterListRequest req = new GetLuvLetterListRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        // Type 2 with the highest letter number held. The newer letters go in front of the shared
        // list.
        req.setType(2);
        // ----------
        int letterNum = LuvLetterList_getMaxLetterNum();
        req.setLetterNum(letterNum);
        // ----------------------------------------------------
        Call<GetLuvLetterListResponse> call = HttpService.api.getLuvLetterList(req);
        call.enqueue(new Callback<GetLuvLetterListResponse>() {
            @Override
            public void onResponse(Call<GetLuvLetterListResponse> call, Response<GetLuvLetterListResponse> response) {
                GetLuvLetterListResponse res = response.body();
                // Each exit path below, including this early return, stops the top spinner;
                // missing one would leave the pull indicator showing.
                if (res == null) {
                    Logger.e(String.valueOf(response.code()));
                    refreshLayout.setRefreshing(false);
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                } else {
                    if(res.getLetters().size() != 0) {
                        List<LuvLetter> items = LuvLetterList_getItems();
                        // Prepending shifts every existing position, so the whole adapter is
                        // refreshed instead of announcing a range insert.
                        items.addAll(0, res.getLetters());
                        adapter.notifyDataSetChanged();
                    }
                }
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<GetLuvLetterListResponse> call, Throwable t) {
                Logger.e(t.toString());
                // -----------------------------------
                refreshLayout.setRefreshing(false);
            }
        });
    }
    // ---------------------------------------------------------------------------------------------------------
    public void setOnClickListener(LuvLetterClickListener clickListener){
        this.clickListener = clickListener;
    }
    // ---------------------------------------------------------------------------------------------------------
    public void refreshData(){
        // Rebinds every row from the shared list; this needs onCreateView to have created the
        // adapter.
        adapter.notifyDataSetChanged();
    }
    // ---------------------------------------------------------------------------------------------------------
    @Override
    public List<LuvLetter> LuvLetterList_getItems() {
        // The fragment keeps no copy: reads here and the additions in requestPrev and requestNext
        // all go straight to this singleton's list.
        return ResponseData.getInstance().getLuvLetterList();
    }
    @Override
    public void LuvLetterList_refreshBottom(int messageNum, boolean pullDown) {
        // pullDown is passed on as showProgress, which decides whether the bottom spinner is
        // stopped afterwards.
        requestPrev(pullDown);
    }
    @Override
    public boolean LuvLetterList_hasMoreBottomItems() {
        return hasMoreBottomItems;
    }
    @Override
    public int LuvLetterList_getMaxLetterNum() {
        List<LuvLetter> items = LuvLetterList_getItems();
        // Recomputed from the current items on every call, so it reflects letters added by either
        // request; requestNext sends this value.
        return LetterListUtils.getMaxLuvLetterNum(items);
    }
    @Override
    public int LuvLetterList_getMinLetterNum() {
        List<LuvLetter> items = LuvLetterList_getItems();
        // Supplies the letter number that requestPrev sends, recomputed from the current items on
        // every call.
        return LetterListUtils.getMinLuvLetterNum(items);
    }
}
