// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class LetterCategorySelectActivity_ViewBinding implements Unbinder {
  private LetterCategorySelectActivity target;

  /**
   * One field per button keeps the view so unbind can remove its listener; all four are set in the
   * constructor and nulled in unbind.
   */
  private View view2131362242;

  private View view2131362243;

  private View view2131362244;

  private View view2131362245;

  @UiThread
  public LetterCategorySelectActivity_ViewBinding(LetterCategorySelectActivity target) {
    // Binds against the decor view, which is why the activity calls ButterKnife.bind only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LetterCategorySelectActivity_ViewBinding(final LetterCategorySelectActivity target,
      View source) {
    this.target = target;

    // One local is reused for each button; its value is copied into that button's own field before
    // the next lookup overwrites it.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // If any of the four button ids is missing, this throws IllegalStateException naming the
    // handler method from the description string.
    view = Utils.findRequiredView(source, R.id.humorButton, "method 'onClick_Humor'");
    view2131362242 = view;
    // Each debouncing listener drops a repeated click that arrives in quick succession, which
    // keeps a double tap from starting the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Humor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cheerButton, "method 'onClick_Cheer'");
    view2131362243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Cheer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tipsButton, "method 'onClick_Tips'");
    view2131362244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Tips(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qnaButton, "method 'onClick_Qna'");
    view2131362245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Qna(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterCategorySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Each pair detaches a listener, which holds target, and then drops the stored view.
    view2131362242.setOnClickListener(null);
    view2131362242 = null;
    view2131362243.setOnClickListener(null);
    view2131362243 = null;
    view2131362244.setOnClickListener(null);
    view2131362244 = null;
    view2131362245.setOnClickListener(null);
    view2131362245 = null;
  }
}
