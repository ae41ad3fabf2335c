/*
 * Backs a RecyclerView with one header row followed by one row per MemberAccmRankInfo. Position 0
 * always has the header type and every later position maps to list index position - 1, which is
 * why the item count is size + 1. onCreateViewHolder inflates the header or member layout by type,
 * and the ViewHolder builds the matching wrapper, passing the adapter's spaceType to each member
 * row. onBindViewHolder fills the header with no rank info and each member row from the list,
 * hiding the divider on the last row.
 */
package com.ixleren.app.fanluv.member;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.Board;
import com.ixleren.app.fanluv.service.MemberAccmRankInfo;

import java.util.List;

import junit.framework.Assert;

public class MemberAccmRankListViewAdapter extends RecyclerView.Adapter<MemberAccmRankListViewAdapter.ViewHolder> {
    private Context context;
    private List<MemberAccmRankInfo> rankInfoList;
    private OnClickListener listener;

    private final int VIEW_TYPE_HEADER = 1;
    /**
     * Compared against the viewType RecyclerView passes to onCreateViewHolder, which comes from
     * getItemViewType.
     */
    private final int VIEW_TYPE_MEMBER = 2;
    private int spaceType;

    public interface OnClickListener {
        public void onClick(Board board);
    }

    /**
     * Only one of header or view is set, chosen by viewType; being an inner class lets it read the
     * adapter's spaceType.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        MemberListHeaderItemView header;
        MemberAccmRankListItemView view;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == VIEW_TYPE_HEADER) {
                header = new MemberListHeaderItemView(itemView);
            } else {
                view = new MemberAccmRankListItemView(spaceType, itemView);
            }
        }

    }

    /**
     * context must be non-null or the assertion fails; the list is stored by reference, so later
     * edits to it show up on the next bind.
     */
    public MemberAccmRankListViewAdapter(Context context, int spaceType, List<MemberAccmRankInfo> rankInfoList) {
        Assert.assertNotNull(context);
        this.spaceType = spaceType;
        this.context = context;
        this.rankInfoList = rankInfoList;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // For a list of 3 entries, positions 0..3 exist: 0 is the header and 1..3 are members.
        return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_MEMBER;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_list_header_item, parent, false);
            viewHolder = new ViewHolder(view, viewType);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_list_item, parent, false);
            viewHolder = new ViewHolder(view, viewType);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (position == 0) {
            // Passing null makes the header show its period-0 (accumulated) labels with no date
            // parsing.
            holder.header.setData(null);
        } else {
            // Position 0 is the header, so members are shifted by one
            holder.view.setData(rankInfoList.get(position - 1));

            // With 3 members, position 3 is the last one (index 2), so its divider is hidden;
            // other rows reset it to visible in case the holder was recycled from the last row.
            if (rankInfoList.size() == position) {
                holder.view.bottomLine.setVisibility(View.GONE);
            } else {
                holder.view.bottomLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header, so an empty list still shows one row.
        return rankInfoList.size() + 1;
    }
}
