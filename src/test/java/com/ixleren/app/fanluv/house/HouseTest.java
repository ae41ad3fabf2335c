/*
 * Exercises the house screen end to end against the in-memory store. The tests cover joining (with
 * enough hearts and without), browsing boards by type with paging and refresh, searching, the info
 * screen and leaving, naming an extra board, and the nickname screen. Most tests reach the house
 * the way a user would, through openHouse from Home. joinAHouse instead builds the launch intent
 * itself from a real getHouse call. Board assertions read the app's shared ResponseData list
 * through subjects rather than the views.
 */
package com.ixleren.app.fanluv.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.AppTest;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.myspace.Fans;
import com.ixleren.app.fanluv.myspace.MySpaceActivity;
import com.ixleren.app.fanluv.myspace.MySpaceTest;
import com.ixleren.app.fanluv.service.GetHouseRequest;
import com.ixleren.app.fanluv.service.GetHouseResponse;
import com.ixleren.app.fanluv.service.HouseBoardType;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** A house's boards, search, info, joining, leaving and its drawer. */
public class HouseTest extends AppTest {

    /** Home of the user, then the house's tile: the house screen. */
    public static HouseActivity openHouse(Store.User u, String name) {
        Activity home = home(u.email, "pw1234");
        // The screen started by the tile is taken as the house screen, and the cast throws if the
        // tile opened something else.
        MySpaceTest.tile(home, name).performClick();
        return (HouseActivity) follow(home);
    }

    /**
     * Presses the positive button of the latest dialog, which must be a MaterialDialog or the cast
     * throws.
     */
    static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    static String subjects() {
        StringBuilder b = new StringBuilder();
        for (com.ixleren.app.fanluv.service.Board x : ResponseData.getInstance().getBoardList())
            b.append(x.getJson().replaceAll(".*\"subject\":\"([^\"]*)\".*", "$1")).append(',');
        return b.toString();
    }

    @Test
    public void joinAHouse() throws Exception {
        Store st = server.store;
        Store.User u = Fans.user(st, 11);
        home(u.email, "pw1234");
        // The house screen as Home opens it, for a house the user has not joined (needs two hearts).
        GetHouseRequest req = new GetHouseRequest();
        req.setUserId(u.userId);
        req.setSpaceId(12);
        // The response comes from the same HTTP service the app uses, so the intent carries what
        // the server would give for this user and space.
        GetHouseResponse res = HttpService.api.getHouse(req).execute().body();
        SpaceInfo info = st.spaceInfo(st.space(12), u);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseActivity.class)
                .putExtra("space_info", info).putExtra("house_user_info", res.getHouseUserInfo())
                .putParcelableArrayListExtra("board_type_list", res.getBoardTypes()).putExtra("house_info", res.getHouseInfo());
        // The shared board and headline lists are filled as well, alongside the intent extras.
        ResponseData.getInstance().setBoardList(res.getBoards());
        ResponseData.getInstance().setHeadlineList(res.getHeadlines());
        HouseActivity house = launch(HouseActivity.class, intent);
        // A user who has not joined sees the lock layout.
        assertTrue(house.findViewById(R.id.lockLayout).isShown());

        house.findViewById(R.id.enterHouse).performClick();
        confirm();
        waitFor(() -> house.getString(R.string.format_enter_complete, "Blue Moon House").equals(Fans.message()));
        assertFalse(house.findViewById(R.id.lockLayout).isShown());
        assertTrue(house.findViewById(R.id.giveHeart).isShown());
        assertTrue(st.space(12).members.containsKey(u.userId));
        // After joining, the store shows 3 hearts remaining.
        assertEquals(3, st.heart(u).getRemainCount());

