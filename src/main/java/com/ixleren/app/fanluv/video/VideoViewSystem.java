package com.ixleren.app.fanluv.video;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.ixleren.app.fanluv.GlobalApplication;
import com.ixleren.app.library.Logger;

/**
 * One player shared by every VideoView of a screen. play(view) moves the player to that view
 * (the previous view gets its thumbnail back) and plays the view's video; the view is told when
 * the picture starts and when it stops.
 */
public class VideoViewSystem {

    public interface EventListener {
        void attachVideoView();
        void detachVideoView();
        void startVideo();
        void stopVideo();
    }

    private SimpleExoPlayer player;
    /** The view the player is attached to, and the video prepared in the player. */
    private VideoView videoView;
    private String videoUrl;
    /** Where the next play starts when it prepares a new video; cleared by each play. */
    private long startPosition = 0;

    private final ExoPlayer.EventListener playerListener = new ExoPlayer.EventListener() {
        @Override public void onTimelineChanged(Timeline timeline, Object manifest) {}
        @Override public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}
        @Override public void onLoadingChanged(boolean isLoading) {}
        @Override public void onPositionDiscontinuity() {}

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (videoView == null) return;
            if (playWhenReady && playbackState == ExoPlayer.STATE_READY) {
                videoView.startVideo();
            } else if (playbackState == ExoPlayer.STATE_ENDED) {
                videoView.stopVideo();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Logger.e("VideoViewSystem " + error);
            if (videoView != null) videoView.stopVideo();
        }
    };

    /**
     * The player is made at the first play; its data sources come from the application.
     */
    public VideoViewSystem(Context context) {
    }

    public void play(VideoView view) {
        if (player == null) {
            player = new SimpleExoPlayer();
            player.addListener(playerListener);
        }
        if (videoView != view) {
            if (videoView != null) {
                videoView.setPlayer(null);
                videoView.detachVideoView();
            }
            videoView = view;
            view.setPlayer(player);
            view.attachVideoView();
        }

        String url = view.getVideoUrl();
        int state = player.getPlaybackState();
        if (!url.equals(videoUrl) || state == ExoPlayer.STATE_IDLE) {
            videoUrl = url;
            player.seekTo(startPosition);
            player.prepare(new ExtractorMediaSource(Uri.parse(url),
                    GlobalApplication.getInstance().buildDataSourceFactory(new DefaultBandwidthMeter())));
        } else if (state == ExoPlayer.STATE_ENDED) {
            player.seekTo(startPosition);
        }
        startPosition = 0;
        player.setPlayWhenReady(true);
    }

    public void pause() {
        if (player != null) player.setPlayWhenReady(false);
    }

    /**
     * Releases the player; a later play makes a new one.
     */
    public void shutdown() {
        if (videoView != null) {
            videoView.setPlayer(null);
            videoView = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        videoUrl = null;
    }

    public long getCurrentPosition() {
        return player == null ? startPosition : player.getCurrentPosition();
    }

    /**
     * Seeks the current video, and is also where the next play starts if that play prepares a new
     * one (set before play, as the full-screen hand-over does).
     */
    public void setCurrentPosition(long position) {
        startPosition = position;
        if (player != null) player.seekTo(position);
    }
}
