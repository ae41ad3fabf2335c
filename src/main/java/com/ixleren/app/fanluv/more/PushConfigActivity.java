/*
 * Edits five push-notification switches and sends them to the server. The PushConfig comes from
 * the "push_config" extra, or from saved state under the same key, and onCreate copies its "y"/"n"
 * flags onto the checkboxes. Each checkbox change writes "y" or "n" back into that same object.
 * The done button then sends all five flags with the current user id through Retrofit. The result
 * is shown as a toast on success or a dialog with the server's error message.
 */
package com.ixleren.app.fanluv.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.PushConfig;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.UpdatePushConfigRequest;
import com.ixleren.app.fanluv.service.UpdatePushConfigResponse;
import com.ixleren.app.library.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushConfigActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.myLetterBestLetterYn)
  CheckBox myLetterBestLetterYn;

  @BindView(R.id.myLetterCommentYn)
  CheckBox myLetterCommentYn;

  @BindView(R.id.letterMyCommentReplyYn)
  CheckBox letterMyCommentReplyYn;

  @BindView(R.id.myBoardCommentYn)
  CheckBox myBoardCommentYn;

  @BindView(R.id.boardMyCommentReplyYn)
  CheckBox boardMyCommentReplyYn;

  /**
   * The toast text shown after a successful update.
   */
  @BindString(R.string.message_modify_complete)
  String message_modify_complete;

  /**
   * The single working copy of the settings: checkbox handlers change it, requestUpdate reads it
   * and onSaveToBundle stores it, so edits survive recreation.
   */
  private PushConfig pushConfig;

  @Override
  protected void onRestoreFromIntent(Intent intent) {
    super.onRestoreFromIntent(intent);
    Logger.d("@@@@ PushConfigActivity.onRestoreFromIntent");
    pushConfig = intent.getParcelableExtra("push_config");
  }

  @Override
  protected void onRestoreFromBundle(Bundle bundle) {
    super.onRestoreFromBundle(bundle);
    Logger.d("@@@@ PushConfigActivity.onRestoreFromBundle");

    pushConfig = bundle.getParcelable("push_config");
  }

  @Override
  protected void onSaveToBundle(Bundle bundle) {
    super.onSaveToBundle(bundle);
    Logger.d("@@@@ PushConfigActivity.onSaveToBundle");

    bundle.putParcelable("push_config", pushConfig);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_push_config);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);

    ActionBar ab = getSupportActionBar();
    // enable ActionBar app icon to behave as action to go back
    ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
    ab.setDisplayHomeAsUpEnabled(true);

    // Runs after binding, so the check-change handlers are already attached. Checking a box here
    // calls its handler, which writes the same "y" back.
    initData(pushConfig);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {

    return true;
  }

  /**
   * Only the exact string "y" checks the box and anything else clears it; a null flag throws.
   */
  private void setCheck(CheckBox c, String yn) {

    if (yn.equals("y")) {
      c.setChecked(true);
    } else {
      c.setChecked(false);
    }
  }

  private void initData(PushConfig pushConfig) {
    setCheck(myLetterBestLetterYn, pushConfig.getMyLetterBestLetterYn());
    setCheck(myLetterCommentYn, pushConfig.getMyLetterCommentYn());
    setCheck(letterMyCommentReplyYn, pushConfig.getLetterMyCommentReplyYn());
    setCheck(myBoardCommentYn, pushConfig.getMyBoardCommentYn());
    setCheck(boardMyCommentReplyYn, pushConfig.getBoardMyCommentReplyYn());
  }

  /**
   * Each of the five handlers only mirrors its box into pushConfig; nothing is sent until the done
   * button is pressed.
   */
  @OnCheckedChanged(R.id.myLetterBestLetterYn)
  void onCheckedChanged_myLetterBestLetterYn(CheckBox view) {
    if (view.isChecked()) {
      pushConfig.setMyLetterBestLetterYn("y");
    } else {
      pushConfig.setMyLetterBestLetterYn("n");
    }
  }

  @OnCheckedChanged(R.id.myLetterCommentYn)
  void onCheckedChanged_myLetterCommentYn(CheckBox view) {
    if (view.isChecked()) {
      pushConfig.setMyLetterCommentYn("y");
    } else {
      pushConfig.setMyLetterCommentYn("n");
    }
  }

  @OnCheckedChanged(R.id.letterMyCommentReplyYn)
  void onCheckedChanged_letterMyCommentReplyYn(CheckBox view) {
    if (view.isChecked()) {
      pushConfig.setLetterMyCommentReplyYn("y");
    } else {
      pushConfig.setLetterMyCommentReplyYn("n");
    }
  }

  @OnCheckedChanged(R.id.myBoardCommentYn)
  void onCheckedChanged_myBoardCommentYn(CheckBox view) {
    if (view.isChecked()) {
      pushConfig.setMyBoardCommentYn("y");
    } else {
      pushConfig.setMyBoardCommentYn("n");
    }
  }

  @OnCheckedChanged(R.id.boardMyCommentReplyYn)
  void onCheckedChanged_boardMyCommentReplyYn(CheckBox view) {
    if (view.isChecked()) {
      pushConfig.setBoardMyCommentReplyYn("y");
    } else {
      pushConfig.setBoardMyCommentReplyYn("n");
    }
  }

  @OnClick(R.id.doneButton)
  void onClick_Done(View view) {
    requestUpdate();
  }

  private void requestUpdate() {
    // The user id is read from the shared user data when the request is built, not when the screen
    // opened.
    String userId = UserData.getInstance().getUserId();

    UpdatePushConfigRequest req = new UpdatePushConfigRequest();
    req.setUserId(userId);
    req.setMyLetterBestLetterYn(pushConfig.getMyLetterBestLetterYn());
    req.setMyLetterCommentYn(pushConfig.getMyLetterCommentYn());
    req.setLetterMyCommentReplyYn(pushConfig.getLetterMyCommentReplyYn());
    req.setMyBoardCommentYn(pushConfig.getMyBoardCommentYn());
    req.setBoardMyCommentReplyYn(pushConfig.getBoardMyCommentReplyYn());

    Call<UpdatePushConfigResponse> call = HttpService.api.updatePushConfig(req);
    // The progress indicator is shown before the call is queued, and each path through the
    // callbacks below hides it again.
    showNetworkProgress();
    call.enqueue(new Callback<UpdatePushConfigResponse>() {
      @Override
      public void onResponse(Call<UpdatePushConfigResponse> call,
          Response<UpdatePushConfigResponse> response) {
        // Retrofit gives a null body for an unsuccessful HTTP status or an empty response. The raw
        // response is only logged, and the user sees no message.
        UpdatePushConfigResponse res = response.body();
        if (res == null) {
          Logger.e(response.toString());
          hideNetworkProgress();
          return;
        }

        int code = res.getCode();
        // Code 0 means success. Any other code is turned into text by Result and shown in a
        // dialog.
        if (code != 0) {
          String message = Result.getMessage(code);
          Logger.e(Result.getMessage(code));
          showDialog(message);
        } else {
          Logger.d(res.toString());
          showToast(message_modify_complete);
        }
        hideNetworkProgress();
      }

      @Override
      public void onFailure(Call<UpdatePushConfigResponse> call, Throwable t) {
        // A network or conversion failure is only logged; the progress indicator is hidden with no
        // message to the user.
        Logger.e(t.toString());
        hideNetworkProgress();
      }
    });
  }
}
