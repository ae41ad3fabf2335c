/*
 * Tests the profile area reached from More: showing and editing the profile, the unsaved-changes
 * prompt, nickname checks, photo pick, crop and upload, resending the email confirmation, changing
 * the phone number with an SMS code, and changing the password. Each test seeds a Store.User and
 * may adjust its fields before opening the screen. It then asserts on that same object afterwards,
 * because the server store keeps it as the user's record. The private helpers set text and spinner
 * picks directly, and wait on toasts and result starts so asynchronous work can finish first.
 */
package com.ixleren.app.fanluv.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.db.UserTable;
import com.ixleren.app.fanluv.feed.Others;
import com.ixleren.app.fanluv.stub.Store;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** My profile, its photo, the e-mail confirmation, my phone number and my password. */
public class ProfileTest extends Others {

    /** More → Profile: getProfileInfo2, then the profile screen. */
    private static Activity profile(MoreActivity more) {
        // Taking a MoreActivity lets a test reopen the profile from the same More screen, as the
        // phone test does after its SMS flow.
        click(more, R.id.profileButton);
        return follow(more);
    }

    private static Activity profile(Store.User me) {
        return profile(MoreTest.more(me));
    }

    /**
     * setText sends no key events, but any text watchers on the field still fire.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void choose(Activity a, int id, String item) {
        Spinner s = a.findViewById(id);
        // Every item whose text starts with the prefix is selected in turn, so the last match
        // wins. With days 1 to 31, "1" would end on 19, while "14" matches only 14. idle then lets
        // queued selection callbacks run.
        for (int i = 0; i < s.getCount(); i++) if (s.getItemAtPosition(i).toString().startsWith(item)) s.setSelection(i);
        idle();
    }

    /** The next activity of this class that a started for a result (skipping the result hand-backs that Robolectric records). */
    private static ShadowActivity.IntentForResult startedFor(Activity a, Class<?> type) {
        // Polls the for-result queue. While the head is null it keeps waiting, and an intent for
        // the wanted class ends the wait. Any other entry is removed and polling goes on,
        // including an implicit intent with no component. The final call then takes the matching
        // entry.
        waitFor(() -> {
            ShadowActivity.IntentForResult r = shadowOf(a).peekNextStartedActivityForResult();
            if (r == null || (r.intent.getComponent() != null && r.intent.getComponent().getClassName().equals(type.getName()))) return r != null;
            shadowOf(a).getNextStartedActivityForResult();
            return false;
        });
        return shadowOf(a).getNextStartedActivityForResult();
    }

