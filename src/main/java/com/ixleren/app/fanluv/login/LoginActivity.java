/*
 * Runs the email-and-password login screen. onCreate binds the views, gives both fields a
 * 25-character length check plus a format check, and starts with the login button disabled. Each
 * text change revalidates the edited field, shows or hides its check icon, and enables the button
 * only while both fields hold text. A login click validates again, encrypts the password and sends
 * a login request. On success it replaces the locally stored user row, resets UserData and the
 * Firebase topics, and clears the task into a screen chosen from the optional start_info extra.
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
import com.ixleren.app.fanluv.StartInfo;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.base.DefaultBaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.db.UserTable;
import com.ixleren.app.fanluv.feed.FeedActivity;
import com.ixleren.app.fanluv.firebase.FirebaseUtils;
import com.ixleren.app.fanluv.myspace.MySpaceActivity;
import com.ixleren.app.fanluv.notify.NotifyActivity;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Login5Request;
import com.ixleren.app.fanluv.service.Login5Response;
import com.ixleren.app.fanluv.service.ResponseCallback;
import com.ixleren.app.fanluv.util.CryptoUtils;
import com.ixleren.app.fanluv.util.DeviceUtils;
import com.ixleren.app.library.CustomButton;
import com.ixleren.app.library.Logger;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.EmailValidator;
import com.rengwuxian.materialedittext.validation.LengthValidator;
import com.rengwuxian.materialedittext.validation.PasswordValidator;

import junit.framework.Assert;

public class LoginActivity extends DefaultBaseActivity {
    @BindView(R.id.emailEditText)
    MaterialEditText emailEditText;

    @BindView(R.id.emailCheckIcon)
    ImageView emailCheckIcon;

    @BindView(R.id.passwordEditText)
    MaterialEditText passwordEditText;

    @BindView(R.id.passwordCheckIcon)
    ImageView passwordCheckIcon;

    @BindView(R.id.loginButton)
    CustomButton loginButton;

    @BindString(R.string.error_invalid_email_format)
    String errorInvalidEmailFormat;

    @BindString(R.string.error_not_same_email)
    String errorNotSameEmail;

    @BindString(R.string.error_length_overflow)
    String errorLengthOverflow;

    @BindString(R.string.error_invalid_password_format)
    String errorInvalidPasswordFormat;

    @BindString(R.string.error_not_input_gender)
    String errorNotInputGender;

    @BindString(R.string.error_not_input_nickname)
    String errorNotInputNickname;

    @BindString(R.string.error_not_input_birth_day)
    String errorNotInputBirtyDay;

    @BindString(R.string.error_not_input_email)
    String errorNotInputEmail;

    @BindString(R.string.error_not_input_password)
    String errorNotInputPassword;


    /**
     * Read from the launching intent and null when no start_info extra was passed; a null value
     * sends a successful login to MySpaceActivity.
     */
    private StartInfo startInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding looks the annotated views up in the layout
        // that was just set.
        ButterKnife.bind(this);


        startInfo = getIntent().getParcelableExtra("start_info");

        // email
        String errorMessage = String.format(errorLengthOverflow, 25);
        // The overflow message is formatted with the same limit of 25 that the validator enforces,
        // so the error text matches the rule.
        emailEditText.addValidator(new LengthValidator(errorMessage, 25));
        emailEditText.addValidator(new EmailValidator(errorInvalidEmailFormat));
        // The check icons stay hidden until their field passes validation in the text-change
        // handlers.
        emailCheckIcon.setVisibility(View.INVISIBLE);

        // password
        errorMessage = String.format(errorLengthOverflow, 25);
        passwordEditText.addValidator(new LengthValidator(errorMessage, 25));
        passwordEditText.addValidator(new PasswordValidator(errorInvalidPasswordFormat));
        passwordCheckIcon.setVisibility(View.INVISIBLE);

        // Login button
        loginButton.setEnabled(false);

        emailEditText.requestFocus();

    }

    /**
     * Only checks that both fields are non-empty, not that they are valid: "a" and "b" enable the
     * button, and validity is checked again on click.
     */
    void checkLoginEnabled() {
        if (emailEditText.getText().length() > 0
            && passwordEditText.getText().length() > 0) {
            loginButton.setEnabled(true);
        }
        else {
            loginButton.setEnabled(false);
        }
    }

    @OnTextChanged(R.id.emailEditText)
    void onTextChanged_Email(CharSequence sq) {
        // The && short-circuit skips validate on empty text, so clearing a field hides its icon
        // without running the validators on it.
        if (sq.length() > 0 && emailEditText.validate()) {
            emailCheckIcon.setVisibility(View.VISIBLE);
        }
        else {
            emailCheckIcon.setVisibility(View.INVISIBLE);
        }
        // Called after every edit of either field, so the button state always reflects both
        // fields' current lengths.
        checkLoginEnabled();
    }

    @OnTextChanged(R.id.passwordEditText)
    void onTextChanged_Password(CharSequence sq) {
        if (sq.length() > 0 && passwordEditText.validate()) {
            passwordCheckIcon.setVisibility(View.VISIBLE);
        }
        else {
            passwordCheckIcon.setVisibility(View.INVISIBLE);
        }
        checkLoginEnabled();
    }

    @OnClick(R.id.findPasswordTextView)
    void onClick_FindPassword(View v) {
        Intent intent = new Intent(LoginActivity.this, FindPasswordEmailActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @OnClick(R.id.backImageView)
    void onClick_Back(View v) {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Reached only through the debounced binding listener; the checks run in order and the first
     * failure shows a toast and stops.
     */
    @OnClick(R.id.loginButton)
    void onClick_Login(View v) {
        Logger.d("onClick_Login");
        if (! emailEditText.validate()) {
            // A failed validate leaves the failing validator's message as the field error, and
            // that message is what the toast shows.
            String message = emailEditText.getError().toString();
            showToast(message);
            return;
        }

        if (! passwordEditText.validate()) {
            String message = passwordEditText.getError().toString();
            showToast(message);
            return;
        }


        // Both fields already passed validation above, so these emptiness checks only catch text
        // that the validators accept.
        String email = emailEditText.getText().toString();
        if (email.equals("")) {
            showToast(errorNotInputEmail);
            return;
        }

        String password = passwordEditText.getText().toString();
        if (password.equals("")) {
            showToast(errorNotInputPassword);
            return;
        }

        // Only the ciphertext, made with the key and IV from Config, goes into the request; the
        // plain password is not passed on.
        String encryptedPassword = CryptoUtils.encrypt(password, Config.AES_KEY, Config.AES_IV);

        req_Login(email, encryptedPassword);
    }

    /**
     * Builds a Login5Request from fixed login and device types, the device identifier, the setup
     * version and the push token, then sends it through the activity's HttpService.
     */
    private void req_Login(final String email, String encryptedPassword) {
        String deviceId = DeviceUtils.getDeviceIdentifier();

        Login5Request req = new Login5Request();
        req.setLoginType(2);
        req.setDeviceId(deviceId);
        req.setDeviceType(1);
        req.setEmail(email);
        req.setEncryptedPassword(encryptedPassword);
        req.setSetupVersion(Config.VERSION);


        String pushToken =  FirebaseUtils.getInstance().getToken();
        // A missing push token is sent as an empty string, so the request always carries a value.
        if (pushToken == null) pushToken = "";

        Logger.d("pushToken " + pushToken);
        req.setPushToken(pushToken);


        HttpService http = getHttpService();
        http.login5(req, new ResponseCallback<Login5Response>() {
            @Override
            public void onResponse(Login5Response res) {
                int code = res.getCode();
                // A non-zero code shows an error dialog and returns before any local state
                // changes.
                if (code != 0) {
                    showErrorDialog(code);
                    return;
                }

                Logger.d(res.toString());

                // The password saved locally is the encrypted value from the response, which
                // shadows the parameter of the same name.
                String encryptedPassword = res.getEncryptedPassword();

                // 새로로그인하면 이전 email 삭제함.
                UserTable userTable = (UserTable) FanluvDb.getInstance().getTable(FanluvDb.USER);
                // Clearing the table before the insert leaves exactly one user row, which the two
                // assertions below then check.
                userTable.deleteAll();


                UserTable.Row r = new UserTable.Row();
                r.setUserId(res.getUserInfo().getUserId());
                r.setEmail(email);
                r.setPassword(encryptedPassword);
                userTable.insert(r);


                // Either assertion failing throws and aborts the rest of this callback, including
                // the screen change.
                Assert.assertTrue(userTable.exist(res.getUserInfo().getUserId()));
                Assert.assertTrue(userTable.getCount() == 1);

                UserData ud = UserData.getInstance();
                ud.setResponse(res);


                // 모든 토픽을 초기화.
                FirebaseUtils.getInstance().resetAllTopics(res.getTopics(), res.getInitCount());


                // A start_info activity of 2 opens NotifyActivity and 3 opens FeedActivity, both
                // with start_info forwarded; any other value opens MySpaceActivity without it.
                // CLEAR_TASK with NEW_TASK makes the target the only activity in a fresh task, and
                // finish closes this screen.
                if (startInfo != null) {
                    int activity = startInfo.getActivity();
                    if (activity == 2) {
                        Intent intent = new Intent(LoginActivity.this, NotifyActivity.class);
                        intent.putExtra("start_info", startInfo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                    else if (activity == 3) {
                        Intent intent = new Intent(LoginActivity.this, FeedActivity.class);
                        intent.putExtra("start_info", startInfo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                    else {
                        Intent intent = new Intent(LoginActivity.this, MySpaceActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
                else {
                    Intent intent = new Intent(LoginActivity.this, MySpaceActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(String message) {
                Logger.e(message);
                showToast(message);
            }
        });
    }
}
