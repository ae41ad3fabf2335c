/*
 * RecyclerView adapter for notice rows that holds no data of its own. Every count and bind asks
 * the NoticeListener for the current list, so setListener must be called before the adapter is
 * attached. Each row's tap is passed back to the listener, which changes the flags and asks for a
 * rebind.
 */
package com.ixleren.app.fanluv.more;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleren.app.fanluv.R;

import java.util.List;

public class NoticeListViewAdapter extends RecyclerView.Adapter<NoticeListViewAdapter.ViewHolder> {

  private Context context;
  private NoticeListener listener;

  public class ViewHolder extends RecyclerView.ViewHolder {
    NoticeItemView view;

    public ViewHolder(View itemView) {
      super(itemView);
      view = new NoticeItemView(itemView);
    }
  }

  public NoticeListViewAdapter(Context context) {
    this.context = context;
  }

  public void setListener(NoticeListener listener) {
    this.listener = listener;
  }

  @Override
  public NoticeListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.notice_list_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final NoticeListViewAdapter.ViewHolder holder,
      final int position) {

    // Fetched on every bind so the row shows the latest expanded flags.
    final List<NoticeItemInfo> items = listener.getItems();
    final NoticeItemInfo info = items.get(position);
    holder.view.setData(info);

    // The divider is hidden on the last row. With one item, position 0 is also the last, so the
    // first branch gives the same result as the second.
    if (items.size() == 1) {
      holder.view.showLine(false);
    } else if (items.size() - 1 == position) {
      holder.view.showLine(false);
    } else {
      holder.view.showLine(true);
    }

    // A new listener is attached on every bind, so a recycled holder reports the item it currently
    // shows and not an earlier one.
    holder.view.noticeLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onClick_Notice(info);
      }
    });
  }

  @Override
  public int getItemCount() {
    List<NoticeItemInfo> items = listener.getItems();
    // A null list counts as zero rows, so nothing gets bound.
    return (items == null) ? 0 : items.size();
  }
}
