/*
 * Holds one row's subviews, bound by ButterKnife from the row layout, and fills them from a
 * DropUserInfo. The root view is kept so the adapter can attach the row's click listener.
 */
package com.ixleren.app.fanluv.house.manager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.common.PhotoUtil;
import com.ixleren.app.fanluv.common.RankType;
import com.ixleren.app.fanluv.common.RankUtil;
import com.ixleren.app.fanluv.service.DropUserInfo;
import com.ixleren.app.fanluv.util.NumberFormat;

public class DropUserListItemView
{
	View view;
	@BindView(R.id.photo)
	ImageView photo;
	@BindView(R.id.circle)
	ImageView circle;
	@BindView(R.id.nickname)
	TextView nickname;
	@BindView(R.id.heartCount)
	TextView heartCount;
	private Context context;


	DropUserListItemView(View v)
	{
		ButterKnife.bind(this, v);
		this.view = v;
		this.context = v.getContext();
	}

	/**
	 * Nickname, photo and heart count come from info. The rank circle and nickname styling are
	 * called with the same constant arguments for every row.
	 */
	public void setData(DropUserInfo info)
	{
		nickname.setText(info.getNickname());

		PhotoUtil.load(context, photo, info.getPhotoPath(), 120);
		RankUtil.load(context, circle, 100, 120, RankType.User);
		RankUtil.loadNickname(context, nickname, 100, RankType.User);
		heartCount.setText(NumberFormat.toStringFromNumber(info.getHeartCount()));
	}
}
