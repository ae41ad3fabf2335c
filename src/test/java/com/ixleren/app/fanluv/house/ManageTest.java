/*
 * Covers a house's management screens for a staff member: the report threshold, reported posts,
 * the moderation history and banned users, plus a check that a plain member gets no management
 * entry. Each test seeds posts, tasks or bans straight into the store, opens the manage screen
 * through manage, follows a button to a list screen, and taps a row. task then presses a button in
 * the row's dialog. Results are checked on both the list's texts and the stored objects.
 */
package com.ixleren.app.fanluv.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.AppTest;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.house.manager.DropUserListActivity;
import com.ixleren.app.fanluv.house.manager.HouseManageActivity;
import com.ixleren.app.fanluv.house.manager.ReportedBoardListActivity;
import com.ixleren.app.fanluv.house.manager.TaskedBoardListActivity;
import com.ixleren.app.fanluv.myspace.Fans;
import com.ixleren.app.fanluv.stub.Posts;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A house's management: report threshold, reported posts, moderation history, bans. */
@Config(qualifiers = "w360dp-h1600dp")   // a tall screen, so that every row is laid out
public class ManageTest extends AppTest {

    /** Home, the house and its drawer's manage button, as the staff member. */
    static HouseManageActivity manage(Store.User u, Store.Space h) {
        // Reaches the manage screen through the house's drawer button, and the cast fails if that
        // button opens another screen.
        HouseActivity house = HouseTest.openHouse(u, h.name);
        house.findViewById(R.id.houseManageButton).performClick();
        return (HouseManageActivity) follow(house);
    }

    static void task(int button) {
        // The first idle lets the row's dialog appear before its button is looked up, and the
        // second lets the button's work run.
        idle();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    static Posts.Post reported(Store st, Store.Space h, Store.User writer, String subject) {
        Posts.Post p = Fans.post(st, h, writer, 2, subject);
        // The report count is set equal to the house's threshold, and the test then expects the
        // post to appear in the reported list.
        p.reportCount = h.baseReportCount;
        return p;
    }

    @Test
    public void setTheReportThreshold() {
        Store st = server.store;
        Store.User m = Fans.user(st);
        Store.Space h = Fans.house(st, m);
        HouseManageActivity manage = manage(m, h);
        manage.findViewById(R.id.reportCountButton).performClick();
        // The threshold dialog opens asynchronously, so the test waits for a showing
        // MaterialDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The fourth choice in the list is tapped, and the threshold is then expected to be 10.
        d.getRecyclerView().getChildAt(3).performClick();   // 10
        d.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> h.baseReportCount == 10);
    }

    @Test
    public void moderateReportedPosts() {
        Store st = server.store;
        Store.User m = Fans.user(st), a = Fans.user(st);
        Store.Space h = Fans.house(st, m, a);
        Posts.Post bad = reported(st, h, a, "bad post"), fine = reported(st, h, a, "fine post");
        HouseManageActivity manage = manage(m, h);
        manage.findViewById(R.id.reportedListButton).performClick();
        Activity list = follow(manage);
        assertEquals(ReportedBoardListActivity.class, list.getClass());
        assertTrue(texts(list).contains("bad post"));
        assertTrue(texts(list).contains("fine post"));

        Fans.row(list.getWindow().getDecorView(), "bad post").findViewById(R.id.boardLayout).performClick();
        task(R.id.deleteButton);
        // Deleting marks the stored post deleted and drops it from the list.
        waitFor(() -> bad.deleted && !texts(list).contains("bad post"));
        assertEquals(list.getString(R.string.message_task_complete), ShadowToast.getTextOfLatestToast());

        Fans.row(list.getWindow().getDecorView(), "fine post").findViewById(R.id.boardLayout).performClick();
        task(R.id.clearButton);
        // Clearing records a task but leaves the post in place with its report count reset to 0.
        waitFor(() -> fine.task != null && !texts(list).contains("fine post"));
        assertFalse(fine.deleted);
        assertEquals(0, fine.reportCount);
    }

    @Test
    public void moderationHistoryAndRevoking() {
        Store st = server.store;
        Store.User m = Fans.user(st), a = Fans.user(st);
        Store.Space h = Fans.house(st, m, a);
        Posts.Post p = reported(st, h, a, "removed post");
        p.deleted = true;   // removed by staff earlier
        // A moderation task is built by hand, tied to the staff member and the post's current
        // report count, so the post appears in the history.
        p.task = new Posts.Task();
        p.task.num = st.nextId();
        p.task.type = 2;
        p.task.staffUserId = m.userId;
        p.task.reportCount = p.reportCount;
        p.task.at = st.now();
        HouseManageActivity manage = manage(m, h);
        manage.findViewById(R.id.historyListButton).performClick();
        Activity list = follow(manage);
        assertEquals(TaskedBoardListActivity.class, list.getClass());
        assertTrue(texts(list).contains("removed post"));

        Fans.row(list.getWindow().getDecorView(), "removed post").findViewById(R.id.boardLayout).performClick();
        task(R.id.revokeButton);
        confirm();
        waitFor(() -> p.task == null);
        // Revoking removes the task and restores the deleted post.
        assertFalse(p.deleted);
    }

    /** A ban that staff member m gave user a earlier. */
    static void ban(Store st, Store.Space h, Store.User m, Store.User a) {
        Store.Drop d = new Store.Drop();
        d.num = st.nextId();
        d.spaceId = h.spaceId;
        d.userId = a.userId;
        d.staffUserId = m.userId;
        d.dropPeriodType = 2;
        d.dropReason = "spam";
        d.at = st.now();
        // The ban's date field is derived from its own timestamp through the store.
        d.dropDt = st.dt(d.at);
        st.drops.add(d);
    }

    @Test
    public void bannedUsersAndLiftingABan() {
        Store st = server.store;
        Store.User m = Fans.user(st), a = Fans.user(st), b = Fans.user(st), c = Fans.user(st);
        Store.Space h = Fans.house(st, m, a, b, c);
        ban(st, h, m, a);
        ban(st, h, m, b);
        HouseManageActivity manage = manage(m, h);
        manage.findViewById(R.id.dropUserListButton).performClick();
        Activity list = follow(manage);
        assertEquals(DropUserListActivity.class, list.getClass());
        assertTrue(texts(list).contains(a.nickname));

        ban(st, h, m, c);   // pulled from the top: only the newer ban comes in
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(list.findViewById(R.id.refreshLayout), "mListener")).onRefresh();
        waitFor(() -> texts(list).contains(c.nickname));
        // The user banned before the refresh appears only once, so the refresh added the new ban
        // without adding the existing one again.
        assertEquals(1, java.util.Collections.frequency(texts(list), b.nickname));

        Fans.row(list.getWindow().getDecorView(), a.nickname).performClick();
        task(R.id.revokeButton);
        confirm();
        // Lifting the ban removes it from the store first, and the list then drops the user's row.
        waitFor(() -> st.dropOf(h.spaceId, a.userId) == null);
        waitFor(() -> !texts(list).contains(a.nickname));
    }

    @Test
    public void membersCannotManage() {
        Store st = server.store;
        Store.User m = Fans.user(st), a = Fans.user(st);
        Store.Space h = Fans.house(st, m, a);
        HouseActivity house = HouseTest.openHouse(a, h.name);
        assertEquals(View.GONE, house.findViewById(R.id.houseManageButton).getVisibility());
        // A member's drawer shows no Staff row.
        assertNull(Fans.row(house.getWindow().getDecorView(), "Staff"));
    }
}
