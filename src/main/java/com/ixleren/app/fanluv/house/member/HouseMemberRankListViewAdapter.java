/*
 * Feeds a RecyclerView with one header row followed by one row per MemberRankInfo. Position 0
 * inflates the header layout and is filled from the RankInfo. Any position p above 0 shows list
 * element p - 1 through a HouseMemberRankListItemView. Each member row gets the staff type and
 * listener passed to the constructor. The list must not be null; an empty list yields only the
 * header.
 */
package com.ixleren.app.fanluv.house.member;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.MemberRankInfo;
import com.ixleren.app.fanluv.service.RankInfo;

import java.util.List;

import junit.framework.Assert;

public class HouseMemberRankListViewAdapter extends RecyclerView.Adapter<HouseMemberRankListViewAdapter.ViewHolder> {

    /**
     * Holds either a header view or a member row view, never both, chosen by viewType. As an inner
     * class it reads staffType and listener from the enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        HouseMemberListHeaderItemView header;
        HouseMemberRankListItemView view;

        public ViewHolder(View v, int viewType) {
            super(v);

            if(viewType==VIEW_TYPE_HEADER)
                header = new HouseMemberListHeaderItemView(v);
            else
                view = new HouseMemberRankListItemView(staffType, v, listener);
        }
    }

    private final int VIEW_TYPE_HEADER = 1;

    private final int VIEW_TYPE_MEMBER = 2;

    private Context context;

    private List<MemberRankInfo> rankInfoList;

    private RankInfo rankInfo;

    private int staffType;

    private HouseStaffListener listener;

    /**
     * Only context is asserted non-null; a null rankInfoList would fail on the first getItemCount.
     */
    public HouseMemberRankListViewAdapter(Context context, int staffType, RankInfo rankInfo, List<MemberRankInfo> rankInfoList, HouseStaffListener listener) {

        Assert.assertNotNull(context);

        this.listener = listener;

        this.staffType = staffType;

        this.context = context;

        this.rankInfo = rankInfo;

        this.rankInfoList = rankInfoList;
    }

    @Override
    public int getItemViewType(int position) {


        // Only position 0 is the header; every later position is a member.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_MEMBER;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        ViewHolder vh = null;

        if(viewType==VIEW_TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.member_list_header_item, parent, false);
            vh = new ViewHolder(view, viewType);
        }
        else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.member_list_item, parent, false);
            vh = new ViewHolder(view, viewType);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if(position==0)
            holder.header.setData(rankInfo);
        else {
            // Position minus one skips the header. The bottom line is hidden only on the last row:
            // with 3 members the count is 4, and position 3 equals size 3. It is set either way on
            // every bind because rows are recycled.
            holder.view.setData(rankInfoList.get(position - 1));

            if(rankInfoList.size()==position)
                holder.view.bottomLine.setVisibility(View.GONE);
            else
                holder.view.bottomLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the header row.
        return rankInfoList.size()+1;
    }
}
