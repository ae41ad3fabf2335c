/*
 * Shows a date-header row; its filter label starts hidden and appears only when the adapter asks,
 * which it does for the first row.
 */
package com.ixleren.app.fanluv.more.history;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;

public class MyHistoryListDatetimeItemView {

  @BindView(R.id.datetime) TextView datetime;
  @BindView(R.id.filterText) TextView filterText;

  MyHistoryListDatetimeItemView(View view) {
    ButterKnife.bind(this, view);
    // Hidden here so a new header never shows an unset filter label.
    filterText.setVisibility(View.GONE);
  }

  public void setData(MyHistoryItem item) {
    datetime.setText(item.getDatetime());
  }

  public void setFilterText(String filterText) {
    this.filterText.setText(filterText);
  }

  public void showFilterText(boolean show) {
    if (show) {
      filterText.setVisibility(View.VISIBLE);
    } else {
      filterText.setVisibility(View.GONE);
    }
  }
}
