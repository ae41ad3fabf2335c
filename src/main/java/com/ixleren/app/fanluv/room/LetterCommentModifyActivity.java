/*
 * Edits the text of one existing comment on a letter. The comment and its letter number come from
 * the starting Intent or a saved Bundle, onCreate puts the comment text in the field, and the Done
 * button sends the edited text with ModifyLetterCommentRequest. Only when the server returns code
 * 0 is the new text copied into the comment, which goes back to the caller with result code 9
 * before the activity finishes.
 */
package com.ixleren.app.fanluv.room;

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
import com.ixleren.app.fanluv.service.ModifyLetterCommentRequest;
import com.ixleren.app.fanluv.service.ModifyLetterCommentResponse;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.library.Logger;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LetterCommentModifyActivity extends BaseActivity
{
	@BindView(R.id.toolbar)	Toolbar toolbar;
	@BindView(R.id.text)	EditText text;

	private Comment comment;
	/**
	 * -1 marks a letter number that was not supplied; it is sent to the server unchanged.
	 */
	private int letterNum = -1;


	@Override
	protected void onRestoreFromIntent(Intent intent)
	{
		super.onRestoreFromIntent(intent);

		Logger.d("@@@@ LetterCommentModifyActivity.onRestoreFromIntent");
		comment = intent.getParcelableExtra("comment");
		letterNum = intent.getIntExtra("letter_num", -1);


		// Throws an AssertionFailedError if no comment was passed, since onCreate and the request
		// both read it.
		Assert.assertNotNull(comment);
	}

	@Override
	protected void onRestoreFromBundle(Bundle bundle)
	{
		super.onRestoreFromBundle(bundle);

		Logger.d("@@@@ LetterCommentModifyActivity.onRestoreFromBundle");
		comment = bundle.getParcelable("comment");
		letterNum = bundle.getInt("letter_num", -1);

		Assert.assertNotNull(comment);
	}

	@Override
	protected void onSaveToBundle(Bundle bundle)
	{
		super.onSaveToBundle(bundle);

		Logger.d("@@@@ LetterCommentModifyActivity.onSaveToBundle");
		// Copies unsent edits into the comment before saving it, so a restored comment, and the
		// text onCreate fills in from it, keeps what the user typed.
		comment.setContent(text.getText().toString());

		bundle.putParcelable("comment", comment);
		bundle.putInt("letter_num", letterNum);
	}



	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_comment_modify);
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);

		ActionBar ab = getSupportActionBar();
		ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
		ab.setDisplayHomeAsUpEnabled(true);


		text.setText(comment.getContent());
		// Puts the cursor after the last character.
		text.setSelection(text.getText().length());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Returns true without adding items, so the menu is empty.
		return true;
	}



	@OnClick(R.id.doneButton)
	void onClick_Done(View view)
	{
		requestModifyComment();
	}




	private void requestModifyComment()
	{
		UserData ud = UserData.getInstance();
		String userId = ud.getUserInfo().getUserId();

		ModifyLetterCommentRequest req = new ModifyLetterCommentRequest();
		req.setUserId(userId);
		req.setLetterNum(letterNum);
		req.setCommentNum(comment.getCommentNum());
		// The text is read when Done is pressed, not when the response arrives.
		req.setContent(text.getText().toString());

		Call<ModifyLetterCommentResponse> call = HttpService.api.modifyLetterComment(req);

		// Every response and failure path below hides this again.
		showNetworkProgress();

		call.enqueue(new Callback<ModifyLetterCommentResponse>()
		{
			@Override
			public void onResponse(Call<ModifyLetterCommentResponse> call, Response<ModifyLetterCommentResponse> response)
			{
				ModifyLetterCommentResponse res = response.body();
				if(res == null)
				{
					Logger.e("HTTP " + response.code());
					hideNetworkProgress();
					return;
				}
				int code = res.getCode();
				// A server error keeps the activity open with a dialog, and the comment keeps its
				// old content.
				if(code != 0)
				{
					String message = Result.getMessage(code);
					Logger.e(Result.getMessage(code));

					showDialog(message);
				}
				else
				{
					Logger.d(res.toString());
					Logger.d("######## " + comment.toString());

					// The local comment changes only after the server accepted the edit, so the
					// returned comment matches what was stored.
					comment.setContent(text.getText().toString());

					Intent intent = new Intent();
					intent.putExtra("comment", comment);
					setResult(9, intent);
					finish();
				}


				hideNetworkProgress();
			}

			@Override
			public void onFailure(Call<ModifyLetterCommentResponse> call, Throwable t)
			{
				Logger.e(t.toString());


				hideNetworkProgress();
			}
		});
	}


}
