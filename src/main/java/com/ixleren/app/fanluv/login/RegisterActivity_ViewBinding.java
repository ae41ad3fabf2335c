/*
 * Connects RegisterActivity's annotated fields and back handler to its layout and resources. The
 * constructor finds the pager and step image, wires backImageView clicks to onClick_Back through a
 * debouncing listener, and reads the four step labels from string resources. unbind clears the
 * view fields and detaches the click listener.
 */
package com.ixleren.app.fanluv.login;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.common.CustomViewPager;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  private View view2131689787;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.stepImageView = Utils.findRequiredViewAsType(source, R.id.stepImageView, "field 'stepImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onClick_Back'");
    view2131689787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Back(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.label_step1 = res.getString(R.string.label_step1);
    target.label_step2 = res.getString(R.string.label_step2);
    target.label_step3 = res.getString(R.string.label_step3);
    target.label_step4 = res.getString(R.string.label_step4);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.stepImageView = null;

    view2131689787.setOnClickListener(null);
    view2131689787 = null;
  }
}
