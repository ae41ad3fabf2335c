/*
 * Binds MyHistoryListContentItemView's five views and five HTML subject templates from a row
 * layout, and clears the views on unbind. Each lookup throws if its id is missing or has the wrong
 * type, so the row layout must contain all five views, including the thumbnail views that some
 * rows hide. The templates are read once from the row view's context.
 */
package com.ixleren.app.fanluv.more.history;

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

public class MyHistoryListContentItemView_ViewBinding implements Unbinder {
  private MyHistoryListContentItemView target;

  @UiThread
  public MyHistoryListContentItemView_ViewBinding(MyHistoryListContentItemView target, View source) {
    this.target = target;

    target.thumbLayout = Utils.findRequiredViewAsType(source, R.id.thumbLayout, "field 'thumbLayout'", FrameLayout.class);
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumbImage, "field 'thumbImage'", ImageView.class);
    target.markGif = Utils.findRequiredViewAsType(source, R.id.markGif, "field 'markGif'", ImageView.class);
    target.subjectText = Utils.findRequiredViewAsType(source, R.id.subjectText, "field 'subjectText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);

    // Templates come from the row's resources, so they follow the configuration in effect when the
    // row was bound.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.html_room_1 = res.getString(R.string.html_room_1);
    target.html_room_2 = res.getString(R.string.html_room_2);
    target.html_room_3 = res.getString(R.string.html_room_3);
    target.html_house_1 = res.getString(R.string.html_house_1);
    target.html_house_2 = res.getString(R.string.html_house_2);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the target first makes a second unbind throw IllegalStateException; the template
    // strings are left in place.
    MyHistoryListContentItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbLayout = null;
    target.thumbImage = null;
    target.markGif = null;
    target.subjectText = null;
    target.contentText = null;
  }
}
