/*
 * Feeds a RecyclerView from the space list that a SpaceHouseListListener returns on every call,
 * showing either one empty row or one row per space. getItemCount, getItemViewType and
 * onBindViewHolder each re-read the list, so the listener owns the data and the adapter keeps no
 * copy. Clicks are routed back through the listener. Members get onVisit from both the row and its
 * button, non-members get onEnter from the button only, and the empty row's button calls
 * onRequest.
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

public class SpaceHouseSearchListAdapter extends RecyclerView.Adapter<SpaceHouseSearchListAdapter.ViewHolder> {
    private final int VIEW_TYPE_EMPTY = 1;
    private final int VIEW_TYPE_HOUSE = 2;

    private Context context;
    private SpaceHouseListListener listener;
    /**
     * Read only when an empty-row holder is constructed, so changing it after that row exists has
     * no effect until a new empty holder is created.
     */
    boolean isShowRequestLayout = false;

    public SpaceHouseSearchListAdapter(Context context, SpaceHouseListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type does not depend on position: a null or empty list makes every position empty,
        // and getItemCount limits that to a single row.
        List<SpaceInfo> spaceInfos = listener.SpaceHouseList_getSpaceInfos();

        if (spaceInfos == null || spaceInfos.size() == 0)
            return VIEW_TYPE_EMPTY;

        return VIEW_TYPE_HOUSE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SpaceSearchListItemView roomView;
        SpaceSearchEmptyView emptyView;
        int viewType;

        public ViewHolder(View v, int viewType) {
            super(v);

            if (viewType == VIEW_TYPE_HOUSE) {
                roomView = new SpaceSearchListItemView(v);
            } else if (viewType == VIEW_TYPE_EMPTY) {
                emptyView = new SpaceSearchEmptyView(v);
                // Reads the outer adapter's flag at construction time, which is why this holder
                // class is inner rather than static.
                emptyView.showRequestLayout(isShowRequestLayout);
            }
            this.viewType = viewType;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        // Only types 1 and 2 are ever produced by getItemViewType, so the view is never left null
        // in practice.
        if (viewType == VIEW_TYPE_EMPTY) {
            view = inflater.inflate(R.layout.space_search_empty_item, parent, false);
        } else if (viewType == VIEW_TYPE_HOUSE) {
            view = inflater.inflate(R.layout.space_search_list_item, parent, false);
        }
        return new ViewHolder(view, viewType);
    }

    private void setClickListener(ViewHolder holder, final SpaceInfo spaceInfo) {
        if (spaceInfo.getIsMember().equals("y")) {        // "y"는 멤버
            holder.roomView.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.SpaceHouseList_onVisit(spaceInfo);
                }
            });
            holder.roomView.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.SpaceHouseList_onVisit(spaceInfo);
                }
            });
        } else {
            // Non-member rows clear the row click explicitly, because a recycled holder may still
            // carry a member's visit listener.
            holder.roomView.view.setOnClickListener(null);
            holder.roomView.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.SpaceHouseList_onEnter(spaceInfo);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        List<SpaceInfo> spaceInfos = listener.SpaceHouseList_getSpaceInfos();

        if (holder.viewType == VIEW_TYPE_EMPTY) {
            holder.emptyView.requestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.SpaceHouseList_onRequest();
                }
            });
        } else if (holder.viewType == VIEW_TYPE_HOUSE) {
            // There is no header row, so position indexes the list directly.
            final SpaceInfo spaceInfo = spaceInfos.get(position);
            holder.roomView.setSpaceInfo(spaceInfo);
            setClickListener(holder, spaceInfo);
        }
    }

    @Override
    public int getItemCount() {
        List<SpaceInfo> spaceInfos = listener.SpaceHouseList_getSpaceInfos();

        if (spaceInfos != null && spaceInfos.size() != 0) {
            return spaceInfos.size();
        } else {
            // Returns 1 rather than 0 so the empty-state row is shown when the list is null or
            // empty.
            return 1;
        }
    }

    public void showRequestLayout(boolean show) {
        isShowRequestLayout = show;
    }
}
