/*
 * Shows a privacy-terms text on a full screen whose Up arrow closes it. The text arrives as the
 * "privacy_term" extra of the launching intent. It is saved to and read back from the state bundle
 * under that same key. After binding views, onCreate puts whatever the field holds into the
 * TextView. Up is the only menu action it handles itself, and it just finishes the activity.
 */
package com.ixleren.app.fanluv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.base.BaseActivity;

import junit.framework.Assert;

public class AgreePrivacyActivity extends BaseActivity {
    @BindView(R.id.privacyTerm) TextView privacyTermView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    /**
     * Null until a restore hook sets it; TextView.setText(null) then shows an empty view rather
     * than failing.
     */
    private String privacyTerm;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        this.privacyTerm = intent.getStringExtra("privacy_term");
    }

    @Override
    protected void onRestoreFromBundle(Bundle savedInstanceState) {
        super.onRestoreFromBundle(savedInstanceState);

        privacyTerm = savedInstanceState.getString("privacy_term");
    }

    @Override
    protected void onSaveToBundle(Bundle bundle) {
        super.onSaveToBundle(bundle);
        bundle.putString("privacy_term", privacyTerm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_agree_privacy);
        // Binding must come after setContentView, because the bound views are found in the
        // inflated layout; before it the fields are null.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        ab.setDisplayHomeAsUpEnabled(true);

        // Runs after super.onCreate, so the text shown is whatever the restore hooks stored by
        // that point.
        privacyTermView.setText(privacyTerm);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating a menu leaves the options menu empty, so the Up arrow
        // is the only item.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // Up finishes this screen and returns to the previous one; every other item goes to the
        // base class.
        switch(item.getItemId())
        {
            case android.R.id.home:
                handled = true;
                finish();

                break;

            default:
                Assert.assertTrue(false);
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }


}
