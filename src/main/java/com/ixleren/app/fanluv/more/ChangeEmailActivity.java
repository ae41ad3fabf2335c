/*
 * Lets the signed-in user type a new email address, checks it locally and sends it to the server.
 * The done action ignores empty input, shows the validator's message for a malformed address, and
 * shows a notice if the address equals the current one; otherwise it starts the request. On a zero
 * result code it updates the in-memory user info (confirm flag and email) and the stored user row,
 * then shows a dialog whose OK button closes the screen. The network progress indicator is shown
 * before the call and hidden on every callback path.
 */
package com.ixleren.app.fanluv.more;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.OkDialog;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.db.UserTable;
import com.ixleren.app.fanluv.service.ChangeEmail2Request;
import com.ixleren.app.fanluv.service.ChangeEmail2Response;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.library.Logger;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.EmailValidator;
import com.rengwuxian.materialedittext.validation.LengthValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeEmailActivity extends BaseActivity {

    @BindString(R.string.error_length_overflow)
    String errorLengthOverflow;
    @BindString(R.string.error_invalid_email_format)
    String errorInvalidEmailFormat;
    @BindString(R.string.message_check_email)
    String message_check_email;
    /**
     * Despite its name, this field holds the new-email prompt and is shown when the entered
     * address equals the current one.
     */
    @BindString(R.string.message_input_new_email)
    String message_input_new_password;
    @BindString(R.string.format_guide_email_check)
    String format_guide_email_check;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.inputEditText)
    MaterialEditText inputEditText;
    @BindView(R.id.checkIcon)
    ImageView checkIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_close_gray);
        ab.setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("");

        // The check icon starts hidden.
        checkIcon.setVisibility(View.GONE);

        // The overflow message is a format string filled with the same 25 that the LengthValidator
        // uses, so the text matches the real limit. On validate() the validators run in the order
        // added: length, then email format.
        String text = String.format(errorLengthOverflow, 25);
        inputEditText.addValidator(new LengthValidator(text, 25));
        inputEditText.addValidator(new EmailValidator(errorInvalidEmailFormat));
        inputEditText.requestFocus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.change_email, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.action_done:
                onClick_Done();
                break;
            default:
                // Items other than done, such as the home-as-up close button, fall through to the
                // base handling.
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    private void onClick_Done() {
        String email = inputEditText.getText().toString();
        // Empty input returns silently with no toast, before any validator runs.
        if (email.length() == 0) return;

        if (inputEditText.validate() == false) {
            // After validate() returns false, getError holds the message of the failing validator.
            String errorMessage = inputEditText.getError().toString();
            showToast(errorMessage);
        } else {
            String curEmail = UserData.getInstance().getUserInfo().getEmail();
            // equals is case-sensitive, so an address that differs only in letter case counts as
            // new.
            if (email.equals(curEmail)) {
                showToast(message_input_new_password);
            } else {
                req_ChangeEmail(email);
            }
        }
    }

    // 서버에 요청
    private void req_ChangeEmail(final String email) {

        final String userId = UserData.getInstance().getUserId();
        ChangeEmail2Request req = new ChangeEmail2Request();
        req.setUserId(userId);
        req.setEmail(email);

        // enqueue runs the request asynchronously, and Retrofit on Android delivers the callbacks
        // on the main thread, so the UI calls inside them are allowed.
        Call<ChangeEmail2Response> call = HttpService.api.changeEmail2(req);
        showNetworkProgress();
        call.enqueue(new Callback<ChangeEmail2Response>() {
            @Override
            public void onResponse(Call<ChangeEmail2Response> call, Response<ChangeEmail2Response> response) {

                ChangeEmail2Response res = response.body();
                // Retrofit gives a null body for a non-success HTTP status. The progress indicator
                // must be hidden here because this path returns before the shared hide at the end.
                if (res == null) {
                    Logger.e("changeEmail2 failed: HTTP " + response.code());
                    hideNetworkProgress();
                    return;
                }

                int code = res.getCode();
                // A non-zero code is a server-side error, turned into a user message by Result and
                // shown in a dialog.
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {

                    Logger.d(res.toString());

                    /* 유저 정보 업데이트 */
                    String emailConfirmYn = res.getEmailConfirmYn();

                    // The confirm flag comes from the server's reply, so the local state follows
                    // whatever the server set for the new address.
                    UserData.getInstance().getUserInfo().setEmailConfirmYn(emailConfirmYn);

                    OkDialog ok = new OkDialog(ChangeEmailActivity.this);
                    ok.setTitle(message_check_email);
                    // The guide text is a format string that gets the new address as its argument.
                    ok.setMessage(String.format(format_guide_email_check, email));

                    // Both the in-memory user info and the stored user row get the new address
                    // before the dialog is shown. The row is read with select() and written back
                    // under its own user id.
                    UserData.getInstance().getUserInfo().setEmail(email);
                    UserTable userTable = (UserTable)FanluvDb.getInstance().getTable(FanluvDb.USER);
                    UserTable.Row row = userTable.select();
                    row.setEmail(email);
                    userTable.update(row.getUserId(), row);

                    ok.setOnClickListener(new OkDialog.OnClickListener() {
                        @Override
                        public void onPositiveClick() {
                            // The screen closes only when the user taps OK, not when the request
                            // succeeds.
                            finish();
                        }
                    });
                    ok.show();
                }
                // This covers both the error-code and success paths.
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ChangeEmail2Response> call, Throwable t) {
                // A transport failure is only logged, and the user gets no message.
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }
}
