// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the top headline item's subject text and its toggle image under the given source view.
 */
public class BoardListHeadlineTopItemView_ViewBinding implements Unbinder {
  private BoardListHeadlineTopItemView target;

  @UiThread
  public BoardListHeadlineTopItemView_ViewBinding(BoardListHeadlineTopItemView target,
      View source) {
    this.target = target;

    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    // The toggle image is required too: an item layout without headlineToggleImage fails with
    // IllegalStateException at bind time.
    target.headlineToggleImage = Utils.findRequiredViewAsType(source, R.id.headlineToggleImage, "field 'headlineToggleImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardListHeadlineTopItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this both fields are null, and any later unbind throws.
    this.target = null;

    target.subject = null;
    target.headlineToggleImage = null;
  }
}
