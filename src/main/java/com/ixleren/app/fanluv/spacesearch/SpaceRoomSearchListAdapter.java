/*
 * RecyclerView adapter that lists the listener's unjoined rooms, one row per SpaceInfo, or a
 * single empty row when that list is null or empty. It holds no list of its own: the count, view
 * type and bind each ask the listener again, so a notifyDataSetChanged reflects whatever the
 * host's lists hold at that time. Row taps go back to the listener: joined rows call onVisit for
 * both the row and the add button, unjoined rows call onEnter from the add button, and the empty
 * row's button calls onRequest.
 */
package com.ixleren.app.fanluv.spacesearch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.SpaceInfo;

import java.util.List;

/**
 * SpaceRoomSearchListAdapter
 */
public class SpaceRoomSearchListAdapter extends RecyclerView.Adapter<SpaceRoomSearchListAdapter.ViewHolder> {

    private final int VIEW_TYPE_EMPTY = 1;
    private final int VIEW_TYPE_ROOM = 2;

    private Context context;
    private SpaceRoomListListener listener;

    /**
     * Read only when an empty-row ViewHolder is built, so a change affects only holders created
     * afterwards.
     */
    boolean isShowRequestLayout = false;

    public SpaceRoomSearchListAdapter(Context context, SpaceRoomListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the whole list, not on position, so every row has the same type at
        // any one time.
        List<SpaceInfo> rooms = listener.SpaceRoomList_getOffRooms();
        return (rooms == null || rooms.size() == 0) ? VIEW_TYPE_EMPTY : VIEW_TYPE_ROOM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = null;
        if (viewType == VIEW_TYPE_EMPTY) {
            view = inflater.inflate(R.layout.space_search_empty_item, parent, false);
        } else if (viewType == VIEW_TYPE_ROOM) {
            view = inflater.inflate(R.layout.space_search_list_item, parent, false);
        } else {
            // An unknown view type returns no holder.
            return null;
        }
        ViewHolder viewHolder = new ViewHolder(view, viewType);
        return viewHolder;
    }

    private void setClickListener(ViewHolder holder, final SpaceInfo spaceInfo) {
        // 버튼 처리
        if (spaceInfo.getIsMember().equals("y")) {
            // 참가중 방있음
            holder.roomView.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.SpaceRoomList_onVisit(spaceInfo);
                }
            });
            holder.roomView.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.SpaceRoomList_onVisit(spaceInfo);
                }

            });

        } else {
            // 미참가중 방있음
            holder.roomView.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.SpaceRoomList_onVisit(spaceInfo);
                }
            });
            holder.roomView.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.SpaceRoomList_onEnter(spaceInfo);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final List<SpaceInfo> offRooms = listener.SpaceRoomList_getOffRooms();

        if (holder.viewType == VIEW_TYPE_EMPTY) {
            holder.emptyView.requestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.SpaceRoomList_onRequest();
                }
            });
        } else if (holder.viewType == VIEW_TYPE_ROOM) {
            // The position indexes the list directly; this holds because getItemCount returns its
            // size whenever it is non-empty.
            SpaceInfo spaceInfo = offRooms.get(position);
            holder.roomView.setSpaceInfo(spaceInfo);
            setClickListener(holder, spaceInfo);
        }
    }

    @Override
    public int getItemCount() {
        List<SpaceInfo> offRooms = listener.SpaceRoomList_getOffRooms();
        // A null or empty list gives 1 for the empty row, and three rooms give 3.
        return (offRooms == null || offRooms.size() == 0) ? 1 : offRooms.size();
    }


    /**
     * Only stores the flag; it neither notifies nor updates existing empty rows.
     */
    public void showRequestLayout(boolean showRequestLayout) {
        isShowRequestLayout = showRequestLayout;
    }

    /**
     * Non-static inner class, so its constructor can read the adapter's isShowRequestLayout; only
     * the view matching viewType is set, and the other stays null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        int viewType;
        SpaceSearchEmptyView emptyView;
        SpaceSearchListItemView roomView;

        public ViewHolder(View v, int viewType) {
            super(v);
            if (viewType == VIEW_TYPE_ROOM) {
                roomView = new SpaceSearchListItemView(v);
            } else if (viewType == VIEW_TYPE_EMPTY) {
                emptyView = new SpaceSearchEmptyView(v);
                emptyView.showRequestLayout(isShowRequestLayout);
            }
            this.viewType = viewType;
        }
    }
}
