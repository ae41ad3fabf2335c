/*
 * Shows the privacy terms text on a white scrolling page under a toolbar with a back arrow. The
 * text comes from the "privacy_term" Intent extra, is written to the saved-state Bundle under the
 * same key, and is read back from it through BaseActivity's restore hooks. onCreate then puts
 * whatever privacyTerm holds into the text view. The home item closes the screen.
 */
package com.ixleren.app.fanluv.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.util.ColorUtil;

import junit.framework.Assert;

public class MoreAgreePrivacyActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.privacyTerm)
    TextView privacyTermView;

    /**
     * The only state of this screen, filled by whichever restore hook runs and shown in onCreate.
     */
    private String privacyTerm;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        // If the launching Intent has no "privacy_term" extra, this is null and the text view ends
        // up empty.
        privacyTerm = intent.getStringExtra("privacy_term");
    }

    @Override
    protected void onRestoreFromBundle(Bundle inState) {
        super.onRestoreFromBundle(inState);
        privacyTerm = inState.getString("privacy_term");
    }

    @Override
    protected void onSaveToBundle(Bundle outState) {
        super.onSaveToBundle(outState);
        // Uses the same key as the restore hooks, so the text survives the activity being
        // recreated.
        outState.putString("privacy_term", privacyTerm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree_privacy);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar is not null here because the toolbar was just set as the action bar.
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
        ab.setDisplayHomeAsUpEnabled(true);

        title.setTextColor(ColorUtil.getColor(this, R.color.color_737373));
        scrollView.setBackgroundColor(ColorUtil.getColor(this, R.color.color_ffffff));
        privacyTermView.setText(privacyTerm);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated; true is returned, so only the home/up arrow set above appears.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean o;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                o = true;
                break;
            default:
                // Only the home item is expected here; any other id fails the assertion, which
                // throws before super is reached.
                Assert.assertTrue(false);
                o = super.onOptionsItemSelected(item);
                break;
        }
        return o;
    }
}
