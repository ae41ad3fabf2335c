/*
 * Covers the screens reached from a room's menu and rows: letter search, room info with its
 * rankings and member list, changing the room image, and stamp info. Tests seed the test server's
 * store with rooms, users, letters and donations. They reach each screen through RoomAppTest's
 * enter, open and follow, then assert on both the shown texts and the store. The donate helper
 * records hearts per room, user and day, and those records are what the rank line and the member
 * list are checked against.
 */
package com.ixleren.app.fanluv.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.fanluv.stub.Posts;
import com.ixleren.app.fanluv.stub.Store;
import com.kbeanie.multipicker.api.Picker;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** Room search, room info, member rankings, the room image, stamp info. */
public class RoomScreensTest extends RoomAppTest {

    /**
     * Records today's donation of the given hearts; a caller can reassign ymd on the returned
     * record to move it to another day, as the yesterday ranking does.
     */
    static Store.Donation donate(Store.Space s, Store.User u, int hearts) {
        Store.Donation d = new Store.Donation();
        d.spaceId = s.spaceId;
        d.userId = u.userId;
        d.heartCount = hearts;
        d.ymd = server.store.ymd();
        server.store.donations.add(d);
        return d;
    }

    @Test
    public void searchesLettersThenLikesOpensAndReadsTheStamp() {
        Store.Space s = room(false, 0);
        Store.User me = user(s), other = user(s);
        Posts.Post hit = letter(s, other, "Moonlight sonata", 2);
        letter(s, other, "Sunshine", 2);
        RoomActivity r = enter(me, 0);
        // A menu tap is simulated by handing a RoboMenuItem straight to onOptionsItemSelected.
        r.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        RoomSearchActivity search = (RoomSearchActivity) follow(r);
        // A lowercase query must find "Moonlight sonata" and leave out "Sunshine", so exactly one
        // result is expected.
        search.onQueryTextSubmit("moonlight");
        waitFor(() -> ResponseData.getInstance().getSearchLetterList().size() == 1);
        idle();
        assertTrue(texts(search.recyclerView).contains("Moonlight sonata"));

        row(search.recyclerView, 0).findViewById(R.id.likeButton).performClick();
        waitFor(() -> hit.likes.contains(me.userId));
        waitFor(() -> search.getString(R.string.message_like_complete).equals(ShadowToast.getTextOfLatestToast()));
        idle();
        // Stamp and content taps on the same row open different screens; both are followed from
        // the search activity.
        Activity stamp = open(search, row(search.recyclerView, 0).findViewById(R.id.stampLayout));
        assertEquals(RoomStampInfoActivity.class, stamp.getClass());
        Activity view = open(search, row(search.recyclerView, 0).findViewById(R.id.contentLayout));
        assertTrue(texts(view).contains("Moonlight sonata"));
    }

    @Test
    public void aRecreatedRoomAndMemberListKeepTheirTabs() {
        Store.Space s = room(false, 0);
        Store.User me = user(s), top = user(s);
        donate(s, top, 5);
        letter(s, top, "Still here", 3);
        // recreate rebuilds the activity, and the tabs, fan list and letter view must still work
        // on the new instance.
        RoomActivity r = recreate(enter(me, 0));             // as after a rotation
        r.tabLayout.getTabAt(1).select();
        idle();
        assertTrue(texts(r.fan.recyclerView).contains("Still here"));
        Activity view = open(r, row(r.fan.recyclerView, 0).findViewById(R.id.contentLayout));
        assertEquals(LetterViewActivity.class, view.getClass());
        assertTrue(texts(view).contains("Still here"));

        // The view is finished and the loop idled so that the room is in front again before its
        // menu is used.
        view.finish();
        idle();
        r.onOptionsItemSelected(new RoboMenuItem(R.id.action_space_info));
        Activity info = follow(r);
        Activity members = recreate(open(info, info.findViewById(R.id.memberListButton)));
        assertEquals(2, java.util.Collections.frequency(texts(members), top.nickname));   // the day's and the total ranking
    }

