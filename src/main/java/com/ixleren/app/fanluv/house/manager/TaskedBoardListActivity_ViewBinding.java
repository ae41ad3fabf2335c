// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.house.manager;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the refresh layouts, recycler view and toolbar of TaskedBoardListActivity and copies four
 * strings. These include the same title_reported_board and message_task_complete resources that
 * ReportedBoardListActivity_ViewBinding reads.
 */
public class TaskedBoardListActivity_ViewBinding implements Unbinder {
  private TaskedBoardListActivity target;

  @UiThread
  public TaskedBoardListActivity_ViewBinding(TaskedBoardListActivity target) {
    // Searches from the decor view, so binding has to follow setting the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskedBoardListActivity_ViewBinding(TaskedBoardListActivity target, View source) {
    this.target = target;

    // The lookups run in a different order from the other list bindings, which matters only for
    // which fields are already set when a missing ID or a wrong class throws
    // IllegalStateException.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayoutBottom = Utils.findRequiredViewAsType(source, R.id.refreshLayoutBottom, "field 'refreshLayoutBottom'", SwipeRefreshLayoutBottom.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    // The four strings are read once from source's context at bind time; a missing ID throws
    // Resources.NotFoundException.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title_reported_board = res.getString(R.string.title_reported_board);
    target.message_revoke_board = res.getString(R.string.message_revoke_board);
    target.message_revoke_board_complete = res.getString(R.string.message_revoke_board_complete);
    target.message_task_complete = res.getString(R.string.message_task_complete);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskedBoardListActivity target = this.target;
    // Repeated unbind calls throw, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four view fields are cleared; the string fields remain set after unbind.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.refreshLayoutBottom = null;
    target.toolbar = null;
  }
}
