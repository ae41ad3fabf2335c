/*
 * Connects a HouseActivity to its layout. The constructor looks up every required view, checks its
 * type and assigns it to the activity's field. Click handlers are attached for the heart,
 * enter-house, board-type drop-down and info views, and one string resource is copied in. The
 * views that receive clicks are also kept here, so unbind() can remove their listeners. unbind()
 * may run once. It nulls the activity's view fields and detaches the listeners.
 */
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class HouseActivity_ViewBinding implements Unbinder {
  private HouseActivity target;

  /**
   * The four clicked views, kept only for removing their listeners in unbind().
   */
  private View view2131690138;
  private View view2131690139;
  private View view2131690134;
  private View view2131690137;

  /**
   * Searches from the activity window's decor view. It has to run after the content view is set,
   * or the required lookups fail.
   */
  @UiThread
  public HouseActivity_ViewBinding(HouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseActivity_ViewBinding(final HouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or if the view is not of the given class.
    // The description string names the field in the error.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.mainImage, "field 'mainImage'", ImageView.class);
    target.cToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'cToolbar'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // giveHeart is bound both as a field and as a click target. Its taps pass through a debouncing
    // listener to onClick_GiveHeart.
    view = Utils.findRequiredView(source, R.id.giveHeart, "field 'giveHeart' and method 'onClick_GiveHeart'");
    target.giveHeart = view;
    view2131690138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_GiveHeart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterHouse, "field 'enterHouse' and method 'onClick_EnterHouse'");
    target.enterHouse = view;
    view2131690139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_EnterHouse(p0);
      }
    });
    // lockLayout is looked up without a type check because the field is a plain View.
    target.lockLayout = Utils.findRequiredView(source, R.id.lockLayout, "field 'lockLayout'");
    target.boardTypeLayout = Utils.findRequiredViewAsType(source, R.id.boardTypeLayout, "field 'boardTypeLayout'", FrameLayout.class);
    target.boardTypeName = Utils.findRequiredViewAsType(source, R.id.boardTypeName, "field 'boardTypeName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // refreshLayoutBottom has its own type, so the layout must declare that exact view class for
    // the cast to pass.
    target.refreshLayoutBottom = Utils.findRequiredViewAsType(source, R.id.refreshLayoutBottom, "field 'refreshLayoutBottom'", SwipeRefreshLayoutBottom.class);
    target.navMenuLayout = Utils.findRequiredViewAsType(source, R.id.navMenuLayout, "field 'navMenuLayout'", LinearLayout.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.heartCount = Utils.findRequiredViewAsType(source, R.id.heartCount, "field 'heartCount'", TextView.class);
    target.needHeart = Utils.findRequiredViewAsType(source, R.id.needHeart, "field 'needHeart'", TextView.class);
    target.enterHouseText = Utils.findRequiredViewAsType(source, R.id.enterHouseText, "field 'enterHouseText'", TextView.class);
    target.needHeartIcon = Utils.findRequiredViewAsType(source, R.id.needHeartIcon, "field 'needHeartIcon'", ImageView.class);
    // The board-type drop-down is bound only for its click. No activity field holds it, and the
    // reference is kept here just for unbind().
    view = Utils.findRequiredView(source, R.id.boardTypeDropDown, "method 'onClick_BoardType'");
    view2131690134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_BoardType(p0);
      }
    });
    // The info button is likewise bound only for clicks, to onClick_Info.
    view = Utils.findRequiredView(source, R.id.infoButton, "method 'onClick_Info'");
    view2131690137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Info(p0);
      }
    });

    // The label is read from the source view's context resources, so it follows that context's
    // configuration, such as its locale. It is resolved once, at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.str_label_free_enter = res.getString(R.string.label_free_enter);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are reset; str_label_free_enter keeps its value.
    target.fab = null;
    target.drawerLayout = null;
    target.mainImage = null;
    target.cToolbar = null;
    target.toolbar = null;
    target.giveHeart = null;
    target.enterHouse = null;
    target.lockLayout = null;
    target.boardTypeLayout = null;
    target.boardTypeName = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.refreshLayoutBottom = null;
    target.navMenuLayout = null;
    target.rank = null;
    target.heartCount = null;
    target.needHeart = null;
    target.enterHouseText = null;
    target.needHeartIcon = null;

    // Detaching each listener releases the handlers, which capture the activity, before the
    // references are dropped.
    view2131690138.setOnClickListener(null);
    view2131690138 = null;
    view2131690139.setOnClickListener(null);
    view2131690139 = null;
    view2131690134.setOnClickListener(null);
    view2131690134 = null;
    view2131690137.setOnClickListener(null);
    view2131690137 = null;
  }
}
