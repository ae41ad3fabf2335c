/*
 * Shows a RecyclerView list of member ranks with one header row built from a RankInfo, followed by
 * one row per MemberRankInfo entry. Position 0 always gets the header view type and layout. Every
 * later position p shows list entry p - 1, so the item count is the list size plus one. Each
 * ViewHolder wraps its row view in a helper object chosen by the view type, and every member-row
 * helper receives the space type given to the adapter.
 */
package com.ixleren.app.fanluv.member;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.Board;
import com.ixleren.app.fanluv.service.MemberRankInfo;
import com.ixleren.app.fanluv.service.RankInfo;

import java.util.List;

import junit.framework.Assert;

public class MemberRankListViewAdapter extends RecyclerView.Adapter<MemberRankListViewAdapter.ViewHolder> {

    /**
     * getItemViewType, onCreateViewHolder and the ViewHolder constructor must all use these two
     * constants in the same way to tell the header row from member rows.
     */
    final private int VIEW_TYPE_HEADER = 1;
    final private int VIEW_TYPE_MEMBER = 2;

    private Context context;
    private RankInfo rankInfo;
    private List<MemberRankInfo> rankInfoList;
    private OnClickListener listener;
    private int spaceType;

    public MemberRankListViewAdapter(Context context, int spaceType, RankInfo rankInfo, List<MemberRankInfo> rankInfoList) {
        Assert.assertNotNull(context);
        this.spaceType = spaceType;
        this.context = context;
        this.rankInfo = rankInfo;
        this.rankInfoList = rankInfoList;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so an empty member list still yields a single header row.
        return (position == 0) ? VIEW_TYPE_HEADER : VIEW_TYPE_MEMBER;
    }

    @Override
    public MemberRankListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder holder = null;

        if (viewType == VIEW_TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_list_header_item, parent, false);
            holder = new ViewHolder(v, viewType);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_list_item, parent, false);
            holder = new ViewHolder(v, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position == 0) {
            // A header holder has only its header helper set and its view helper left null, so
            // this branch relies on position 0 always getting the header view type.
            holder.header.setData(rankInfo);
        } else {
            // Example: with 3 members there are 4 items, and position 3 shows entry 2. Because the
            // size equals the position, that last row hides its bottom line, while positions 1 and
            // 2 show it. VISIBLE is set explicitly because recycled holders may still carry GONE
            // from an earlier last row.
            holder.view.setData(rankInfoList.get(position - 1));
            if(rankInfoList.size() == position)
                holder.view.bottomLine.setVisibility(View.GONE);
            else
                holder.view.bottomLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the header. rankInfoList must not be null, because only context is
        // asserted in the constructor.
        return rankInfoList.size() + 1;
    }

    public interface OnClickListener {
        void onClick(Board board);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        MemberListHeaderItemView header;
        MemberRankListItemView view;

        /**
         * Exactly one of header or view is filled, based on viewType; the other stays null.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == VIEW_TYPE_HEADER) {
                header = new MemberListHeaderItemView(itemView);
            } else {
                view = new MemberRankListItemView(spaceType, itemView);
            }
        }
    }
}
