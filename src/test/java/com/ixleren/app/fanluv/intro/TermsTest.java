/*
 * Tests the two clickable spans in the intro's agreement text. The first must read "Terms of Use"
 * and open the terms screen, which shows the seeded use terms and finishes from the home button.
 * The second must open the privacy screen with the seeded privacy text.
 */
package com.ixleren.app.fanluv.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ixleren.app.fanluv.AgreePrivacyActivity;
import com.ixleren.app.fanluv.AgreeUseActivity;
import com.ixleren.app.fanluv.AppTest;
import com.ixleren.app.fanluv.R;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

/** The intro's underlined links open the terms of use and the privacy policy from getEula2. */
public class TermsTest extends AppTest {

    @Test
    public void theIntroLinksShowTheTermsAndThePrivacyPolicy() {
        Activity intro = start(launcherIntent());
        TextView agree = intro.findViewById(R.id.agreeCommentText);
        Spanned text = (Spanned) agree.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two links, so links[0] and links[1] are the terms and the privacy policy, in
        // text order.
        assertEquals(2, links.length);
        assertEquals("Terms of Use", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        // Clicking the span as the TextView would starts the terms screen from the intro.
        links[0].onClick(agree);
        Activity use = follow(intro);
        assertEquals(AgreeUseActivity.class, use.getClass());
        assertTrue(texts(use).contains(server.store.seed.useTerm));
        // The action bar's home item closes the terms screen.
        use.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(use.isFinishing());

        links[1].onClick(agree);
        Activity privacy = follow(intro);
        assertEquals(AgreePrivacyActivity.class, privacy.getClass());
        assertTrue(texts(privacy).contains(server.store.seed.privacyTerm));
    }
}
