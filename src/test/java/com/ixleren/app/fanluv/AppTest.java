package com.ixleren.app.fanluv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.ixleren.app.fanluv.base.MyHeartManager;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.db.UserTable;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.fanluv.stub.Store;
import com.ixleren.app.fanluv.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Base of the app's tests: the server stand-in runs once per JVM on 127.0.0.1, and the app is
 * pointed at it by the fanluv.server setting before any app class reads Config.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    /** This test's screens, as Android's task holds them: the one in front last. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /** The screens that had been started when the one in front came there. */
    private static Set<Intent> startedBefore = Collections.emptySet();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new StubServer().start(0);
            System.setProperty("fanluv.server", server.base());
        }
    }

    @Before
    public void butterknifeClicksOn() {
        clicksOn();
    }

    /** Each test's screens end with it, the one in front first. */
    @After
    public void endScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).close();
        screens.clear();
    }

    /**
     * Butterknife turns clicks back on at the next turn of the main loop; a test that ended right
     * after a click left them off for every later test.
     */
    protected static void clicksOn() {
        try {
            Field on = DebouncingOnClickListener.class.getDeclaredField("enabled");
            on.setAccessible(true);
            on.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The launcher's intent for the app. */
    protected static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return intent;
    }

    /** Launches the app from the launcher (or a push, with extras) and follows it to the screen that stays. */
    protected static Activity start(Intent intent) {
        Activity a = launch(SplashActivity.class, intent);
        wait(1500);
        a = follow(a);
        System.out.println("Screen reached: " + a.getClass().getName() + " " + texts(a));
        return a;
    }

    /** Stores the user as a past log-in does, then starts the app: auto-login reaches Home. */
    protected static Activity home(String email, String password) {
        UserTable table = (UserTable) FanluvDb.getInstance().getTable(FanluvDb.USER);
        table.deleteAll();
        UserTable.Row row = new UserTable.Row();
        row.setUserId(server.store.byEmail(email).userId);
        row.setEmail(email);
        row.setPassword(Store.encrypt(password));
        table.insert(row);
        return start(launcherIntent());
    }

    /**
     * Launches an activity as its caller does, and lets its first posts and calls run. As on Android,
     * the screen left is paused before the new one starts and stopped once it shows.
     */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), type);
        ActivityController<?> left = pauseFront();
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        if (left != null && is(left, "PAUSED")) left.stop();
        screens.add(c);
        idle();
        return c.get();
    }

    /** Re-creates the screen as Android does after a rotation or when the process is restored. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T screen) {
        for (ActivityController<?> c : screens)
            if (c.get() == screen) {
                c.recreate();
                idle();
                return (T) c.get();
            }
        throw new IllegalArgumentException(screen + " is not on screen");
    }

    /**
     * The screen's saved state as the process dies: the bundle is parcelled and the singletons are
     * gone. A screen built from the returned bundle comes back as after the process restarts.
     */
    protected static Bundle savedAsTheProcessDies(Activity screen) {
        Bundle saved = new Bundle();
        for (ActivityController<?> c : screens) if (c.get() == screen) c.saveInstanceState(saved);
        Parcel p = Parcel.obtain();
        saved.writeToParcel(p, 0);
        p.setDataPosition(0);
        Bundle restored = p.readBundle(AppTest.class.getClassLoader());
        for (Class<?> c : new Class<?>[] {UserData.class, ResponseData.class, MyHeartManager.class})
            ReflectionHelpers.setStaticField(c, "instance", null);
        return restored;
    }

    /** Puts a screen that the test drives step by step in front of the others, which stop. */
    protected static <T extends Activity> ActivityController<T> shown(ActivityController<T> c) {
        ActivityController<?> left = pauseFront();
        if (left != null && is(left, "PAUSED")) left.stop();
        screens.add(c);
        return c;
    }

    /** The screen in front, or null when the test has none. */
    private static ActivityController<?> front() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    /** Pauses the screen in front, if any, as another comes in front of it. */
    private static ActivityController<?> pauseFront() {
        ActivityController<?> front = front();
        if (front != null && is(front, "RESUMED")) front.pause();
        noteStarted();
        return front;
    }

    /** Notes the screens started until now, when a screen comes in front. */
    private static void noteStarted() {
        startedBefore = Collections.newSetFromMap(new IdentityHashMap<>());
        startedBefore.addAll(started());
    }

    /** The screens started by the app and not yet taken by a test, as Robolectric lists them. */
    private static List<Intent> started() {
        Object instrumentation = Shadow.extract(ActivityThread.currentActivityThread().getInstrumentation());
        return ReflectionHelpers.getField(instrumentation, "startedActivities");
    }

    /**
     * Whether one of the app's own screens was started since the one in front came there. Another
     * app's screen, such as the picker, is never shown: the test answers it with a result.
     */
    private static boolean startedAnother() {
        for (Intent i : started())
            if (!startedBefore.contains(i) && i.getComponent() != null) return true;
        return false;
    }

    private static boolean is(ActivityController<?> c, String state) {
        return state.equals(ReflectionHelpers.<Object>getField(c, "currentState").toString());
    }

    /**
     * Moves the screens on as Android does once the main thread has run: a screen behind that has
     * finished ends, and when the one in front has finished without starting another, the one
     * behind it comes back (restarted and resumed) and the finished one ends.
     */
    private static void moveOn() {
        for (int i = screens.size() - 2; i >= 0; i--)
            if (screens.get(i).get().isFinishing()) screens.remove(i).close();
        while (front() != null && front().get().isFinishing() && !startedAnother()) {
            ActivityController<?> gone = screens.remove(screens.size() - 1);
            if (is(gone, "RESUMED")) gone.pause();
            ActivityController<?> back = front();
            if (back != null) {
                noteStarted();
                if (is(back, "STOPPED")) back.restart();
                back.resume();
            }
            gone.close();
        }
    }

    /** Runs what the main thread has queued now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        moveOn();
    }

    /** Lets the main thread's clock run for the given time. */
    protected static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        moveOn();
    }

    /** Runs the main thread until the server's answer has arrived and the condition holds. */
    protected static void waitFor(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
                Thread.sleep(10);
                idle();
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits for the player's worker to open the stream: the player view's player is ready. */
    protected static void prepared(View playerView) {
        waitFor(() -> {
            SimpleExoPlayer player = ReflectionHelpers.getField(playerView, "player");
            return player != null && player.getPlaybackState() == ExoPlayer.STATE_READY;
        });
    }

    /** Waits for the activity to start another one, then launches that one as Android would. */
    protected static Activity follow(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts that the screen shows. */
    protected static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
