/*
 * Lets the user pick one of four letter categories and hands the room and that category on to the
 * letter editor. The room's SpaceInfo is filled by onRestoreFromIntent or onRestoreFromBundle,
 * whichever BaseActivity calls, and onSaveToBundle keeps it across recreation under the same key.
 * All four click handlers go through gotoEditor, which starts the editor and then finishes this
 * picker.
 */
package com.ixleren.app.fanluv.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.service.FilterType;
import com.ixleren.app.fanluv.service.SpaceInfo;

/**
 * Picks the category of a new fan letter and opens LetterEditorActivity with the room passed as
 * "space_info" and the category as "key_category_type".
 */
public class LetterCategorySelectActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;

    private SpaceInfo spaceInfo;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        // Stays null if the caller sent no "space_info" extra, and that null is then passed on to
        // the editor unchanged.
        spaceInfo = intent.getParcelableExtra("space_info");
    }

    @Override
    protected void onRestoreFromBundle(Bundle savedInstanceState) {
        super.onRestoreFromBundle(savedInstanceState);
        spaceInfo = savedInstanceState.getParcelable("space_info");
    }

    @Override
    protected void onSaveToBundle(Bundle outState) {
        super.onSaveToBundle(outState);
        // Uses the same key as the intent, so both restore paths read one name.
        outState.putParcelable("space_info", spaceInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_category_select);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // The action bar exists here because setSupportActionBar installed the toolbar on the line
        // before.
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.humorButton)
    void onClick_Humor(View view) {
        gotoEditor(FilterType.FILTER_HUMOR);
    }

    @OnClick(R.id.cheerButton)
    void onClick_Cheer(View view) {
        gotoEditor(FilterType.FILTER_CHEER);
    }

    @OnClick(R.id.tipsButton)
    void onClick_Tips(View view) {
        gotoEditor(FilterType.FILTER_TIPS);
    }

    @OnClick(R.id.qnaButton)
    void onClick_Qna(View view) {
        gotoEditor(FilterType.FILTER_QNA);
    }

    private void gotoEditor(int filterType) {
        Intent intent = new Intent(this, LetterEditorActivity.class);
        intent.putExtra("space_info", spaceInfo);
        intent.putExtra("key_category_type", filterType);
        startActivity(intent);
        // Finishing here removes the picker from the back stack, so leaving the editor returns to
        // whatever screen opened the picker.
        finish();
    }
}
