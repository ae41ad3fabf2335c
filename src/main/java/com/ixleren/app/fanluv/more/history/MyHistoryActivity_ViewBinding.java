/*
 * Wires MyHistoryActivity's views, click handlers and filter label strings from its layout into
 * the activity's fields, and later releases them. The one-argument constructor passes the window's
 * decor view to the two-argument one, which does all the lookups, so binding must happen after the
 * activity's content view is set or the required lookups throw. The six filter buttons are also
 * kept in private fields so that unbind can detach their click listeners. Unbind nulls every view
 * field on the activity and may be called only once.
 */
package com.ixleren.app.fanluv.more.history;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class MyHistoryActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private MyHistoryActivity target;

  /**
   * Own references to the six filter buttons, needed because unbind nulls the activity's button
   * fields before it detaches their click listeners.
   */
  private View spaceAllButtonView;
  private View spaceRoomButtonView;
  private View spaceHouseButtonView;
  private View objectAllButtonView;
  private View objectContentButtonView;
  private View objectCommentButtonView;

  @UiThread
  public MyHistoryActivity_ViewBinding(MyHistoryActivity target) {
    // The decor view is the window's root, so any id anywhere in the activity's window can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHistoryActivity_ViewBinding(final MyHistoryActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or the view has a
    // different type, so a layout change shows up at bind time rather than as a null field later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.refreshLayoutBottom = Utils.findRequiredViewAsType(source, R.id.refreshLayoutBottom, "field 'refreshLayoutBottom'", SwipeRefreshLayoutBottom.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", FrameLayout.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", FrameLayout.class);
    target.filterSelectLayout = Utils.findRequiredViewAsType(source, R.id.filterSelectLayout, "field 'filterSelectLayout'", LinearLayout.class);
    target.filterMaskLayout = Utils.findRequiredViewAsType(source, R.id.filterMaskLayout, "field 'filterMaskLayout'", FrameLayout.class);
    target.filterText = Utils.findRequiredViewAsType(source, R.id.filterText, "field 'filterText'", TextView.class);
    target.filterCommentText = Utils.findRequiredViewAsType(source, R.id.filterCommentText, "field 'filterCommentText'", TextView.class);
    // The message names both the field and the click method, since one missing view breaks both.
    // The view is found first as a plain View and then cast, so the same reference can be kept and
    // given the listener.
    View view = Utils.findRequiredView(source, R.id.spaceAllButton, "field 'spaceAllButton' and method 'onClick_SpaceFilterButton'");
    target.spaceAllButton = Utils.castView(view, R.id.spaceAllButton, "field 'spaceAllButton'", FrameLayout.class);
    spaceAllButtonView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current frame has passed,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_SpaceFilterButton(p0);
      }
    });
    target.spaceAllText = Utils.findRequiredViewAsType(source, R.id.spaceAllText, "field 'spaceAllText'", TextView.class);
    // All three space buttons route to onClick_SpaceFilterButton, which receives the clicked view
    // and has to tell the buttons apart by it, so a new space button needs matching handling
    // there.
    view = Utils.findRequiredView(source, R.id.spaceRoomButton, "field 'spaceRoomButton' and method 'onClick_SpaceFilterButton'");
    target.spaceRoomButton = Utils.castView(view, R.id.spaceRoomButton, "field 'spaceRoomButton'", FrameLayout.class);
    spaceRoomButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_SpaceFilterButton(p0);
      }
    });
    target.spaceRoomText = Utils.findRequiredViewAsType(source, R.id.spaceRoomText, "field 'spaceRoomText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.spaceHouseButton, "field 'spaceHouseButton' and method 'onClick_SpaceFilterButton'");
    target.spaceHouseButton = Utils.castView(view, R.id.spaceHouseButton, "field 'spaceHouseButton'", FrameLayout.class);
    spaceHouseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_SpaceFilterButton(p0);
      }
    });
    target.spaceHouseText = Utils.findRequiredViewAsType(source, R.id.spaceHouseText, "field 'spaceHouseText'", TextView.class);
    // The three object buttons likewise share onClick_ObjectFilterButton, separate from the space
    // handler.
    view = Utils.findRequiredView(source, R.id.objectAllButton, "field 'objectAllButton' and method 'onClick_ObjectFilterButton'");
    target.objectAllButton = Utils.castView(view, R.id.objectAllButton, "field 'objectAllButton'", FrameLayout.class);
    objectAllButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_ObjectFilterButton(p0);
      }
    });
    target.objectAllText = Utils.findRequiredViewAsType(source, R.id.objectAllText, "field 'objectAllText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.objectContentButton, "field 'objectContentButton' and method 'onClick_ObjectFilterButton'");
    target.objectContentButton = Utils.castView(view, R.id.objectContentButton, "field 'objectContentButton'", FrameLayout.class);
    objectContentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_ObjectFilterButton(p0);
      }
    });
    target.objectContentText = Utils.findRequiredViewAsType(source, R.id.objectContentText, "field 'objectContentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.objectCommentButton, "field 'objectCommentButton' and method 'onClick_ObjectFilterButton'");
    target.objectCommentButton = Utils.castView(view, R.id.objectCommentButton, "field 'objectCommentButton'", FrameLayout.class);
    objectCommentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_ObjectFilterButton(p0);
      }
    });
    target.objectCommentText = Utils.findRequiredViewAsType(source, R.id.objectCommentText, "field 'objectCommentText'", TextView.class);

    // Labels are read once, from the source view's context at bind time, so they reflect that
    // configuration; a later configuration change without rebinding keeps the old text.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.label_filter_none = res.getString(R.string.label_filter_none);
    target.label_filter_house = res.getString(R.string.label_filter_house);
    target.label_filter_room = res.getString(R.string.label_filter_room);
    target.label_filter_all = res.getString(R.string.label_filter_all);
    target.label_filter_house_board = res.getString(R.string.label_filter_house_board);
    target.label_filter_house_comment = res.getString(R.string.label_filter_house_comment);
    target.label_filter_room_letter = res.getString(R.string.label_filter_room_letter);
    target.label_filter_room_comment = res.getString(R.string.label_filter_room_comment);
    target.label_filter_object = res.getString(R.string.label_filter_object);
    target.label_filter_comment = res.getString(R.string.label_filter_comment);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling the target first makes a second call fail fast with
    // IllegalStateException instead of nulling fields again.
    MyHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the label string fields stay set.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.refreshLayoutBottom = null;
    target.emptyLayout = null;
    target.filterLayout = null;
    target.filterSelectLayout = null;
    target.filterMaskLayout = null;
    target.filterText = null;
    target.filterCommentText = null;
    target.spaceAllButton = null;
    target.spaceAllText = null;
    target.spaceRoomButton = null;
    target.spaceRoomText = null;
    target.spaceHouseButton = null;
    target.spaceHouseText = null;
    target.objectAllButton = null;
    target.objectAllText = null;
    target.objectContentButton = null;
    target.objectContentText = null;
    target.objectCommentButton = null;
    target.objectCommentText = null;

    // Listeners are detached through the saved views because the activity's button fields are
    // already null; each anonymous listener holds the activity, so leaving it attached would keep
    // the activity reachable from the view.
    spaceAllButtonView.setOnClickListener(null);
    spaceAllButtonView = null;
    spaceRoomButtonView.setOnClickListener(null);
    spaceRoomButtonView = null;
    spaceHouseButtonView.setOnClickListener(null);
    spaceHouseButtonView = null;
    objectAllButtonView.setOnClickListener(null);
    objectAllButtonView = null;
    objectContentButtonView.setOnClickListener(null);
    objectContentButtonView = null;
    objectCommentButtonView.setOnClickListener(null);
    objectCommentButtonView = null;
  }
}
