/*
 * Shows the terms-of-use text on a white scrolling page under a toolbar with a back arrow. The
 * text comes from the "use_term" Intent extra, is kept in the saved-state Bundle under the same
 * key, and is read back from it through BaseActivity's restore hooks. onCreate then puts useTerm
 * into the text view, and the home item finishes the screen.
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

public class MoreAgreeUseActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView title;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.useTerm)
    TextView useTermView;

    /**
     * Holds the terms text between the restore hooks and onCreate; this is the screen's only
     * state.
     */
    private String useTerm;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        // A missing "use_term" extra leaves this null, so the view shows no text.
        useTerm = intent.getStringExtra("use_term");
    }

    @Override
    protected void onRestoreFromBundle(Bundle inState) {
        super.onRestoreFromBundle(inState);
        useTerm = inState.getString("use_term");
    }

    @Override
    protected void onSaveToBundle(Bundle outState) {
        super.onSaveToBundle(outState);
        // Saved under the same key that onRestoreFromBundle reads, so recreation keeps the text.
        outState.putString("use_term", useTerm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree_use);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
        // Turns on the up arrow, which reaches onOptionsItemSelected as android.R.id.home.
        ab.setDisplayHomeAsUpEnabled(true);

        title.setTextColor(ColorUtil.getColor(this, R.color.color_737373));
        scrollView.setBackgroundColor(ColorUtil.getColor(this, R.color.color_ffffff));
        useTermView.setText(useTerm);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing inflated shows the menu with only the up arrow.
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
                // Any other item goes to the default handling, unlike the privacy screen, which
                // asserts here.
                o = super.onOptionsItemSelected(item);
                break;
        }
        return o;
    }
}
