package com.ixleren.app.fanluv.common;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Grid layout manager that always asks RecyclerView to lay out a fixed amount of extra space,
 * whatever the scroll state.
 */
public class CachingGridLayoutManager extends GridLayoutManager {

	private Context context;

	public CachingGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
		this.context = context;
	}

	// Fixed extra space so rows beyond the visible area are laid out in advance
	private static final int DEFAULT_EXTRA_LAYOUT_SPACE = 3840;
	/**
	 * The value is in pixels, so it does not scale with screen density.
	 */
	@Override
	protected int getExtraLayoutSpace(RecyclerView.State state)
	{
		return DEFAULT_EXTRA_LAYOUT_SPACE;
	}
}
