// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the toolbar, the two refresh layouts, the recycler view and the board-type frame of
 * HouseSearchActivity, and nulls the same five fields in unbind.
 */
public class HouseSearchActivity_ViewBinding implements Unbinder {
  private HouseSearchActivity target;

  @UiThread
  public HouseSearchActivity_ViewBinding(HouseSearchActivity target) {
    // Uses the decor view as the search root, so the content layout must be set before binding or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseSearchActivity_ViewBinding(HouseSearchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // refreshLayout and refreshLayoutBottom are separate IDs with separate classes. Each view must
    // match its own class, a SwipeRefreshLayout for the first and a SwipeRefreshLayoutBottom for
    // the second, or the lookup throws IllegalStateException naming the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.refreshLayoutBottom = Utils.findRequiredViewAsType(source, R.id.refreshLayoutBottom, "field 'refreshLayoutBottom'", SwipeRefreshLayoutBottom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The lookups run in order and the first failure stops the constructor, so the fields set
    // before the failure stay filled and the later ones stay unset.
    target.boardTypeLayout = Utils.findRequiredViewAsType(source, R.id.boardTypeLayout, "field 'boardTypeLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseSearchActivity target = this.target;
    // Throws on a repeated unbind because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls only the five fields this class filled; other state of the activity is left as it is.
    target.toolbar = null;
    target.refreshLayout = null;
    target.refreshLayoutBottom = null;
    target.recyclerView = null;
    target.boardTypeLayout = null;
  }
}
