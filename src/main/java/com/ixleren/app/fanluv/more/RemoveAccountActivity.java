/*
 * Screen for deleting the signed-in user's account. The user must tick a confirmation box, whose
 * state is mirrored in isRemoveAccount. Pressing OK then opens a password dialog whose text is
 * captured in password, and the dialog's positive button calls requestRemove. requestRemove
 * validates the password, encrypts it with the AES settings from Config, and sends it with the
 * user id to the server. A zero result code shows a success dialog whose OK clears the local user
 * table and restarts at the intro screen. Validation, server and network errors appear in dialogs.
 */
package com.ixleren.app.fanluv.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.InputType;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.InputDialog;
import com.ixleren.app.fanluv.common.OkDialog;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.db.UserTable;
import com.ixleren.app.fanluv.intro.FanluvIntroActivity;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.RemoveAccount2Request;
import com.ixleren.app.fanluv.service.RemoveAccount2Response;
import com.ixleren.app.fanluv.service.ResponseCallback;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.util.CryptoUtils;
import com.ixleren.app.library.Logger;
import com.rengwuxian.materialedittext.validation.LengthValidator;
import com.rengwuxian.materialedittext.validation.PasswordValidator;

public class RemoveAccountActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.message)
    TextView message;

    @BindString(R.string.message_remove_account_note)
    String html_remove_account_message;
    @BindString(R.string.message_check_warnning)
    String message_check_warnning;
    @BindString(R.string.message_input_password_for_drop)
    String message_input_password_for_drop;


    /**
     * Mirrors the confirmation checkbox. It starts false, so OK only shows a warning until the box
     * is ticked.
     */
    private boolean isRemoveAccount = false;
    /**
     * Last text reported by the password dialog's input listener. requestRemove reads it, so it
     * holds whatever was typed most recently, or the empty string if nothing was.
     */
    private String password = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_account);
        // Must follow setContentView, since binding looks the views up in the window's decor view.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
        ab.setDisplayHomeAsUpEnabled(true);

        // Clears the toolbar title text; the explanatory content is shown in message instead.
        toolbar.setTitle("");

        // The note resource is parsed as HTML, so markup in the string becomes styled text.
        message.setText(Html.fromHtml(html_remove_account_message));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    @OnCheckedChanged(R.id.checkRemoveAccount)
    void onCheckedChanged_checkRemoveAccount(CheckBox view) {
        if (view.isChecked()) {
            isRemoveAccount = true;
        } else {
            isRemoveAccount = false;
        }
    }

    @OnClick(R.id.okButton)
    void onClick_Ok(View view) {
        // With the box unchecked, only a toast is shown and the password dialog never opens.
        if (!isRemoveAccount) {
            showToast(message_check_warnning);
        } else {
            InputDialog inputDialog = new InputDialog(this);
            inputDialog.setContent(message_input_password_for_drop);
            inputDialog.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Dialog-side length bounds of 8 to 32 characters; requestRemove applies its own
            // checks afterwards.
            inputDialog.setInputRange(8, 32);
            // onInput overwrites the field each time it fires. requestRemove reads that field, not
            // a value passed by the positive click.
            inputDialog.setOnInputListener(new InputDialog.OnInputListener() {
                @Override
                public void onInput(String text) {
                    password = text;
                }
            });
            inputDialog.setOnClickListener(new InputDialog.OnClickListener() {
                @Override
                public void onPositiveClick() {
                    requestRemove();
                }

                @Override
                public void onNegativeClick() {
                }
            });
            inputDialog.show();

        }
    }

    private void requestRemove() {

//        요청 데이타 검증 메세지
        final int PASSWORD_LENGTH = 25;
        LengthValidator LengthValidator = null;
        // The error message is built by substituting PASSWORD_LENGTH (25) into the
        // error_length_overflow format string.
        LengthValidator = new LengthValidator(String.format(getString(R.string.error_length_overflow), PASSWORD_LENGTH), PASSWORD_LENGTH);
        // The two validators run in order below. A password failing both shows only the length
        // message, and nothing is sent unless both pass.
        PasswordValidator passwordValidator = new PasswordValidator(getString(R.string.error_invalid_password_format));

//        검증
        if (!LengthValidator.isValid(password, false)) {
            showDialog(LengthValidator.getErrorMessage());
        } else if (!passwordValidator.isValid(password, false)) {
            showDialog(passwordValidator.getErrorMessage());
        } else {

            String userId = UserData.getInstance().getUserId();
            // Only the encrypted form goes into the request; the key and IV come from Config.
            String encryptedPassword = CryptoUtils.encrypt(password, Config.AES_KEY, Config.AES_IV);

            RemoveAccount2Request req = new RemoveAccount2Request();
            req.setUserId(userId);
            req.setEncryptedPassword(encryptedPassword);

            HttpService http = getHttpService();
            http.removeAccount2(req, new ResponseCallback<RemoveAccount2Response>() {
                @Override
                public void onResponse(RemoveAccount2Response res) {

                    int code = res.getCode();
                    // Any nonzero code counts as failure and is turned into a user message through
                    // Result.getMessage.
                    if (code != 0) {
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showDialog(message);
                    } else {
                        Logger.d(res.toString());

                        OkDialog ok = new OkDialog(RemoveAccountActivity.this);
                        ok.setTitle(getString(R.string.label_drop));
                        ok.setMessage(getString(R.string.message_success_remove_account));
                        ok.setOnClickListener(new OkDialog.OnClickListener() {
                            @Override
                            public void onPositiveClick() {
                                // Deletes every row of the local user table, so no stored user
                                // data from the removed account remains on the device.
                                UserTable userTable = (UserTable) FanluvDb.getInstance().getTable(FanluvDb.USER);
                                userTable.deleteAll();

                                Intent intent = new Intent(RemoveAccountActivity.this, FanluvIntroActivity.class);
                                // CLEAR_TASK together with NEW_TASK discards the whole back stack,
                                // so Back from the intro screen cannot return to this account's
                                // screens. finish also closes this activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }
                        });
                        ok.show();
                    }
                }

                @Override
                public void onFailure(String error) {
                    // Network or transport failures show the raw error string in a dialog.
                    Logger.d(error);
                    showDialog(error);
                }
            });
        }
    }
}
