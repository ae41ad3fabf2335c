/*
 * Writes a reply to one comment on a letter. The parent comment, letter number and letter type
 * come from the starting Intent or a saved Bundle, and onCreate shows the parent comment through a
 * CommentView with an empty reply field. Done sends the reply to one of two endpoints chosen by
 * letterType, both filled the same way with the parent's comment number. On code 0 either path
 * returns the server's comment count and comment list with result code 10 and finishes; on errors
 * the activity stays open.
 */
package com.ixleren.app.fanluv.room;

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
import com.ixleren.app.fanluv.service.AddLetterCommentReplyRequest;
import com.ixleren.app.fanluv.service.AddLetterCommentReplyResponse;
import com.ixleren.app.fanluv.service.AddLuvLetterCommentReplyRequest;
import com.ixleren.app.fanluv.service.AddLuvLetterCommentReplyResponse;
import com.ixleren.app.fanluv.service.Comment;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.library.Logger;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 답글 액티비티
public class LetterCommentReplyActivity extends BaseActivity
{
	@BindView(R.id.toolbar)	Toolbar toolbar;
	@BindView(R.id.parentCommentLayout)	LinearLayout parentCommentLayout;
	@BindView(R.id.text)	EditText text;

	private Comment comment;
	/**
	 * -1 when neither Intent nor Bundle supplies a letter number; it is sent unchanged.
	 */
	private int letterNum = -1;
	/**
	 * This default lasts only until a restore method runs.
	 */
	private int letterType = 1;		// Default

	private CommentView commentView;


	@Override
	protected void onRestoreFromIntent(Intent intent)
	{
		super.onRestoreFromIntent(intent);

		Logger.d("@@@@ LetterCommentReplyActivity.onRestoreFromIntent");
		comment = intent.getParcelableExtra("comment");
		letterNum = intent.getIntExtra("letter_num", -1);
		// A missing extra gives -1, which onClick_Done handles like any type other than 2.
		letterType = intent.getIntExtra("letter_type", -1);


		// Throws AssertionFailedError without a comment, since onCreate shows it and both requests
		// read its number.
		Assert.assertNotNull(comment);
	}

	@Override
	protected void onRestoreFromBundle(Bundle bundle)
	{
		super.onRestoreFromBundle(bundle);

		Logger.d("@@@@ LetterCommentReplyActivity.onRestoreFromBundle");
		comment = bundle.getParcelable("comment");
		letterNum = bundle.getInt("letter_num", -1);
		letterType = bundle.getInt("letter_type", -1);

		Assert.assertNotNull(comment);
	}

	@Override
	protected void onSaveToBundle(Bundle bundle)
	{
		super.onSaveToBundle(bundle);

		Logger.d("@@@@ LetterCommentReplyActivity.onSaveToBundle");

		bundle.putParcelable("comment", comment);
		bundle.putInt("letter_num", letterNum);
		bundle.putInt("letter_type", letterType);
	}



	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_comment_reply);
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);

		ActionBar ab = getSupportActionBar();
		ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
		ab.setDisplayHomeAsUpEnabled(true);


		// Renders the parent comment inside parentCommentLayout.
		commentView = new CommentView(parentCommentLayout);
		commentView.setComment(comment);
		// The reply field starts empty each time onCreate runs.
		text.setText("");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return true;
	}



	@OnClick(R.id.doneButton)
	void onClick_Done(View view)
	{
		// Type 2 uses the AddLuvLetterCommentReply endpoint; any other value, such as 1 or -1,
		// goes to req_AddLetterCommentReply.
		if(letterType == 2)
		{
			req_AddLuvLetterCommentReply();
		}
		else
		{
			req_AddLetterCommentReply();
		}
	}


	private void req_AddLuvLetterCommentReply()
	{
		UserData ud = UserData.getInstance();
		String userId = ud.getUserInfo().getUserId();

		AddLuvLetterCommentReplyRequest req = new AddLuvLetterCommentReplyRequest();
		req.setUserId(userId);
		req.setLetterNum(letterNum);
		// The replied-to comment's number becomes the parent of the new reply.
		req.setParentCommentNum(comment.getCommentNum());
		req.setContent(text.getText().toString());

		Call<AddLuvLetterCommentReplyResponse> call = HttpService.api.addLuvLetterCommentReply(req);

		// Every response and failure path below hides this again.
		showNetworkProgress();

		call.enqueue(new Callback<AddLuvLetterCommentReplyResponse>()
		{
			@Override
			public void onResponse(Call<AddLuvLetterCommentReplyResponse> call, Response<AddLuvLetterCommentReplyResponse> response)
			{
				AddLuvLetterCommentReplyResponse res = response.body();
				if(res == null)
				{
					Logger.e("HTTP " + response.code());
					hideNetworkProgress();
					return;
				}
				int code = res.getCode();
				// A server error shows its message in a dialog and keeps the activity open so the
				// reply can be sent again.
				if(code != 0)
				{
					String message = Result.getMessage(code);
					Logger.e(Result.getMessage(code));

					showDialog(message);
				}
				else
				{
					Logger.d(res.toString());


					Intent intent = new Intent();
					// The caller gets the server's comment count and comment list rather than a
					// single new comment.
					intent.putExtra("comment_count", res.getCommentCount());
					intent.putParcelableArrayListExtra("comment_list", res.getCommentList());
					setResult(10, intent);
					finish();
				}


				// On success this still runs after finish().
				hideNetworkProgress();
			}

			@Override
			public void onFailure(Call<AddLuvLetterCommentReplyResponse> call, Throwable t)
			{
				Logger.e(t.toString());


				hideNetworkProgress();
			}
		});
	}


	private void req_AddLetterCommentReply()
	{
		UserData ud = UserData.getInstance();
		String userId = ud.getUserInfo().getUserId();

		AddLetterCommentReplyRequest req = new AddLetterCommentReplyRequest();
		req.setUserId(userId);
		req.setLetterNum(letterNum);
		// Same request fields as the other endpoint; only the request and response types differ.
		req.setParentCommentNum(comment.getCommentNum());
		req.setContent(text.getText().toString());

		Call<AddLetterCommentReplyResponse> call = HttpService.api.addLetterCommentReply(req);

		showNetworkProgress();

		call.enqueue(new Callback<AddLetterCommentReplyResponse>()
		{
			@Override
			public void onResponse(Call<AddLetterCommentReplyResponse> call, Response<AddLetterCommentReplyResponse> response)
			{
				AddLetterCommentReplyResponse res = response.body();
				if(res == null)
				{
					Logger.e("HTTP " + response.code());
					hideNetworkProgress();
					return;
				}
				int code = res.getCode();
				if(code != 0)
				{
					String message = Result.getMessage(code);
					Logger.e(Result.getMessage(code));

					showDialog(message);
				}
				else
				{
					Logger.d(res.toString());


					Intent intent = new Intent();
					intent.putExtra("comment_count", res.getCommentCount());
					intent.putParcelableArrayListExtra("comment_list", res.getCommentList());
					// Same result code and extras as the other endpoint, so the caller handles
					// both alike.
					setResult(10, intent);
					finish();
				}


				hideNetworkProgress();
			}

			@Override
			public void onFailure(Call<AddLetterCommentReplyResponse> call, Throwable t)
			{
				Logger.e(t.toString());


				hideNetworkProgress();
			}
		});
	}
}
