// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.more.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyHistoryListDatetimeItemView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as already
   * released.
   */
  private MyHistoryListDatetimeItemView target;

  @UiThread
  public MyHistoryListDatetimeItemView_ViewBinding(MyHistoryListDatetimeItemView target,
      View source) {
    this.target = target;

    // Each lookup searches the given source view, and Butter Knife throws IllegalStateException
    // when the id is missing or the view is not a TextView, so the item layout must hold both ids.
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.filterText = Utils.findRequiredViewAsType(source, R.id.filterText, "field 'filterText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryListDatetimeItemView target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datetime = null;
    target.filterText = null;
  }
}
