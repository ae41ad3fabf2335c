/*
 * Connects LetterMissionActivity to its layout. The constructors look up five mission views, five
 * ImageView buttons, five FrameLayout gauges and five TextViews by id, and store them in the
 * activity's fields together with one string resource. The one-argument constructor searches the
 * activity window's decor view, so it only works once the content view has been set. unbind()
 * nulls the view fields and drops the activity reference; it may run once only, since a second
 * call throws.
 */
package com.ixleren.app.fanluv.room;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class LetterMissionActivity_ViewBinding implements Unbinder {
  private LetterMissionActivity target;

  @UiThread
  public LetterMissionActivity_ViewBinding(LetterMissionActivity target) {
    // Delegates with the window's decor view as the search root; that view contains the whole
    // layout set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LetterMissionActivity_ViewBinding(LetterMissionActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent under source.
    // The typed variants also throw when the view is not of the given class, so a layout change
    // shows up here rather than as a later null.
    target.mission1 = Utils.findRequiredView(source, R.id.mission1, "field 'mission1'");
    target.mission2 = Utils.findRequiredView(source, R.id.mission2, "field 'mission2'");
    target.mission3 = Utils.findRequiredView(source, R.id.mission3, "field 'mission3'");
    target.mission4 = Utils.findRequiredView(source, R.id.mission4, "field 'mission4'");
    target.mission5 = Utils.findRequiredView(source, R.id.mission5, "field 'mission5'");
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", ImageView.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", ImageView.class);
    target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", ImageView.class);
    target.button4 = Utils.findRequiredViewAsType(source, R.id.button4, "field 'button4'", ImageView.class);
    target.button5 = Utils.findRequiredViewAsType(source, R.id.button5, "field 'button5'", ImageView.class);
    target.guage1 = Utils.findRequiredViewAsType(source, R.id.guage1, "field 'guage1'", FrameLayout.class);
    target.guage2 = Utils.findRequiredViewAsType(source, R.id.guage2, "field 'guage2'", FrameLayout.class);
    target.guage3 = Utils.findRequiredViewAsType(source, R.id.guage3, "field 'guage3'", FrameLayout.class);
    target.guage4 = Utils.findRequiredViewAsType(source, R.id.guage4, "field 'guage4'", FrameLayout.class);
    target.guage5 = Utils.findRequiredViewAsType(source, R.id.guage5, "field 'guage5'", FrameLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is read through the source view's context, so it follows that context's current
    // configuration.
    target.message_mission_complete = res.getString(R.string.message_mission_complete);
  }

  @CallSuper
  @Override
  public void unbind() {
    LetterMissionActivity target = this.target;
    // target is cleared just below, so a repeated unbind() finds null here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; message_mission_complete keeps its value on the activity.
    target.mission1 = null;
    target.mission2 = null;
    target.mission3 = null;
    target.mission4 = null;
    target.mission5 = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.button4 = null;
    target.button5 = null;
    target.guage1 = null;
    target.guage2 = null;
    target.guage3 = null;
    target.guage4 = null;
    target.guage5 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
  }
}
