/*
 * Resolves BoardListItemView's eleven views and three label strings from a row view and clears
 * those views on unbind. Every lookup is required, so a layout without any of these ids fails at
 * bind time. The strings are fixed from the row's resources when the binding is made.
 */
package com.ixleren.app.fanluv.house;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;

public class BoardListItemView_ViewBinding implements Unbinder {
    private BoardListItemView target;

    @UiThread
    public BoardListItemView_ViewBinding(BoardListItemView target, View source) {
        this.target = target;

        target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumbImage, "field 'thumbImage'", ImageView.class);
        // thumbLayout is fetched as a plain View with no cast, since the item view only changes
        // its visibility.
        target.thumbLayout = Utils.findRequiredView(source, R.id.thumbLayout, "field 'thumbLayout'");
        target.subjectText = Utils.findRequiredViewAsType(source, R.id.subjectText, "field 'subjectText'", TextView.class);

        target.boardLayout = Utils.findRequiredViewAsType(source, R.id.boardLayout, "field 'boardLayout'", LinearLayout.class);
        target.markGif = Utils.findRequiredViewAsType(source, R.id.markGif, "field 'markGif'", ImageView.class);
        target.listLine = Utils.findRequiredViewAsType(source, R.id.listLine, "field 'listLine'", LinearLayout.class);
        target.boardName = Utils.findRequiredViewAsType(source, R.id.boardName, "field 'boardName'", TextView.class);

        target.taskInfo = Utils.findRequiredViewAsType(source, R.id.taskInfo, "field 'taskInfo'", LinearLayout.class);
        target.boardStat = Utils.findRequiredViewAsType(source, R.id.boardStat, "field 'boardStat'", LinearLayout.class);
        target.taskType = Utils.findRequiredViewAsType(source, R.id.taskType, "field 'taskType'", TextView.class);
        target.taskDt = Utils.findRequiredViewAsType(source, R.id.taskDt, "field 'taskDt'", TextView.class);
        target.staffNickname = Utils.findRequiredViewAsType(source, R.id.staffNickname, "field 'staffNickname'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.label_clear = res.getString(R.string.label_clear);
        // The label_delete field is filled from the label_delete_board resource, not from a
        // resource of the same name.
        target.label_delete = res.getString(R.string.label_delete_board);
        target.label_delete_and_drop = res.getString(R.string.label_delete_and_drop);
    }

    @Override
    @CallSuper
    public void unbind() {
        BoardListItemView target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are set to null; the three label strings stay on the target.
        target.thumbImage = null;
        target.thumbLayout = null;
        target.subjectText = null;
        target.boardLayout = null;
        target.markGif = null;
        target.listLine = null;
        target.boardName = null;

        target.taskInfo = null;
        target.boardStat = null;
        target.taskType = null;
        target.taskDt = null;
        target.staffNickname = null;
    }
}
