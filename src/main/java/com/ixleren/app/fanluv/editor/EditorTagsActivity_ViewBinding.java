/*
 * Connects EditorTagsActivity's fields and handlers to views under a root view, using
 * ButterKnife's helper classes. The constructor looks up each required view and stores it on the
 * activity. It also attaches a text watcher that forwards to onTextChanged_Tag, adds debounced
 * click listeners that forward to onClick_Add and onClick_Done, and copies three string resources.
 * References to the views that get listeners are kept so unbind can detach them. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.ixleren.app.fanluv.editor;

import android.content.Context;
import android.content.res.Resources;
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

import com.google.android.flexbox.FlexboxLayout;
import com.ixleren.app.fanluv.R;

public class EditorTagsActivity_ViewBinding implements Unbinder {
  private EditorTagsActivity target;

  private View view2131690116;
  private TextWatcher view2131690116TextWatcher;
  private View view2131690110;
  private View view2131689742;

  @UiThread
  public EditorTagsActivity_ViewBinding(EditorTagsActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorTagsActivity_ViewBinding(final EditorTagsActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers fail when a view is absent or of the wrong type instead of leaving
    // a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", FlexboxLayout.class);
    // The description names both the field and the method because this one view supplies both.
    view = Utils.findRequiredView(source, R.id.tagEditText, "field 'tagEditText' and method 'onTextChanged_Tag'");
    target.tagEditText = Utils.castView(view, R.id.tagEditText, "field 'tagEditText'", EditText.class);
    view2131690116 = view;
    // Only onTextChanged forwards to the activity; the other two callbacks do nothing.
    view2131690116TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged_Tag(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131690116TextWatcher);
    view = Utils.findRequiredView(source, R.id.addButton, "field 'addButton' and method 'onClick_Add'");
    target.addButton = Utils.castView(view, R.id.addButton, "field 'addButton'", TextView.class);
    view2131690110 = view;
    // Clicks reach onClick_Add through doClick, and the debouncing listener drops clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Add(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'onClick_Done'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", TextView.class);
    view2131689742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Done(p0);
      }
    });

    // Strings are read from the root view's context, filling the activity's @BindString fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.message_guide_tag = res.getString(R.string.message_guide_tag);
    target.message_guide_tag_max = res.getString(R.string.message_guide_tag_max);
    target.message_guide_tag_duplicated = res.getString(R.string.message_guide_tag_duplicated);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorTagsActivity target = this.target;
    // Clearing target just below is what makes a repeated call hit this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tagLayout = null;
    target.tagEditText = null;
    target.addButton = null;
    target.doneButton = null;

    ((TextView) view2131690116).removeTextChangedListener(view2131690116TextWatcher);
    // The watcher is removed before the references are dropped, so the EditText stops calling into
    // the detached activity.
    view2131690116TextWatcher = null;
    view2131690116 = null;
    // Clearing each click listener stops the buttons from calling a target whose fields are now
    // null.
    view2131690110.setOnClickListener(null);
    view2131690110 = null;
    view2131689742.setOnClickListener(null);
    view2131689742 = null;
  }
}
