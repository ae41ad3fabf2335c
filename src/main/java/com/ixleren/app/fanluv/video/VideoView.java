/*
 * Binds an ExoPlayer view and its thumbnail overlay to a shared VideoViewSystem, showing the
 * thumbnail while no video runs and fading it out when playback starts. Callers call prepare with
 * the URLs and then play, which passes this object to VideoViewSystem.play as its EventListener;
 * the detachVideoView, startVideo and stopVideo callbacks toggle the overlay. The full-screen
 * button pauses playback, stores identifier, position and continuePlay in the VideoViewContext
 * singleton and launches VideoPlayerActivity with the URL extras. A tap on the player's play
 * control goes to the registered VideoViewListener if there is one, otherwise straight to play.
 */
package com.ixleren.app.fanluv.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerViewListener;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.Logger;

public class VideoView implements VideoViewSystem.EventListener, SimpleExoPlayerViewListener {

    private Context context;
    private VideoViewSystem videoViewSystem;
    private VideoViewListener videoViewListener;
    private SimpleExoPlayerView simpleExoPlayerView;
    private boolean ready = false;
    private String videoUrl;
    private String thumbUrl;
    /**
     * Copied into VideoViewContext when going full screen; it stays 0 unless setIdentifier is
     * called.
     */
    private int identifier;

    public VideoView(Context context, VideoViewSystem videoViewSystem, SimpleExoPlayerView simpleExoPlayerView) {
        this.context = context;
        this.videoViewSystem = videoViewSystem;
        this.simpleExoPlayerView = simpleExoPlayerView;
        // The view's own artwork is turned off; the thumbnail overlay is managed here instead.
        this.simpleExoPlayerView.setUseArtwork(false);
        // Registers this object to receive play taps through SimpleExoPlayerView_OnClick_Play.
        this.simpleExoPlayerView.setSimpleExoPlayerViewListener(this);

        // If the control layout has no full-screen button, no handler is set.
        View view = simpleExoPlayerView.getPlaybackControlView().findViewById(R.id.exo_full);
        if(view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pausing before reading the position keeps the stored value equal to where
                    // the video stopped.
                    VideoView.this.videoViewSystem.pause();

                    // The extra keys match the ones VideoPlayerActivity reads in
                    // onRestoreFromIntent.
                    Intent intent = new Intent(VideoView.this.context, VideoPlayerActivity.class);
                    intent.putExtra("key_video_url", VideoView.this.videoUrl);
                    intent.putExtra("key_thumb_url", VideoView.this.thumbUrl);

                    VideoViewContext.getInstance().setIdentifier(VideoView.this.identifier);
                    VideoViewContext.getInstance().setCurrentPosition(VideoView.this.videoViewSystem.getCurrentPosition());
                    // Set last, right before starting the activity; VideoPlayerActivity asserts
                    // this flag on first creation and then clears it.
                    VideoViewContext.getInstance().setContinuePlay(true);
                    VideoView.this.context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Optional; when set, play taps go to it instead of starting playback directly.
     */
    public void setVideoViewListener(VideoViewListener videoViewListener) {
        this.videoViewListener = videoViewListener;
    }

    /**
     * Stores the URLs and loads the thumbnail but does not start playback, so play must follow.
     * With auto true the overlay is shown, otherwise it is GONE, as VideoPlayerActivity uses when
     * resuming straight into playback.
     */
    public void prepare(String url, String thumbUrl, boolean auto) {
        Logger.d("VideoView.prepare " + url);
        this.videoUrl = url;
        this.thumbUrl = thumbUrl;
        this.ready = false;

        FrameLayout thumbLayout = this.simpleExoPlayerView.getThumbLayout();
        ImageView thumbView = this.simpleExoPlayerView.getThumbView();
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide caches the downloaded source image on disk and shows the placeholder drawable
        // until it arrives.
        Glide.with(this.context)
                .load(thumbUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.img_sample_house)
                .into(thumbView);

        if (auto) {
            thumbLayout.setVisibility(View.VISIBLE);
        }
        else {
            thumbLayout.setVisibility(View.GONE);
        }
        this.simpleExoPlayerView.setVisibility(View.VISIBLE);
    }

    public void play() {
        // Playback runs through the shared VideoViewSystem, with this object passed as its
        // EventListener.
        this.videoViewSystem.play(this);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.simpleExoPlayerView.setPlayer(player);
    }


    /////////////////////////////////////////
    // VideoViewSystem : EventListener Interface
    /////////////////////////////////////////
    @Override
    public void detachVideoView() {
        // Covers the video with the thumbnail at once, without animation.
        Logger.d("VideoView.detachVideoView");
        this.simpleExoPlayerView.getThumbLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void attachVideoView() {
        Logger.d("VideoView.attachVideoView");

    }

    @Override
    public void startVideo() {
        Logger.d("VideoView.startVideo");

        final FrameLayout thumbLayout = this.simpleExoPlayerView.getThumbLayout();
        // Fades only when the overlay is showing; after prepare with auto false it is GONE and
        // nothing animates.
        if(thumbLayout.getVisibility() == View.VISIBLE) {
            AlphaAnimation ani = new AlphaAnimation(1.0f, 0.0f);
            ani.setDuration(1000);
            // Without fillAfter the view returns to full alpha when the animation ends, so it is
            // hidden by setting INVISIBLE in onAnimationEnd.
            ani.setFillAfter(false);
            ani.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // INVISIBLE keeps the overlay's layout space; stopVideo, detachVideoView or
                    // showThumbLayout(true) make it VISIBLE again.
                    thumbLayout.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            thumbLayout.startAnimation(ani);
        }
    }

    @Override
    public void stopVideo() {
        Logger.d("VideoView.stopVideo");
        // Shows the thumbnail at once, without the fade that startVideo uses.
        this.simpleExoPlayerView.getThumbLayout().setVisibility(View.VISIBLE);
    }



    /**
     * Hiding uses INVISIBLE, which keeps the overlay laid out, unlike the GONE set by prepare.
     */
    public void showThumbLayout(boolean show) {
        if(show) {
            this.simpleExoPlayerView.getThumbLayout().setVisibility(View.VISIBLE);
        } else {
            this.simpleExoPlayerView.getThumbLayout().setVisibility(View.INVISIBLE);
        }

    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    /////////////////////////////////////////////
    // Override : SimpleExoPlayerViewListener
    ////////////////////////////////////////////
    @Override
    public void SimpleExoPlayerView_OnClick_Play() {
        // A registered listener decides what a play tap does; without one this view starts
        // playback itself.
        if(this.videoViewListener != null) {
            this.videoViewListener.VideView_onPlay();
        } else {
            this.play();
        }
    }

    /**
     * Forwards the position to the shared VideoViewSystem.
     */
    public void setCurrentPosition(long postion) {
        this.videoViewSystem.setCurrentPosition(postion);
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }
}
