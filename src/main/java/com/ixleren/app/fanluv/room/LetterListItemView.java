/*
 * Binds one letter row of the list. It fills the counts, the like state and the stamp and info
 * sub-views from a Letter. It then shows either one large photo or a horizontal strip of photo
 * thumbnails, built from the image items decoded out of the letter's JSON. Taps on the like
 * button, the stamp and the photo strip go to the LetterClickListener with the current letter, so
 * setClickListener and setLetter must both have run before the row is tapped. The url and
 * maxItemImageWidth fields persist across rebinds of the same row. They let a repeated single
 * image skip reloading and let later photos reserve their height up front.
 */
package com.ixleren.app.fanluv.room;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.editor.EditItem;
import com.ixleren.app.fanluv.room.editor.EditorLetter;
import com.ixleren.app.fanluv.service.Letter;
import com.ixleren.app.library.Logger;
import com.ixleren.app.library.util.NumberUtil;
import com.ixleren.app.library.util.Util;

import java.util.ArrayList;
import java.util.List;

public class LetterListItemView implements ExoPlayer.EventListener {
	private LetterStampView stampView;
	private LetterInfoView infoView;
	@BindView(R.id.horizontalScrollView) HorizontalScrollView horizontalScrollView;
	@BindView(R.id.contentLayout) LinearLayout contentLayout;
	@BindView(R.id.photoOneImage) ImageView photoOneImage;
	@BindView(R.id.content) TextView content;
	@BindView(R.id.stampLayout) FrameLayout stampLayout;
	@BindView(R.id.likeButton) ImageView likeButton;

	@BindView(R.id.playerLayout) FrameLayout playerLayout;// 비디오 레이아웃
	@BindView(R.id.playerView) SimpleExoPlayerView simpleExoPlayerView;// 비디오 레이아웃

	@BindView(R.id.photoListContainer) LinearLayout photoListContainer;

	@BindView(R.id.likeCountText) TextView likeCountText;
	@BindView(R.id.commentCountText) TextView commentCountText;

	private Context context;
	private Letter letter;
	private View view;
	private LetterClickListener listener;
	/**
	 * Widest width photoOneImage has reached after a Glide load; it stays 0 until the first single
	 * image finishes, and later single images use it to preset their height.
	 */
	private int maxItemImageWidth = 0;
	private int letterType;
	/**
	 * Address of the single image now shown; it is empty while the photo strip is shown, so the
	 * next single image always loads.
	 */
	private String url = "";

