// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the single subject text of BoardListHeadlineItemView; the caller supplies the item view as
 * source.
 */
public class BoardListHeadlineItemView_ViewBinding implements Unbinder {
  private BoardListHeadlineItemView target;

  @UiThread
  public BoardListHeadlineItemView_ViewBinding(BoardListHeadlineItemView target, View source) {
    this.target = target;

    // Throws IllegalStateException naming 'subject' if the id is missing or the view isn't a
    // TextView.
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardListHeadlineItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of running twice.
    this.target = null;

    target.subject = null;
  }
}
