package com.ixleren.app.fanluv.house;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.AppTest;
import com.ixleren.app.fanluv.service.HouseBoardType;
import com.ixleren.app.fanluv.stub.Posts;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the board, editor and comment tests: fresh users, houses, rooms and posts in the
 * stand-in's store (what others did before), and the user's way in from Home.
 */
public abstract class Boards extends AppTest {
    protected static final String PW = "pw1234";
    private static final List<Integer> made = new ArrayList<>();

    /** The spaces a test made leave the stand-in, so that lists of all spaces stay as other tests expect. */
    @After
    public void dropSpaces() {
        for (int id : made) server.store.spaces.remove(id);
        made.clear();
    }

    /** A new user, a member of the given spaces. */
    protected static Store.User user(int... spaceIds) {
        Store st = server.store;
        Store.User u = new Store.User();
        int n = st.nextId();
        u.userId = "b" + n;
        u.userCode = String.valueOf(200000 + n);
        u.email = u.userId + "@fanluv.test";
        u.nickname = "Member" + n;
        u.passwordText = PW;
        u.emailConfirmYn = "y";
        u.periodStart = st.now();
        st.users.put(u.userId, u);
        for (int s : spaceIds) st.space(s).members.put(u.userId, 0);
        return u;
    }

    /** A new house (2) or room (1) whose master is the user. */
    protected static Store.Space space(int spaceType, Store.User master) {
        Store st = server.store;
        Store.Space s = new Store.Space();
        s.spaceId = st.nextId();
        s.spaceType = spaceType;
        s.name = (spaceType == 2 ? "House" : "Room") + s.spaceId;
        s.baseReportCount = 3;
        s.baseLikeCount = 10;
        s.createDt = st.dt(st.now());
        if (spaceType == 2) for (HouseBoardType t : st.seed.boardTypes) s.boardTypes.add(Store.copy(t, HouseBoardType.class));
        s.members.put(master.userId, 1);
        st.spaces.put(s.spaceId, s);
        made.add(s.spaceId);
        return s;
    }

    /** A post the user wrote earlier: a board (kind B) of a type, or a fan (F) or luv (L) letter; items are EditItem JSON. */
    protected static Posts.Post post(char kind, Store.User u, Store.Space s, int type, String subject, String... items) {
        Store st = server.store;
        Posts.Post p = new Posts.Post();
        p.kind = kind;
        p.num = st.nextId();
        p.spaceId = s.spaceId;
        p.type = type;
        p.filterType = 3;
        p.openType = 2;
        p.userId = u.userId;
        p.at = st.now();
        String list = "{\"itemType\":1,\"content\":\"" + subject + " text\"}";
        for (String i : items) list += "," + i;
        p.json = kind == 'B'
                ? "{\"boardId\":-1,\"spaceId\":" + s.spaceId + ",\"boardType\":" + type + ",\"subject\":\"" + subject
                        + "\",\"itemList\":[" + list + "],\"tagList\":[\"" + subject.replace(' ', '_') + "\"]}"
                : "{\"letterNum\":" + p.num + ",\"letterType\":1,\"spaceId\":" + s.spaceId + ",\"openType\":2,\"filterType\":3,"
                        + "\"nickname\":\"" + u.nickname + "\",\"profilePath\":\"\",\"itemList\":[" + list + "],\"tagList\":[]}";
        return st.posts.add(p);
    }

    /** Home (auto-login from the launcher) → the house's tile → HouseActivity. */
    protected static HouseActivity house(Store.User me, Store.Space house) {
        Activity home = home(me.email, PW);
        tap(home, house.name);
        return (HouseActivity) follow(home);
    }

    /** Home → house → tap the post in the list → BoardViewActivity. */
    protected static BoardViewActivity board(Store.User me, Store.Space house, String subject) {
        HouseActivity h = house(me, house);
        tap(h, subject);
        return (BoardViewActivity) follow(h);
    }

    /** The user taps the shown text: the nearest view under the finger that handles taps gets the click. */
    protected static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    protected static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("not shown: " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    protected static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The message of the dialog showing, then its positive button (ConfirmDialog, OkDialog, showDialog). */
    protected static String confirm() {
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        String message = d.getContentView().getText().toString();
        d.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        return message;
    }

    protected static String str(int id) {
        Context c = RuntimeEnvironment.getApplication();
        return c.getString(id);
    }
}
