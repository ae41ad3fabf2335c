/*
 * Extends the base editor binding, which is built first through super, and then loads the four
 * string resources that LetterEditorActivity declares with @BindString, reading them from the
 * source view's context. The one-argument constructor uses the window's decor view as the source.
 * No unbind override is present, so these string fields are left set.
 */
package com.ixleren.app.fanluv.room;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import com.ixleren.app.fanluv.R;

public class LetterEditorActivity_ViewBinding extends LetterEditorBaseActivity_ViewBinding {

  @UiThread
  public LetterEditorActivity_ViewBinding(LetterEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LetterEditorActivity_ViewBinding(LetterEditorActivity target, View source) {
    super(target, source);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.format_write_fanletter = res.getString(R.string.format_write_fanletter);
    target.message_max_save_count = res.getString(R.string.message_max_save_count);
    target.message_input_content = res.getString(R.string.message_input_content);
    target.message_guide_photo_max = res.getString(R.string.message_guide_photo_max);
  }

}
