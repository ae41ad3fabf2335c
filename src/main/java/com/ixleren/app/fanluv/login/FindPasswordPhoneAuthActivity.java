/*
 * Second step of the phone-based password reset: it shows a countdown and accepts a five-digit
 * numeric auth code. The code is sent with the account's user id and the phone number received
 * from FindPasswordPhoneActivity. onCreate reads both extras, which the request depends on, and
 * starts a TimeoutThread whose callbacks update the remaining-time label. A successful response
 * shows a confirmation dialog whose button closes the screen. Back instead reopens the
 * phone-number screen with the same phone info.
 */
package com.ixleren.app.fanluv.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixleren.app.fanluv.PhoneInfo;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.common.OkDialog;
import com.ixleren.app.fanluv.service.ChangePasswordByPhoneTemp2Request;
import com.ixleren.app.fanluv.service.ChangePasswordByPhoneTemp2Response;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.ResponseCallback;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.UserAccount;
import com.ixleren.app.library.CustomButton;
import com.ixleren.app.library.Logger;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FindPasswordPhoneAuthActivity extends BaseActivity implements TimeoutThread.OnChangeListener {
    // Bind View

    @BindView(R.id.inputEditText) MaterialEditText inputEditText;
    @BindView(R.id.checkIcon) ImageView checkIcon;
    @BindView(R.id.remainTextView) TextView remainTextView;
    @BindView(R.id.nextButton) CustomButton nextButton;

    @BindString(R.string.message_checked_authcode_and_send) String message_checked_authcode_and_send;
    @BindString(R.string.message_input_authcode) String message_input_authcode;
    @BindString(R.string.message_invalid_authcode) String message_invalid_authcode;
    @BindString(R.string.format_remain_seconds) String format_remain_seconds;

    // Value

    private PhoneInfo phoneInfo;
    private UserAccount userAccount;

    /**
     * This activity is both the thread's constructor argument and its OnChangeListener.
     */
    private TimeoutThread timeoutThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password_phone_auth);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // FindPasswordPhoneActivity puts both extras before starting this screen, and the request
        // uses them unchanged.
        phoneInfo = intent.getParcelableExtra("key_phone_info");
        userAccount = intent.getParcelableExtra("key_user_account");

        checkIcon.setVisibility(View.GONE);
        inputEditText.requestFocus();
        nextButton.setEnabled(false);

        timeoutThread = new TimeoutThread(this);
        timeoutThread.setListener(this);
        // The listener and the 300-second (five-minute) duration are set before start() is called.
        timeoutThread.setSeconds(300L);
        timeoutThread.start();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnTextChanged(R.id.inputEditText)
    void onChange_Phone(CharSequence s) {
        // Reads the field itself rather than s; here both hold the same text.
        String text = inputEditText.getText().toString();
        // Next is enabled only for exactly five characters that Integer.parseInt accepts: "12345"
        // enables it, while "1234" or "12a45" disables it.
        if(text.length() != 5) {
            nextButton.setEnabled(false);
        }
        else if(text.length() == 5) {
            try {
                // only enable when the code is numeric
                Integer.parseInt(s.toString());
                nextButton.setEnabled(true);
            } catch (NumberFormatException e) {
                nextButton.setEnabled(false);
            }
        }
    }

    @OnClick(R.id.backImageView)
    void onClick_Back(View v) {
        Intent intent = new Intent(FindPasswordPhoneAuthActivity.this, FindPasswordPhoneActivity.class);
        // The phone screen reads this extra in onCreate and reuses the number parsed earlier.
        intent.putExtra("key_phone_info", phoneInfo);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.nextButton)
    void onClick_Next(View v) {
        String text = inputEditText.getText().toString();
        if(text.length() == 0) {
            showToast(message_input_authcode);
        }
        try {
            // The code is sent as an int, so leading zeros are dropped: "01234" goes out as 1234.
            int authCode = Integer.parseInt(inputEditText.getText().toString());
            req_ChangePasswordByPhoneTemp(authCode);
        } catch (NumberFormatException e) {
            showToast(message_invalid_authcode);
        }
    }

    @Override
    public void onChanged_Second(long seconds) {
        // Splits the remaining seconds into minutes and seconds for format_remain_seconds; for
        // example, 125 becomes 2 and 5.
        long minutes = seconds / 60;
        seconds = seconds % 60;

        remainTextView.setText(String.format(format_remain_seconds, minutes, seconds));
    }

    /**
     * Nothing changes when the countdown ends; the code field and Next stay as they are.
     */
    @Override
    public void onTimeoutComplete() {

    }

    /**
     * Builds the request from the user id, the code and the stored phone info, then sends it
     * through getHttpService() with a ResponseCallback. That callback receives either the parsed
     * response or a failure message.
     */
    private void req_ChangePasswordByPhoneTemp(int authCode) {
        ChangePasswordByPhoneTemp2Request req = new ChangePasswordByPhoneTemp2Request();
        req.setUserId(userAccount.getUserId());
        req.setAuthCode(authCode);
        req.setCountryCode(phoneInfo.getCountryCode());
        req.setPhoneNumber(Long.toString(phoneInfo.getNationalNumber()));

        HttpService http = getHttpService();
        http.changePasswordByPhoneTemp2(req, new ResponseCallback<ChangePasswordByPhoneTemp2Response>() {
            @Override
            public void onResponse(ChangePasswordByPhoneTemp2Response res) {
                int code = res.getCode();
                // On code 0 the confirmation dialog stays open until its button is pressed, which
                // finishes this screen.
                if(code == 0) {
                    Logger.d(res.toString());
                    OkDialog ok = new OkDialog(FindPasswordPhoneAuthActivity.this);
                    ok.setMessage(message_checked_authcode_and_send);
                    ok.setOnClickListener(new OkDialog.OnClickListener() {
                        @Override
                        public void onPositiveClick() {
                            finish();
                        }
                    });
                    ok.show();
                }
                else {
                    // Any other code is shown as a toast via Result.getMessage, and the screen
                    // stays open for another attempt.
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showToast(message);
                }
            }

            @Override
            public void onFailure(String message) {
                // Failures are logged and shown as a toast.
                Logger.e(message);
                showToast(message);
            }
        });
    }

}
