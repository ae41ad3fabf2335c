/*
 * Process-wide holder for the state handed between an inline VideoView and VideoPlayerActivity:
 * playback position, a view identifier and a continuePlay flag. The handing side writes its values
 * and sets continuePlay last; the receiving side reads the flag, clears it and then reads the
 * position.
 */
package com.ixleren.app.fanluv.video;

public class VideoViewContext  {

    private long currentPosition = 0;
    private int identifier = 0;
    private boolean continuePlay = false;

    private static VideoViewContext instance = null;

    private VideoViewContext() {
    }

    /**
     * Created on the first call and kept for the life of the process, so values survive the switch
     * between screens.
     */
    public static VideoViewContext getInstance() {
        if(instance == null)
            instance = new VideoViewContext();

        return instance;
    }


    public void setCurrentPosition(long position) {
        this.currentPosition = position;
    }

    public long getCurrentPosition() {
        return this.currentPosition;
    }

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public boolean isContinuePlay() {
        return continuePlay;
    }

    public void setContinuePlay(boolean continuePlay) {
        this.continuePlay = continuePlay;
    }
}
