// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.spacesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the toolbar, mask layout and recycler view of a SpaceHouseSearchActivity, and clears
 * those fields again on unbind.
 */
public class SpaceHouseSearchActivity_ViewBinding implements Unbinder {
  private SpaceHouseSearchActivity target;

  @UiThread
  public SpaceHouseSearchActivity_ViewBinding(SpaceHouseSearchActivity target) {
    // Uses the window's decor view as the search root, which finds the views only after the
    // activity's content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceHouseSearchActivity_ViewBinding(SpaceHouseSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has another type,
    // and the lookups after it are then not reached.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.layout_Mask, "field 'mask'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceHouseSearchActivity target = this.target;
    // Bindings can be cleared once, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity holds none of the bound views.
    target.toolbar = null;
    target.mask = null;
    target.recyclerView = null;
  }
}
