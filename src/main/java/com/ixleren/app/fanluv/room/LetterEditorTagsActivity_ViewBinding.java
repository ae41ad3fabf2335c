/*
 * Connects LetterEditorTagsActivity's annotated fields and handlers to the views under a root
 * view, and undoes that connection in unbind. The constructor finds each required view by id,
 * casts it into the activity's fields, and attaches a text watcher and two click listeners that
 * call the activity's handler methods. It also loads three guide strings from resources. The raw
 * views and the watcher are kept in fields so unbind can detach them, clear the activity's fields,
 * and refuse a second call.
 */
package com.ixleren.app.fanluv.room;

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

public class LetterEditorTagsActivity_ViewBinding implements Unbinder {
  private LetterEditorTagsActivity target;

  private View tagEditTextView;
  private TextWatcher tagEditTextWatcher;
  private View addButtonView;
  private View doneButtonView;

  @UiThread
  public LetterEditorTagsActivity_ViewBinding(LetterEditorTagsActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LetterEditorTagsActivity_ViewBinding(final LetterEditorTagsActivity target,
                                              View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.tagEditText, "field 'tagEditText' and method 'onTextChanged_Tag'");
    target.tagEditText = Utils.castView(view, R.id.tagEditText, "field 'tagEditText'", EditText.class);
    // Kept so unbind can remove the exact watcher instance added below.
    tagEditTextView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks do nothing.
    tagEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged_Tag(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tagEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.addButton, "field 'addButton' and method 'onClick_Add'");
    target.addButton = Utils.castView(view, R.id.addButton, "field 'addButton'", TextView.class);
    addButtonView = view;
    // ButterKnife's debouncing listener drops a repeat click delivered before the first one has
    // been handled, so a double tap calls onClick_Add once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Add(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'onClick_Done'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", TextView.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Done(p0);
      }
    });

    // Strings come from the source view's context, which for the activity constructor is the
    // activity's own resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.message_guide_tag = res.getString(R.string.message_guide_tag);
    target.message_guide_tag_max = res.getString(R.string.message_guide_tag_max);
    target.message_guide_tag_duplicated = res.getString(R.string.message_guide_tag_duplicated);
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterEditorTagsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tagLayout = null;
    target.tagEditText = null;
    target.addButton = null;
    target.doneButton = null;

    ((TextView) tagEditTextView).removeTextChangedListener(tagEditTextWatcher);
    tagEditTextWatcher = null;
    tagEditTextView = null;
    // Setting the click listeners to null drops the anonymous listeners, which hold a reference to
    // the activity.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