	public void setClickListener(LetterClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Binding must come first because every other step uses the bound fields; LetterInfoView is
	 * given the same root view.
	 */
	public LetterListItemView(View view) {
		ButterKnife.bind(this, view);
		this.view = view;
		context = view.getContext();
		infoView = new LetterInfoView(view);
	}

	public void setLetterType(int letterType) {
		this.letterType = letterType;
	}

	public LinearLayout getContentLayout() {
		return contentLayout;
	}

	@OnClick(R.id.likeButton)
	void onClick_Like(View view) {
		// letterType is whatever setLetterType last stored; the click listener must already be set
		// or this call throws.
		listener.Letter_onClick_Like(letterType, letter);
	}

	@OnClick(R.id.stampLayout)
	void onClick_Stamp(View view) {
		listener.Letter_onClick_Stamp(letter);

	}

	public View getView() {
		return view;
	}

	/**
	 * Precondition: the letter's JSON must decode to at least one item, whose content fills the
	 * text, and getLikeComplete must not return null.
	 */
	public void setLetter(final Letter letter) {
		EditorLetter editorLetter = EditorLetter.fromJson(letter.getJson());
		infoView.setLetter(letter, editorLetter);

		// The listener reads the letterType field at click time, so a setLetterType call made
		// after setLetter still applies.
		photoListContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.Letter_onClick_Letter(letterType, letter);
			}
		});

		this.letter = letter;
		likeCountText.setText(NumberUtil.toString(letter.getLikeCount()));
		commentCountText.setText(NumberUtil.toString(letter.getCommentCount()));

		// A new stamp view is built on every bind rather than reused.
		stampView = new LetterStampView(context, stampLayout);
		stampView.setLetter(letter);

		// An already liked letter gets the red icon and a disabled button, so it cannot be liked
		// again from this row.
		if (letter.getLikeComplete().equals("y")) {
			likeButton.setImageResource(R.drawable.ic_like_red);
			likeButton.setEnabled(false);
		} else {
			likeButton.setEnabled(true);
			likeButton.setImageResource(R.drawable.ic_like_gray);
		}

		List<EditItem> items = editorLetter.getItemList();
		content.setText(items.get(0).getContent());

		// item type 2: image
		List<EditItem> imageItems = new ArrayList<EditItem>();
		for (EditItem item : items) {
			if (item.getItemType() == EditItem.EDIT_ITEM_IMAGE) {
				imageItems.add(item);
			}
		}


		// item type 3: video
		List<EditItem> videoItems = new ArrayList<EditItem>();
		for (EditItem item : items) {
			if (item.getItemType() == EditItem.EDIT_ITEM_VIDEO) {
				videoItems.add(item);
			}
		}

		// Exactly one image uses the large photo view; zero or several images take the else
		// branch, which shows the strip, left empty when there are no images.
		if(imageItems.size() == 1) {
			EditItem item = imageItems.get(0);
			String url = Config.LETTER_BASE_URL;
			url += item.getImagePath();
			// Same address as the last bind: the image and visibility already on screen are left
			// as they are.
			if(this.url.equals(url)) {
			} else {

				playerLayout.setVisibility(View.GONE);
				horizontalScrollView.setVisibility(View.GONE);
				photoOneImage.setVisibility(View.VISIBLE);
				this.url = url;
				if(maxItemImageWidth==0) {
					photoOneImage.layout(0, 0, 0, 0);
				} else {
					// Scales the item's aspect ratio to the widest width seen. For example,
					// maxItemImageWidth 720 with a 1080x810 image gives 720*810/1080 = 540 as the
					// minimum height.
					float height = (float) (maxItemImageWidth * item.getHeight().intValue()) / item.getWidth().intValue();
					photoOneImage.setMinimumHeight(Math.round(height));
				}

				Glide.with(view.getContext())
						.load(url)
						.crossFade()
						.listener(new RequestListener<String, GlideDrawable>() {
							@Override
							public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
								return false;
							}

							@Override
							public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
								// Only grows, keeping the largest rendered width for the height
								// estimate above; returning false lets Glide put the image on the
								// view itself.
								if(maxItemImageWidth < photoOneImage.getWidth()) {
									maxItemImageWidth = photoOneImage.getWidth();
								}
								Logger.d("photoOneImage width " + photoOneImage.getWidth());
								return false;
							}
						})
						.into(photoOneImage);
			}
		} else {
			playerLayout.setVisibility(View.GONE);
			photoOneImage.setVisibility(View.GONE);
			horizontalScrollView.setVisibility(View.VISIBLE);
			// Cleared so that a later single-image bind never matches and always reloads.
			this.url = "";

			// Old thumbnails are dropped first because the row may have shown another letter
			// before.
			photoListContainer.removeAllViews();
			for (EditItem item : imageItems) {
				addPhoto(item);
			}
		}
	}

	private void addPhoto(EditItem item) {
		// Each thumbnail is a 120dp square with a 4dp margin on every side, cropped to fill.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Util.dp(120, context), Util.dp(120, context));
		int margin = Util.dp(4, view.getContext());
		lp.setMargins(margin, margin, margin, margin);
		ImageView iv = new ImageView(context);
		iv.setLayoutParams(lp);
		// Not clickable, so a tap on a thumbnail reaches the photoListContainer click listener set
		// in setLetter.
		iv.setClickable(false);
		photoListContainer.addView(iv);
		String url = Config.LETTER_BASE_URL;
		url += item.getImagePath();
		Glide.with(view.getContext())
				.load(url)
				.centerCrop()
				.crossFade()
				.into(iv);
	}

	@Override
	public void onTimelineChanged(Timeline timeline, Object manifest) {

	}

	@Override
	public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

	}

	@Override
	public void onLoadingChanged(boolean isLoading) {

	}

	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
	}

	@Override
	public void onPlayerError(ExoPlaybackException error) {

	}

	@Override
	public void onPositionDiscontinuity() {

	}
}
