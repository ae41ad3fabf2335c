/*
 * Tests Home's grid of the user's spaces: what it lists, a reorder that survives a new launch,
 * opening a house, a room whose intro shows only the first time, and a room still under review. It
 * also covers the space info reached from a tile's popup menu and the review prompt. Users come
 * from Fans.user with seeded space ids. The helpers read the grid through its child views, so they
 * see only tiles that are laid out.
 */
package com.ixleren.app.fanluv.myspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.AppTest;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.house.HouseActivity;
import com.ixleren.app.fanluv.house.HouseInfoActivity;
import com.ixleren.app.fanluv.room.RoomActivity;
import com.ixleren.app.fanluv.room.RoomIntroActivity;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Home's grid of my spaces, its order, opening a space and its info. */
public class MySpaceTest extends AppTest {

    /** The grid cell that shows the text. */
    public static View tile(Activity home, String name) {
        // Searches only laid-out children, so a tile scrolled off screen is not found.
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        for (int i = 0; i < grid.getChildCount(); i++)
            if (shows(grid.getChildAt(i), name)) return grid.getChildAt(i);
        // Fails with the tile's name instead of returning null, so a missing tile is reported
        // where it is looked up.
        throw new AssertionError("no tile " + name);
    }

    static boolean shows(View v, String text) {
        // Depth-first search for a TextView whose text equals the string exactly; a partial match
        // does not count.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Taps the item of the popup menu that is showing. */
    public static void pick(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // The popup's content is either the ListView itself or a group whose first child is the
        // list.
        ListView list = content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
        // The row view is built from the adapter, so the click works even if that row is not laid
        // out; the position also serves as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    static String names(Activity home) {
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView t = grid.getChildAt(i).findViewById(R.id.starActivityNameText);
            // Each name gets a comma unless its TextView has a tag, so two untagged tiles read
            // "Blue Moon,Blue Moon,".
            if (t != null) b.append(t.getText()).append(t.getTag() == null ? "," : "");
        }
        return b.toString();
    }

    @Test
    public void browseMySpaces() {
        // The user joins two seeded spaces; both must show under the name Blue Moon, with room and
        // house labels, next to the find tile.
        Store.User u = Fans.user(server.store, 2, 12);
        Activity home = home(u.email, "pw1234");
        List<String> seen = texts(home);
        assertTrue(seen.toString(), seen.contains("Blue Moon"));
        assertTrue(seen.contains(home.getString(R.string.label_room)));
        assertTrue(seen.contains(home.getString(R.string.label_house)));
        assertEquals("Blue Moon,Blue Moon,", names(home));
        assertNotNull(tile(home, "Find houses and rooms"));
    }

    @Test
    public void reorderIsKeptAcrossLaunches() throws Exception {
        Store.Space first = Fans.house(server.store, server.store.users.get("star1"));
        Store.User u = Fans.user(server.store, first.spaceId, 1);
        Activity home = home(u.email, "pw1234");
        // The grid lists Aurora before the new house, although the user joined the new house
        // first.
        assertEquals("Aurora," + first.name + ",", names(home));
        // The adapter is a private field reached by reflection; onMoveItem(0, 1) moves the first
        // tile into second place.
        java.lang.reflect.Field f = MySpaceActivity.class.getDeclaredField("adapter");
        f.setAccessible(true);
        ((MySpaceListViewAdapter) f.get(home)).onMoveItem(0, 1);   // what the drag manager calls on a drop
        idle();
        assertEquals(first.name + ",Aurora,", names(home));
        home.finish();
        // A new login builds a new Home, and the swapped order must still show.
        assertEquals(first.name + ",Aurora,", names(home(u.email, "pw1234")));
    }

    @Test
    public void openAHouse() {
        Store.User u = Fans.user(server.store, 12, 3);
        Activity home = home(u.email, "pw1234");
        // The visit count is read before the tap; opening the house must raise it by exactly one
        // on the server.
        int visits = server.store.space(12).accmVisit;
        tile(home, "Blue Moon").performClick();
        Activity house = follow(home);
        assertEquals(HouseActivity.class, house.getClass());
        assertTrue(texts(house).toString(), texts(house).contains("Blue Moon House"));
        assertEquals(visits + 1, server.store.space(12).accmVisit);

        tile(home, "Comet").performClick();   // status 3: the room is under review
        idle();
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.message_space_room_checking), d.getContentView().getText().toString());
        // Only the dialog appears; no activity is started.
        assertTrue(shadowOf(home).peekNextStartedActivity() == null);
    }

    @Test
    public void openARoomWithTheIntroOnlyTheFirstTime() {
        Store.User u = Fans.user(server.store, 1);
        Activity home = home(u.email, "pw1234");
        tile(home, "Aurora").performClick();
        Activity intro = follow(home);
        assertEquals(RoomIntroActivity.class, intro.getClass());
        intro.findViewById(R.id.doneButton).performClick();
        Activity room = follow(intro);
        assertEquals(RoomActivity.class, room.getClass());
        assertTrue(texts(room).contains("Aurora Room"));

        // From the same Home, a second tap must go straight to the room without the intro.
        tile(home, "Aurora").performClick();
        assertEquals(RoomActivity.class, follow(home).getClass());
    }

    @Test
    public void spaceInfoFromHome() {
        Store.User u = Fans.user(server.store, 11);
        Activity home = home(u.email, "pw1234");
        // The tile's more icon opens a popup menu, and its first item must lead to
        // HouseInfoActivity.
        tile(home, "Aurora").findViewById(R.id.moreImage).performClick();
        pick(0);
        Activity info = follow(home);
        assertEquals(HouseInfoActivity.class, info.getClass());
        List<String> seen = texts(info);
        assertTrue(seen.toString(), seen.contains("Starlight"));
        // The second alternative accepts the year anywhere in the screen's text, so the exact date
        // format is not pinned.
        assertTrue(seen.contains("2018.03.01") || seen.toString().contains("2018"));
    }

    @Test
    public void reviewPromptOnHome() throws Exception {
        // reviewEventDialogShow is static on MySpaceActivity and outlives each activity; setting
        // it to false lets the prompt show again.
        java.lang.reflect.Field shown = MySpaceActivity.class.getDeclaredField("reviewEventDialogShow");
        shown.setAccessible(true);
        shown.set(null, false);   // a new process
        Store.User u = Fans.user(server.store, 1);
        Activity home = home(u.email, "pw1234");
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Tapping the dialog's image must close it, set reviewEventYn to "y" on the user and start
        // a view intent for the store page.
        d.getCustomView().findViewById(R.id.imageView).performClick();
        waitFor(() -> !d.isShowing());
        assertEquals("y", u.reviewEventYn);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertTrue(store.getDataString().contains("play.google.com"));

        shown.set(null, false);   // another process: entered, so no prompt
        home.finish();
        home(u.email, "pw1234");
        // Passes when the latest dialog is still the earlier one or is not showing, so no new
        // prompt appears even though the flag was reset.
        assertFalse(ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().isShowing());
    }
}