        Store.User poor = Fans.user(st, 11);   // two hearts short: refused
        poor.hearts = 1;
        // The second user has one heart, with the heart period starting now.
        poor.periodStart = st.now();
        home(poor.email, "pw1234");
        // The same intent is reused, and the refusal shows up as the lack-of-heart message.
        HouseActivity locked = launch(HouseActivity.class, intent);
        locked.findViewById(R.id.enterHouse).performClick();
        confirm();
        waitFor(() -> locked.getString(R.string.error_lack_heart).equals(Fans.message()));
        assertTrue(locked.findViewById(R.id.lockLayout).isShown());
        assertFalse(st.space(12).members.containsKey(poor.userId));
    }

    @Test
    public void browseBoardsByTypeWithOlderAndNewerPages() {
        Store st = server.store;
        Store.User u = Fans.user(st);
        Store.Space h = Fans.house(st, st.users.get("star1"), u);
        Fans.post(st, h, u, 1, "news0");
        for (int i = 1; i <= 22; i++) Fans.post(st, h, u, 2, "tag" + i);
        HouseActivity house = openHouse(u, h.name);
        // Opening the house shows the newest post of the default list.
        assertTrue(texts(house).contains("tag22"));

        house.findViewById(R.id.boardTypeDropDown).performClick();
        MySpaceTest.pick(1);   // News
        waitFor(() -> subjects().equals("news0,"));
        assertTrue(texts(house).contains("news0"));

        house.findViewById(R.id.boardTypeDropDown).performClick();
        MySpaceTest.pick(2);   // Hashtag: the newest 20, then the older page as the list's end shows
        waitFor(() -> subjects().startsWith("tag22,tag21,"));
        ((android.support.v7.widget.RecyclerView) house.findViewById(R.id.recyclerView)).scrollToPosition(19);
        waitFor(() -> subjects().contains("tag2,tag1,"));
        // The set of subjects holds exactly 22 entries, so each of tag1 to tag22 is in the list
        // and the earlier news0 is not.
        assertEquals(22, new java.util.HashSet<>(java.util.Arrays.asList(subjects().split(","))).size());

        Fans.post(st, h, u, 2, "tag23");   // a newer post, pulled down
        // The refresh is called directly instead of by a pull gesture.
        house.onRefresh();
        waitFor(() -> subjects().startsWith("tag23,tag22,"));
    }

    @Test
    public void searchPostsOfAHouse() {
        Store st = server.store;
        Store.User u = Fans.user(st);
        Store.Space h = Fans.house(st, st.users.get("star1"), u);
        Fans.post(st, h, u, 2, "needle in here");
        Fans.post(st, h, u, 2, "hay");
        HouseActivity house = openHouse(u, h.name);
        // A fake menu item stands in for tapping the search action.
        house.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        HouseSearchActivity search = (HouseSearchActivity) follow(house);
        search.onQueryTextSubmit("needle");
        waitFor(() -> texts(search).contains("needle in here"));
        assertFalse(texts(search).contains("hay"));
    }

    @Test
    public void aNewKeywordPagesAgainAfterASearchThatFoundNothing() {
        Store st = server.store;
        Store.User u = Fans.user(st);
        Store.Space h = Fans.house(st, st.users.get("star1"), u);
        for (int i = 1; i <= 22; i++) Fans.post(st, h, u, 2, "needle" + i);
        HouseActivity house = openHouse(u, h.name);
        house.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        HouseSearchActivity search = (HouseSearchActivity) follow(house);
        search.onQueryTextSubmit("nothing");
        idle();
        // A search with no hits is asked for its next bottom page, which leaves hasMoreBottomItems
        // false.
        search.BoardList_refreshBottom(0, false);
        waitFor(() -> !search.BoardList_hasMoreBottomItems());

        // The new keyword has to restart paging from that state; 22 matches mean a first page plus
        // an older page of two.
        search.onQueryTextSubmit("needle");   // a page, then the older two as its end shows
        waitFor(() -> search.BoardList_getItems().size() == 22);
    }

    @Test
    public void houseInfoThenLeave() {
        Store st = server.store;
        Store.User u = Fans.user(st);
        Store.Space h = Fans.house(st, st.users.get("star1"), u), rival = Fans.house(st, st.users.get("star1"));
        StaffTest.donate(st, h, u, 1000, Store.yesterday(st.ymd()));   // first of the houses yesterday
        StaffTest.donate(st, rival, u, 1000000, st.ymd());               // ahead of it in all
        HouseActivity house = openHouse(u, h.name);
        house.findViewById(R.id.infoButton).performClick();
        Activity info = follow(house);
        // The rank is read while the rival, with its far larger donation, is still in the store.
        // The rival is then removed, after the info screen has opened.
        int rank = st.rank(h, 0);
        st.spaces.remove(rival.spaceId);
        assertEquals(HouseInfoActivity.class, info.getClass());
        String line = ((TextView) info.findViewById(R.id.houseRank)).getText().toString();
        // The rank line begins with the rank the store computed, followed by "(last 1)".
        assertTrue(line, line.startsWith("Rank " + rank + " (last 1) "));
        assertTrue(texts(info).toString(), texts(info).contains("Starlight"));
        assertTrue(texts(info).contains(h.name + " House"));

        info.findViewById(R.id.dropButton).performClick();   // leave
        confirm();
        Activity home = follow(info);
        assertEquals(MySpaceActivity.class, home.getClass());
        assertFalse(h.members.containsKey(u.userId));
        // Leaving returns to Home, and the house's name is gone from that screen.
        assertFalse(texts(home).contains(h.name));
    }

    @Test
    public void nameTheSpecialBoards() {
        Store st = server.store;
        Store.User master = Fans.user(st);
        Store.Space h = Fans.house(st, master);
        HouseActivity house = openHouse(master, h.name);
        house.findViewById(R.id.addBoardText1).performClick();
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        EditText name = d.getInputEditText();
        name.setText("Fanart");
        d.getActionButton(DialogAction.POSITIVE).performClick();
        // boardTypes is zero-based, so index 6 is board type 7.
        HouseBoardType seven = h.boardTypes.get(6);
        waitFor(() -> house.isActiveBoardType(7));
        assertEquals("Fanart", seven.getBoardName());
        assertEquals("y", seven.getActiveYn());
        // Once named, the board's add text gives way to a visible edit text.
        assertEquals(View.VISIBLE, house.findViewById(R.id.editBoardText1).getVisibility());
    }

    @Test
    public void myNicknameInfo() {
        Store.User u = Fans.user(server.store, 11);
        HouseActivity house = openHouse(u, "Aurora");
        View button = house.findViewById(R.id.nickinfoButton);
        button.performClick();
        Activity nick = follow(house);
        assertEquals(HouseNickinfoActivity.class, nick.getClass());
        int n = 0;
        for (String t : texts(nick)) if (t.equals(u.nickname)) n++;
        // The nickname shows five times on the nickname screen.
        assertEquals(5, n);
    }
}
