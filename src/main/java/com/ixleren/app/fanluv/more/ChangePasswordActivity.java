/*
 * Lets the user set a new password by typing it twice. The change button requires both fields to
 * be non-empty and valid, then checks that they match. It encrypts the password with CryptoUtils
 * and the AES key and IV from Config, and sends the encrypted form with the user id through the
 * app's HttpService. On a zero result code the encrypted password returned by the server is stored
 * in the local user row and the screen closes. Server error codes and transport failures are shown
 * in a dialog.
 */
package com.ixleren.app.fanluv.more;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.db.UserTable;
import com.ixleren.app.fanluv.service.ChangePassword2Request;
import com.ixleren.app.fanluv.service.ChangePassword2Response;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.ResponseCallback;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.util.CryptoUtils;
import com.ixleren.app.library.Logger;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.LengthValidator;
import com.rengwuxian.materialedittext.validation.PasswordValidator;

public class ChangePasswordActivity extends BaseActivity {

    @BindString(R.string.error_length_overflow)
    String errorLengthOverflow;
    @BindString(R.string.error_invalid_password_format)
    String errorInvalidPasswordFormat;
    @BindString(R.string.message_password_not_equal)
    String message_password_not_equal;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.password1)
    MaterialEditText password1;
    @BindView(R.id.password2)
    MaterialEditText password2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
        ab.setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("");

        // Both fields get the same 25-character limit and password-format check, each validated on
        // its own.
        String text = String.format(errorLengthOverflow, 25);
        password1.addValidator(new LengthValidator(text, 25));
        password1.addValidator(new PasswordValidator(errorInvalidPasswordFormat));
        password2.addValidator(new LengthValidator(text, 25));
        password2.addValidator(new PasswordValidator(errorInvalidPasswordFormat));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the toolbar shows no action items. The change is triggered only
        // by the button.
        return true;
    }

    @OnClick(R.id.changeButton)
    void onClick_Change(View v) {
        String pass1 = password1.getText().toString();
        String pass2 = password2.getText().toString();

        // A single toast covers empty, too long and badly formatted input. Because ||
        // short-circuits, validate() runs only when both fields are non-empty, and password2 is
        // not validated when password1 fails, so its error mark may not appear.
        if (pass1.length() == 0 || pass2.length() == 0 || !password1.validate() || !password2.validate()) {
            showToast(errorInvalidPasswordFormat);
        } else {
            // Matching is checked only after both fields pass validation, so this toast means only
            // that the two inputs differ.
            if (pass1.equals(pass2) == false) {
                showToast(message_password_not_equal);
            } else {
                String newPassword = pass1;
                // Only the encrypted form is passed on to the request.
                String encryptedPassword = CryptoUtils.encrypt(newPassword, Config.AES_KEY, Config.AES_IV);
                requestChangePassword(encryptedPassword);
            }
        }
    }

    private void requestChangePassword(String encryptedPassword) {

        // userId is read before the request and captured, and the same id is later used to update
        // the local row.
        final String userId = UserData.getInstance().getUserId();
        ChangePassword2Request req = new ChangePassword2Request();
        req.setUserId(userId);
        req.setEncryptedPassword(encryptedPassword);

        HttpService http = getHttpService();
        // The app's ResponseCallback hands onResponse the parsed body directly, so there is no
        // HTTP status or null-body check here.
        http.changePassword2(req, new ResponseCallback<ChangePassword2Response>() {

            @Override
            public void onResponse(ChangePassword2Response res) {
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    // The value stored locally is the encrypted password returned by the server,
                    // not the one sent.
                    String encryptedPassword = res.getEncryptedPassword();
                    UserTable table = (UserTable)FanluvDb.getInstance().getTable(FanluvDb.USER);
                    UserTable.Row r = table.select();
                    r.setPassword(encryptedPassword);
                    table.update(userId, r);
                    finish();
                }
            }

            @Override
            public void onFailure(String error) {
                Logger.d(error);
                // The failure text is logged at debug level and also shown to the user. This
                // screen shows no progress indicator while the request runs.
                showDialog(error);
            }
        });
    }
}
