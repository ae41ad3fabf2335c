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
 * Binds AgreePrivacyActivity's term text and toolbar to their layout views, and clears them again
 * in unbind; one instance serves one bind and unbind.
 */
public class AgreePrivacyActivity_ViewBinding implements Unbinder {
  private AgreePrivacyActivity target;

  @UiThread
  public AgreePrivacyActivity_ViewBinding(AgreePrivacyActivity target) {
    // The decor view is the search root, so this only works after the content view is set; before
    // that the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreePrivacyActivity_ViewBinding(AgreePrivacyActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is absent or the view has another
    // type.
    target.privacyTermView = Utils.findRequiredViewAsType(source, R.id.privacyTerm, "field 'privacyTermView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreePrivacyActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyTermView = null;
    target.toolbar = null;
  }
}
