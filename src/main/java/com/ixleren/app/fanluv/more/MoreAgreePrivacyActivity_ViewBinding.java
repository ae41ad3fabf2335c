// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the toolbar, the toolbar title, the scroll view and the privacy-term text of
 * MoreAgreePrivacyActivity, and nulls them in unbind.
 */
public class MoreAgreePrivacyActivity_ViewBinding implements Unbinder {
  private MoreAgreePrivacyActivity target;

  @UiThread
  public MoreAgreePrivacyActivity_ViewBinding(MoreAgreePrivacyActivity target) {
    // Searches from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreAgreePrivacyActivity_ViewBinding(MoreAgreePrivacyActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field name differs from the view ID here: R.id.toolbar_title fills the title field, and
    // the error text quotes the field name, not the ID.
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // R.id.privacyTerm fills privacyTermView. A missing ID or a view that is not a TextView throws
    // IllegalStateException.
    target.privacyTermView = Utils.findRequiredViewAsType(source, R.id.privacyTerm, "field 'privacyTermView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAgreePrivacyActivity target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's four bound fields are null.
    target.toolbar = null;
    target.title = null;
    target.scrollView = null;
    target.privacyTermView = null;
  }
}
