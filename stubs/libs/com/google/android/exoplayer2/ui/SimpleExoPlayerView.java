// Stand-in for the unserved, app-modified ExoPlayer r2 SimpleExoPlayerView: a frame holding a
// thumbnail layer and the app's control layout (R.layout.exo_playback_control_view). Its play
// control goes to the SimpleExoPlayerViewListener and shows only while the player is not playing.
// The stand-in player renders no picture, so there is no video surface and no artwork.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.ixleren.app.fanluv.R;

public class SimpleExoPlayerView extends FrameLayout {
    private final FrameLayout thumbLayout;
    private final ImageView thumbView;
    private final View playbackControlView;
    private final View playButton;
    private SimpleExoPlayer player;
    private SimpleExoPlayerViewListener simpleExoPlayerViewListener;

    /**
     * Only state changes have an effect here, while the library's view also reacts to track
     * changes to show or hide its artwork, which this stub lacks.
     */
    private final ExoPlayer.EventListener playerListener = new ExoPlayer.EventListener() {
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
            updatePlayButton();
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
        }

        @Override
        public void onPositionDiscontinuity() {
        }
    };

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbLayout = new FrameLayout(context);
        thumbView = new ImageView(context);
        thumbLayout.addView(thumbView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(thumbLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playbackControlView = LayoutInflater.from(context).inflate(R.layout.exo_playback_control_view, this, false);
        addView(playbackControlView);
        playButton = playbackControlView.findViewById(R.id.exo_play);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (simpleExoPlayerViewListener != null) {
                    simpleExoPlayerViewListener.SimpleExoPlayerView_OnClick_Play();
                }
            }
        });
    }

    public void setPlayer(SimpleExoPlayer player) {
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
        }
        updatePlayButton();
    }

    /** The stand-in player plays no audio tracks with artwork, so there is none to show. */
    public void setUseArtwork(boolean useArtwork) {
    }

    public View getPlaybackControlView() {
        return playbackControlView;
    }

    public void setSimpleExoPlayerViewListener(SimpleExoPlayerViewListener listener) {
        simpleExoPlayerViewListener = listener;
    }

    public FrameLayout getThumbLayout() {
        return thumbLayout;
    }

    public ImageView getThumbView() {
        return thumbView;
    }

    private void updatePlayButton() {
        int state = player == null ? ExoPlayer.STATE_IDLE : player.getPlaybackState();
        boolean playing = player != null && player.getPlayWhenReady()
                && state != ExoPlayer.STATE_IDLE && state != ExoPlayer.STATE_ENDED;
        playButton.setVisibility(playing ? View.INVISIBLE : View.VISIBLE);
    }
}
