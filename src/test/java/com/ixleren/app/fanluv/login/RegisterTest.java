/*
 * Tests sign-up through the four pages of RegisterActivity's pager: nickname, e-mail with a
 * verification link, password, and star. Finding the star joins its spaces and reaches home. An
 * unknown star can be searched again or requested, and that request still creates the account,
 * with no spaces. Each step's refusals are checked too. stepsOneToThree waits for each page to be
 * current and laid out before typing, because the fragments' views exist only then. Names mix
 * nanoTime with a counter, so runs in one process do not reuse a nickname or address.
 */
package com.ixleren.app.fanluv.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.db.UserTable;
import com.ixleren.app.fanluv.myspace.MySpaceActivity;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;

/** Sign-up in four steps from the intro, the 2200 "star not found" request, and the refusals of each step. */
public class RegisterTest extends AuthTest {

    /**
     * Counter added to every generated name, so two names made in the same nanosecond still
     * differ.
     */
    private static int n;

    @Test
    public void registerInFourStepsJoinsTheStarsSpacesAndReachesHome() throws Exception {
        String name = "new" + System.nanoTime() % 1000000 + ++n, email = name + "@fanluv.test";
        RegisterActivity reg = (RegisterActivity) fromIntro(R.id.registerButton);
        stepsOneToThree(reg, name, email, "pass1234");
        next(reg.step4, "Aurora");

        Activity home = follow(reg);
        assertEquals(MySpaceActivity.class, home.getClass());
        // getNextStartedActivity is null, so no second home screen was started after the one that
        // follow() took.
        assertNull("home is started once", shadowOf(reg).getNextStartedActivity());
        assertTrue(texts(home).contains("Room") && texts(home).contains("House") && texts(home).contains("Aurora"));
        Store.User u = server.store.byEmail(email);
        assertEquals(name, u.nickname);
        assertEquals(Store.encrypt("pass1234"), u.password);
        // "y" results from opening the mail's link during stepsOneToThree.
        assertEquals("y", u.emailConfirmYn);
        assertTrue(server.store.spaces.get(1).members.containsKey(u.userId));
        assertTrue(server.store.spaces.get(11).members.containsKey(u.userId));
        // The two joined spaces, 1 and 11, are also in the app's session.
        assertEquals(2, UserData.getInstance().getUserSpaces().size());
        // the next start logs in with what was stored
        UserTable.Row row = ((UserTable) FanluvDb.getInstance().getTable(FanluvDb.USER)).select();
        assertEquals(u.userId, row.getUserId());
        assertEquals(u.password, row.getPassword());
    }

    @Test
    public void anUnknownStarCanBeRequestedOrLookedUpAgain() throws Exception {
        String name = "req" + System.nanoTime() % 1000000 + ++n, email = name + "@fanluv.test", star = "Nova " + name;
        RegisterActivity reg = (RegisterActivity) fromIntro(R.id.registerButton);
        stepsOneToThree(reg, name, email, "pass1234");
        next(reg.step4, star);
        waitFor(() -> dialogView(R.id.findButton) != null);
        click(dialogView(R.id.findButton));
        // The find button clears the star field for a new search, and no account exists yet.
        assertEquals("", text(reg.step4));
        assertEquals(null, server.store.byEmail(email));

        next(reg.step4, star);
        waitFor(() -> dialogView(R.id.requestButton) != null);
        // The request button completes sign-up with no star: zero spaces, and the star request
        // recorded under its key.
        click(dialogView(R.id.requestButton));
        Activity home = follow(reg);
        assertEquals(MySpaceActivity.class, home.getClass());
        Store.User u = server.store.byEmail(email);
        assertEquals(0, UserData.getInstance().getUserSpaces().size());
        assertTrue(server.store.requests.contains(Store.key("star", star)));
        assertEquals(name, u.nickname);
    }

    @Test
    public void eachStepRefusesTakenOrUnverifiedValues() throws Exception {
        Store.User taken = newUser("pass1234");
        RegisterActivity reg = (RegisterActivity) fromIntro(R.id.registerButton);
        // A nickname that newUser already gave out is refused with a toast; the "x"-prefixed one
        // moves the pager to page 1.
        next(reg.step1, taken.nickname);
        assertEquals(reg.getString(R.string.error_already_exist_nickname), toast());
        next(reg.step1, "x" + taken.nickname);
        waitFor(() -> reg.step2.getView() != null && reg.viewPager.getCurrentItem() == 1);

        next(reg.step2, taken.email);
        assertEquals(reg.getString(R.string.error_already_exist_email), toast());
        String email = "x" + taken.email;
        next(reg.step2, email);
        // A free address is still refused until it is verified, which the send button starts.
        assertEquals(reg.getString(R.string.message_need_check_email), toast());
        click(reg.step2.getView().findViewById(R.id.sendButton));
        assertEquals(reg.getString(R.string.message_email_send_complete_next), dialog());
        click(reg.step2.getView().findViewById(R.id.sendButton));
        assertEquals(reg.getString(R.string.message_already_send_email), dialog());
        // Sending twice only repeats the message; the pager stays on the e-mail page and no
        // account exists for the nickname.
        assertEquals(1, reg.viewPager.getCurrentItem());
        assertEquals(null, server.store.byNickname("x" + taken.nickname));
    }

    /** Steps 1-3 as the user takes them; the verification mail's link is opened before step 2's Next. */
    static void stepsOneToThree(RegisterActivity reg, String nickname, String email, String password) throws Exception {
        next(reg.step1, nickname);
        waitFor(() -> reg.viewPager.getCurrentItem() == 1 && reg.step2.getView() != null);
        type(reg.step2.getView().findViewById(R.id.inputEditText), email);
        click(reg.step2.getView().findViewById(R.id.sendButton));
        dialog();
        ok();
        String mail = server.store.lastTo(email).text;
        // Opens the verification link from the mail's first "http" on and reads one byte, so the
        // server gets the request before step 2's Next.
        try (InputStream in = new URL(mail.substring(mail.indexOf("http"))).openStream()) {
            in.read();
        }
        click(reg.step2.getView().findViewById(R.id.nextButton));
        waitFor(() -> reg.viewPager.getCurrentItem() == 2 && reg.step3.getView() != null);
        next(reg.step3, password);
        waitFor(() -> reg.viewPager.getCurrentItem() == 3 && reg.step4.getView() != null);
    }

    static void next(Fragment step, String text) {
        type(step.getView().findViewById(R.id.inputEditText), text);
        // Every step has its input field and Next button under the same ids.
        click(step.getView().findViewById(R.id.nextButton));
    }

    static String text(Fragment step) {
        return ((android.widget.TextView) step.getView().findViewById(R.id.inputEditText)).getText().toString();
    }

    static android.view.View dialogView(int id) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Gives null when no dialog has been shown or the latest one is closed, so waitFor can
        // poll until the button exists.
        return d == null || !d.isShowing() ? null : d.findViewById(id);
    }
}
