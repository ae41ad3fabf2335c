// Generated code from Butter Knife. Do not modify!
package com.ixleren.app.fanluv.feed;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixleren.app.fanluv.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FeedBestLetterFragment's two refresh layouts and its list, and fills two messages from
 * string resources.
 */
public class FeedBestLetterFragment_ViewBinding implements Unbinder {
  private FeedBestLetterFragment target;

  @UiThread
  public FeedBestLetterFragment_ViewBinding(FeedBestLetterFragment target, View source) {
    this.target = target;

    // The top and bottom refresh layouts are looked up separately; each missing id or wrong type
    // throws IllegalStateException.
    target.refreshLayoutBottom = Utils.findRequiredViewAsType(source, R.id.refreshLayoutBottom, "field 'refreshLayoutBottom'", SwipeRefreshLayoutBottom.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.message_like_complete = res.getString(R.string.message_like_complete);
    // The field name and the resource name differ: message_cannot_like gets
    // message_unable_like_letter.
    target.message_cannot_like = res.getString(R.string.message_unable_like_letter);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBestLetterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the fragment's view fields are null, so code that touches them after unbind gets
    // a NullPointerException.
    this.target = null;

    target.refreshLayoutBottom = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
