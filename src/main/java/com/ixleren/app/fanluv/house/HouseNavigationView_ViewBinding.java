/*
 * Connects HouseNavigationView to its layout for ButterKnife: ButterKnife.bind(target, view)
 * constructs this class. The constructor finds each required view by id, stores it in the target's
 * field, installs click listeners that call the target's handler methods, and loads the four
 * string resources. unbind reverses the view part by nulling those fields and removing every
 * listener installed here. Each listener is a DebouncingOnClickListener, which drops a further
 * click on any debounced view until the re-enable it posts to the main thread has run, so rapid
 * taps reach the handlers only once.
 */
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class HouseNavigationView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings are already cleared.
   */
  private HouseNavigationView target;

  /**
   * References kept only so unbind can detach their listeners. They include the rows bound only to
   * onClick, which have no field on the target.
   */
  private View navSpecialUserLayout1View;
  private View navSpecialUserLayout2View;
  private View addBoardText1View;
  private View addBoardText2View;
  private View editBoardText1View;
  private View editBoardText2View;
  private View houseManageButtonView;
  private View navAllLayoutView;
  private View navNewsLayoutView;
  private View navFreeLayoutView;
  private View navQnaLayoutView;
  private View navPhotoLayoutView;
  private View navVideoLayoutView;
  private View navDateLayoutView;
  private View navSpecialStaffLayout1View;
  private View navSpecialStaffLayout2View;
  private View navStaffLayoutView;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong type throws
   * IllegalStateException, with the quoted field and method description in its message, so a
   * layout lacking any of these views fails at bind time.
   */
  @UiThread
  public HouseNavigationView_ViewBinding(final HouseNavigationView target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a click listener.
    View view;
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.userLayout, "field 'userLayout'", LinearLayout.class);
    target.staffLayout = Utils.findRequiredViewAsType(source, R.id.staffLayout, "field 'staffLayout'", LinearLayout.class);
    // Found first and cast afterwards, because the same view is both stored in a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.navSpecialUserLayout1, "field 'navSpecialUserLayout1' and method 'onClick'");
    target.navSpecialUserLayout1 = Utils.castView(view, R.id.navSpecialUserLayout1, "field 'navSpecialUserLayout1'", LinearLayout.class);
    navSpecialUserLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row listener calls the same onClick, which tells the rows apart by comparing the
        // passed view with each MenuItem layout.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navSpecialUserLayout2, "field 'navSpecialUserLayout2' and method 'onClick'");
    target.navSpecialUserLayout2 = Utils.castView(view, R.id.navSpecialUserLayout2, "field 'navSpecialUserLayout2'", LinearLayout.class);
    navSpecialUserLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Label fields only: they get no listener, so unbind nulls them without detaching anything.
    target.navSpecialUserText1 = Utils.findRequiredViewAsType(source, R.id.navSpecialUserText1, "field 'navSpecialUserText1'", TextView.class);
    target.navSpecialUserText2 = Utils.findRequiredViewAsType(source, R.id.navSpecialUserText2, "field 'navSpecialUserText2'", TextView.class);
    target.specialBoard1 = Utils.findRequiredViewAsType(source, R.id.specialBoard1, "field 'specialBoard1'", TextView.class);
    target.specialBoard2 = Utils.findRequiredViewAsType(source, R.id.specialBoard2, "field 'specialBoard2'", TextView.class);
    // The add and edit links each call their own handler, which fixes the board type at 7 or 8.
    view = Utils.findRequiredView(source, R.id.addBoardText1, "field 'addBoardText1' and method 'onClick_AddBoardText1'");
    target.addBoardText1 = Utils.castView(view, R.id.addBoardText1, "field 'addBoardText1'", TextView.class);
    addBoardText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_AddBoardText1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addBoardText2, "field 'addBoardText2' and method 'onClick_AddBoardText2'");
    target.addBoardText2 = Utils.castView(view, R.id.addBoardText2, "field 'addBoardText2'", TextView.class);
    addBoardText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_AddBoardText2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editBoardText1, "field 'editBoardText1' and method 'onClick_EditBoardText1'");
    target.editBoardText1 = Utils.castView(view, R.id.editBoardText1, "field 'editBoardText1'", TextView.class);
    editBoardText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_EditBoardText1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editBoardText2, "field 'editBoardText2' and method 'onClick_EditBoardText2'");
    target.editBoardText2 = Utils.castView(view, R.id.editBoardText2, "field 'editBoardText2'", TextView.class);
    editBoardText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_EditBoardText2(p0);
      }
    });
    // Routes to onClick_HouseManage, which calls the listener and closes the drawer.
    view = Utils.findRequiredView(source, R.id.houseManageButton, "field 'houseManageButton' and method 'onClick_HouseManage'");
    target.houseManageButton = Utils.castView(view, R.id.houseManageButton, "field 'houseManageButton'", FrameLayout.class);
    houseManageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_HouseManage(p0);
      }
    });
    // Bound only to onClick with no target field; HouseNavigationView's MenuItem entries find
    // these rows separately through findViewById.
    view = Utils.findRequiredView(source, R.id.navAllLayout, "method 'onClick'");
    navAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navNewsLayout, "method 'onClick'");
    navNewsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navFreeLayout, "method 'onClick'");
    navFreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navQnaLayout, "method 'onClick'");
    navQnaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navPhotoLayout, "method 'onClick'");
    navPhotoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navVideoLayout, "method 'onClick'");
    navVideoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navDateLayout, "method 'onClick'");
    navDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navSpecialStaffLayout1, "method 'onClick'");
    navSpecialStaffLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navSpecialStaffLayout2, "method 'onClick'");
    navSpecialStaffLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navStaffLayout, "method 'onClick'");
    navStaffLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Strings are resolved from the source view's context. They are set once here and are not
    // cleared by unbind.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.label_add_special_board1 = res.getString(R.string.label_add_special_board1);
    target.label_add_special_board2 = res.getString(R.string.label_add_special_board2);
    target.message_special_board_name = res.getString(R.string.message_special_board_name);
    target.message_input_board_name = res.getString(R.string.message_input_board_name);
  }

  /**
   * A second call throws IllegalStateException. The target reference is cleared before the fields
   * so that any later call fails the same way.
   */
  @Override
  @CallSuper
  public void unbind() {
    HouseNavigationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled. The target's MenuItem list and string fields keep their
    // values.
    target.userLayout = null;
    target.staffLayout = null;
    target.navSpecialUserLayout1 = null;
    target.navSpecialUserLayout2 = null;
    target.navSpecialUserText1 = null;
    target.navSpecialUserText2 = null;
    target.specialBoard1 = null;
    target.specialBoard2 = null;
    target.addBoardText1 = null;
    target.addBoardText2 = null;
    target.editBoardText1 = null;
    target.editBoardText2 = null;
    target.houseManageButton = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // into the target after unbinding.
    navSpecialUserLayout1View.setOnClickListener(null);
    navSpecialUserLayout1View = null;
    navSpecialUserLayout2View.setOnClickListener(null);
    navSpecialUserLayout2View = null;
    addBoardText1View.setOnClickListener(null);
    addBoardText1View = null;
    addBoardText2View.setOnClickListener(null);
    addBoardText2View = null;
    editBoardText1View.setOnClickListener(null);
    editBoardText1View = null;
    editBoardText2View.setOnClickListener(null);
    editBoardText2View = null;
    houseManageButtonView.setOnClickListener(null);
    houseManageButtonView = null;
    navAllLayoutView.setOnClickListener(null);
    navAllLayoutView = null;
    navNewsLayoutView.setOnClickListener(null);
    navNewsLayoutView = null;
    navFreeLayoutView.setOnClickListener(null);
    navFreeLayoutView = null;
    navQnaLayoutView.setOnClickListener(null);
    navQnaLayoutView = null;
    navPhotoLayoutView.setOnClickListener(null);
    navPhotoLayoutView = null;
    navVideoLayoutView.setOnClickListener(null);
    navVideoLayoutView = null;
    navDateLayoutView.setOnClickListener(null);
    navDateLayoutView = null;
    navSpecialStaffLayout1View.setOnClickListener(null);
    navSpecialStaffLayout1View = null;
    navSpecialStaffLayout2View.setOnClickListener(null);
    navSpecialStaffLayout2View = null;
    navStaffLayoutView.setOnClickListener(null);
    navStaffLayoutView = null;
  }
}
