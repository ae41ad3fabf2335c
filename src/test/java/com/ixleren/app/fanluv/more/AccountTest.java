/*
 * Drives the log-out and account-removal flows from the profile screen against the server store.
 * Each test checks the dialog or toast text, the activity reached next, the user record on the
 * server and the row in the local user table. The static helpers chain in a fixed order: profile
 * walks Home to More to Profile, and removeScreen goes one screen further. On the removal screen,
 * tickAndOk must run before password, because password fills whatever dialog is latest.
 */
package com.ixleren.app.fanluv.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.db.UserTable;
import com.ixleren.app.fanluv.intro.FanluvIntroActivity;
import com.ixleren.app.fanluv.login.AuthTest;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Log out, and delete the account with its password, from More > Profile. */
public class AccountTest extends AuthTest {

    @Test
    public void logOutReturnsToTheIntroAndTheNextStartStaysThere() {
        Store.User u = newUser("pass1234");
        Activity profile = profile(u);
        click(profile, R.id.logoutButton);
        assertEquals(profile.getString(R.string.message_logout), dialog());
        ok();
        assertEquals(FanluvIntroActivity.class, follow(profile).getClass());
        // The cleared local user id and the next launcher start are both checked, so a log-out
        // that only changed the screen but kept the stored login would fail.
        assertNull(table().select().getUserId());
        assertEquals(FanluvIntroActivity.class, start(launcherIntent()).getClass());
    }

    @Test
    public void deleteTheAccountWithItsPassword() {
        Store.User u = newUser("pass1234");
        // Makes the user a member, with value 0, of space 1 so the test can check that removing
        // the account also drops that membership.
        server.store.spaces.get(1).members.put(u.userId, 0);
        Activity remove = removeScreen(u);
        tickAndOk(remove);
        password("pass1234");
        // The expected text is the drop label and the success message joined by one space.
        assertEquals(remove.getString(R.string.label_drop) + " " + remove.getString(R.string.message_success_remove_account), dialog());
        ok();
        assertEquals(FanluvIntroActivity.class, follow(remove).getClass());
        assertTrue(u.deleted);
        assertFalse(server.store.spaces.get(1).members.containsKey(u.userId));
        assertNull(table().select().getUserId());
    }

    @Test
    public void deletingNeedsTheTickAndTheRightPassword() {
        Store.User u = newUser("pass1234");
        Activity remove = removeScreen(u);
        // OK without the tick must give only the warning toast.
        click(remove, R.id.okButton);
        assertEquals(remove.getString(R.string.message_check_warnning), toast());
        tickAndOk(remove);
        password("pass9999");
        assertEquals(remove.getString(R.string.error_not_equal_password), dialog());
        // With a wrong password, both the server record and the stored local login must stay as
        // they were.
        assertFalse(u.deleted);
        assertEquals(u.userId, table().select().getUserId());
    }

    /** Home (auto-login) > tab More > Profile. */
    static Activity profile(Store.User u) {
        Activity home = home(u.email, u.passwordText);
        click(home, R.id.moreLayout);
        Activity more = follow(home);
        click(more, R.id.profileButton);
        return follow(more);
    }

    static Activity removeScreen(Store.User u) {
        Activity profile = profile(u);
        click(profile, R.id.removeButton);
        return follow(profile);
    }

    /** The notice ticked and OK: the password dialog shows. */
    static void tickAndOk(Activity remove) {
        click(remove, R.id.checkRemoveAccount);
        click(remove, R.id.okButton);
        // The returned text is unused; this dialog must be the latest one shown, because password
        // reads it.
        dialog();
    }

    /** Types into the password dialog and presses its positive button. */
    static void password(String text) {
        // The cast throws ClassCastException if the latest dialog is not a MaterialDialog.
        type(((MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText(), text);
        ok();
    }

    static UserTable table() {
        // Reads the app's local user table through the database singleton; its select() row shows
        // whether a login is stored.
        return (UserTable) FanluvDb.getInstance().getTable(FanluvDb.USER);
    }
}
