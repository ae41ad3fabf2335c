package com.ixleren.app.fanluv.login;

import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.AppTest;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.db.UserTable;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the sign-in and account tests: own users on the server, typing, clicking, dialogs. */
public abstract class AuthTest extends AppTest {

    protected static final String DEVICE = "device-under-test";
    private static int count;

    /** The device has an ANDROID_ID, as a real one does. */
    @Before
    public void setDeviceId() {
        toasts = 0;
        seen.clear();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    /** A new user on the server with its own e-mail, nickname and phone number (+82). */
    protected static Store.User newUser(String password) {
        String n = String.format("%05d%03d", System.nanoTime() / 1000 % 100000, ++count % 1000);
        Store.User u = new Store.User();
        u.userId = "auth" + n;
        u.email = "u" + n + "@fanluv.test";
        u.nickname = "u" + n;
        u.passwordText = password;
        u.countryCode = 82;
        u.phoneNumber = "10" + n;
        u.periodStart = server.store.now();
        server.store.users.put(u.userId, u);
        return u;
    }

    /** Stores the user on the device as a past log-in does, so that the next start logs in. */
    protected static void signedIn(Store.User u, String storedPassword) {
        UserTable table = (UserTable) FanluvDb.getInstance().getTable(FanluvDb.USER);
        table.deleteAll();
        UserTable.Row row = new UserTable.Row();
        row.setUserId(u.userId);
        row.setEmail(u.email);
        row.setPassword(storedPassword);
        table.insert(row);
    }

    /** The intro, as the launcher opens it with no stored user, then its button to the next screen. */
    protected static Activity fromIntro(int button) {
        return fromIntro(launcherIntent(), button);
    }

    protected static Activity fromIntro(android.content.Intent launch, int button) {
        ((UserTable) FanluvDb.getInstance().getTable(FanluvDb.USER)).deleteAll();
        Activity intro = start(launch);
        click(intro, button);
        return follow(intro);
    }

    protected static void type(Activity a, int id, String text) {
        type(a.findViewById(id), text);
    }

    protected static void type(View v, String text) {
        ((EditText) v).setText(text);
        idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void click(View v) {
        v.performClick();
        idle();
    }

    private static int toasts;

    /** Waits for a toast not seen before and gives its text. */
    protected static String toast() {
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        toasts = ShadowToast.shownToastCount();
        return ShadowToast.getTextOfLatestToast();
    }

    private static final java.util.Set<Dialog> seen = new java.util.HashSet<>();
    private static MaterialDialog shown, last;

    /** Waits for a dialog not seen before to show and gives its text (title and content). */
    protected static String dialog() {
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d instanceof MaterialDialog && d.isShowing() && seen.add(d)) shown = (MaterialDialog) d;
            return shown != null;
        });
        MaterialDialog d = last = shown;
        shown = null;
        String title = d.getTitleView() != null && d.getTitleView().isShown() ? d.getTitleView().getText() + " " : "";
        return title + (d.getContentView() != null ? d.getContentView().getText() : "");
    }

    /** Presses the positive button of the dialog that dialog() gave last. */
    protected static void ok() {
        last.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }
}
