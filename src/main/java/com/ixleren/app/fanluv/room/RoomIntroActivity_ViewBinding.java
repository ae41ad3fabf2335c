/*
 * Connects RoomIntroActivity's text1 view, the clicks of its two buttons and its intro string
 * through Butter Knife, and undoes this on unbind. The constructor finds text1, moreButton and
 * doneButton under the given root view. It routes debounced clicks to onClick_More and
 * onClick_Done, and loads text_room_intro1 into the field text_room_intro. The activity has no
 * fields for the buttons, so their views are held only here, so that unbind can detach their
 * listeners.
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

public class RoomIntroActivity_ViewBinding implements Unbinder {
  private RoomIntroActivity target;

  private View moreButtonView;

  private View doneButtonView;

  @UiThread
  public RoomIntroActivity_ViewBinding(RoomIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomIntroActivity_ViewBinding(final RoomIntroActivity target, View source) {
    this.target = target;

    View view;
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TypeWriter.class);
    // findRequiredView throws if the id is missing from the layout, and the description names the
    // method so the error points to it.
    view = Utils.findRequiredView(source, R.id.moreButton, "method 'onClick_More'");
    moreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_More(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doneButton, "method 'onClick_Done'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Done(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.text_room_intro = res.getString(R.string.text_room_intro1);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomIntroActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind fails at the check
    // above instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;

    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
