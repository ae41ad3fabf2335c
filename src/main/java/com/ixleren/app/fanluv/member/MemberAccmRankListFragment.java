/*
 * Shows a room's accumulated member ranking in a vertical RecyclerView, building a
 * MemberAccmRankListViewAdapter from the values given to setData. The adapter is not kept, so the
 * only way to show new data is to create the view again.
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
import com.ixleren.app.fanluv.service.MemberAccmRankInfo;

import java.util.ArrayList;

/**
 * Accumulated-rank tab of a room's member list. setData must run before the view is created.
 */
public class MemberAccmRankListFragment extends Fragment {
    /**
     * 0 until setData runs; not saved in the Bundle, so a recreated fragment has it unset until
     * the host sets it again.
     */
    private int spaceType;
    private ArrayList<MemberAccmRankInfo> rankInfos;

    public void setData(int spaceType, ArrayList<MemberAccmRankInfo> rankInfos) {
        this.spaceType = spaceType;
        this.rankInfos = rankInfos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a RecyclerView, or the cast throws ClassCastException.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_member_rank_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives whatever setData last stored, including null if setData was never
        // called.
        recyclerView.setAdapter(new MemberAccmRankListViewAdapter(getContext(), spaceType, rankInfos));
        return recyclerView;
    }
}
