// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.myspace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MySpaceActivity_ViewBinding implements Unbinder {
  private MySpaceActivity target;

  /**
   * Keeps the clicked layout so unbind can detach its listener; it is non-null from the
   * constructor until unbind.
   */
  private View view2131362303;

  @UiThread
  public MySpaceActivity_ViewBinding(MySpaceActivity target) {
    // Binds against the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySpaceActivity_ViewBinding(final MySpaceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description string names the handler in the error Butter Knife raises when the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.heartboxlayout, "method 'onClick_MyHeartLayout'");
    view2131362303 = view;
    // DebouncingOnClickListener ignores a further click that arrives in quick succession; the
    // anonymous listener holds target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_MyHeartLayout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySpaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;

    // Removing the listener breaks the reference from the view back to the activity held by the
    // anonymous class.
    view2131362303.setOnClickListener(null);
    view2131362303 = null;
  }
}
