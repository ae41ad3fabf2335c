/*
 * Feeds a RecyclerView with one header row followed by one row per MemberRankInfo. Adapter
 * positions are shifted by one against the list, because position 0 is always the header. Each
 * member row gets the staff type and staff listener given at construction. Row clicks go to the
 * member listener, which must be set with setMemberListener before any member row is tapped.
 */
package com.ixleren.app.fanluv.house.member;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.house.HouseMemberListener;
import com.ixleren.app.fanluv.service.MemberRankInfo;

import java.util.List;

import junit.framework.Assert;

public class HouseMemberSearchListViewAdapter extends RecyclerView.Adapter<HouseMemberSearchListViewAdapter.ViewHolder> {
    /**
     * These view type ids are compared in onCreateViewHolder and in the ViewHolder constructor to
     * choose the layout and the row class.
     */
    private final int VIEW_TYPE_HEADER = 1;
    private final int VIEW_TYPE_MEMBER = 2;
    private Context context;
    private HouseMemberListener memberListener;
    private HouseStaffListener staffListener;
    private List<MemberRankInfo> memberList;
    private int staffType;


    /**
     * The context must not be null, or the assertion fails. The list is not checked, but a null
     * list makes getItemCount throw.
     */
    public HouseMemberSearchListViewAdapter(Context context, int staffType, List<MemberRankInfo> rankInfoList,  HouseStaffListener staffListener) {
        super();
        Assert.assertNotNull(context);
        this.staffListener = staffListener;
        this.staffType = staffType;
        this.context = context;
        memberList = rankInfoList;
    }

    public void setMemberListener(HouseMemberListener memberListener) {
        this.memberListener = memberListener;
    }

    /**
     * Only the reference is replaced; the caller must notify the adapter for the rows to refresh.
     */
    public void setData(List<MemberRankInfo> memberRankInfoList){
        memberList = memberRankInfoList;
    }

    @Override
    public int getItemViewType(int position) {
        if ( position == 0 ) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_MEMBER;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        if ( viewType == VIEW_TYPE_HEADER ) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_list_search_header_item, parent, false);
            holder = new ViewHolder(v, viewType);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_list_item, parent, false);
            holder = new ViewHolder(v, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The header row has no data to bind.
        if ( position == 0 ) {
            return;
        }
        // The list index is the position minus one, so position 3 shows memberList.get(2).
        final MemberRankInfo info = memberList.get(position - 1);
        holder.view.setData(memberList.get(position - 1));
        // The listener is set again on each bind, so a recycled row always reports the member it
        // currently shows.
        holder.view.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memberListener.HouseMember_onClick(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra item is the header, so five members give six rows, and an empty list still
        // shows the header.
        return memberList.size()+1;
    }

    /**
     * Only one of header and view is set, depending on the view type; the other stays null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        HouseMemberSearchListHeaderItemView header;
        HouseMemberSearchListItemView view;
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            if ( viewType == VIEW_TYPE_HEADER ) {
                this.header = new HouseMemberSearchListHeaderItemView(itemView);
            } else {
                // Uses the adapter's staffType and staffListener, which is why this holder is an
                // inner class.
                this.view = new HouseMemberSearchListItemView(staffType, itemView, staffListener);
            }
        }
    }
}
