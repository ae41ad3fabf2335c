/*
 * Connects the guide screen's views to its activity: it looks up the toolbar and eight guide
 * entries in the inflated layout, gives each entry a debounced click listener that calls the
 * matching onClick_GuideN method, and loads eight URL strings from resources into the activity's
 * fields. The constructor does all the lookups at once and unbind undoes them, so the activity can
 * use its toolbar, handlers and URLs only between these two calls. The eight view fields are kept
 * only so that unbind can detach their listeners.
 */
package com.ixleren.app.fanluv.more;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class GuideActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private GuideActivity target;

  /**
   * Each guideNView is kept only so unbind can remove its listener.
   */
  private View guide1View;
  private View guide2View;
  private View guide3View;
  private View guide4View;
  private View guide5View;
  private View guide6View;
  private View guide7View;
  private View guide8View;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming "field 'toolbar'", if the id is
    // missing or the view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each guide entry follows the same pattern: a required lookup (which throws, naming the
    // handler method, if the id is absent), then a reference kept for unbind, then a listener that
    // forwards the tapped view.
    view = Utils.findRequiredView(source, R.id.guide1, "method 'onClick_Guide1'");
    guide1View = view;
    // DebouncingOnClickListener filters out rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Guide1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide2, "method 'onClick_Guide2'");
    guide2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Guide2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide3, "method 'onClick_Guide3'");
    guide3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Guide3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide4, "method 'onClick_Guide4'");
    guide4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Guide4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide5, "method 'onClick_Guide5'");
    guide5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Guide5(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide6, "method 'onClick_Guide6'");
    guide6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Guide6(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide7, "method 'onClick_Guide7'");
    guide7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Guide7(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide8, "method 'onClick_Guide8'");
    guide8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Guide8(p0);
      }
    });

    // The URL strings come from the layout's Context, which inside an activity is the activity
    // itself.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.url_guide_1 = res.getString(R.string.url_guide_1);
    target.url_guide_2 = res.getString(R.string.url_guide_2);
    target.url_guide_3 = res.getString(R.string.url_guide_3);
    target.url_guide_4 = res.getString(R.string.url_guide_4);
    target.url_guide_5 = res.getString(R.string.url_guide_5);
    target.url_guide_6 = res.getString(R.string.url_guide_6);
    target.url_guide_7 = res.getString(R.string.url_guide_7);
    target.url_guide_8 = res.getString(R.string.url_guide_8);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // Fails fast if unbind is called twice, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the toolbar field is cleared; the url_guide_N strings stay set on the activity.
    target.toolbar = null;

    // Listeners are detached before the references are dropped, so a view that outlives the
    // binding no longer calls into the activity.
    guide1View.setOnClickListener(null);
    guide1View = null;
    guide2View.setOnClickListener(null);
    guide2View = null;
    guide3View.setOnClickListener(null);
    guide3View = null;
    guide4View.setOnClickListener(null);
    guide4View = null;
    guide5View.setOnClickListener(null);
    guide5View = null;
    guide6View.setOnClickListener(null);
    guide6View = null;
    guide7View.setOnClickListener(null);
    guide7View = null;
    guide8View.setOnClickListener(null);
    guide8View = null;
  }
}
