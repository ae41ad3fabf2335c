package com.ixleren.app.fanluv.myspace;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.service.HouseBoardType;
import com.ixleren.app.fanluv.stub.Posts;
import com.ixleren.app.fanluv.stub.Store;

import org.robolectric.shadows.ShadowDialog;

/** Test data of the space tests: fresh users and houses in the server stand-in's store. */
public final class Fans {
    private static int count;

    private Fans() {}

    /** A new user (password "pw1234") who has joined the given spaces. */
    public static Store.User user(Store st, int... spaceIds) {
        Store.User u = new Store.User();
        count++;
        u.userId = "u" + count + "x" + System.nanoTime() % 100000;
        u.email = u.userId + "@fanluv.test";
        u.nickname = "Fan" + u.userId;
        u.userCode = u.userId;
        u.passwordText = "pw1234";
        u.emailConfirmYn = "y";
        st.users.put(u.userId, u);
        for (int id : spaceIds) st.space(id).members.put(u.userId, 0);
        return u;
    }

    /** A new active house with its board types; the master and members join it. */
    public static Store.Space house(Store st, Store.User master, Store.User... members) {
        Store.Space s = new Store.Space();
        s.spaceId = 100000 + st.nextId();
        s.spaceType = 2;
        s.name = "House" + s.spaceId;
        s.createDt = st.dt(st.now());
        for (HouseBoardType t : st.seed.boardTypes) s.boardTypes.add(Store.copy(t, HouseBoardType.class));
        s.members.put(master.userId, 1);
        for (Store.User m : members) s.members.put(m.userId, 0);
        st.spaces.put(s.spaceId, s);
        return s;
    }

    /** The message of the message dialog showing now, or "". */
    public static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof MaterialDialog && d.isShowing() && ((MaterialDialog) d).getContentView() != null
                ? ((MaterialDialog) d).getContentView().getText().toString() : "";
    }

    /** A new post in the house, with its subject as its one text. */
    public static Posts.Post post(Store st, Store.Space s, Store.User writer, int boardType, String subject) {
        Posts.Post p = new Posts.Post();
        p.kind = Posts.BOARD;
        p.num = st.nextId();
        p.spaceId = s.spaceId;
        p.type = boardType;
        p.userId = writer.userId;
        p.json = "{\"boardId\":-1,\"spaceId\":" + s.spaceId + ",\"boardType\":" + boardType + ",\"subject\":\"" + subject
                + "\",\"itemList\":[{\"itemType\":1,\"content\":\"" + subject + "\"}],\"tagList\":[]}";
        p.at = st.now();
        return st.posts.add(p);
    }

    /** The row of a list under root that shows the text. */
    public static View row(View root, String text) {
        if (root instanceof RecyclerView)
            for (int i = 0; i < ((RecyclerView) root).getChildCount(); i++)
                if (shows(((RecyclerView) root).getChildAt(i), text)) return ((RecyclerView) root).getChildAt(i);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View r = row(((ViewGroup) root).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
