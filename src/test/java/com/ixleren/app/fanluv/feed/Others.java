package com.ixleren.app.fanluv.feed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleren.app.fanluv.AppTest;
import com.ixleren.app.fanluv.service.*;
import com.ixleren.app.fanluv.stub.Posts;
import com.ixleren.app.fanluv.stub.Store;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Base of the feed, notify and more tests: fresh users and spaces in the stand-in's store, and
 * what other users do (posts, letters, likes, comments) through the app's own HttpService.
 */
public abstract class Others extends AppTest {
    protected static final String PASSWORD = "pw1234";
    /** The spaces this test made: they leave the shared server after it, so other tests' lists stay as they expect. */
    private static final List<Integer> made = new ArrayList<>();

    @After
    public void dropSpaces() {
        for (int id : made) server.store.spaces.remove(id);
        made.clear();
    }

    /** A new user, a member of the given spaces. */
    protected static Store.User user(int... spaceIds) {
        if (HttpService2.api == null) {
            HttpService.init();
            HttpService2.init();
        }
        Store st = server.store;
        Store.User u = new Store.User();
        int n = st.nextId();
        u.userId = "u" + n;
        u.userCode = String.valueOf(100000 + n);
        u.email = "u" + n + "@fanluv.test";
        u.nickname = "User" + n;
        u.passwordText = PASSWORD;
        u.emailConfirmYn = "y";
        u.periodStart = st.now();
        st.users.put(u.userId, u);
        for (int s : spaceIds) st.spaces.get(s).members.put(u.userId, 0);
        return u;
    }

    /** A new room (1) or house (2) with this master; its letters become best at one like. */
    protected static int space(int spaceType, Store.User master) {
        Store st = server.store;
        Store.Space s = new Store.Space();
        s.spaceId = st.nextId();
        s.spaceType = spaceType;
        s.name = (spaceType == 1 ? "Room" : "House") + s.spaceId;
        s.baseLikeCount = 1;
        s.createDt = st.dt(st.now());
        if (spaceType == 2) for (HouseBoardType t : st.seed.boardTypes) s.boardTypes.add(Store.copy(t, HouseBoardType.class));
        s.members.put(master.userId, 1);
        st.spaces.put(s.spaceId, s);
        made.add(s.spaceId);
        return s.spaceId;
    }

    /** The user logs in from the launcher and reaches Home. */
    protected static Activity home(Store.User u) {
        return home(u.email, PASSWORD);
    }

    private static RequestBody text(Object s) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(s));
    }

    /** A post of this board type in the house, by u; its boardNum. */
    protected static int board(Store.User u, int house, int boardType, String subject) throws IOException {
        String json = "{\"boardId\":-1,\"spaceId\":" + house + ",\"boardType\":" + boardType + ",\"subject\":\"" + subject
                + "\",\"itemList\":[{\"itemType\":1,\"content\":\"" + subject + "!\"}],\"tagList\":[]}";
        AddBoard3Response r = HttpService2.api.addBoard(text(house), text(boardType), text(u.userId), text(json),
                new ArrayList<MultipartBody.Part>(), new ArrayList<MultipartBody.Part>(), new ArrayList<MultipartBody.Part>()).execute().body();
        assertEquals(0, r.getCode());
        return r.getBoards().get(0).getBoardNum();
    }

    /** A fan letter in the room, by u; its letterNum. */
    protected static int letter(Store.User u, int room, String content) throws IOException {
        String json = "{\"letterType\":1,\"letterNum\":-1,\"spaceId\":" + room + ",\"openType\":2,\"filterType\":3,"
                + "\"itemList\":[{\"itemType\":1,\"content\":\"" + content + "\"}],\"tagList\":[]}";
        AddLetter2Response r = HttpService2.api.addLetter2(text(u.userId), text(json), new ArrayList<MultipartBody.Part>()).execute().body();
        assertEquals(0, r.getCode());
        return r.getFanLetters().get(0).getLetterNum();
    }

    /** u likes the fan letter (in a new room of baseLikeCount 1, it becomes best and its writer is told). */
    protected static void like(Store.User u, int letterNum) throws IOException {
        LikeLetterRequest q = new LikeLetterRequest();
        q.setUserId(u.userId);
        q.setLetterNum(letterNum);
        assertEquals(0, HttpService.api.likeLetter(q).execute().body().getCode());
    }

    /** u comments on the fan letter; its writer is told. */
    protected static void comment(Store.User u, int letterNum, String content) throws IOException {
        AddLetterCommentRequest q = new AddLetterCommentRequest();
        q.setUserId(u.userId);
        q.setLetterNum(letterNum);
        q.setContent(content);
        assertEquals(0, HttpService.api.addLetterComment(q).execute().body().getCode());
    }

    /** u comments on the board; its writer is told. */
    protected static void commentBoard(Store.User u, int boardNum, String content) throws IOException {
        AddBoardCommentRequest q = new AddBoardCommentRequest();
        q.setUserId(u.userId);
        q.setBoardNum(boardNum);
        q.setContent(content);
        assertEquals(0, HttpService.api.addBoardComment(q).execute().body().getCode());
    }

    /** u comments on the luv letter; its writer is told. */
    protected static void commentLuv(Store.User u, int letterNum, String content) throws IOException {
        AddLuvLetterCommentRequest q = new AddLuvLetterCommentRequest();
        q.setUserId(u.userId);
        q.setLetterNum(letterNum);
        q.setContent(content);
        assertEquals(0, HttpService.api.addLuvLetterComment(q).execute().body().getCode());
    }

    /** A luv letter of u in the room, as the seed's are stored; its letterNum. */
    protected static int luv(Store.User u, int room, String content) {
        return luvItems(u, room, "{\"itemType\":1,\"content\":\"" + content + "\"}");
    }

    /** A luv letter of u in the room holding a video (and its still) stored on the server; its letterNum. */
    protected static int luvVideo(Store.User u, int room, String video, String still) {
        server.store.save("letter", video, new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        server.store.save("letter", still, new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff});
        return luvItems(u, room, "{\"itemType\":3,\"videoPath\":\"" + video + "\",\"thumbPath\":\"" + still + "\"}");
    }

    private static int luvItems(Store.User u, int room, String items) {
        Posts.Post p = new Posts.Post();
        p.kind = Posts.LUV;
        p.num = server.store.nextId();
        p.spaceId = room;
        p.type = 2;
        p.userId = u.userId;
        p.json = "{\"letterNum\":" + p.num + ",\"spaceId\":" + room + ",\"nickname\":\"" + u.nickname
                + "\",\"profilePath\":\"\",\"itemList\":[" + items + "],\"tagList\":[]}";
        p.at = server.store.now();
        server.store.posts.add(p);
        return p.num;
    }

    /** The text of the dialog shown last. */
    protected static String dialogText() {
        Object d = ShadowDialog.getLatestDialog();
        return d instanceof MaterialDialog ? ((MaterialDialog) d).getContentView().getText().toString() : "";
    }

    /** The user pulls the list up from its bottom edge (SwipeRefreshLayoutBottom). */
    protected static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 10;
        float[] ys = {y, y - 30, y - 400};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, ys[2], 0);
        layout.dispatchTouchEvent(up);
        up.recycle();
        idle();
    }

    /** The user taps the view (its click handlers debounce until the next frame). */
    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** The user taps the shown text: the nearest view under the finger that handles taps gets the click. */
    protected static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("not shown: " + text + " in " + texts(a));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
