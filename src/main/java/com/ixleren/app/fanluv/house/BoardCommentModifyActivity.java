/*
 * Lets the user edit one board comment and send the change to the server. The comment and board
 * number arrive through the intent or a saved bundle, and the text box is filled from the comment.
 * The done button posts a ModifyBoardCommentRequest. On success the edited Comment goes back to
 * the caller with result code 9 and the screen closes. On a server error code a dialog shows the
 * message and the screen stays open.
 */
package com.ixleren.app.fanluv.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.service.Comment;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.ModifyBoardCommentRequest;
import com.ixleren.app.fanluv.service.ModifyBoardCommentResponse;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.library.Logger;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoardCommentModifyActivity extends BaseActivity {

    /**
     * Stays -1 when neither the intent nor the bundle carries board_num, and is sent to the server
     * as is.
     */
    private int boardNum = -1;
    private Comment comment;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.text) EditText text;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ BoardCommentModifyActivity.onRestoreFromIntent");
        comment = intent.getParcelableExtra("comment");
        boardNum = intent.getIntExtra("board_num", -1);
        // Fails with AssertionFailedError when the intent has no comment.
        Assert.assertNotNull(comment);
    }

    @Override
    protected void onRestoreFromBundle(Bundle bundle) {
        super.onRestoreFromBundle(bundle);
        Logger.d("@@@@ BoardCommentModifyActivity.onRestoreFromBundle");
        comment = bundle.getParcelable("comment");
        boardNum = bundle.getInt("board_num", -1);
        Assert.assertNotNull(comment);
    }

    @Override
    protected void onSaveToBundle(Bundle bundle) {
        super.onSaveToBundle(bundle);
        Logger.d("@@@@ BoardCommentModifyActivity.onSaveToBundle");
        // Copies the typed text into the comment before saving, because onCreate refills the box
        // from the comment's content when the screen is rebuilt.
        comment.setContent(text.getText().toString());
        bundle.putParcelable("comment", comment);
        bundle.putInt("board_num", boardNum);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_modify);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        ab.setDisplayHomeAsUpEnabled(true);

        // comment must already be set by one of the restore methods, or this throws
        // NullPointerException. The next line puts the cursor after the last character.
        text.setText(comment.getContent());
        text.setSelection(text.getText().length());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the toolbar shows no menu entries.
        return true;
    }

    @OnClick(R.id.doneButton) void onClick_Done(View v) {
        requestModifyComment();
    }

    private void requestModifyComment() {

        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        ModifyBoardCommentRequest req = new ModifyBoardCommentRequest();
        req.setUserId(userId);
        req.setBoardNum(boardNum);
        req.setCommentNum(comment.getCommentNum());
        req.setContent(text.getText().toString());
        // The local comment takes the new text before the call. It is therefore changed even if
        // the request fails, and on success it is what goes back to the caller.
        comment.setContent(text.getText().toString());

        Call<ModifyBoardCommentResponse> call = HttpService.api.modifyBoardComment(req);
        showNetworkProgress();
        call.enqueue(new Callback<ModifyBoardCommentResponse>() {
            @Override
            public void onResponse(Call<ModifyBoardCommentResponse> call, Response<ModifyBoardCommentResponse> response) {
                ModifyBoardCommentResponse res = response.body();
                // Retrofit leaves the body null for non-2xx responses, so only the status code is
                // logged and the progress indicator hidden.
                if (res == null) {
                    Logger.e("HTTP " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                // Zero means success; Result turns any other code into a message for the user.
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                }
                else {
                    Logger.d(res.toString());
                    Logger.d("######## " + comment.toString());
                    Intent data = new Intent();
                    data.putExtra("comment", comment);
                    // The caller receives result code 9 with the edited comment under "comment".
                    setResult(9, data);
                    finish();
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ModifyBoardCommentResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }
}
