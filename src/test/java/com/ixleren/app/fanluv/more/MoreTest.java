/*
 * Covers the More hub and the screens it leads to: the item list with the app version, the notice
 * order and expand/collapse, push settings that survive reopening, the support screen's terms,
 * mail and homepage intents, and the eight guide links. Every test starts from more(), which goes
 * through Home. started() is the shared way to read an intent handed to another app.
 */
package com.ixleren.app.fanluv.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.feed.Others;
import com.ixleren.app.fanluv.stub.Store;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The More hub, notices, push settings, support and the usage guide. */
public class MoreTest extends Others {

    /** Home → More tab. */
    static MoreActivity more(Store.User me) {
        Activity home = home(me);
        home.findViewById(R.id.moreLayout).performClick();
        return (MoreActivity) follow(home);
    }

    /** The next activity this one started; its intent. */
    private static Intent started(Activity a) {
        // idle runs pending main-looper work, and waitFor polls with peek, which leaves the intent
        // queued. Only getNextStartedActivity removes it, so a later call on the same activity
        // sees the next start, not this one.
        idle();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void theMoreHubListsItsItemsAndTheAppVersion() {
        MoreActivity more = more(user());
        List<String> shown = texts(more);
        // The whole text list is the failure message, so a missing version shows what was on
        // screen.
        assertTrue(shown.toString(), shown.contains(Config.VERSION_STR));
        assertTrue(shown.contains(more.getString(R.string.label_version)));
        for (int label : new int[] {R.string.label_profile, R.string.label_notice, R.string.label_my_history,
                R.string.label_change_password, R.string.label_push_config, R.string.label_support})
            assertTrue(shown.contains(more.getString(label)));
    }

    @Test
    public void noticesShowNewestFirstAndOneExpands() {
        MoreActivity more = more(user());
        more.findViewById(R.id.noticeButton).performClick();
        Activity notices = follow(more);
        List<String> shown = texts(notices);
        // Both titles must be found and "Heart box" must come first; the >= 0 check stops a
        // missing title (-1) from passing as first.
        assertTrue(shown.indexOf("Heart box") >= 0 && shown.indexOf("Heart box") < shown.indexOf("Welcome to Fanluv"));
        // The seeded notice at index 1 is the body that tapping "Heart box" reveals; it must be
        // hidden until then.
        String content = server.store.seed.notices.get(1).getContent();
        assertFalse(shown.contains(content));

        tap(notices, "Heart box");
        assertTrue(texts(notices).contains(content));
        // The second tap on the same title must collapse the body again rather than leave it open.
        tap(notices, "Heart box");
        assertFalse(texts(notices).contains(content));
    }

    @Test
    public void pushSettingsAreSavedOnTheServer() {
        MoreActivity more = more(user());
        more.findViewById(R.id.pushConfigButton).performClick();
        Activity push = follow(more);
        CheckBox comments = push.findViewById(R.id.myLetterCommentYn);
        assertTrue(comments.isChecked());
        comments.performClick();
        push.findViewById(R.id.doneButton).performClick();
        // The save is awaited through the completion toast before the screen is reopened.
        waitFor(() -> push.getString(R.string.message_modify_complete).equals(ShadowToast.getTextOfLatestToast()));

        more.findViewById(R.id.pushConfigButton).performClick();
        Activity again = follow(more);
        assertFalse(((CheckBox) again.findViewById(R.id.myLetterCommentYn)).isChecked());
        // Only the touched switch changed: the comment switch now reads unchecked while the
        // best-letter switch is still checked.
        assertTrue(((CheckBox) again.findViewById(R.id.myLetterBestLetterYn)).isChecked());
    }

    @Test
    public void supportShowsTheTermsAndHandsOnMailAndHomepage() {
        MoreActivity more = more(user());
        more.findViewById(R.id.supportButton).performClick();
        Activity support = follow(more);

        support.findViewById(R.id.useAgreementButton).performClick();
        assertTrue(texts(follow(support)).contains(server.store.seed.useTerm));
        support.findViewById(R.id.privacyAgreementButton).performClick();
        assertTrue(texts(follow(support)).contains(server.store.seed.privacyTerm));

        support.findViewById(R.id.qnaButton).performClick();
        // The mail intent arrives wrapped in EXTRA_INTENT, as Intent.createChooser builds it,
        // while the homepage intent is started directly.
        Intent mail = started(support).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Only the mailto prefix up to the subject parameter is checked, not the subject's value.
        assertTrue(mail.getDataString().startsWith("mailto:help@mail.example?subject="));
        support.findViewById(R.id.homepageButton).performClick();
        Intent web = started(support);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(support.getString(R.string.url_homepage), web.getDataString());
    }

    @Test
    public void theGuideOpensItsEightPages() {
        MoreActivity more = more(user());
        // On this screen the toolbar's home item opens the usage guide.
        more.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Activity guide = follow(more);
        int[] items = {R.id.guide1, R.id.guide2, R.id.guide3, R.id.guide4, R.id.guide5, R.id.guide6, R.id.guide7, R.id.guide8};
        int[] urls = {R.string.url_guide_1, R.string.url_guide_2, R.string.url_guide_3, R.string.url_guide_4,
                R.string.url_guide_5, R.string.url_guide_6, R.string.url_guide_7, R.string.url_guide_8};
        // items and urls are parallel arrays: the i-th button must open the i-th URL string, so a
        // new page needs both arrays extended in the same order.
        for (int i = 0; i < items.length; i++) {
            guide.findViewById(items[i]).performClick();
            Intent web = started(guide);
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals(guide.getString(urls[i]), web.getDataString());
        }
    }
}
