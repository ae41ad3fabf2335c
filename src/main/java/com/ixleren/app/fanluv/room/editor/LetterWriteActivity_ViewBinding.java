/*
 * Connects LetterWriteActivity's annotated fields and handlers to its views. The constructor looks
 * up each view by id in the source view, which defaults to the window's decor view, assigns the
 * fields, attaches a TextWatcher forwarding onTextChanged to onTextChanged_ContentText, and adds
 * click listeners forwarding done, photo, tag and save-list clicks. It keeps its own reference to
 * each view it listens on, so unbind can detach those listeners and clear the fields; unbind works
 * only once.
 */
package com.ixleren.app.fanluv.room.editor;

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

public class LetterWriteActivity_ViewBinding implements Unbinder {
  private LetterWriteActivity target;

  private View contentEditTextView;
  private TextWatcher contentEditTextWatcher;
  private View doneButtonView;
  private View photoButtonView;
  private View tagButtonView;
  private View saveListButtonView;

  @UiThread
  public LetterWriteActivity_ViewBinding(LetterWriteActivity target) {
    // Views are looked up in the decor view, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LetterWriteActivity_ViewBinding(final LetterWriteActivity target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw when the id is missing, and the description string names the
    // field or method that needed it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.contentEditText, "field 'contentEditText' and method 'onTextChanged_ContentText'");
    target.contentEditText = Utils.castView(view, R.id.contentEditText, "field 'contentEditText'", EditText.class);
    contentEditTextView = view;
    // Only onTextChanged is forwarded; the other two callbacks do nothing.
    contentEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged_ContentText(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(contentEditTextWatcher);
    target.saveCount = Utils.findRequiredViewAsType(source, R.id.saveCount, "field 'saveCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'onClick_Done'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", TextView.class);
    doneButtonView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Done(p0);
      }
    });
    // The photo, tag and save-list buttons have no activity field; the references kept here are
    // what unbind uses to detach their listeners.
    view = Utils.findRequiredView(source, R.id.photoButton, "method 'onClick_Photo'");
    photoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Photo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tagButton, "method 'onClick_Tag'");
    tagButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_Tag(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveListButton, "method 'onClick_SaveList'");
    saveListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_SaveList(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterWriteActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.contentEditText = null;
    target.saveCount = null;
    target.doneButton = null;

    ((TextView) contentEditTextView).removeTextChangedListener(contentEditTextWatcher);
    contentEditTextWatcher = null;
    contentEditTextView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    photoButtonView.setOnClickListener(null);
    photoButtonView = null;
    tagButtonView.setOnClickListener(null);
    tagButtonView = null;
    saveListButtonView.setOnClickListener(null);
    saveListButtonView = null;
  }
}
