/*
 * Screen that asks the server to send a password-reset mail for a typed email address. Each
 * keystroke re-checks the field: non-empty text enables the next button, and text that also passes
 * the validators shows the check icon. Tapping next validates again and sends the address through
 * the HTTP service. The reply then becomes a dialog: two known error codes get fixed messages, any
 * other nonzero code gets its Result message, and success shows an OK dialog naming the returned
 * email. The other buttons switch to the phone screen or close this one, both with a fade.
 */
package com.ixleren.app.fanluv.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.common.OkDialog;
import com.ixleren.app.fanluv.service.ChangePasswordByEmail2Request;
import com.ixleren.app.fanluv.service.ChangePasswordByEmail2Response;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.ResponseCallback;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.library.CustomButton;
import com.ixleren.app.library.Logger;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.EmailValidator;
import com.rengwuxian.materialedittext.validation.LengthValidator;

public class FindPasswordEmailActivity extends BaseActivity {

    /**
     * View fields are filled by ButterKnife.bind in onCreate, so they are null before that call
     * and after the binding is unbound.
     */
    @BindView(R.id.inputEditText)
    MaterialEditText inputEditText;
    @BindView(R.id.checkIcon)
    ImageView checkIcon;
    @BindView(R.id.nextButton)
    CustomButton nextButton;

    /**
     * errorLengthOverflow is a format string that gets the length limit inserted in initLayout;
     * the email error is passed as is to the validator.
     */
    @BindString(R.string.error_length_overflow)
    String errorLengthOverflow;
    @BindString(R.string.error_invalid_email_format)
    String errorInvalidEmailFormat;

    /**
     * Dialog texts for the server reply; format_email_send_complete is a format string that gets
     * the email returned by the server.
     */
    @BindString(R.string.message_already_send_email)
    String message_already_send_email;
    @BindString(R.string.message_not_found_account_retry)
    String message_not_found_account_retry;
    @BindString(R.string.format_email_send_complete)
    String format_email_send_complete;
    @BindString(R.string.message_check_email)
    String message_check_email;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before binding, because the binding looks views up in the
        // window's decor view.
        setContentView(R.layout.activity_find_password_email);

        // Binding must come before initLayout, which uses the bound views and strings.
        ButterKnife.bind(this);

        initLayout();
    }

    private void initLayout() {
        // Formats 25 into the message so the error text names the same limit the validator is
        // given.
        final String message = String.format(errorLengthOverflow, 25);
        inputEditText.addValidator(new LengthValidator(message, 25));
        // Each validate() call below runs both validators against the current text.
        inputEditText.addValidator(new EmailValidator(errorInvalidEmailFormat));
        inputEditText.requestFocus();
        // The icon starts hidden and next starts disabled, matching the empty-text state that
        // onChange_Email keeps afterwards.
        checkIcon.setVisibility(View.GONE);

        nextButton.setEnabled(false);
    }

    @OnTextChanged(R.id.inputEditText)
    void onChange_Email(CharSequence text) {
        // Next is enabled for any non-empty text, even invalid text, so onClick_Next has to
        // validate again before sending.
        if(text.length() > 0) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }

        // The && short-circuits, so empty text hides the icon without running the validators;
        // non-empty text shows it only if validate() passes.
        if(text.length() > 0 && inputEditText.validate()) {
            checkIcon.setVisibility(View.VISIBLE);
        } else {
            checkIcon.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.phoneButton)
    void onClick_Phone(View view) {
        // finish() removes this screen, so back from the phone screen does not return here.
        final Intent intent = new Intent(this, FindPasswordPhoneActivity.class);
        startActivity(intent);
        finish();
        // Called right after startActivity and finish so the fade replaces the default transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @OnClick(R.id.backImageView)
    void onClick_Back(View view) {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @OnClick(R.id.nextButton)
    void onClick_Next(View view) {
        if(!inputEditText.validate()) {
            // After a failed validate(), getError() holds the failing validator's message, which
            // is shown as a toast.
            final String message = inputEditText.getError().toString();
            showToast(message);
            return;
        }


        // The text is sent exactly as typed, with no trimming.
        final String email = inputEditText.getText().toString();
        req_ChangePasswordByEmail(email);
    }


    private void req_ChangePasswordByEmail(String email) {
        final ChangePasswordByEmail2Request req = new ChangePasswordByEmail2Request();
        req.setEmail(email);

        final HttpService http = getHttpService();
        http.changePasswordByEmail2(req, new ResponseCallback<ChangePasswordByEmail2Response>() {
            @Override
            public void onResponse(ChangePasswordByEmail2Response res) {
                final int code = res.getCode();
                // Code 0 means success; each nonzero code shows a dialog and leaves the screen
                // open.
                if(code != 0) {
                    // 2050: reset mail already sent
                    if(code == 2050) {
                        showDialog(message_already_send_email);
                    }

                    // 1004: no account for this email
                    else if(code == 1004) {
                        showDialog(message_not_found_account_retry);
                    }

                    else {
                        // Any other code is turned into text by Result, logged as an error, and
                        // shown.
                        final String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showDialog(message);
                    }

                }

                else {
                    Logger.d(res.toString());

                    // The success message uses the email from the response, not the typed one.
                    final String email = res.getEmail();
                    final String message = String.format(format_email_send_complete, email);

                    // The activity stays open after the success dialog; it is closed only by the
                    // back or phone buttons.
                    final OkDialog ok = new OkDialog(FindPasswordEmailActivity.this);
                    ok.setTitle(message_check_email);
                    ok.setMessage(message);
                    ok.show();

                }
            }

            @Override
            public void onFailure(String error) {
                // A transport failure's error string is logged and shown to the user without
                // changes.
                Logger.d(error);
                showDialog(error);
            }
        });
    }
}
