/*
 * Connects LetterEditorBaseActivity to its layout from a root view, and unbind undoes it. The
 * constructor fills the activity's view fields, finds the three clickable views and gives each a
 * listener that calls the matching activity method, then loads five strings from resources. unbind
 * nulls the view fields and removes those listeners.
 */
package com.ixleren.app.fanluv.room;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class LetterEditorBaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the binding was already released, so a second
   * unbind throws.
   */
  private LetterEditorBaseActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131690096;

  private View view2131690094;

  private View view2131690097;

  @UiThread
  public LetterEditorBaseActivity_ViewBinding(LetterEditorBaseActivity target) {
    // With no root given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LetterEditorBaseActivity_ViewBinding(final LetterEditorBaseActivity target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view has another type, and the text
    // names the field for that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tagButton, "field 'tagButton' and method 'onClick_TagButton'");
    target.tagButton = Utils.castView(view, R.id.tagButton, "field 'tagButton'", ImageView.class);
    view2131690096 = view;
    // The debouncing listener ignores repeat taps that come in too fast, then forwards to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_TagButton(p0);
      }
    });
    target.saveCountText = Utils.findRequiredViewAsType(source, R.id.saveCount, "field 'saveCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photoButton, "method 'onClick_PhotoButton'");
    view2131690094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_PhotoButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveListButton, "method 'onClick_SaveList'");
    view2131690097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_SaveList(p0);
      }
    });

    // String fields are read from the resources of the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.open_type_yes_after_best = res.getString(R.string.open_type_yes_after_best);
    target.open_type_no_after_best = res.getString(R.string.open_type_no_after_best);
    target.message_not_support_gif = res.getString(R.string.message_not_support_gif);
    target.message_not_found_file = res.getString(R.string.message_not_found_file);
    target.message_permission_agree = res.getString(R.string.message_permission_agree);
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterEditorBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
    target.tagButton = null;
    target.saveCountText = null;

    // Listeners are removed so these views no longer call into the released activity.
    view2131690096.setOnClickListener(null);
    view2131690096 = null;
    view2131690094.setOnClickListener(null);
    view2131690094 = null;
    view2131690097.setOnClickListener(null);
    view2131690097 = null;
  }
}
