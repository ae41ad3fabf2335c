/*
 * Fills BoardTypeDialog's title and button label fields from string resources, and show() then
 * reads those fields. The View constructor only takes the view's Context. unbind has nothing to
 * clear because only strings are bound.
 */
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.ixleren.app.fanluv.R;

public class BoardTypeDialog_ViewBinding implements Unbinder {
  @UiThread
  @Deprecated
  public BoardTypeDialog_ViewBinding(BoardTypeDialog target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public BoardTypeDialog_ViewBinding(BoardTypeDialog target, Context context) {
    Resources res = context.getResources();
    target.title_move_board = res.getString(R.string.title_move_board);
    target.label_ok = res.getString(R.string.label_ok);
    target.label_cancel = res.getString(R.string.label_cancel);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
