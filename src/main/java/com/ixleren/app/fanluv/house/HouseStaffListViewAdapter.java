/*
 * Feeds the staff rows to a RecyclerView without holding a list of its own. Each count and bind
 * asks the HouseStaffListener for its current list. Each holder builds a HouseStaffListItemView
 * that carries the viewer's staff type and the same listener.
 */
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.house.member.HouseStaffListener;
import com.ixleren.app.fanluv.service.StaffInfo;

import java.util.List;

import junit.framework.Assert;

public class HouseStaffListViewAdapter extends RecyclerView.Adapter<HouseStaffListViewAdapter.ViewHolder> {
    private Context context;
    private HouseStaffListener listener;
    private int userStaffType;

    public HouseStaffListViewAdapter(Context context, int userStaffType, HouseStaffListener listener) {
        // A null context fails at once with a JUnit assertion error.
        Assert.assertNotNull(context);

        this.userStaffType = userStaffType;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.staff_list_item, parent, false);

        // viewType is always 0 here, because getItemViewType is not overridden.
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list is fetched on every bind, so a list the activity has swapped in is used from
        // the next refresh on.
        List<StaffInfo> staffInfos = listener.getStaffInfos();
        holder.view.setData(staffInfos.get(position));

        // Hides the divider under the last row only. For example, with 3 entries, position 2 gives
        // 2 + 1 == 3 and hides it. Both branches set the visibility because holders are reused.
        if ( position + 1 == staffInfos.size()) {
            holder.view.bottomLine.setVisibility(View.GONE);
        }
        else {
            holder.view.bottomLine.setVisibility(View.VISIBLE);
        }
    }

    @Override public int getItemCount() {
        List<StaffInfo> staffInfos = listener.getStaffInfos();
        // The listener must never return null here, or counting the rows throws.
        return staffInfos.size();
    }

    /**
     * This class is inner rather than static, so it reads the adapter's userStaffType and listener
     * when it builds the row wrapper.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        HouseStaffListItemView view;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            view = new HouseStaffListItemView(userStaffType, itemView, listener);
        }
    }
}
