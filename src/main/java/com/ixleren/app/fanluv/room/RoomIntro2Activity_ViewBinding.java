/*
 * Wires RoomIntro2Activity's text1 view, its done button's click and one string resource to the
 * activity through Butter Knife, and reverses that wiring on unbind. The constructor finds both
 * views under the given root view. It sends debounced clicks on doneButton to onClick_Done and
 * reads text_room_intro2 from the resources of the root view's context. unbind clears the view
 * fields and the listener, and can succeed only once per binding.
 */
package com.ixleren.app.fanluv.room;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.common.TypeWriter;
import com.ixleren.app.library.CustomButton;

public class RoomIntro2Activity_ViewBinding implements Unbinder {
  private RoomIntro2Activity target;

  private View doneButtonView;

  @UiThread
  public RoomIntro2Activity_ViewBinding(RoomIntro2Activity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomIntro2Activity_ViewBinding(final RoomIntro2Activity target, View source) {
    this.target = target;

    View view;
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TypeWriter.class);
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'onClick_Done'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", CustomButton.class);
    // The button is also kept here so that unbind can still detach its listener after the
    // activity's field has been cleared.
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Done(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.text_room_intro2 = res.getString(R.string.text_room_intro2);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomIntro2Activity target = this.target;
    // A second call finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.doneButton = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
