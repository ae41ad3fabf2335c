/*
 * Connects EditorWriteActivity's fields and handlers to views under a root view, using
 * ButterKnife's helper classes. The constructor stores four views on the activity and forwards
 * text changes of contentEditText to onTextChanged_ContentText. It also attaches debounced click
 * listeners for done, save-list, photo, link and tag, each calling the matching activity method.
 * References to every view given a listener are kept so unbind can remove the watcher and clear
 * the click listeners. unbind works once; a later call throws IllegalStateException.
 */
package com.ixleren.app.fanluv.editor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class EditorWriteActivity_ViewBinding implements Unbinder {
  private EditorWriteActivity target;

  private View view2131689783;
  private TextWatcher view2131689783TextWatcher;
  private View view2131689742;
  private View view2131690097;
  private View view2131690094;
  private View view2131690095;
  private View view2131690096;

  @UiThread
  public EditorWriteActivity_ViewBinding(EditorWriteActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorWriteActivity_ViewBinding(final EditorWriteActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the method because this view supplies both; the
    // required lookup fails rather than returning null.
    view = Utils.findRequiredView(source, R.id.contentEditText, "field 'contentEditText' and method 'onTextChanged_ContentText'");
    target.contentEditText = Utils.castView(view, R.id.contentEditText, "field 'contentEditText'", EditText.class);
    view2131689783 = view;
    // Only onTextChanged forwards, so onTextChanged_ContentText, and with it the Done state, runs
    // on each edit.
    view2131689783TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged_ContentText(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131689783TextWatcher);
    // saveCount has no listener, so only the activity field is set and no separate reference is
    // kept.
    target.saveCount = Utils.findRequiredViewAsType(source, R.id.saveCount, "field 'saveCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'onClick_Done'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", TextView.class);
    view2131689742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Done(p0);
      }
    });
    // The four buttons from here on exist only for click handling. They get no activity field,
    // only a reference kept here for unbind.
    view = Utils.findRequiredView(source, R.id.saveListButton, "method 'onClick_SaveList'");
    view2131690097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_SaveList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photoButton, "method 'onClick_Photo'");
    view2131690094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Photo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkButton, "method 'onClick_Link'");
    view2131690095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Link(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tagButton, "method 'onClick_Tag'");
    view2131690096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Tag(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorWriteActivity target = this.target;
    // Clearing target just below is what makes a repeated call hit this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.contentEditText = null;
    target.saveCount = null;
    target.doneButton = null;

    ((TextView) view2131689783).removeTextChangedListener(view2131689783TextWatcher);
    // The watcher is removed before the reference is dropped, so the EditText no longer calls the
    // activity after unbind.
    view2131689783TextWatcher = null;
    view2131689783 = null;
    view2131689742.setOnClickListener(null);
    view2131689742 = null;
    // Each click listener is set to null before its reference is dropped, so no button can call
    // the cleared activity.
    view2131690097.setOnClickListener(null);
    view2131690097 = null;
    view2131690094.setOnClickListener(null);
    view2131690094 = null;
    view2131690095.setOnClickListener(null);
    view2131690095 = null;
    view2131690096.setOnClickListener(null);
    view2131690096 = null;
  }
}
