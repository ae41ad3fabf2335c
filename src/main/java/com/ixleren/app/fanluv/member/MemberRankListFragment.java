/*
 * Shows a room's day ranking of members in a vertical RecyclerView, handing the space type, the
 * RankInfo and the member list from setData to a new MemberRankListViewAdapter. Nothing keeps the
 * adapter, so the list can change only when the view is rebuilt.
 */
package com.ixleren.app.fanluv.member;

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
 * Day-rank tab of a room's member list. setData must run before the view is created.
 */
public class MemberRankListFragment extends Fragment {
    private int spaceType;
    /**
     * Null until setData runs. It is not written to the saved state, so after the system recreates
     * the fragment it stays null until the host calls setData again.
     */
    private RankInfo rankInfo;
    private ArrayList<MemberRankInfo> rankInfos;

    public void setData(int spaceType, RankInfo rankInfo, ArrayList<MemberRankInfo> rankInfos) {
        this.spaceType = spaceType;
        this.rankInfo = rankInfo;
        this.rankInfos = rankInfos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Casting the inflated root requires the layout's top element to be a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_member_rank_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built with the values stored at this moment; a later setData reaches the list only if
        // the view is created again.
        recyclerView.setAdapter(new MemberRankListViewAdapter(getContext(), spaceType, rankInfo, rankInfos));
        return recyclerView;
    }
}
