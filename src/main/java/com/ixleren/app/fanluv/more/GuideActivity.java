/*
 * Shows a list of eight guide entries under a toolbar with a back arrow. Tapping an entry opens
 * its URL, read from a string resource, through an ACTION_VIEW intent, so the URL opens in
 * whatever external app the system chooses. All eight click handlers go through the one goWebView
 * helper.
 */
package com.ixleren.app.fanluv.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindString(R.string.url_guide_1)
    String url_guide_1;

    @BindString(R.string.url_guide_2)
    String url_guide_2;

    @BindString(R.string.url_guide_3)
    String url_guide_3;

    @BindString(R.string.url_guide_4)
    String url_guide_4;

    @BindString(R.string.url_guide_5)
    String url_guide_5;

    @BindString(R.string.url_guide_6)
    String url_guide_6;

    @BindString(R.string.url_guide_7)
    String url_guide_7;

    @BindString(R.string.url_guide_8)
    String url_guide_8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // 상태바
        final ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
        ab.setDisplayHomeAsUpEnabled(true);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 옵션메뉴

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar shows no menu items.
        return true;
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 웹 페이지 이동

    private void goWebView(String url) {
        // ACTION_VIEW with the parsed URI lets the system choose the viewing app; if no app
        // handles it, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Each guide row id maps to the URL string with the same number; adding a row needs a new
     * string binding and a new handler like these.
     */
    @OnClick(R.id.guide_1)
    void onClick_Guide1(View view) {
        goWebView(url_guide_1);
    }

    @OnClick(R.id.guide_2)
    void onClick_Guide2(View view) {
        goWebView(url_guide_2);
    }

    @OnClick(R.id.guide_3)
    void onClick_Guide3(View view) {
        goWebView(url_guide_3);
    }

    @OnClick(R.id.guide_4)
    void onClick_Guide4(View view) {
        goWebView(url_guide_4);
    }

    @OnClick(R.id.guide_5)
    void onClick_Guide5(View view) {
        goWebView(url_guide_5);
    }

    @OnClick(R.id.guide_6)
    void onClick_Guide6(View view) {
        goWebView(url_guide_6);
    }

    @OnClick(R.id.guide_7)
    void onClick_Guide7(View view) {
        goWebView(url_guide_7);
    }

    @OnClick(R.id.guide_8)
    void onClick_Guide8(View view) {
        goWebView(url_guide_8);
    }
}