    private static MaterialDialog dialog() {
        // Returns the dialog itself, so tests can read its content view and press its action
        // buttons; the cast fails if the latest dialog is not a MaterialDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void toast(Activity a, int message) {
        idle();
        // Waits until the latest toast has exactly this text; an earlier toast with the same text
        // would also satisfy it.
        waitFor(() -> a.getString(message).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theProfileShowsMyDataAndSavesMyChanges() {
        Store.User me = user();
        me.countryCode = 82;
        // Set before the screen opens so the profile shows them, with the country code in
        // parentheses: (+82)1012345678.
        me.phoneNumber = "1012345678";
        Activity p = profile(me);
        assertTrue(texts(p).contains(me.nickname));
        assertTrue(texts(p).contains(me.email + " (" + me.userCode + ")"));
        assertTrue(texts(p).contains("(+82)1012345678"));
        // This user is not put into the "n" state the resend test uses, and the resend button must
        // be hidden.
        assertEquals(View.GONE, p.findViewById(R.id.emailConfirmButton).getVisibility());

        // Appending userCode keeps the new nickname distinct from other users' nicknames, which
        // the server checks.
        type(p, R.id.nickname, "New" + me.userCode);
        choose(p, R.id.yearSpinner, "1990");
        choose(p, R.id.monthSpinner, "7");
        choose(p, R.id.daySpinner, "14");
        choose(p, R.id.genderSpinner, p.getString(R.string.label_male));
        click(p, R.id.allOpen);
        click(p, R.id.doneButton);
        toast(p, R.string.message_modify_complete);
        assertEquals("New" + me.userCode, me.nickname);
        assertEquals(1990, me.birthYear);
        assertEquals(7, me.birthMonth);
        assertEquals(14, me.birthDay);
        // Male is stored as genderType 1, and allOpen sets both the birth-year and gender
        // visibility flags to "y".
        assertEquals(1, me.genderType);
        assertEquals("y", me.birthYearOpenYn);
        assertEquals("y", me.genderOpenYn);

        // saved: back leaves at once
        p.onBackPressed();
        assertTrue(p.isFinishing());
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirst() {
        Store.User me = user();
        Activity p = profile(me);
        type(p, R.id.nickname, "Other" + me.userCode);
        p.onBackPressed();
        // Back with an edited nickname shows the not-saved prompt and keeps the screen open.
        assertEquals(p.getString(R.string.message_not_saved_content), dialog().getContentView().getText().toString());
        assertFalse(p.isFinishing());
        // The positive button leaves without saving, so the stored nickname keeps its old value.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(p.isFinishing());
        assertFalse(me.nickname.startsWith("Other"));
    }

    @Test
    public void aTakenOrInvalidNicknameIsNotSaved() {
        Store.User me = user(), other = user();
        String mine = me.nickname;
        Activity p = profile(me);
        type(p, R.id.nickname, other.nickname);
        click(p, R.id.doneButton);
        // A nickname another user already holds is refused by the server with a dialog.
        waitFor(() -> p.getString(R.string.error_already_exist_nickname).equals(dialogText()));

        // A one-letter nickname fails the field's own check: the field shows an error and the
        // stored nickname stays unchanged.
        type(p, R.id.nickname, "x");
        click(p, R.id.doneButton);
        idle();
        assertNotNull(((com.rengwuxian.materialedittext.MaterialEditText) p.findViewById(R.id.nickname)).getError());
        assertEquals(mine, me.nickname);
    }

    @Test
    public void aNewPhotoIsPickedCroppedAndUploaded() throws Exception {
        Store.User me = user();
        Activity p = profile(me);
        // Writes a real 400x300 JPEG into the cache directory so the cropper has an image to
        // decode.
        File picked = new File(p.getCacheDir(), "picked.jpg");
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        click(p, R.id.addPhotoButton);
        ShadowActivity.IntentForResult pick = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Robolectric does not run the picker, so its result is handed back by hand with the file
        // URI as data.
        shadowOf(p).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The crop start is found among the recorded starts and launched for real, and its result
        // code and intent are passed back to the profile.
        ShadowActivity.IntentForResult cropping = startedFor(p, CropImageActivity.class);
        Activity crop = launch(CropImageActivity.class, cropping.intent);
        shadowOf(p).receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // The upload is done once the stored photo path is non-empty and equals the one in the
        // app's UserData.
        waitFor(() -> !me.photoPath.isEmpty() && me.photoPath.equals(UserData.getInstance().getUserInfo().getPhotoPath()));
        // The file name is whatever follows "/files/" (7 characters): for ".../files/abc.jpg" it
        // is "abc.jpg".
        String name = me.photoPath.substring(me.photoPath.indexOf("/files/") + 7);
        assertTrue(server.store.files.get(name).length > 0);
    }

    @Test
    public void theEmailConfirmationIsSentAgain() {
        Store.User me = user();
        me.emailConfirmYn = "n";
        Activity p = profile(me);
        click(p, R.id.emailConfirmButton);
        assertEquals(p.getString(R.string.format_guide_email_check, me.email), dialog().getContentView().getText().toString());
        // In this prompt the negative button is the one that resends the mail, as the toast that
        // follows shows.
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        toast(p, R.string.message_email_send_complete);
        // The last message to the user's address must carry a confirmation token link.
        assertTrue(server.store.lastTo(me.email).text.contains("/confirmEmail?token="));
    }

    @Test
    public void myPhoneNumberChangesWithTheSmsCode() {
        Store.User me = user();
        MoreActivity more = MoreTest.more(me);
        Activity p = profile(more);
        click(p, R.id.phone);
        Activity phone = follow(p);
        type(phone, R.id.inputEditText, "2025550143");
        phone.onOptionsItemSelected(new RoboMenuItem(R.id.action_next));
        Activity auth = follow(phone);

        // The code is read from the last message sent to "+1 2025550143", so country code 1 is
        // paired with the typed number.
        type(auth, R.id.inputEditText, String.valueOf(server.store.lastTo("+1 2025550143").code));
        auth.onOptionsItemSelected(new RoboMenuItem(R.id.action_next));
        // The auth screen finishing marks success, and only then are the stored fields checked; a
        // fresh profile from the same More screen must show the new number.
        waitFor(auth::isFinishing);
        assertEquals(1, me.countryCode);
        assertEquals("2025550143", me.phoneNumber);
        assertTrue(texts(profile(more)).contains("(+1)2025550143"));
    }

    @Test
    public void aWrongOrShortCodeOrTheSamePhoneIsRefused() {
        Store.User me = user();
        me.countryCode = 1;
        me.phoneNumber = "2025550199";
        Activity p = profile(me);
        click(p, R.id.phone);
        Activity phone = follow(p);
        type(phone, R.id.inputEditText, "2025550199");
        phone.onOptionsItemSelected(new RoboMenuItem(R.id.action_next));
        // Typing the current number is refused on the phone screen with a toast.
        toast(phone, R.string.message_input_new_phone);

        type(phone, R.id.inputEditText, "2025550188");
        phone.onOptionsItemSelected(new RoboMenuItem(R.id.action_next));
        Activity auth = follow(phone);
        // The real code is read first so that a wrong one can be derived from it.
        int code = server.store.lastTo("+1 2025550188").code;
        // A four-digit entry gets the invalid-code toast, whereas a well-formed but wrong code
        // gets the not-equal dialog from the server.
        type(auth, R.id.inputEditText, "1234");
        auth.onOptionsItemSelected(new RoboMenuItem(R.id.action_next));
        toast(auth, R.string.message_invalid_authcode);
        // code + 1 is always wrong, but 99999 would give 100000, six digits, so that case uses
        // 10000 to stay five digits and still differ.
        type(auth, R.id.inputEditText, String.valueOf(code == 99999 ? 10000 : code + 1));
        auth.onOptionsItemSelected(new RoboMenuItem(R.id.action_next));
        waitFor(() -> auth.getString(R.string.error_authcode_not_equal).equals(dialogText()));
        assertFalse(auth.isFinishing());
        assertEquals("2025550199", me.phoneNumber);
    }

    @Test
    public void myPasswordChanges() {
        Store.User me = user();
        MoreActivity more = MoreTest.more(me);
        click(more, R.id.changePasswordButton);
        Activity change = follow(more);
        type(change, R.id.password1, "newpass77");
        type(change, R.id.password2, "newpass77");
        click(change, R.id.changeButton);
        waitFor(change::isFinishing);
        // The server stores Store.encrypt of the new text, and the local user table must hold the
        // same encrypted value.
        assertEquals(Store.encrypt("newpass77"), me.password);
        UserTable table = (UserTable) FanluvDb.getInstance().getTable(FanluvDb.USER);
        assertEquals(me.password, table.select().getPassword());
    }

    @Test
    public void aMismatchedOrUnchangedPasswordIsRefused() {
        Store.User me = user();
        MoreActivity more = MoreTest.more(me);
        click(more, R.id.changePasswordButton);
        Activity change = follow(more);
        type(change, R.id.password1, "newpass77");
        type(change, R.id.password2, "newpass78");
        click(change, R.id.changeButton);
        toast(change, R.string.message_password_not_equal);

        // PASSWORD is the current password, as the last assertion shows, so it passes the match
        // check and is then refused as the old one.
        type(change, R.id.password1, PASSWORD);
        type(change, R.id.password2, PASSWORD);
        click(change, R.id.changeButton);
        waitFor(() -> change.getString(R.string.error_old_password).equals(dialogText()));
        assertFalse(change.isFinishing());
        assertEquals(Store.encrypt(PASSWORD), me.password);
    }
}
