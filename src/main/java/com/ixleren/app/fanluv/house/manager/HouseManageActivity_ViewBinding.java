/*
 * Binds HouseManageActivity to its layout. The constructor finds the toolbar and four clickable
 * views in the given root view, fills the two view fields and two string fields, and attaches
 * click listeners that forward to the activity's onClick_ handlers. unbind reverses this by
 * clearing the fields and listeners, and it can succeed only once because the first call sets
 * target to null.
 */
package com.ixleren.app.fanluv.house.manager;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class HouseManageActivity_ViewBinding implements Unbinder {
  private HouseManageActivity target;

  private View view2131689877;
  private View view2131689878;
  private View view2131689879;
  private View view2131689880;

  @UiThread
  public HouseManageActivity_ViewBinding(HouseManageActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set; onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseManageActivity_ViewBinding(final HouseManageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A required lookup fails when the id is absent from the layout, and the description string
    // names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.reportCountButton, "field 'reportCountButton' and method 'onClick_ReportCount'");
    target.reportCountButton = Utils.castView(view, R.id.reportCountButton, "field 'reportCountButton'", FrameLayout.class);
    // Each clickable view is kept in its own field so unbind can detach its listener later.
    view2131689877 = view;
    // The debouncing listener ignores a click that follows another too closely, which keeps a
    // double tap from starting the same request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_ReportCount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportedListButton, "method 'onClick_ReportedList'");
    view2131689878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_ReportedList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyListButton, "method 'onClick_HistoryList'");
    view2131689879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_HistoryList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dropUserListButton, "method 'onClick_DropUserList'");
    view2131689880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_DropUserList(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.format_base_report_count = res.getString(R.string.format_base_report_count);
    target.message_modify_complete = res.getString(R.string.message_modify_complete);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.reportCountButton = null;

    // Clearing the listeners drops the references the anonymous listeners hold to the activity
    // through the captured target.
    view2131689877.setOnClickListener(null);
    view2131689877 = null;
    view2131689878.setOnClickListener(null);
    view2131689878 = null;
    view2131689879.setOnClickListener(null);
    view2131689879 = null;
    view2131689880.setOnClickListener(null);
    view2131689880 = null;
  }
}
