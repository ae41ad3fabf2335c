/*
 * Drives Home's search tile through the house and room search screens. searchScreen logs in, opens
 * the tile and picks a button, search types into the SearchView and submits, row finds a result
 * row by name, and listed reads the names the server returned from ResponseData. Joining goes
 * through a row's add button and a confirm dialog. The store's membership and the button's Visit
 * label are checked afterwards, and heart costs, including the refusal when too few remain, are
 * checked against the store.
 */
package com.ixleren.app.fanluv.spacesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.AppTest;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.myspace.Fans;
import com.ixleren.app.fanluv.myspace.MySpaceTest;
import com.ixleren.app.fanluv.room.RoomActivity;
import com.ixleren.app.fanluv.stub.Store;

import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.data.ResponseData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Finding houses and rooms from Home's search tile, joining them, asking for a missing one. */
public class SpaceSearchTest extends AppTest {

    /** Types the keyword into the screen's search box and submits it. */
    static void search(Activity screen, String keyword) {
        ViewGroup box = screen.findViewById(R.id.search_view);
        // The EditText is taken as the search view's first child.
        EditText text = (EditText) box.getChildAt(0);
        text.setText(keyword);
        // Sends the search action through onEditorAction, which is what the keyboard's search key
        // triggers.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** The row of the list that shows the name. */
    static View row(Activity screen, String name) {
        // Idles first so that a list bound after the last action has its rows; only children
        // currently laid out are scanned.
        idle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(R.id.starActivityName);
            if (v != null && name.equals(((android.widget.TextView) v).getText().toString())) return list.getChildAt(i);
        }
        // On failure the message lists every text on screen, which shows what was found instead.
        throw new AssertionError("no row " + name + " in " + texts(screen));
    }

    /** The names of the spaces the list screen shows (the server's whole list, by rank). */
    static String listed(Class<?> screen) {
        ResponseData rd = ResponseData.getInstance();
        // The leading comma and one after each name let callers match a whole name with
        // contains(",Aurora,"); split then puts the first name at index 1, since ",Aurora,Blue
        // Moon," splits to "", "Aurora", "Blue Moon".
        StringBuilder b = new StringBuilder(",");
        List<SpaceInfo> l = new ArrayList<>();
        if (screen == SpaceHouseSearchActivity.class) l.addAll(rd.getSpaceHouseListResponse().getHouses());
        else {
            // On rooms come before off rooms in the combined list.
            l.addAll(rd.getSpaceRoomListResponse().getOnrooms());
            l.addAll(rd.getSpaceRoomListResponse().getOffrooms());
        }
        for (SpaceInfo i : l) b.append(i.getStarActivityName()).append(',');
        return b.toString();
    }

    static Activity searchScreen(Store.User u, int button) {
        Activity home = home(u.email, "pw1234");
        MySpaceTest.tile(home, "Find houses and rooms").performClick();
        Activity select = follow(home);
        assertEquals(SelectSearchSpaceActivity.class, select.getClass());
        select.findViewById(button).performClick();
        return follow(select);
    }

    /**
     * Unlike RoomAppTest's confirm, this does not idle after the tap, so callers follow it with
     * waitFor.
     */
    static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void findAndJoinAHouse() {
        Store st = server.store;
        Store.Space h = Fans.house(st, st.users.get("star1"));
        Store.User u = Fans.user(st, 11);
        Activity houses = searchScreen(u, R.id.houseButton);
        assertEquals(SpaceHouseSearchActivity.class, houses.getClass());
        assertTrue(listed(houses.getClass()).contains(",Blue Moon,"));
        assertTrue(listed(houses.getClass()).contains("," + h.name + ","));
        // The first name the server returned (index 1 after the leading comma) must be shown on
        // screen.
        assertTrue(texts(houses).contains(listed(houses.getClass()).split(",")[1]));

        // Searching by the name minus its first two characters checks that partial keywords match.
        search(houses, h.name.substring(2));
        Activity result = follow(houses);
        assertEquals(SpaceSearchHouseResultActivity.class, result.getClass());
        assertTrue(texts(result).contains(h.name));
        assertTrue(!texts(result).contains("Aurora"));
        row(result, h.name).findViewById(R.id.addButton).performClick();
        confirm();
        waitFor(() -> h.members.containsKey(u.userId));
        waitFor(() -> texts(result).contains(result.getString(R.string.label_visit)));
        assertEquals(result.getString(R.string.format_enter_complete, h.name + " House"), Fans.message());

        // A keyword built from the user id matches nothing, which brings up the request button;
        // its tap must store a request keyed by "keyword", the user and the text.
        search(result, "Nobody" + u.userId);   // nothing found: ask for it
        waitFor(() -> result.findViewById(R.id.requestButton) != null);
        result.findViewById(R.id.requestButton).performClick();
        waitFor(() -> st.requests.contains(Store.key("keyword", u.userId, "Nobody" + u.userId)));
    }

    @Test
    public void findAndJoinARoom() {
        Store st = server.store;
        Store.User u = Fans.user(st, 11);
        Activity rooms = searchScreen(u, R.id.roomButton);
        assertEquals(SpaceRoomSearchActivity.class, rooms.getClass());
        assertTrue(listed(rooms.getClass()).contains(",Aurora,"));
        assertTrue(listed(rooms.getClass()).contains(",Blue Moon,"));

        search(rooms, "moon");
        Activity result = follow(rooms);
        assertEquals(SpaceSearchRoomResultActivity.class, result.getClass());
        row(result, "Blue Moon").findViewById(R.id.addButton).performClick();
        confirm();
        waitFor(() -> st.space(2).members.containsKey(u.userId));
        waitFor(() -> texts(result).contains(result.getString(R.string.label_visit)));
        assertEquals(5 - 3, st.heart(u).getRemainCount());   // the room costs three hearts

        row(result, "Blue Moon").findViewById(R.id.addButton).performClick();   // now a member: visit
        Activity room = follow(result);
        assertEquals(RoomActivity.class, room.getClass());
        assertTrue(texts(room).contains("Blue Moon Room"));
    }

    @Test
    public void joiningWithTooFewHeartsIsRefused() {
        Store st = server.store;
        Store.User u = Fans.user(st, 11);
        Activity houses = searchScreen(u, R.id.houseButton);
        search(houses, "Blue Moon");
        Activity result = follow(houses);
        // Hearts are cut to 1 only after the result list has loaded, so the refusal comes from the
        // join call itself.
        u.hearts = 1;
        row(result, "Blue Moon").findViewById(R.id.addButton).performClick();
        confirm();
        waitFor(() -> houses.getString(R.string.error_lack_heart).equals(Fans.message()));
        // On refusal neither the membership nor the heart balance changes.
        assertTrue(!st.space(12).members.containsKey(u.userId));
        assertEquals(1, u.hearts);
    }
}
