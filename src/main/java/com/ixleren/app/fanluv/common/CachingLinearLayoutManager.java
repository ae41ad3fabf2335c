package com.ixleren.app.fanluv.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Linear twin of CachingGridLayoutManager: always asks RecyclerView to lay out a fixed amount of
 * extra space, whatever the scroll state.
 */
public class CachingLinearLayoutManager extends LinearLayoutManager {

	private Context context;

	public CachingLinearLayoutManager(Context context) {
		super(context);
		this.context = context;
	}

	// Fixed extra space so rows beyond the visible area are laid out in advance
	private static final int DEFAULT_EXTRA_LAYOUT_SPACE = 3840;

	@Override
	protected int getExtraLayoutSpace(RecyclerView.State state)
	{
		return DEFAULT_EXTRA_LAYOUT_SPACE;
	}
}
