/*
 * Connects a NotifyListItemView to its row layout. The constructor looks up four child views by id
 * and loads eleven strings from the row's resources into the target's fields, and unbind later
 * releases the view fields.
 */
package com.ixleren.app.fanluv.notify;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.CustomTextView;

public class NotifyListItemView_ViewBinding implements Unbinder {
  private NotifyListItemView target;

  @UiThread
  public NotifyListItemView_ViewBinding(NotifyListItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has a
    // different class; the quoted field name goes into the error message.
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", CustomTextView.class);
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.mainImage, "field 'mainImage'", ImageView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);

    // The strings come from the source view's context, so they follow that context's locale and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();

    target.html_notify_type_1 = res.getString(R.string.html_notify_type_1);
    target.html_notify_type_2 = res.getString(R.string.html_notify_type_2);
    target.html_notify_type_3 = res.getString(R.string.html_notify_type_3);
    target.html_notify_delete_board = res.getString(R.string.html_notify_delete_board);
    target.html_notify_revoke_board = res.getString(R.string.html_notify_revoke_board);
    target.html_notify_drop_forever = res.getString(R.string.html_notify_drop_forever);
    target.html_notify_drop = res.getString(R.string.html_notify_drop);
    target.html_notify_revoke_drop = res.getString(R.string.html_notify_revoke_drop);
    target.label_drop_period_3day = res.getString(R.string.label_drop_period_3day);
    target.label_drop_period_week = res.getString(R.string.label_drop_period_week);
    target.label_drop_period_month = res.getString(R.string.label_drop_period_month);

  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call fails the check above and throws
    // instead of running again.
    this.target = null;

    // Only the four view fields are nulled here; the string fields keep their values.
    target.subject = null;
    target.mainImage = null;
    target.line1 = null;
    target.background = null;
  }
}
