// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.notify;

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

public class NotifyActivity_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind; unbind nulls it first, so a second call throws instead
   * of clearing the fields again.
   */
  private NotifyActivity target;

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target) {
    // The decor view covers the whole window, so the four ids below must exist in the content that
    // was set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyActivity_ViewBinding(NotifyActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing or the view is not of the
    // given class, so a layout change that drops or retypes one of these views fails at bind time
    // rather than later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.refreshLayoutBottom = Utils.findRequiredViewAsType(source, R.id.refreshLayoutBottom, "field 'refreshLayoutBottom'", SwipeRefreshLayoutBottom.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.refreshLayoutBottom = null;
    target.recyclerView = null;
    target.toolbar = null;
  }
}
