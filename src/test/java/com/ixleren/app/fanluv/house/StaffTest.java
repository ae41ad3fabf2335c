/*
 * Tests a house's member list through the app's own screens, against a stub server whose store
 * each test seeds with users, a house and donations. The static helpers do the driving: members()
 * walks from the house to its member list, tab() finds a ranking tab's view, tap() presses a row
 * button and confirms the dialog it opens, and order() reads the rows' order as letters. Each test
 * then checks the store for the changes the server received (staff types, bans) or checks what the
 * screens show.
 */
package com.ixleren.app.fanluv.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.AppTest;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.myspace.Fans;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A house's member rankings, appointing and dismissing staff, member search and bans. */
@Config(qualifiers = "w360dp-h1600dp")   // a tall screen, so that every member's row is laid out
public class StaffTest extends AppTest {

    /** Home, the house, its info and its member list, as the user. */
    static HouseMemberListActivity members(Store.User u, Store.Space h) {
        // Opens the house as user u, then taps through its info screen to the member list; each
        // follow() call takes the activity that the tap before it opened.
        HouseActivity house = HouseTest.openHouse(u, h.name);
        house.findViewById(R.id.infoButton).performClick();
        Activity info = follow(house);
        info.findViewById(R.id.memberListButton).performClick();
        return (HouseMemberListActivity) follow(info);
    }

