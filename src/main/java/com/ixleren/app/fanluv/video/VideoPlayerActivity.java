/*
 * Full-screen player screen that takes playback over from an inline VideoView and later hands it
 * back. It reads the video and thumbnail URLs from the launching intent or from saved state,
 * builds its own VideoViewSystem and VideoView around the layout's player view, and resumes at the
 * position stored in the VideoViewContext singleton. The exit button pauses, writes the current
 * position into that singleton and sets continuePlay before finishing. Pausing the activity pauses
 * playback, and destroying it shuts its VideoViewSystem down.
 */
package com.ixleren.app.fanluv.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ixleren.app.fanluv.R;

import junit.framework.Assert;

public class VideoPlayerActivity extends AppCompatActivity {

    @BindView(R.id.thumbView)
    ImageView thumbView;

    @BindView(R.id.playerView)
    SimpleExoPlayerView simpleExoPlayerView;

    /**
     * Filled from the intent on first creation or from the saved bundle after recreation, and
     * written back in onSaveInstanceState under the same keys.
     */
    private String videoUrl;
    private String thumbUrl;
    private VideoViewSystem videoViewSystem;
    private VideoView videoView;

    /**
     * These keys must match the extras VideoView puts on the launching intent.
     */
    protected void onRestoreFromIntent(Intent intent) {
        videoUrl = intent.getStringExtra("key_video_url");
        thumbUrl = intent.getStringExtra("key_thumb_url");

    }

    protected void onRestoreFromBundle(Bundle bundle) {
        videoUrl = bundle.getString("key_video_url");
        thumbUrl = bundle.getString("key_thumb_url");
    }

    protected void onSaveToBundle(Bundle bundle) {
        bundle.putString("key_video_url", videoUrl);
        bundle.putString("key_thumb_url", thumbUrl);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        onSaveToBundle(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);

        // A saved bundle takes precedence, so the URLs survive recreation such as rotation even
        // though the intent is still present.
        if(savedInstanceState != null) {
            onRestoreFromBundle(savedInstanceState);
        } else {
            Intent intent = getIntent();
            if(intent != null){
                onRestoreFromIntent(intent);
            }
        }

        // Each activity instance owns a fresh VideoViewSystem, released in onDestroy.
        videoViewSystem = new VideoViewSystem(VideoPlayerActivity.this);
        videoView = new VideoView(VideoPlayerActivity.this, videoViewSystem, simpleExoPlayerView);

        // Get Context
        boolean isContinue = VideoViewContext.getInstance().isContinuePlay();
        // On first creation the launcher must have set continuePlay, or the assert throws. The flag
        // is cleared at once, so each handover is used by only one activity.
        if(savedInstanceState == null) {
            Assert.assertTrue(isContinue);
        }
        VideoViewContext.getInstance().setContinuePlay(false);
        // This position was written by VideoView's full-screen button just before it started this
        // activity.
        long currentPosition = VideoViewContext.getInstance().getCurrentPosition();

        // Prepare
        videoView.prepare(videoUrl, thumbUrl, false);
        // The position is applied after prepare and before play so playback starts at the
        // handed-over point rather than at the beginning.
        videoViewSystem.setCurrentPosition(currentPosition);
        videoView.play();

        // Custom Event for BackButton
        View view = simpleExoPlayerView.getPlaybackControlView().findViewById(R.id.exo_full_exit);
        // If the control layout has no exit button, no custom exit handling is attached.
        if(view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pausing first freezes the position that is then read and stored.
                    videoViewSystem.pause();
                    long postion = videoViewSystem.getCurrentPosition();
                    VideoViewContext.getInstance().setCurrentPosition(postion);
                    // continuePlay marks that a position is waiting in the singleton for the next
                    // reader.
                    VideoViewContext.getInstance().setContinuePlay(true);
                    VideoPlayerActivity.this.finish();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Playback stops whenever the activity leaves the foreground.
        videoViewSystem.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases only this instance's VideoViewSystem; the singleton keeps its values.
        videoViewSystem.shutdown();
        super.onDestroy();
    }

}