    @Test
    public void showsRoomInfoAndTheMembersRankings() {
        Store.Space s = room(false, 0);
        Store.User me = user(s), top = user(s), second = user(s);
        donate(s, top, 7);
        donate(s, second, 3);
        donate(s, me, 1);
        // A large donation dated yesterday makes this room first for that day, which the info line
        // shows as "(last 1)".
        donate(s, top, 1000).ymd = Store.yesterday(server.store.ymd());   // first of the rooms yesterday
        Store.Space rival = room(false, 0);
        donate(rival, top, 1000000);                                      // ahead of it in all
        RoomActivity r = enter(me, 0);
        r.onOptionsItemSelected(new RoboMenuItem(R.id.action_space_info));
        Activity info = follow(r);
        // The expected rank is read from the store while the rival still exists, before the rival
        // is removed.
        int rank = server.store.rank(s, 0);
        server.store.spaces.remove(rival.spaceId);
        assertEquals(RoomInfoActivity.class, info.getClass());
        String line = ((TextView) info.findViewById(R.id.houseRank)).getText().toString();
        assertTrue(line, line.startsWith("Rank " + rank + " (last 1) "));
        // The info screen must show the top donor, the room's creation date and the figure 2 among
        // its texts.
        assertTrue(texts(info).toString(), texts(info).containsAll(Arrays.asList(top.nickname, "2018-05-01", "2")));

        Activity members = open(info, info.findViewById(R.id.memberListButton));
        assertEquals(RoomMemberListActivity.class, members.getClass());
        java.util.List<String> shown = texts(members);
        // The top donor gave 7 today against the second's 3, so the top donor must be listed
        // before the second.
        assertTrue(shown.toString(), shown.indexOf(top.nickname) < shown.indexOf(second.nickname));
        // Members are listed by email as well as by nickname.
        assertTrue(shown.contains(me.email));

        Activity stamp = open(info, info.findViewById(R.id.bestLetterInfoButton));
        assertTrue(texts(stamp).contains(stamp.getString(R.string.text_room_best_letter_info)));
    }

    @Test
    public void theRoomsBestUserChangesItsImage() throws Exception {
        Store.Space s = room(false, 0);
        Store.User me = user(s);
        donate(s, me, 2);
        // A 48×32 PNG written to the app's files directory is returned as the picked image.
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "room.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Storage permissions are granted up front so that the edit action goes on to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RoomActivity r = enter(me, 0);
        r.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        // The first intent started for a result is the picker; answering it with the file's URI
        // makes the room start the cropper.
        Intent pick = shadowOf(r).getNextStartedActivityForResult().intent;
        shadowOf(r).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = started(r, CropImageActivity.class);
        // The crop activity is launched, and its result code and intent are fed back to the room,
        // which then saves the image.
        Activity cropper = launch(CropImageActivity.class, crop);
        shadowOf(r).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitFor(() -> !s.mainImage.isEmpty());
        // The saved image must be a URL on the test server; on failure the message lists the
        // stored file keys.
        assertTrue(server.store.files.keySet().toString(), s.mainImage.startsWith(server.base()));
        assertEquals(s.mainImage, r.spaceInfo.getMainImage());
    }

    @Test
    public void stampInfoOpensFromTheListTheLetterAndTheFeed() {
        Store.Space s = room(false, 0);
        Store.User me = user(s), other = user(s);
        Posts.Post best = letter(s, other, "Stamped", 1);
        best.type = 3;
        best.bestNum = server.store.nextId();
        Activity home = home(me.email, me.passwordText);
        // Stamp info is reachable from Home's feed as well as from a room's list row and its
        // letter view.
        home.findViewById(R.id.feedLayout).performClick();
        Activity feed = follow(home);
        assertEquals(RoomStampInfoActivity.class, open(feed, feed.findViewById(R.id.stampLayout)).getClass());

        RoomActivity r = enter(me, 0);
        r.tabLayout.getTabAt(1).select();
        idle();
        Activity stamp = open(r, row(r.fan.recyclerView, 0).findViewById(R.id.stampLayout));
        assertTrue(texts(stamp).contains(stamp.getString(R.string.text_room_stamp_info)));
        Activity view = open(r, row(r.fan.recyclerView, 0).findViewById(R.id.contentLayout));
        assertEquals(RoomStampInfoActivity.class, open(view, view.findViewById(R.id.stampLayout)).getClass());
    }
}
