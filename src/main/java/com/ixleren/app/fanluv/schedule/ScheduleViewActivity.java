/*
 * Shows a single schedule's screen, started from ScheduleActivity when a schedule is tapped, with
 * no extras passed. onCreate inflates the layout, binds the toolbar and makes it the action bar
 * with a back-arrow up indicator; the save and restore overrides only log and defer to
 * BaseActivity.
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

public class ScheduleViewActivity extends BaseActivity  {

    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ ScheduleActivity.onRestoreFromIntent");
    }

    @Override
    protected void onRestoreFromBundle(Bundle savedInstanceState) {
        super.onRestoreFromBundle(savedInstanceState);
        Logger.d("@@@@ ScheduleActivity.onRestoreFromBundle");
    }

    @Override
    protected void onSaveToBundle(Bundle outState) {
        super.onSaveToBundle(outState);
        Logger.d("@@@@ ScheduleActivity.onSaveToBundle");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_view);
        // ButterKnife can find the toolbar only after setContentView has inflated the layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Non-null here because setSupportActionBar was just called with the bound toolbar.
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
        ab.setDisplayHomeAsUpEnabled(true);
    }
}
