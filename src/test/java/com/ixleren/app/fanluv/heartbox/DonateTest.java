/*
 * Opens the donation screen from a Home tile's more menu, a house, the house's info screen, a
 * room's menu and the room's info screen, and each time checks that the started screen is the
 * donation one for the right space. Two tests also donate: one checks the server's donated total,
 * the wallet's remainder and the toast, and the other checks a refusal that leaves both unchanged.
 */
package com.ixleren.app.fanluv.heartbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixleren.app.fanluv.AppTest;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.house.HouseActivity;
import com.ixleren.app.fanluv.house.HouseTest;
import com.ixleren.app.fanluv.myspace.Fans;
import com.ixleren.app.fanluv.myspace.MySpaceTest;
import com.ixleren.app.fanluv.room.RoomActivity;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** Giving hearts to a space, from each of the five places that offer it. */
public class DonateTest extends AppTest {

    /** The donation screen the activity just started, for the space with this id. */
    static Activity donateScreen(Activity from, int spaceId) {
        // peekNextStartedActivity leaves the intent queued, so follow can still start the screen
        // after its class and space_info id are checked.
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertEquals(DonateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(spaceId, ((SpaceInfo) next.getParcelableExtra("space_info")).getSpaceId());
        return follow(from);
    }

    @Test
    public void giveHeartsFromHome() {
        Store st = server.store;
        Store.User u = Fans.user(st, 11);
        Activity home = home(u.email, "pw1234");
        MySpaceTest.tile(home, "Aurora").findViewById(R.id.moreImage).performClick();
        MySpaceTest.pick(1);   // give hearts
        Activity donate = donateScreen(home, 11);
        assertTrue(texts(donate).contains("Aurora House"));
        // Two taps of plus are expected to show 3, which the donate button then sends.
        donate.findViewById(R.id.plusButton).performClick();
        idle();
        donate.findViewById(R.id.plusButton).performClick();
        idle();
        assertTrue(texts(donate).contains("3"));
        donate.findViewById(R.id.donateButton).performClick();
        waitFor(donate::isFinishing);
        // The five hearts the wallet held, less the three given, leave two, and the toast's format
        // receives that remainder as a string.
        assertEquals(3, st.donated(11, u.userId, 0));
        assertEquals(2, st.heart(u).getRemainCount());
        assertEquals(donate.getString(R.string.format_donate_complete, 3, "2"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreHeartsThanTheWalletHoldsAreRefused() {
        Store st = server.store;
        Store.User u = Fans.user(st, 11);
        Activity home = home(u.email, "pw1234");
        MySpaceTest.tile(home, "Aurora").findViewById(R.id.moreImage).performClick();
        MySpaceTest.pick(1);
        Activity donate = donateScreen(home, 11);
        // If two taps reach 3, five taps ask for 6, one more than the five hearts the wallet
        // holds.
        for (int i = 0; i < 5; i++) {
            donate.findViewById(R.id.plusButton).performClick();
            idle();
        }
        donate.findViewById(R.id.donateButton).performClick();
        // The refusal is read through Fans.message, and the server shows nothing donated and
        // nothing taken from the wallet.
        waitFor(() -> donate.getString(R.string.error_lack_heart).equals(Fans.message()));
        assertEquals(0, st.donated(11, u.userId, 0));
        assertEquals(5, st.heart(u).getRemainCount());
    }

    @Test
    public void everyPlaceThatOffersItOpensIt() {
        Store st = server.store;
        Store.User u = Fans.user(st, 1);
        // The house comes from Fans.house with star1 and u. Opening it directly gives two entry
        // points: the heart button and the info screen's donate button.
        Store.Space h = Fans.house(st, st.users.get("star1"), u);
        HouseActivity house = HouseTest.openHouse(u, h.name);
        house.findViewById(R.id.giveHeart).performClick();
        donateScreen(house, h.spaceId);

        house.findViewById(R.id.infoButton).performClick();
        Activity houseInfo = follow(house);
        houseInfo.findViewById(R.id.donateButton).performClick();
        donateScreen(houseInfo, h.spaceId);

        Activity home = home(u.email, "pw1234");
        MySpaceTest.tile(home, "Aurora").performClick();
        Activity intro = follow(home);
        // The tile for space 1 passes through an intro screen before the room. The room's menu
        // items are fired through onOptionsItemSelected with a RoboMenuItem, so no inflated menu
        // is needed.
        intro.findViewById(R.id.doneButton).performClick();
        RoomActivity room = (RoomActivity) follow(intro);
        room.onOptionsItemSelected(new RoboMenuItem(R.id.action_donate));
        donateScreen(room, 1);

        room.onOptionsItemSelected(new RoboMenuItem(R.id.action_space_info));
        Activity roomInfo = follow(room);
        roomInfo.findViewById(R.id.donateButton).performClick();
        donateScreen(roomInfo, 1);
    }
}
