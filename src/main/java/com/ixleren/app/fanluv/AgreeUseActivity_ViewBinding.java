// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires AgreeUseActivity's useTermView and toolbar to the views with ids useTerm and toolbar.
 */
public class AgreeUseActivity_ViewBinding implements Unbinder {
  private AgreeUseActivity target;

  @UiThread
  public AgreeUseActivity_ViewBinding(AgreeUseActivity target) {
    // Searches from the decor view, so setContentView must have run first or the lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeUseActivity_ViewBinding(AgreeUseActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type ends in an IllegalStateException that quotes the field
    // description.
    target.useTermView = Utils.findRequiredViewAsType(source, R.id.useTerm, "field 'useTermView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreeUseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, and the fields nulled below drop the
    // activity's references to its views.
    this.target = null;

    target.useTermView = null;
    target.toolbar = null;
  }
}
