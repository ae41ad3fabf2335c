/*
 * Lays out up to two sections in one RecyclerView from lists that a SpaceRoomListListener returns
 * on every call: an on-room header followed by its rooms, then an off-room header followed by its
 * rooms. When both lists are null or empty it shows a single empty row instead. getItemCount,
 * getItemViewType and onBindViewHolder each recompute the section boundaries from the current
 * sizes, so all three must agree on the layout. Room rows call onVisit on a tap. Their button
 * calls onVisit for members and onEnter otherwise, and the empty row's button calls onRequest.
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

public class SpaceRoomListAdapter extends RecyclerView.Adapter<SpaceRoomListAdapter.ViewHolder> {
    private final int VIEW_TYPE_EMPTY = 1;
    private final int VIEW_TYPE_ONROOM_HEADER = 2;
    private final int VIEW_TYPE_ONROOM = 3;
    private final int VIEW_TYPE_OFFROOM_HEADER = 4;
    private final int VIEW_TYPE_OFFROOM = 5;

    private Context context;
    private SpaceRoomListListener listener;
    /**
     * Read only when an empty-row holder is constructed; changing it later does not affect an
     * empty row that already exists.
     */
    boolean isShowRequestLayout = false;

    public SpaceRoomListAdapter(Context context, SpaceRoomListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Both lists are fetched on each call, so the mapping follows whatever the listener
        // currently returns.
        List<SpaceInfo> onRooms = listener.SpaceRoomList_getOnRooms();
        List<SpaceInfo> offRooms = listener.SpaceRoomList_getOffRooms();

        // Example: with 2 on-rooms and 3 off-rooms, position 0 is the on header, 1–2 are on-rooms,
        // 3 is the off header because 3-(2+1)=0, and 4–6 are off-rooms. With no on-rooms and 3
        // off-rooms, position 0 is the off header and 1–3 are off-rooms.
        if (onRooms == null || onRooms.size() == 0) {
            if (offRooms == null || offRooms.size() == 0) {
                // onRoom 이 없고, offRoom 이 없어야 한다.
                return VIEW_TYPE_EMPTY;
            } else {
                // onRoom 이 없지만, offRoom 이 있다.
                // 첫번째를 offHeader, 다음을 offRoom
                if (position == 0)
                    return VIEW_TYPE_OFFROOM_HEADER;
                return VIEW_TYPE_OFFROOM;
            }
        } else {
            // onRoom 이 있다. onHeader, onRoom...
            if (position == 0)
                return VIEW_TYPE_ONROOM_HEADER;
            else if (position <= onRooms.size())
                return VIEW_TYPE_ONROOM;

            // onHeader, onRoom....., offHeader, offRoom 이 있는데, 현재 index 가 offHeaer 라면,
            // offHeader, offRoom ....
            if (position - (onRooms.size()+1) == 0)
                return VIEW_TYPE_OFFROOM_HEADER;
            // Reached only when off-rooms exist, because getItemCount adds no positions past the
            // on-rooms when the off list is empty.
            return VIEW_TYPE_OFFROOM;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SpaceSearchListItemView roomView;
        SpaceSearchEmptyView emptyView;
        int viewType;

        public ViewHolder(View v, int viewType) {
            super(v);

            // Only room rows and the empty row get helper views; header holders keep both fields
            // null and are never bound with data.
            if (viewType == VIEW_TYPE_ONROOM || viewType == VIEW_TYPE_OFFROOM) {
                roomView = new SpaceSearchListItemView(v);
            } else if (viewType == VIEW_TYPE_EMPTY) {
                emptyView = new SpaceSearchEmptyView(v);
                emptyView.showRequestLayout(isShowRequestLayout);
            }

            this.viewType = viewType;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;

        if (viewType == VIEW_TYPE_EMPTY) {
            view = inflater.inflate(R.layout.space_search_empty_item, parent, false);
        }
        else if (viewType == VIEW_TYPE_ONROOM_HEADER) {
            view = inflater.inflate(R.layout.space_search_onroom_header, parent, false);
        }
        else if (viewType == VIEW_TYPE_ONROOM || viewType == VIEW_TYPE_OFFROOM) {
            view = inflater.inflate(R.layout.space_search_list_item, parent, false);
        }
        else if (viewType == VIEW_TYPE_OFFROOM_HEADER) {
            view = inflater.inflate(R.layout.space_search_list_header, parent, false);
        } else {
            // getItemViewType yields only types 1 to 5, so this branch is not reached from it.
            return null;
        }

        return new ViewHolder(view, viewType);
    }

    private void setClickListener(ViewHolder holder, final SpaceInfo spaceInfo) {
        if (spaceInfo.getIsMember().equals("y")) {        // "y"는 멤버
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
            // Unlike the member branch's button, a non-member's row tap still visits; only the add
            // button switches to onEnter.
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        List<SpaceInfo> onRooms = listener.SpaceRoomList_getOnRooms();
        List<SpaceInfo> offRooms = listener.SpaceRoomList_getOffRooms();

        if (holder.viewType == VIEW_TYPE_EMPTY) {
            holder.emptyView.requestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.SpaceRoomList_onRequest();
                }
            });
        } else if (holder.viewType == VIEW_TYPE_ONROOM_HEADER) {

        } else if (holder.viewType == VIEW_TYPE_ONROOM || holder.viewType == VIEW_TYPE_OFFROOM) {
            if (holder.viewType == VIEW_TYPE_ONROOM) {
                // Subtracting 1 skips the on header; for example, position 1 maps to on-room index
                // 0.
                final SpaceInfo spaceInfo = onRooms.get(position-1);

                holder.roomView.setSpaceInfo(spaceInfo);
                setClickListener(holder, spaceInfo);
            }

            if (holder.viewType == VIEW_TYPE_OFFROOM) {
                // 1) OnRoom 이 없으면
                //      OffHeader, OffRoom ....
                //      OffRoom 이 하나도 없으면, OffHeader 다음 pos 는 아무것도 없는게 맞다.
                //      이때 OffRoom 을 표시하려면, position 이 하나 밀려 있어야 한다. ( -1 )
                //
                // 2) OnRoom 이 있으면
                //          OnHeader, OnRoom....., OffHeader, OffRoom ....
                //          OffRoom 을 표시하려면 ?
                //          position - ( OnRoom 의 count  + Header 1개 + OffHeader 1개 ) - 1
                //
                if (onRooms == null || onRooms.size() == 0) {
                    // OnRoom 이 없는 경우
                    final SpaceInfo spaceInfo = offRooms.get(position - 1);

                    holder.roomView.setSpaceInfo(spaceInfo);
                    setClickListener(holder, spaceInfo);
                } else {
                    // OnRoom 이 있는 경우
                    final SpaceInfo spaceInfo = offRooms.get((position - (onRooms.size() + 1)) - 1);

                    holder.roomView.setSpaceInfo(spaceInfo);
                    setClickListener(holder, spaceInfo);
                }
            }
        } else if (holder.viewType == VIEW_TYPE_OFFROOM_HEADER) {

        }
    }

    @Override
    public int getItemCount() {
        List<SpaceInfo> onRooms = listener.SpaceRoomList_getOnRooms();
        List<SpaceInfo> offRooms = listener.SpaceRoomList_getOffRooms();
        // Example: 2 on-rooms and 3 off-rooms give (2+1) + (3+1) = 7 rows; 0 on-rooms and 3
        // off-rooms give 4; both empty gives 1.
        int count = 0;

        if (onRooms == null || onRooms.size() == 0) {
            if (offRooms == null || offRooms.size() == 0) {
                count = 1; // Empty
                // 아무것도 없는 경우 viewType 을 Empty !
            } else {
                // onRoom 은 없는데, offRoom 은 있다.
                // offRoom 의 Header + offRoom Count
                count = offRooms.size() + 1;
            }
        } else {
            // onRoom 이 있는 경우에는 Header + OnRoom 만큼
            count = onRooms.size()+1;

            // When the off list is empty, no off header is counted, so the on section ends the
            // list.
            if (offRooms == null || offRooms.size() == 0) {
                // offRoom 은 없는 경우,
            } else {
                // offRoom 이 있는 경우
                count = count + offRooms.size()+1;
            }
        }

        return count;
    }

    public void showRequestLayout(boolean show) {
        isShowRequestLayout = show;
    }
}
