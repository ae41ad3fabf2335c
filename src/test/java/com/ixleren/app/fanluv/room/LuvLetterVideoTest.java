/*
 * Drives a luv letter holding one text item and one video item from the room's luv list into its
 * view screen and then into the full-screen player. The helper video seeds the letter through luv
 * and can also store a file for it on the test server. The two tests differ only in whether that
 * file exists. With the file, the thumbnail must hide once playback is prepared, and the
 * full-screen round trip is checked. Without it, the thumbnail and the play button must stay
 * shown.
 */
package com.ixleren.app.fanluv.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.stub.Posts;
import com.ixleren.app.fanluv.stub.Store;
import com.ixleren.app.fanluv.video.VideoPlayerActivity;

import org.junit.Test;

/** A luv letter's video, played inline (VideoViewSystem and the ExoPlayer stand-in) and in full screen. */
public class LuvLetterVideoTest extends RoomAppTest {

    /** A luv letter with one video whose file the stand-in serves when `served`. */
    static Posts.Post video(Store.Space s, Store.User star, boolean served) {
        // The paths derive from the space id, so each room's letter gets its own names; for space
        // 142 they are luv142.mp4 and luv142.jpg.
        String name = "luv" + s.spaceId;
        // Only the video path is written, and only when served is true; the second test relies on
        // nothing being stored.
        if (served) server.store.save("letter", name + ".mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        return luv(s, star, "{\"itemType\":1,\"content\":\"Watch this\"},{\"itemType\":3,\"videoPath\":\"" + name
                + ".mp4\",\"thumbPath\":\"" + name + ".jpg\"}");
    }

    @Test
    public void playsInlineThenFullScreenAndBack() {
        Store.Space s = room(true, 0);
        Store.User star = user(s), me = user(s);
        Posts.Post p = video(s, star, true);
        RoomActivity r = enter(me, 0);
        Activity view = open(r, row(r.luv.recyclerView, 0).findViewById(R.id.exo_play));   // the row's play: open and play
        assertEquals(LuvLetterViewActivity.class, view.getClass());
        assertTrue(texts(view).contains("Watch this"));
        // Opening the view screen must count exactly one view on the post in the store.
        assertEquals(1, p.viewCount);
        View player = view.findViewById(R.id.contentLayout).findViewById(R.id.playerView);
        // After the player is marked prepared and 1.5 seconds pass, the thumbnail overlay must
        // have gone INVISIBLE.
        prepared(player);
        wait(1500);
        assertEquals(View.INVISIBLE, ((com.google.android.exoplayer2.ui.SimpleExoPlayerView) player).getThumbLayout().getVisibility());

        Activity full = open(view, player.findViewById(R.id.exo_full));
        assertEquals(VideoPlayerActivity.class, full.getClass());
        View fullPlayer = full.findViewById(R.id.playerView);
        // The full-screen play button turning INVISIBLE is taken as playback having started;
        // waitFor polls until it does.
        waitFor(() -> fullPlayer.findViewById(R.id.exo_play).getVisibility() == View.INVISIBLE);
        fullPlayer.findViewById(R.id.exo_full_exit).performClick();
        // The exit button finishes the full-screen activity, which returns to the view screen.
        assertTrue(full.isFinishing());
    }

    @Test
    public void aVideoTheServerLacksKeepsItsThumbnail() {
        Store.Space s = room(true, 0);
        Store.User star = user(s), me = user(s);
        video(s, star, false);
        RoomActivity r = enter(me, 0);
        Activity view = open(r, row(r.luv.recyclerView, 0).findViewById(R.id.exo_play));
        com.google.android.exoplayer2.ui.SimpleExoPlayerView player =
                view.findViewById(R.id.contentLayout).findViewById(R.id.playerView);
        // Both conditions must hold together: with no file served, the play button stays shown and
        // the thumbnail is never hidden.
        waitFor(() -> player.findViewById(R.id.exo_play).getVisibility() == View.VISIBLE
                && player.getThumbLayout().getVisibility() == View.VISIBLE);
    }
}
