package com.ixleren.app.fanluv.room;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixleren.app.fanluv.AppTest;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.fanluv.stub.Posts;
import com.ixleren.app.fanluv.stub.Store;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Room tests' start: own users, rooms and letters in the stand-in, and Home → room tile → RoomActivity. */
abstract class RoomAppTest extends AppTest {
    private static int count;

    /** A new user (password "pw1234"), a member of the given spaces. */
    static Store.User user(Store.Space... spaces) {
        Store.User u = new Store.User();
        int n = ++count;
        u.userId = "room" + System.nanoTime();
        u.email = u.userId + "@fanluv.test";
        u.nickname = "Roomer" + n + "x" + (System.nanoTime() % 100000);
        u.passwordText = "pw1234";
        u.emailConfirmYn = "y";
        server.store.users.put(u.userId, u);
        for (Store.Space s : spaces) s.members.put(u.userId, 0);
        return u;
    }

    /** A new active room; "on" rooms carry the luv-letter tab. */
    static Store.Space room(boolean on, int needHeart) {
        Store.Space s = new Store.Space();
        s.spaceId = 100 + server.store.spaces.size() + (++count);
        s.spaceType = 1;
        s.name = "Room" + s.spaceId;
        s.onoffYn = on ? "y" : "n";
        s.needHeart = needHeart;
        s.baseLikeCount = 2;
        s.createDt = "2018-05-01 10:00:00";
        server.store.spaces.put(s.spaceId, s);
        return s;
    }

    /** A fan letter as the stand-in keeps one written through addLetter2. */
    static Posts.Post letter(Store.Space s, Store.User author, String text, int filterType) {
        Posts.Post p = new Posts.Post();
        p.kind = Posts.FAN;
        p.num = server.store.nextId();
        p.spaceId = s.spaceId;
        p.type = 1;
        p.filterType = filterType;
        p.openType = 2;
        p.baseLikeCount = s.baseLikeCount;
        p.userId = author.userId;
        p.json = "{\"letterType\":1,\"letterNum\":-1,\"spaceId\":" + s.spaceId + ",\"openType\":2,\"filterType\":" + filterType
                + ",\"itemList\":[{\"itemType\":1,\"content\":\"" + text + "\"}],\"tagList\":[\"tag" + p.num + "\"]}";
        p.at = server.store.now();
        return server.store.posts.add(p);
    }

    /** Home of the user, then a tap on the room's tile (the intro already seen) opens the room. */
    static RoomActivity enter(Store.User u, int tile) {
        Activity home = home(u.email, u.passwordText);
        RuntimeEnvironment.getApplication().getSharedPreferences("Fanluv", Context.MODE_PRIVATE)
                .edit().putBoolean("Fanluv_Room_Tutorial", true).commit();
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        grid.getChildAt(tile).performClick();
        return (RoomActivity) follow(home);
    }

    /** The row views of a list. */
    static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(i);
    }

    /** The message of the dialog on screen ("" while the network progress shows). */
    static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof MaterialDialog ? ((MaterialDialog) d).getContentView().getText().toString() : "";
    }

    /** Confirms the dialog on screen. */
    static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** The texts that a part of the screen shows. */
    static java.util.List<String> texts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v.isShown() && v instanceof android.widget.TextView && ((android.widget.TextView) v).length() > 0)
            out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** A luv letter of the room's star (only the seed or the stand-in makes these). */
    static Posts.Post luv(Store.Space s, Store.User star, String items) {
        Posts.Post p = new Posts.Post();
        p.kind = Posts.LUV;
        p.num = server.store.nextId();
        p.spaceId = s.spaceId;
        p.type = 2;
        p.userId = star.userId;
        p.json = "{\"letterNum\":" + p.num + ",\"spaceId\":" + s.spaceId + ",\"nickname\":\"" + star.nickname
                + "\",\"profilePath\":\"\",\"itemList\":[" + items + "],\"tagList\":[\"luv\"]}";
        p.at = server.store.now();
        return server.store.posts.add(p);
    }

    /** A comment on a post. */
    static void comment(Posts.Post p, Store.User u, String text) {
        Posts.Cmt c = new Posts.Cmt();
        c.num = c.parent = server.store.nextId();
        c.userId = u.userId;
        c.content = text;
        c.at = server.store.now();
        p.comments.add(c);
    }

    /** The room as the space search opens it for a user who is not a member (getRoom2, then RoomActivity). */
    static RoomActivity visit(Store.User u, Store.Space s) throws java.io.IOException {
        home(u.email, u.passwordText);
        com.ixleren.app.fanluv.service.GetRoom2Request q = new com.ixleren.app.fanluv.service.GetRoom2Request();
        q.setUserId(u.userId);
        q.setSpaceId(s.spaceId);
        com.ixleren.app.fanluv.service.GetRoom2Response a =
                com.ixleren.app.fanluv.service.HttpService.api.getRoom2(q).execute().body();
        ResponseData rd = ResponseData.getInstance();
        rd.setBestLetterList(a.getBestLetters());
        rd.setFanLetterList(a.getFanLetters());
        rd.setLuvLetterList(a.getLuvLetters());
        android.content.Intent i = new android.content.Intent(RuntimeEnvironment.getApplication(), RoomActivity.class);
        i.putExtra("space_info", server.store.spaceInfo(s, u));
        i.putExtra("room_info", a.getRoomInfo());
        i.putExtra("room_user_info", a.getRoomUserInfo());
        return launch(RoomActivity.class, i);
    }

    /** Taps a row's view and follows the screen it opens. */
    static Activity open(Activity from, View v) {
        v.performClick();
        return follow(from);
    }

    /** Waits for the activity to start one of the given class (null: another app's) for a result, and gives its intent. */
    static android.content.Intent started(Activity from, Class<?> type) {
        android.content.Intent[] found = {null};
        waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next;
            while ((next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivityForResult()) != null)
                if (type == null ? next.intent.getComponent() == null
                        : next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(type.getName()))
                    found[0] = next.intent;
            return found[0] != null;
        });
        return found[0];
    }
}
