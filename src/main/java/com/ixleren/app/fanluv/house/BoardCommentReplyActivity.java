/*
 * Lets the user write a reply to one board comment, with the parent comment shown above the input
 * box. The parent comment and board number come from the intent or a saved bundle. The done button
 * posts an AddBoardCommentReplyRequest carrying the parent's comment number. On success the
 * server's new comment count and comment list go back to the caller with result code 10, and the
 * screen closes. A nonzero server code shows a message dialog and keeps the screen open.
 */
package com.ixleren.app.fanluv.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.room.CommentView;
import com.ixleren.app.fanluv.service.AddBoardCommentReplyRequest;
import com.ixleren.app.fanluv.service.AddBoardCommentReplyResponse;
import com.ixleren.app.fanluv.service.Comment;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.library.Logger;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoardCommentReplyActivity extends BaseActivity {

    private int boardNum = -1;
    /**
     * This holds the comment being replied to, not the reply, and it is never modified here.
     */
    private Comment comment;
    /**
     * Renders the parent comment into parentCommentLayout.
     */
    private CommentView commentView;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.text) EditText text;
    @BindView(R.id.parentCommentLayout) LinearLayout parentCommentLayout;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ BoardCommentReplyActivity.onRestoreFromIntent");
        comment = intent.getParcelableExtra("comment");
        boardNum = intent.getIntExtra("board_num", -1);
        // Fails with AssertionFailedError when no parent comment is passed.
        Assert.assertNotNull(comment);
    }

    @Override
    protected void onRestoreFromBundle(Bundle bundle) {
        super.onRestoreFromBundle(bundle);
        Logger.d("@@@@ BoardCommentReplyActivity.onRestoreFromBundle");
        comment = bundle.getParcelable("comment");
        boardNum = bundle.getInt("board_num", -1);
        Assert.assertNotNull(comment);
    }

    @Override
    protected void onSaveToBundle(Bundle bundle) {
        super.onSaveToBundle(bundle);
        Logger.d("@@@@ BoardCommentReplyActivity.onSaveToBundle");
        // Only the parent comment and board number go into this bundle; the typed reply text is
        // not written here.
        bundle.putParcelable("comment", comment);
        bundle.putInt("board_num", boardNum);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_reply);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        ab.setDisplayHomeAsUpEnabled(true);

        // comment must already be set by one of the restore methods when onCreate reaches this
        // point.
        commentView = new CommentView(parentCommentLayout);
        commentView.setComment(comment);
        text.setText("");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @OnClick(R.id.doneButton) void onClick_Done(View v) {
        requestReplyComment();
    }

    private void requestReplyComment() {

        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        AddBoardCommentReplyRequest req = new AddBoardCommentReplyRequest();
        req.setUserId(userId);
        req.setBoardNum(boardNum);
        // The reply is tied to its parent by comment number. boardNum is sent as -1 if it was
        // never supplied.
        req.setParentCommentNum(comment.getCommentNum());
        req.setContent(text.getText().toString());

        Call<AddBoardCommentReplyResponse> call = HttpService.api.addBoardCommentReply(req);
        showNetworkProgress();
        call.enqueue(new Callback<AddBoardCommentReplyResponse>() {
            @Override
            public void onResponse(Call<AddBoardCommentReplyResponse> call, Response<AddBoardCommentReplyResponse> response) {
                AddBoardCommentReplyResponse res = response.body();
                // Retrofit returns a null body for non-2xx responses. The whole response is
                // logged, and nothing is passed back to the caller.
                if (res == null) {
                    Logger.e(response.toString());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                }
                else {
                    Logger.d(res.toString());
                    Intent data = new Intent();
                    // The result carries the refreshed count and the full list from the response,
                    // not just the new reply.
                    data.putExtra("comment_count", res.getCommentCount());
                    data.putParcelableArrayListExtra("comment_list", res.getCommentList());
                    setResult(10, data);
                    finish();
                }
                // This runs after both the error and the success branch, so progress is hidden
                // even after finish.
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<AddBoardCommentReplyResponse> call, Throwable t) {
                Logger.e(t.toString());
                // Network or conversion failures are only logged and the progress hidden. The
                // typed text stays in the box for another try.
                hideNetworkProgress();
            }
        });
    }
}
