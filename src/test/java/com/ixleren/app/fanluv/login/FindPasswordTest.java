/*
 * Tests password recovery from the log-in screen, either by e-mail or by phone with the SMS code.
 * The helpers walk intro, log-in, e-mail screen, phone screen and code screen in that order,
 * always typing the number with "+82 ". Each test reads what the stub server sent (the code, the
 * temporary password) from its store and checks the stored password against Store.encrypt.
 * dialog() joins a dialog's title and content with a space, which is why some expected strings are
 * built from two resources.
 */
package com.ixleren.app.fanluv.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A new password by e-mail, or by phone after the SMS code (one account or several). */
public class FindPasswordTest extends AuthTest {

    @Test
    public void resetThePasswordByEmail() {
        Store.User u = newUser("pass1234");
        Activity find = findPasswordByEmail();
        type(find, R.id.inputEditText, u.email);
        click(find, R.id.nextButton);
        // The title is the check-email message and the content names the address the mail went to.
        assertEquals(find.getString(R.string.message_check_email) + " "
                + find.getString(R.string.format_email_send_complete, u.email), dialog());
        // The server now holds the encrypted temporary password that it mailed.
        assertEquals(Store.encrypt(temporaryPassword(u.email)), u.password);
    }

    @Test
    public void theEmailScreenTellsOfAnUnknownAccountAndOfAMailJustSent() {
        Store.User u = newUser("pass1234");
        Activity find = findPasswordByEmail();
        // Prefixing "x" gives an address that no account has.
        type(find, R.id.inputEditText, "x" + u.email);
        click(find, R.id.nextButton);
        assertEquals(find.getString(R.string.message_not_found_account_retry), dialog());
        type(find, R.id.inputEditText, u.email);
        click(find, R.id.nextButton);
        dialog();
        String sent = u.password;
        // A second request right after a sent mail is refused, and the password from the first
        // mail stays the same.
        click(find, R.id.nextButton);
        assertEquals(find.getString(R.string.message_already_send_email), dialog());
        assertEquals(sent, u.password);
    }

    @Test
    public void resetThePasswordByPhoneWithTheSmsCode() {
        Store.User u = newUser("pass1234");
        Activity auth = codeScreen(u.phoneNumber);
        // Types the code from the last SMS the store sent to this number.
        type(auth, R.id.inputEditText, String.valueOf(server.store.lastTo(phone(u)).code));
        click(auth, R.id.nextButton);
        assertEquals(auth.getString(R.string.message_checked_authcode_and_send), dialog());
        ok();
        assertTrue(auth.isFinishing());
        assertEquals(Store.encrypt(temporaryPassword(phone(u))), u.password);
    }

    @Test
    public void severalAccountsOnOnePhoneLetTheUserPickOne() {
        Store.User first = newUser("pass1234"), second = newUser("pass5678");
        // Both accounts now have the same phone number, so the phone step asks which one to use.
        second.phoneNumber = first.phoneNumber;
        Activity phone = findPasswordByPhone(first.phoneNumber);
        String chooser = dialog();
        assertTrue(chooser.startsWith(phone.getString(R.string.title_select_account)));
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = d.getRecyclerView();
        // Measuring and laying out the list makes it create its rows, so that getChildAt(1) gives
        // the second account.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        click(list.getChildAt(1));
        d.getActionButton(DialogAction.POSITIVE).performClick();
        Activity auth = follow(phone);
        assertEquals(FindPasswordPhoneAuthActivity.class, auth.getClass());
        type(auth, R.id.inputEditText, String.valueOf(server.store.lastTo(phone(second)).code));
        click(auth, R.id.nextButton);
        dialog();
        assertEquals(Store.encrypt(temporaryPassword(phone(second))), second.password);
        // Only the chosen account's password changed; the other keeps encrypt("pass1234").
        assertEquals(Store.encrypt("pass1234"), server.store.password(first));
    }

    @Test
    public void aWrongCodeOrAnUnknownPhoneIsRefused() {
        Store.User u = newUser("pass1234");
        Activity auth = codeScreen(u.phoneNumber);
        int code = server.store.lastTo(phone(u)).code;
        // A value different from the sent code; for 99999 it becomes 10000 instead of 100000, e.g.
        // 12345 becomes 12346.
        type(auth, R.id.inputEditText, String.valueOf(code == 99999 ? 10000 : code + 1));
        click(auth, R.id.nextButton);
        assertEquals(auth.getString(R.string.error_authcode_not_equal), toast());
        assertEquals(Store.encrypt("pass1234"), server.store.password(u));

        // newUser numbers start with "10", so changing them to start with "19" (e.g. 1012345001
        // becomes 1912345001) gives a number no such user has.
        Activity phone = findPasswordByPhone("19" + u.phoneNumber.substring(2));
        assertEquals(phone.getString(R.string.error_not_found_user_id), dialog());
    }

    @Test
    @Config(qualifiers = "en")
    public void aNumberWithItsCountryCodeNeedsNoCountryFromTheDevice() {
        // a device language without a country: no country is chosen before the number is typed
        Store.User u = newUser("pass1234");
        // The "+82 " prefix alone must be enough to reach the code screen.
        assertEquals(FindPasswordPhoneAuthActivity.class, codeScreen(u.phoneNumber).getClass());
    }

    /** Intro, Log in, "find password": the e-mail screen. */
    static Activity findPasswordByEmail() {
        // fromIntro clears any stored user, so the intro is shown and its log-in button can be
        // used.
        Activity login = fromIntro(R.id.loginButton);
        click(login, R.id.findPasswordTextView);
        return follow(login);
    }

    /** The e-mail screen's phone button, then the number typed with its country code, and Next. */
    static Activity findPasswordByPhone(String number) {
        Activity email = findPasswordByEmail();
        click(email, R.id.phoneButton);
        Activity phone = follow(email);
        // The number is typed with the +82 country code in front, as phone() formats it for the
        // store's lookups.
        type(phone, R.id.inputEditText, "+82 " + number);
        click(phone, R.id.nextButton);
        return phone;
    }

    static Activity codeScreen(String number) {
        // The screen that the phone step's Next opened, where the SMS code is typed.
        return follow(findPasswordByPhone(number));
    }

    static String phone(Store.User u) {
        return "+82 " + u.phoneNumber;
    }

    /** The temporary password that the server sent last to this address or phone. */
    static String temporaryPassword(String to) {
        // The password is the text's last word; with no space in the text, lastIndexOf gives -1
        // and the whole text is returned.
        String text = server.store.lastTo(to).text;
        return text.substring(text.lastIndexOf(' ') + 1);
    }
}
