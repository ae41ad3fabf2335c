/*
 * Supplies notification rows to a RecyclerView from a list handed in through setData, wrapping
 * each inflated row in a NotifyListItemView. Each view holder copies the adapter's listener when
 * it is created, so setListener has to run before the first rows are created. Binding shows the
 * divider line1 only when the next row has the same background color, and hides it on the last
 * row. setViewYn edits one item's seen flag in place and does not notify the RecyclerView, so
 * callers must refresh it themselves.
 */
package com.ixleren.app.fanluv.notify;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.NotifyInfo;

import java.util.List;

public class NotifyListViewAdapter extends RecyclerView.Adapter<NotifyListViewAdapter.ViewHolder>
{
    /**
     * Held by reference, so any change the caller makes to this list shows on the next bind.
     */
    private List<NotifyInfo> items;
    private NotifyListener listener;
    private Context context;


    public NotifyListViewAdapter(Context context)
    {
        this.context = context;
    }


    public void setData(List<NotifyInfo> newItems)
    {
        items = newItems;
    }


    public void setViewYn(int notifyNum, boolean yn)
    {
        // Stops at the first item whose number matches, so only one item changes even if numbers
        // repeat; an unknown number changes nothing.
        for (int i = 0; i < items.size(); i++)
        {
            NotifyInfo ni = items.get(i);
            if (ni.getNum() != notifyNum) continue;
            if (yn)
                ni.setViewYn("y");
            else
                ni.setViewYn("n");
            break;
        }
    }


    public void setListener(NotifyListener listener)
    {
        this.listener = listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        NotifyListItemView view;

        public ViewHolder(View itemView)
        {
            super(itemView);
            view = new NotifyListItemView(itemView);
            // The listener is read once here, so a later setListener call does not reach holders
            // that already exist.
            view.setListener(listener);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notify_list_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        NotifyInfo info = items.get(position);
        holder.view.setData(info);

        // The last row has no following row to compare against, so its divider is always hidden.
        if (position == items.size() - 1)
        {
            holder.view.line1.setVisibility(View.INVISIBLE);
        }
        else
        {
            // For example, if this row and the next one get different colors, the divider is
            // hidden and the color change itself separates the rows.
            int color1 = NotifyListItemView.getBackgroundColor(info);
            NotifyInfo nextInfo = items.get(position + 1);
            int color2 = NotifyListItemView.getBackgroundColor(nextInfo);
            if (color1 != color2)
                holder.view.line1.setVisibility(View.INVISIBLE);
            else
                holder.view.line1.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount()
    {
        // A null list counts as empty, so the RecyclerView shows no rows until setData is called.
        return items == null ? 0 : items.size();
    }
}
