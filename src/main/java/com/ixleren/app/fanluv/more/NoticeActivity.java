/*
 * Shows an expandable list of notices that arrives as the "notice_list" extra or is restored from
 * saved state under the same key. onCreate wraps each notice in a NoticeItemInfo that starts
 * collapsed. The activity then acts as the NoticeListener of a NoticeListViewAdapter, which reads
 * the rows through getItems and reports taps. A tap expands one notice and collapses every other
 * row.
 */
package com.ixleren.app.fanluv.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.service.NoticeInfo;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity implements NoticeListener {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  private NoticeListViewAdapter adapter;

  private ArrayList<NoticeInfo> notices;

  /**
   * The only list the adapter reads, so the expanded flags kept here decide what each row shows.
   */
  private ArrayList<NoticeItemInfo> noticeInfos = new ArrayList<NoticeItemInfo>();

  @Override
  protected void onRestoreFromIntent(Intent intent) {
    super.onRestoreFromIntent(intent);
    Logger.d("@@@@ NoticeActivity.onRestoreFromIntent");
    notices = intent.getParcelableArrayListExtra("notice_list");
  }

  @Override
  protected void onRestoreFromBundle(Bundle bundle) {
    super.onRestoreFromBundle(bundle);
    Logger.d("@@@@ NoticeActivity.onRestoreFromBundle");

    notices = bundle.getParcelableArrayList("notice_list");
  }

  @Override
  protected void onSaveToBundle(Bundle bundle) {
    super.onSaveToBundle(bundle);
    Logger.d("@@@@ NoticeActivity.onSaveToBundle");

    // Uses the same key as the intent extra, so both restore paths fill notices the same way.
    bundle.putParcelableArrayList("notice_list", notices);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notice);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);

    ActionBar ab = getSupportActionBar();
    // enable ActionBar app icon to behave as action to go back
    ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
    ab.setDisplayHomeAsUpEnabled(true);

    // notices must already be set by one of the restore hooks; a null list makes size() throw
    // here.
    for (int i = 0; i < notices.size(); i++) {
      final NoticeItemInfo ni = new NoticeItemInfo();
      ni.info = notices.get(i);
      ni.clicked = false;
      noticeInfos.add(ni);
    }

    // The adapter keeps no copy of the rows and asks this activity through getItems each time it
    // needs them.
    adapter = new NoticeListViewAdapter(this);
    adapter.setListener(this);

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);

    adapter.notifyDataSetChanged();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returns true without inflating anything, so the toolbar shows no menu items.
    return true;
  }

  @Override
  public List<NoticeItemInfo> getItems() {
    return noticeInfos;
  }

  @Override
  public void onClick_Notice(NoticeItemInfo info) {
    // Accordion behaviour: tapping an open notice closes it, and tapping any other notice opens it
    // by noticeId and closes the rest. For example, with ids 3 and 7 and 3 open, tapping 7 sets 7
    // open and 3 closed.
    if (info.clicked) {
      info.clicked = false;
    } else {
      for (NoticeItemInfo i : noticeInfos) {
        if (i.info.getNoticeId() == info.info.getNoticeId()) {
          i.clicked = true;
        } else {
          i.clicked = false;
        }
      }
    }

    // Rebinds every row, because one tap can change two rows at once.
    adapter.notifyDataSetChanged();
  }
}
