/*
 * Shows a house's day ranking of members as a vertical RecyclerView. The setters store the
 * listener, the staff type, the RankInfo and the member list, and onCreateView passes all of them
 * into a new HouseMemberRankListViewAdapter. refresh redraws through that same adapter.
 */
package com.ixleren.app.fanluv.house.member;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.MemberRankInfo;
import com.ixleren.app.fanluv.service.RankInfo;

import java.util.ArrayList;

/**
 * Day-rank tab of a house's member list. setListener and setData must run before the view is
 * created; refresh redraws the rows, which read each member's staff role through the listener.
 */
public class HouseMemberRankListFragment extends Fragment {
    /**
     * Given unchanged to the adapter; null if setListener was never called.
     */
    private HouseStaffListener listener;
    private int staffType;
    /**
     * Passed to the adapter beside the member list. Like the other data fields, it is not kept in
     * the saved state and is null on a recreated fragment until setData runs again.
     */
    private RankInfo rankInfo;
    private ArrayList<MemberRankInfo> rankInfos;
    /**
     * Created in onCreateView; later setData calls do not reach it unless the view is created
     * again.
     */
    private HouseMemberRankListViewAdapter adapter;

    public void setListener(HouseStaffListener listener) {
        this.listener = listener;
    }

    public void setData(int staffType, RankInfo rankInfo, ArrayList<MemberRankInfo> rankInfos) {
        this.staffType = staffType;
        this.rankInfo = rankInfo;
        this.rankInfos = rankInfos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cast to RecyclerView, so the layout's top element must be one.
        // attachToRoot is false because the fragment manager attaches the view.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_member_rank_list, container, false);
        adapter = new HouseMemberRankListViewAdapter(getContext(), staffType, rankInfo, rankInfos, listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public void refresh() {
        // The null check makes refresh a no-op before the view exists.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
