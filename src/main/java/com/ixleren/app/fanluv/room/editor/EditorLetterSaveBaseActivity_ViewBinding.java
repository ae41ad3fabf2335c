/*
 * Connects the layout's views and string resources to the base activity's annotated fields, and
 * routes clicks on the edit, all and delete buttons to its handlers. The constructor looks up each
 * view under the given root and fails if one is missing or has the wrong type. It also keeps each
 * clickable view so that unbind can remove its listener. unbind clears the fields and listeners
 * and may run only once.
 */
package com.ixleren.app.fanluv.room.editor;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.CustomTextView;

public class EditorLetterSaveBaseActivity_ViewBinding implements Unbinder {
  private EditorLetterSaveBaseActivity target;

  private View editButtonView;
  private View allButtonView;
  private View deleteButtonView;

  @UiThread
  public EditorLetterSaveBaseActivity_ViewBinding(EditorLetterSaveBaseActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorLetterSaveBaseActivity_ViewBinding(final EditorLetterSaveBaseActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is kept in editButtonView as well as cast into the field, so unbind can remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.editButton, "field 'editButton' and method 'onClick_Edit'");
    target.editButton = Utils.castView(view, R.id.editButton, "field 'editButton'", CustomTextView.class);
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Edit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allButton, "field 'allButton' and method 'onClick_All'");
    target.allButton = Utils.castView(view, R.id.allButton, "field 'allButton'", CustomTextView.class);
    allButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_All(p0);
      }
    });
    target.selectedItemCount = Utils.findRequiredViewAsType(source, R.id.selectedItemCount, "field 'selectedItemCount'", TextView.class);
    target.saveToolbar = Utils.findRequiredViewAsType(source, R.id.saveToolbar, "field 'saveToolbar'", FrameLayout.class);
    // The delete button has a click handler but no field, so only its view reference is kept.
    view = Utils.findRequiredView(source, R.id.deleteButton, "method 'onClick_Delete'");
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Delete(p0);
      }
    });

    // String fields are filled from the resources of the root view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.label_select_all = res.getString(R.string.label_select_all);
    target.label_clear_all = res.getString(R.string.label_clear_all);
    target.label_complete = res.getString(R.string.label_complete);
    target.label_edit = res.getString(R.string.label_edit);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorLetterSaveBaseActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.editButton = null;
    target.allButton = null;
    target.selectedItemCount = null;
    target.saveToolbar = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    allButtonView.setOnClickListener(null);
    allButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
