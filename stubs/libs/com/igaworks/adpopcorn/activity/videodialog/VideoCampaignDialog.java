// Stand-in for an internal of the unserved IGAWorks Adpopcorn SDK: the video campaign dialog as
// the in-tree VideoErrorListener uses it; a failed playback shows its message and closes it.
package com.igaworks.adpopcorn.activity.videodialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;
import android.widget.VideoView;

class VideoCampaignDialog extends Dialog {
    static class Messages {
        String defaultErrorMessage;
        String ioErrorMessage;
        String unsupportedErrorMessage;
        String timeoutErrorMessage;
    }

    final Context context;
    final Messages messages = new Messages();
    int retryCount;
    String videoUrl;
    VideoView videoView;

    VideoCampaignDialog(Context context) {
        super(context);
        this.context = context;
    }

    void stopPlayback() {
        videoView.stopPlayback();
    }

    void onPlaybackFailed(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        dismiss();
    }
}
