/*
 * Handles a MediaPlayer playback error for a VideoCampaignDialog. It logs the codes, stops
 * playback and picks a user message from the extra code. It then either reloads the same URL once
 * or reports the failure through the dialog.
 */
package com.igaworks.adpopcorn.activity.videodialog;

import android.media.MediaPlayer;
import android.net.Uri;

import com.igaworks.adpopcorn.cores.common.Logger;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final VideoCampaignDialog videoDialog;

    VideoErrorListener(VideoCampaignDialog theDialog) {
        videoDialog = theDialog;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.log(videoDialog.context, "APVideoCampaignDialog",
                "onError : what : " + what + ", extra : " + extra, 3);

        videoDialog.stopPlayback();
        String errorMsg = videoDialog.messages.defaultErrorMessage;
        // Only extra chooses the message, and what is only logged; malformed and unrecognised
        // codes both give the default message.
        if (extra == MediaPlayer.MEDIA_ERROR_IO)
            errorMsg = videoDialog.messages.ioErrorMessage;
        else if (extra == MediaPlayer.MEDIA_ERROR_MALFORMED)
            errorMsg = videoDialog.messages.defaultErrorMessage;
        else if (extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED)
            errorMsg = videoDialog.messages.unsupportedErrorMessage;
        else if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT)
            errorMsg = videoDialog.messages.timeoutErrorMessage;
        else
            errorMsg = videoDialog.messages.defaultErrorMessage;
        try {
            // Retry once with the same URL before reporting the failure
            if (videoDialog.retryCount < 1) {
                // The count is raised before reloading, so a second error goes to onPlaybackFailed
                // instead of looping.
                videoDialog.retryCount += 1;
                Uri videoUri = Uri.parse(videoDialog.videoUrl);
                videoDialog.videoView.setVideoURI(videoUri);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
            videoDialog.onPlaybackFailed(errorMsg);
            return true;
        } catch (Exception e) {
            videoDialog.onPlaybackFailed(errorMsg);
            return true;
        }
    }
}
