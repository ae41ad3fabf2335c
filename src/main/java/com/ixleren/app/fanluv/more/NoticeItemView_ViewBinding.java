// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the seven views of a NoticeItemView row: a frame layout, the subject, content and date
 * texts, the arrow and new-mark images, and a bottom-line layout. It has no target-only
 * constructor, so the row's inflated view must be passed as source.
 */
public class NoticeItemView_ViewBinding implements Unbinder {
  private NoticeItemView target;

  @UiThread
  public NoticeItemView_ViewBinding(NoticeItemView target, View source) {
    this.target = target;

    // All seven lookups are required. A missing ID, or a view of another class, such as a
    // bottomLine that is not a LinearLayout, throws IllegalStateException naming the field.
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'noticeLayout'", FrameLayout.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.newIcon = Utils.findRequiredViewAsType(source, R.id.newIcon, "field 'newIcon'", ImageView.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottomLine, "field 'bottomLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeItemView target = this.target;
    // Throws on a repeated unbind, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the item view's seven bound fields are null until it is bound again.
    target.noticeLayout = null;
    target.subject = null;
    target.content = null;
    target.datetime = null;
    target.arrow = null;
    target.newIcon = null;
    target.bottomLine = null;
  }
}
