/*
 * Binds one row of a letter list and switches its media area among three layouts: an inline video
 * player, a single scaled photo, or a horizontal strip of thumbnails. The constructor binds the
 * views, creates a LuvLetterInfoView over the same row for the header, and wraps the ExoPlayer
 * view in a VideoView. setLetter parses the letter's JSON into an EditorLuvLetter, fills the
 * header, counts and like state, then picks the media layout. Row state such as the last shown
 * photo URL and the widest photo width carries over when the row is reused for another letter.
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
import com.ixleren.app.fanluv.room.editor.EditorLuvLetter;
import com.ixleren.app.fanluv.service.LuvLetter;
import com.ixleren.app.fanluv.video.VideoView;
import com.ixleren.app.fanluv.video.VideoViewContext;
import com.ixleren.app.fanluv.video.VideoViewSystem;
import com.ixleren.app.library.Logger;
import com.ixleren.app.library.util.NumberUtil;
import com.ixleren.app.library.util.Util;

import java.util.ArrayList;
import java.util.List;

public class LuvLetterListItemView  implements ExoPlayer.EventListener {

    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;

    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    @BindView(R.id.photoOneImage)
    ImageView photoOneImage;
    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.likeButton)
    ImageView likeButton;
    @BindView(R.id.playerLayout)
    FrameLayout playerLayout;
    @BindView(R.id.playerView)
    SimpleExoPlayerView simpleExoPlayerView;
    @BindView(R.id.photoListContainer)
    LinearLayout photoListContainer;

    @BindView(R.id.likeCountText)
    TextView likeCountText;
    @BindView(R.id.commentCountText)
    TextView commentCountText;

    /**
     * Value passed back unchanged to both listener callbacks; set via setLetterType.
     */
    private int letterType;
    private LuvLetter letter;
    private LuvLetterClickListener listener;

    /**
     * Widest rendered width of the single photo seen so far, 0 until a Glide load finishes. Later
     * single photos are pre-sized from it.
     */
    private int maxItemImageWidth = 0;
    /**
     * Single-photo URL currently shown in this row, empty otherwise; used to skip reloading the
     * same image.
     */
    private String url = "";

    private LuvLetterInfoView infoView;

    private View view;
    private Context context;

    VideoView videoView;

    /**
     * The view must contain the ids bound here and those LuvLetterInfoView binds, since both bind
     * to the same root.
     */
    public LuvLetterListItemView(View view, VideoViewSystem vvSystem) {
        ButterKnife.bind(this, view);
        this.view = view;

        this.context = view.getContext();
        infoView = new LuvLetterInfoView(view);
        videoView = new VideoView(context, vvSystem, simpleExoPlayerView);
    }

    public void setClickListener(LuvLetterClickListener listener) {
        this.listener = listener;
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }


    /**
     * setClickListener must be called before the like button is clicked, because listener is used
     * without a null check.
     */
    @OnClick(R.id.likeButton)
    void onClick_Like(View v) {
        listener.LuvLetter_onClick_Like(letterType, letter);
    }


    public View getView() {
        return view;
    }

    public void setLetterType(int letterType) {
        this.letterType = letterType;
    }


    /**
     * position is the row index. The video identifier uses position + 1, so the first row is
     * tagged 1.
     */
    public void setLetter(final LuvLetter letter, int position) {

        EditorLuvLetter editorLetter = EditorLuvLetter.fromJson(letter.getJson());
        Logger.json("EditorLuvLetter", editorLetter);

        infoView.setLetter(letter, editorLetter);

        // A new listener is attached on each call, so a click reports the letter bound now and not
        // one from an earlier use of the row.
        photoListContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.LuvLetter_onClick_Letter(letterType, letter, false);
            }
        });
        this.letter = letter;
        //like display.
        likeCountText.setText(NumberUtil.toString(letter.getLikeCount()));
        commentCountText.setText(NumberUtil.toString(letter.getCommentCount()));

        // An already-liked letter shows the red icon and disables the button. The else branch
        // re-enables it, which matters when a reused row last showed a liked letter.
        if (letter.getLikeComplete().equals("y")) {
            likeButton.setImageResource(R.drawable.ic_like_red);
            likeButton.setEnabled(false);
        } else {
            likeButton.setEnabled(true);
            likeButton.setImageResource(R.drawable.ic_like_gray);
        }
        List<EditItem> items = editorLetter.getItemList();

        // The first item supplies the text. An empty item list throws IndexOutOfBoundsException
        // here.
        content.setText(items.get(0).getContent());

        List<EditItem> imageItems = new ArrayList<>();
        for (EditItem item : items) {
            if(item.getItemType()==EditItem.EDIT_ITEM_IMAGE)
            {
                imageItems.add(item);
            }
        }


        List<EditItem> videoItems = new ArrayList<>();

        for (EditItem item : items) {
            if(item.getItemType() ==EditItem.EDIT_ITEM_VIDEO)
            {
                videoItems.add(item);
            }
        }

        // Exactly one video takes priority over any images. Exactly one image, without a single
        // video, shows one photo. Every other mix falls to the thumbnail strip, which shows only
        // images: no images, several images, or several videos.
        if (videoItems.size()==1)
        {
            horizontalScrollView.setVisibility(View.GONE);
            photoOneImage.setVisibility(View.GONE);
            playerLayout.setVisibility(View.VISIBLE);
            // Clearing the remembered URL forces the single-photo branch to reload if this row
            // shows a photo again later.
            this.url = "";
            videoView.setIdentifier(position +1);

            EditItem item = videoItems.get(0);
            String videoPath = Config.LETTER_BASE_URL + item.getVideoPath();
            String thumbPath = Config.LETTER_BASE_URL + item.getThumbPath();

            int identifier = VideoViewContext.getInstance().getIdentifier();

            // Only the row whose tag matches the shared VideoViewContext identifier may resume. If
            // the continue flag is set, it prepares with false and clears the flag so no later
            // bind resumes. It then restores the saved position and plays. Example: with shared
            // identifier 3, position 2 resumes and position 1 prepares with true.
            if (position +1 == identifier) {

                if (VideoViewContext.getInstance().isContinuePlay()) {
                    videoView.prepare(videoPath, thumbPath, false);
                    VideoViewContext.getInstance().setContinuePlay(false);

                    long currentPosition = VideoViewContext.getInstance().getCurrentPosition();
                    videoView.setCurrentPosition(currentPosition);
                    videoView.play();

                } else {
                    videoView.prepare(videoPath, thumbPath, true);
                }
            } else {
                videoView.prepare(videoPath, thumbPath, true);
            }
        } else

        if (imageItems.size()==1)
        {

            EditItem item = imageItems.get(0);
            String url = Config.LETTER_BASE_URL;
            url = url +item.getImagePath();
            // If the same URL is already shown, the whole branch is skipped. This works because
            // every other branch resets url to empty, so a matching url means the photo layout is
            // still visible.
            if (this.url.equals(url) == false) {
                playerLayout.setVisibility(View.GONE);
                horizontalScrollView.setVisibility(View.GONE);
                photoOneImage.setVisibility(View.VISIBLE);

                this.url = url;

                if (maxItemImageWidth == 0) {
                    // Before any width is known, the view's bounds are reset to zero instead of
                    // reserving height.
                    photoOneImage.layout(0, 0, 0, 0);
                } else {
                    // Keeps the photo's aspect ratio at the known width. Example: an 800x600 image
                    // with maxItemImageWidth 1080 gives 600 * 1080 / 800 = 810.
                    float h = item.getHeight() * maxItemImageWidth / (float) item.getWidth();
                    photoOneImage.setMinimumHeight(Math.round(h));
                }

                Glide.with(view.getContext()).load(url).crossFade().listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {


                        // Grows maxItemImageWidth to the largest measured width. Returning false
                        // here and in onException lets Glide set the drawable or error on the view
                        // itself.
                        if (maxItemImageWidth < photoOneImage.getWidth()) {
                            maxItemImageWidth = photoOneImage.getWidth();
                        }
                        Logger.d("photoOneImage width " + photoOneImage.getWidth());
                        return false;
                    }
                }).into(photoOneImage);

            }
        }
        else
        {
            playerLayout.setVisibility(View.GONE);
            photoOneImage.setVisibility(View.GONE);
            horizontalScrollView.setVisibility(View.VISIBLE);
            this.url = "";

            // Old thumbnails are removed first because the row may be reused; without this,
            // thumbnails from earlier letters would pile up.
            photoListContainer.removeAllViews();

            for (EditItem m : imageItems) {
                addPhoto(m);
            }

        }
    }

    private void addPhoto(EditItem item) {


        // Each thumbnail is a 120dp square with 4dp margins on every side.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Util.dp(120, context), Util.dp(120, context));
        int one = Util.dp(4, view.getContext());
        lp.setMargins(one, one, one, one);

        ImageView iv = new ImageView(context);
        iv.setLayoutParams(lp);
        // The thumbnail is not clickable, so taps on it are not consumed and reach
        // photoListContainer's click listener.
        iv.setClickable(false);
        photoListContainer.addView(iv);





        String url = Config.LETTER_BASE_URL;
        url = url +item.getImagePath();
        Glide.with(view.getContext()).load(url).centerCrop().crossFade().into(iv);

    }





    /**
     * The ExoPlayer callbacks below all have empty bodies, so player events leave the row
     * unchanged.
     */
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
