/*
 * Shows a house's accumulated member ranking as a vertical RecyclerView. The host hands in a staff
 * listener and the data through the setters, and onCreateView passes them into a new
 * HouseMemberAccmRankListViewAdapter, which it keeps. refresh only tells that adapter to redraw.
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
import com.ixleren.app.fanluv.service.MemberAccmRankInfo;

import java.util.ArrayList;

/**
 * Accumulated-rank tab of a house's member list. setListener and setData must run before the view
 * is created; refresh redraws the rows, which read each member's staff role through the listener.
 */
public class HouseMemberAccmRankListFragment extends Fragment {
    /**
     * Passed as is to the adapter; null if the host never called setListener.
     */
    private HouseStaffListener listener;
    /**
     * Stays 0 until setData runs. Nothing here is saved to the Bundle, so a fragment the system
     * recreates has it unset until the host calls setData again.
     */
    private int staffType;
    private ArrayList<MemberAccmRankInfo> rankInfos;
    /**
     * Set only in onCreateView; calling setData after that does not rebuild it.
     */
    private HouseMemberAccmRankListViewAdapter adapter;

    public void setListener(HouseStaffListener listener) {
        this.listener = listener;
    }

    public void setData(int staffType, ArrayList<MemberAccmRankInfo> rankInfos) {
        this.staffType = staffType;
        this.rankInfos = rankInfos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of the layout must be a RecyclerView or the cast throws ClassCastException.
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_member_rank_list, container, false);
        adapter = new HouseMemberAccmRankListViewAdapter(getContext(), staffType, rankInfos, listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public void refresh() {
        // Before onCreateView the adapter is null, so refresh does nothing.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
