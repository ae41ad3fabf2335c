/*
 * Shows a full-screen translucent menu of modify, reply, report and delete actions for one
 * comment. The caller sets the comment, the listener and the four visibility flags, then calls
 * show(). show() applies the flags after the first super.show() has created and bound the views. A
 * tap on an action button passes the stored comment to the listener, if one is set, and then
 * dismisses the dialog. A tap on the mask only dismisses it.
 */
package com.ixleren.app.fanluv.house;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.Comment;

public class CommentModeDialog extends Dialog {

    @BindView(R.id.modifyButton)
    View modifyButton;
    @BindView(R.id.replyButton)
    View replyButton;
    @BindView(R.id.reportButton)
    View reportButton;
    @BindView(R.id.deleteButton)
    View deleteButton;

    public interface OnClickListener {
        void CommentModeDialog_Reply(Comment comment);

        void CommentModeDialog_Modify(Comment comment);

        void CommentModeDialog_Report(Comment comment);

        void CommentModeDialog_Delete(Comment comment);
    }

    private Comment comment;
    /**
     * All four buttons start visible. The flags are read only in show(), so a change takes effect
     * at the next show().
     */
    private boolean showModifyButton = true;
    private boolean showReplyButton = true;
    private boolean showReportButton = true;
    private boolean showDeleteButton = true;

    /**
     * When this is null, each action button just dismisses the dialog and no callback runs.
     */
    private OnClickListener clickListener = null;

    /**
     * The default theme gives a translucent, title-less window, so the mask layout covers the
     * content behind it.
     */
    public CommentModeDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    public CommentModeDialog(Context context, int themResId) {
        super(context, themResId);
    }

    /**
     * The comment is kept by reference and passed unchanged, even if null, to whichever callback
     * fires.
     */
    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setShowModifyButton(boolean showModifyButton) {
        this.showModifyButton = showModifyButton;
    }

    public void setShowReplyButton(boolean showReplyButton) {
        this.showReplyButton = showReplyButton;
    }

    public void setShowReportButton(boolean showReportButton) {
        this.showReportButton = showReportButton;
    }

    public void setShowDeleteButton(boolean showDeleteButton) {
        this.showDeleteButton = showDeleteButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.board_view_comment_mode_layout);
        // Binding has to follow setContentView, because the views are looked up in the content
        // just set. Until this runs, the button fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        // super.show() must run first. On the first call it runs onCreate, which binds the
        // buttons, so setting visibility before it would dereference null fields. Each flag maps
        // to VISIBLE or GONE, and GONE removes the button from layout.
        super.show();

        if(!showModifyButton) {
            modifyButton.setVisibility(View.GONE);
        }
        else {
            modifyButton.setVisibility(View.VISIBLE);
        }

        if(!showReplyButton) {
            replyButton.setVisibility(View.GONE);
        }
        else {
            replyButton.setVisibility(View.VISIBLE);
        }

        if(!showReportButton) {
            reportButton.setVisibility(View.GONE);
        }
        else {
            reportButton.setVisibility(View.VISIBLE);
        }

        if(!showDeleteButton) {
            deleteButton.setVisibility(View.GONE);
        }
        else {
            deleteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The mask is the area around the buttons. Tapping it closes the dialog without notifying the
     * listener.
     */
    @OnClick(R.id.maskLayout)
    void onClick_MaskLayout(View view) {
        dismiss();
    }

    @OnClick(R.id.modifyButton)
    void onClick_Modify(View view) {
        // The listener is called before dismiss(), so it can still use the dialog's context while
        // it handles the action.
        if(clickListener != null) {
            clickListener.CommentModeDialog_Modify(comment);
        }

        dismiss();
    }

    @OnClick(R.id.reportButton)
    void onClick_Report(View view) {
        if(clickListener != null) {
            clickListener.CommentModeDialog_Report(comment);
        }

        dismiss();
    }

    @OnClick(R.id.deleteButton)
    void onClick_Delete(View view) {
        if(clickListener != null) {
            clickListener.CommentModeDialog_Delete(comment);
        }

        dismiss();
    }

    @OnClick(R.id.replyButton)
    void onClick_Reply(View view) {
        if(clickListener != null) {
            clickListener.CommentModeDialog_Reply(comment);
        }

        dismiss();
    }
}
