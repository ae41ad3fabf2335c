package com.ixleren.app.fanluv.myspace;

import android.app.Dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.service.HouseBoardType;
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
}
