package com.ixleren.app.fanluv.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.room.LuvLetterViewActivity;
import com.ixleren.app.fanluv.stub.Store;
import com.ixleren.app.fanluv.video.VideoPlayerActivity;
import com.ixleren.app.fanluv.video.VideoViewContext;

import org.junit.Test;

import java.io.IOException;

/** A luv letter's video, played inline, then in full screen from the same position, and back. */
public class VideoTest extends Others {

    /** My luv letter with a video, opened from the notice of a fan's comment on it. */
    private static Activity myVideoLetterFromNotify() throws IOException {
        Store.User star = user();
        int room = space(1, star);
        Store.User me = user(room), fan = user(room);
        commentLuv(fan, luvVideo(me, room, "clip" + me.userCode + ".mp4", "clip" + me.userCode + ".jpg"), "wow");
        Activity home = home(me);
        click(home, R.id.notifyLayout);
        Activity notify = follow(home);
        RecyclerView list = notify.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tap(notify, "commented on your post");
        return follow(notify);
    }

    @Test
    public void theVideoGoesFullScreenAndBackAtTheSamePosition() throws Exception {
        // the viewer pauses under the full-screen player and resumes after it
        Activity letter = myVideoLetterFromNotify();
        assertEquals(LuvLetterViewActivity.class, letter.getClass());

        click(letter, R.id.exo_play);
        prepared(letter.findViewById(R.id.playerView));
        wait(1500);
        click(letter, R.id.exo_full);
        Activity full = follow(letter);
        long inline = VideoViewContext.getInstance().getCurrentPosition();
        assertTrue(inline >= 1500);
        assertEquals(VideoPlayerActivity.class, full.getClass());
        prepared(full.findViewById(R.id.playerView));
        wait(2000);
        click(full, R.id.exo_full_exit);
        assertTrue(full.isFinishing());
        long back = VideoViewContext.getInstance().getCurrentPosition();
        assertTrue(back + " after " + inline, back >= inline + 2000 && back < inline + 3000);
        // the viewer, back in front, took up the stored position
        assertFalse(VideoViewContext.getInstance().isContinuePlay());

        wait(1000);
        click(letter, R.id.exo_full);
        long again = VideoViewContext.getInstance().getCurrentPosition();
        assertTrue(again + " after " + back, again >= back + 1000 && again < back + 2000);
    }

    @Test
    public void theFullScreenPlayerPlaysOnWhenRecreated() throws Exception {
        Activity letter = myVideoLetterFromNotify();
        click(letter, R.id.exo_play);
        prepared(letter.findViewById(R.id.playerView));
        click(letter, R.id.exo_full);
        Activity full = follow(letter);
        prepared(full.findViewById(R.id.playerView));

        // as after a turn of the device: the same video plays again in the new screen
        Activity turned = recreate(full);
        assertEquals(VideoPlayerActivity.class, turned.getClass());
        prepared(turned.findViewById(R.id.playerView));
        click(turned, R.id.exo_full_exit);
        assertTrue(turned.isFinishing());
    }
}
