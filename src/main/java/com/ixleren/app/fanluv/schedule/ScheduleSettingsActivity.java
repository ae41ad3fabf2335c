/*
 * Shows the schedule settings screen, opened from ScheduleActivity's settings menu item. onCreate
 * inflates the layout, binds the toolbar and installs it as the action bar with a back-arrow up
 * indicator. The save and restore overrides only log and defer to BaseActivity.
 */
package com.ixleren.app.fanluv.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.library.Logger;

public class ScheduleSettingsActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ ScheduleSettingsActivity.onRestoreFromIntent");
    }

    @Override
    protected void onRestoreFromBundle(Bundle savedInstanceState) {
        super.onRestoreFromBundle(savedInstanceState);
        Logger.d("@@@@ ScheduleSettingsActivity.onRestoreFromBundle");
    }

    @Override
    protected void onSaveToBundle(Bundle outState) {
        super.onSaveToBundle(outState);
        Logger.d("@@@@ ScheduleSettingsActivity.onSaveToBundle");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_settings);
        // Binding must follow setContentView, or the toolbar view is not yet in the hierarchy.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar's action bar only because setSupportActionBar
        // ran first; before that it can be null.
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
        ab.setDisplayHomeAsUpEnabled(true);
    }
}
