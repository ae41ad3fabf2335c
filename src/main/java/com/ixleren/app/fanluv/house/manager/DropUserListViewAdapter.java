/*
 * RecyclerView adapter that keeps no data of its own. The item count and each bound row are read
 * from the listener's list at call time, so changes to that list appear after a notify call. Each
 * row is wrapped in a DropUserListItemView, and taps go back to the listener along with the row's
 * entry.
 */
package com.ixleren.app.fanluv.house.manager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.DropUserInfo;

import java.util.ArrayList;

import junit.framework.Assert;

public class DropUserListViewAdapter extends RecyclerView.Adapter<DropUserListViewAdapter.ViewHolder>
{
	/**
	 * Must be set before the RecyclerView first lays out, since getItemCount and onBindViewHolder
	 * call it without a null check.
	 */
	private DropUserListListener listener;
	private Context context;

	public DropUserListViewAdapter(Context context)
	{
		// Fails at construction on a null context.
		Assert.assertNotNull(context);

		this.context = context;
	}

	public void setListener(DropUserListListener listener)
	{
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drop_user_list_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position)
	{
		ArrayList<DropUserInfo> items = listener.DropUserList_getItems();
		final DropUserInfo info = items.get(position);
		holder.view.setData(info);

		// Replaced on every bind, so a recycled row reports the entry it now shows rather than an
		// earlier one.
		holder.view.view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				listener.DropUserList_onClick(info);
			}
		});
	}

	@Override
	public int getItemCount()
	{
		ArrayList<DropUserInfo> items = listener.DropUserList_getItems();
		return items.size();
	}


	public class ViewHolder extends RecyclerView.ViewHolder
	{
		DropUserListItemView view;

		public ViewHolder(View itemView)
		{
			super(itemView);
			view = new DropUserListItemView(itemView);
		}
	}
}
