// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.spacesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the recycler view, mask layout, toolbar and toolbar title of a
 * SpaceSearchHouseResultActivity, and releases them on unbind.
 */
public class SpaceSearchHouseResultActivity_ViewBinding implements Unbinder {
  private SpaceSearchHouseResultActivity target;

  @UiThread
  public SpaceSearchHouseResultActivity_ViewBinding(SpaceSearchHouseResultActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set first or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceSearchHouseResultActivity_ViewBinding(SpaceSearchHouseResultActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws, naming this field, and stops the binding
    // before the remaining fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.layout_Mask, "field 'mask'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The title is a separate TextView found by its own id, not the Toolbar's built-in title.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceSearchHouseResultActivity target = this.target;
    // Clearing the target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no view references afterwards.
    target.recyclerView = null;
    target.mask = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
