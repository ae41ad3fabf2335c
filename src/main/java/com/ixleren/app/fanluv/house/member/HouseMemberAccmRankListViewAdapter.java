/*
 * Feeds a RecyclerView with a header row followed by one row per ranked member. Position 0 always
 * maps to the header view type; a position p above 0 shows rankInfoList entry p minus 1, so the
 * item count is the list size plus one. The viewer's staff type and the HouseStaffListener are
 * handed to every member row when its holder is created.
 */
package com.ixleren.app.fanluv.house.member;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.MemberAccmRankInfo;

import java.util.List;

import junit.framework.Assert;

public class HouseMemberAccmRankListViewAdapter extends RecyclerView.Adapter<HouseMemberAccmRankListViewAdapter.ViewHolder> {

    /**
     * Holds exactly one of the two helpers, header for the header type and view for the member
     * type; the other stays null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        HouseMemberListHeaderItemView header;
        HouseMemberAccmRankListItemView view;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == VIEW_TYPE_HEADER) {
                header = new HouseMemberListHeaderItemView(itemView);
            } else {
                // As an inner class it reads the adapter's staffType and listener as they are when
                // the holder is created.
                view = new HouseMemberAccmRankListItemView(staffType, itemView, listener);
            }
        }
    }

    /**
     * These values are only compared with each other, so any two distinct values work.
     */
    private final int VIEW_TYPE_HEADER = 1;
    private final int VIEW_TYPE_MEMBER = 2;

    private Context context;
    private int staffType;
    /**
     * Stored as the given reference, not copied, and must not be null because getItemCount reads
     * its size.
     */
    private List<MemberAccmRankInfo> rankInfoList;
    private HouseStaffListener listener;


    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? VIEW_TYPE_HEADER : VIEW_TYPE_MEMBER;
    }

    public HouseMemberAccmRankListViewAdapter(Context context, int staffType, List<MemberAccmRankInfo> rankInfoList, HouseStaffListener listener) {
        // Only the context is checked; the listener and the list are stored as given.
        Assert.assertNotNull(context);

        this.listener = listener;
        this.staffType = staffType;
        this.context = context;
        this.rankInfoList = rankInfoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ViewHolder holder;

        if (viewType == VIEW_TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_list_header_item, parent, false);
            holder = new ViewHolder(view, viewType);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_list_item, parent, false);
            holder = new ViewHolder(view, viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Relies on getItemViewType: position 0 always received a header holder, so holder.header
        // is non-null here.
        if (position == 0) {
            // header
            holder.header.setData(null);
        } else {
            // item
            holder.view.setData(rankInfoList.get(position-1));

            // Example: with 3 members, positions 1 to 3 show entries 0 to 2, and position 3 equals
            // the size, so only that row hides its divider. Both branches set visibility because
            // holders are reused.
            if (rankInfoList.size() == position) {
                // 마지막 데이터... bottom 하이라이트 select 제거
                holder.view.bottomLine.setVisibility(View.GONE);
            } else {
                holder.view.bottomLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields 1, so the header is always shown.
        return rankInfoList.size()+1;
    }

}