    /** The day-rank (0) or accumulated-rank (1) tab's list. */
    static View tab(HouseMemberListActivity a, int i) {
        // Runs pending work before the fragments are searched, then picks the one whose tag ends
        // in ":" and the tab index, so 0 and 1 never match each other.
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getTag().endsWith(":" + i)) return f.getView();
        // Fails the test when neither fragment has a matching tag.
        throw new AssertionError("no tab " + i);
    }

    static void tap(View row, int button) {
        View b = row.findViewById(button);
        // The button must be visible, so a test cannot press a button the user would not see.
        assertEquals(View.VISIBLE, b.getVisibility());
        b.performClick();
        // Lets the confirmation dialog open; its positive button is pressed next, so every tap()
        // is a confirmed action.
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    static void donate(Store st, Store.Space h, Store.User u, int hearts, int ymd) {
        // Adds the donation straight into the store's list, as if it had been made earlier; ymd is
        // the day it counts for.
        Store.Donation d = new Store.Donation();
        d.spaceId = h.spaceId;
        d.userId = u.userId;
        d.heartCount = hearts;
        d.ymd = ymd;
        st.donations.add(d);
    }

    @Test
    public void memberRankingsDailyAndAccumulated() {
        Store st = server.store;
        Store.User m = Fans.user(st), a = Fans.user(st), b = Fans.user(st);
        Store.Space h = Fans.house(st, m, a, b);
        // Worked example: a gives 3 today and 10 yesterday, b gives 5 today and m gives nothing,
        // so today b (5) leads a (3) and in total a (13) leads b (5).
        donate(st, h, a, 3, st.ymd());
        donate(st, h, a, 10, Store.yesterday(st.ymd()));
        donate(st, h, b, 5, st.ymd());
        HouseMemberListActivity list = members(a, h);
        // Each string lists the rows in screen order, one letter per user whose row is a direct
        // child of the list.
        String day = order(tab(list, 0), m, a, b), all = order(tab(list, 1), m, a, b);
        assertEquals("ba", day.substring(0, 2));
        assertEquals("ab", all.substring(0, 2));
        // 13 is a's total of 3 + 10, so the accumulated tab sums over days.
        assertTrue(texts(list).contains("13"));
    }

    /** The users in the order their rows show them (first letters m, a, b). */
    static String order(View list, Store.User m, Store.User a, Store.User b) {
        // Compares each child with the row Fans.row finds for each nickname, so a child that is no
        // one's row adds no letter and the result can be shorter than three.
        ViewGroup g = (ViewGroup) list;
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < g.getChildCount(); i++) {
            View r = g.getChildAt(i);
            if (Fans.row(list, m.nickname) == r) s.append('m');
            if (Fans.row(list, a.nickname) == r) s.append('a');
            if (Fans.row(list, b.nickname) == r) s.append('b');
        }
        return s.toString();
    }

    @Test
    public void appointAndDismissStaff() {
        Store st = server.store;
        Store.User m = Fans.user(st), a = Fans.user(st), b = Fans.user(st);
        Store.Space h = Fans.house(st, m, a, b);
        // Opened as m, the user the test expects to see the staff buttons.
        HouseMemberListActivity list = members(m, h);
        tap(Fans.row(tab(list, 0), a.nickname), R.id.addStaff);
        // Staff type 3 is what addStaff leaves in the store for a.
        waitFor(() -> st.staffType(h, a.userId) == 3);

        // Changes the store behind the open screen, so the app's list does not know of b's new
        // role yet.
        h.members.put(b.userId, 2);   // meanwhile another master made b the sub-master
        // Waits until the list shows a's sub-master button again before it is pressed.
        waitFor(() -> Fans.row(tab(list, 0), a.nickname).findViewById(R.id.addSubMaster).getVisibility() == View.VISIBLE);
        tap(Fans.row(tab(list, 0), a.nickname), R.id.addSubMaster);
        // The server refuses a second sub-master, and a keeps staff type 3.
        waitFor(() -> list.getString(R.string.message_assign_submaster_limit).equals(Fans.message()));
        assertEquals(3, st.staffType(h, a.userId));

        // Closes the limit message before the delStaff tap opens its own confirmation dialog.
        ShadowDialog.getLatestDialog().dismiss();
        tap(Fans.row(tab(list, 0), a.nickname), R.id.delStaff);
        // Type 0 means a is a plain member again.
        waitFor(() -> st.staffType(h, a.userId) == 0);
    }

    @Test
    public void membersGetNoStaffButtons() {
        Store st = server.store;
        Store.User m = Fans.user(st), a = Fans.user(st), b = Fans.user(st);
        Store.Space h = Fans.house(st, m, a, b);
        // Opened as a, who is a member but not a manager, so none of the four staff buttons may
        // show on b's row.
        HouseMemberListActivity list = members(a, h);
        View row = Fans.row(tab(list, 0), b.nickname);
        for (int id : new int[]{R.id.addStaff, R.id.addSubMaster, R.id.delStaff, R.id.delSubMaster})
            assertTrue(row.findViewById(id).getVisibility() != View.VISIBLE);
    }

    @Test
    public void searchMembersThenAppointAndBan() {
        Store st = server.store;
        Store.User m = Fans.user(st), a = Fans.user(st), b = Fans.user(st);
        Store.Space h = Fans.house(st, m, a, b);
        HouseMemberListActivity list = members(m, h);
        // The search view's first child is used as its text box.
        EditText box = (EditText) ((ViewGroup) list.findViewById(R.id.search_view)).getChildAt(0);
        box.setText("nobody-here");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An unknown nickname gives the not-found toast and opens no search screen.
        waitFor(() -> list.getString(R.string.message_not_found_user).equals(ShadowToast.getTextOfLatestToast()));

        box.setText(b.nickname);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A known nickname opens the search result screen, which lists only matching members, so a
        // has no row there.
        Activity found = follow(list);
        assertEquals(HouseMemberSearchListActivity.class, found.getClass());
        assertTrue(texts(found).contains(b.nickname));
        assertNull(Fans.row(found.getWindow().getDecorView(), a.nickname));

        View row = Fans.row(found.getWindow().getDecorView(), b.nickname);
        tap(row, R.id.addStaff);
        waitFor(() -> st.staffType(h, b.userId) == 3);
        // Sets b back to type 0 in the store before the ban, as if b had been dismissed elsewhere.
        st.space(h.spaceId).members.put(b.userId, 0);   // dismissed again elsewhere

        // A tap on the row itself opens the member dialog that holds the ban button.
        row.performClick();   // ban: one week, with a reason
        idle();
        // Each idle() lets the next dialog open before ShadowDialog.getLatestDialog() reads it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dropUserButton).performClick();
        idle();
        MaterialDialog period = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The second period in the list (index 1) is stored as drop period type 2, as the check
        // below expects.
        period.getRecyclerView().getChildAt(1).performClick();
        period.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        MaterialDialog reason = (MaterialDialog) ShadowDialog.getLatestDialog();
        reason.getInputEditText().setText("spam");
        reason.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> found.getString(R.string.message_drop_complete).equals(ShadowToast.getTextOfLatestToast()));
        Store.Drop d = st.dropOf(h.spaceId, b.userId);
        assertNotNull(d);
        assertEquals(2, d.dropPeriodType);
        assertEquals("spam", d.dropReason);
    }
}
