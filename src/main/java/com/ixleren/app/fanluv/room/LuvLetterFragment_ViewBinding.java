// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class LuvLetterFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor; unbind reads it, nulls it and throws if it is already null.
   */
  private LuvLetterFragment target;

  /**
   * The caller supplies the inflated fragment view as source; there is no overload that reaches
   * for a window.
   */
  @UiThread
  public LuvLetterFragment_ViewBinding(LuvLetterFragment target, View source) {
    this.target = target;

    // Same ids and types as the best and fan letter bindings; a missing or mistyped view throws
    // IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.refreshLayoutBottom = Utils.findRequiredViewAsType(source, R.id.refreshLayoutBottom, "field 'refreshLayoutBottom'", SwipeRefreshLayoutBottom.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuvLetterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all three fields set in the constructor, so none of them outlives the view.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.refreshLayoutBottom = null;
  }
}
