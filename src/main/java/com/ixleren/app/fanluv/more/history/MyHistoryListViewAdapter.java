/*
 * Adapter for the history list that reads every item, the filter label and the paging state
 * through a MyHistoryListener instead of holding its own list, so the listener must be set before
 * the RecyclerView asks for the count. Items with a null info become date headers and all others
 * become content rows. Binding the last row asks the listener for more items when it reports that
 * more exist.
 */
package com.ixleren.app.fanluv.more.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleren.app.fanluv.R;

import java.util.List;

import junit.framework.Assert;

public class MyHistoryListViewAdapter extends RecyclerView.Adapter<MyHistoryListViewAdapter.ViewHolder> {

    private MyHistoryListener listener;

    public void setListener(MyHistoryListener listener) {
        this.listener = listener;
    }
    /**
     * View type ids; getItemViewType and onCreateViewHolder must use the same values.
     */
    final int VIEW_TYPE_DATETIME = 1;
    final int VIEW_TYPE_CONTENT = 2;

    public MyHistoryListViewAdapter(Context context) {
    }

    @Override
    public MyHistoryListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;  ViewHolder holder;

        if (viewType == VIEW_TYPE_DATETIME) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list_datetime_item, parent, false);
            holder = new ViewHolder(v, viewType);
        } else if (viewType == VIEW_TYPE_CONTENT) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list_content_item, parent, false);
            holder = new ViewHolder(v, viewType);
        } else {
            // An unknown view type fails the assertion, which throws, so the null holder is never
            // returned.
            Assert.assertTrue(false);
            holder = null;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Items are fetched from the listener on every bind, so changes to that list need matching
        // notify calls to keep positions valid.
        List<MyHistoryItem> items = listener.MyHistory_getItems();
        final MyHistoryItem item = items.get(position);

        if (item.info == null) {
            holder.datetimeView.setData(item);//년월일
            holder.datetimeView.showFilterText(false);
            // Only the header at position 0 shows the current filter label; the others hide it,
            // which also resets a reused header that showed it before.
            if (position == 0) {
                holder.datetimeView.showFilterText(true);
                holder.datetimeView.setFilterText(listener.MyHistory_getFilterText());
            } else {
                holder.datetimeView.showFilterText(false);
            }
        } else {
            holder.contentView.setData(item);//히스토리 아이템
            // Each bind sets a new listener, so a reused row's click reports the item bound to it
            // now.
            holder.contentView.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.MyHistory_onClick(item);
                }
            });
        }

        if (listener.MyHistory_hasMoreBottomItems() == false) {
        } else {

            // Binding the last position triggers a bottom load; position > 0 skips it when the
            // list holds a single item. With 20 items, binding position 19 calls
            // MyHistory_refreshBottom(false).
            if (position > 0 && getItemCount() == position + 1) {
                // load more
                listener.MyHistory_refreshBottom(false);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        List<MyHistoryItem> items = listener.MyHistory_getItems();
        MyHistoryItem item = items.get(position);
        if (item.info == null) {
            return VIEW_TYPE_DATETIME;//년월일
        } else {
            return VIEW_TYPE_CONTENT;//히스토리 아이템
        }
    }

    @Override
    public int getItemCount() {
        return listener.MyHistory_getItems().size();
    }

    /**
     * Holds either a date view or a content view, depending on the view type; the other stays
     * null, so binding relies on getItemViewType matching the item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        MyHistoryListDatetimeItemView datetimeView;
        MyHistoryListContentItemView contentView;
        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == VIEW_TYPE_DATETIME) {
                datetimeView = new MyHistoryListDatetimeItemView(itemView);
            } else if (viewType == VIEW_TYPE_CONTENT) {
                contentView = new MyHistoryListContentItemView(itemView);
            } else {
                Assert.assertTrue(false);
            }
        }
    }
}
