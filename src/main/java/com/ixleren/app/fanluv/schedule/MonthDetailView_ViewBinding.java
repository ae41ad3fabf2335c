/*
 * Binds MonthDetailView's heading, empty and content layouts, row container and add button by id,
 * and clears those fields again on unbind.
 */
package com.ixleren.app.fanluv.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class MonthDetailView_ViewBinding implements Unbinder {
  private MonthDetailView target;

  @UiThread
  public MonthDetailView_ViewBinding(MonthDetailView target, View source) {
    this.target = target;

    target.ymdText = Utils.findRequiredViewAsType(source, R.id.ymdText, "field 'ymdText'", TextView.class);
    target.detailEmpty = Utils.findRequiredViewAsType(source, R.id.detailEmpty, "field 'detailEmpty'", LinearLayout.class);
    // The layout id detailContent fills the field named detailContentView. The quoted text names
    // the field, so the id and the field name need not match.
    target.detailContentView = Utils.findRequiredViewAsType(source, R.id.detailContent, "field 'detailContentView'", LinearLayout.class);
    target.scheduleListLayout = Utils.findRequiredViewAsType(source, R.id.scheduleListLayout, "field 'scheduleListLayout'", LinearLayout.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.addButton, "field 'addButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthDetailView target = this.target;
    // A second unbind throws because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ymdText = null;
    target.detailEmpty = null;
    target.detailContentView = null;
    target.scheduleListLayout = null;
    target.addButton = null;
  }
}
