/*
 * Lets a user ask for a password reset by phone number. The screen parses the typed number against
 * a chosen country and sends it to the server; on success it opens FindPasswordPhoneAuthActivity
 * with the matching account and the parsed number. onCreate loads the country list and preselects
 * the device's country, and onChange_Phone keeps phoneInfo and the Next button in step with the
 * input. Next sends the first request; if the server answers 2100, a dialog lets the user pick one
 * of several accounts, and a second request carries that account's user id. phoneInfo is the
 * shared state: the text handler writes it, both requests read it, and it is passed on to the next
 * screen.
 */
package com.ixleren.app.fanluv.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.ixleren.app.fanluv.PhoneInfo;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.common.SelectCountryDialog;
import com.ixleren.app.fanluv.service.ChangePasswordByPhoneRequest;
import com.ixleren.app.fanluv.service.ChangePasswordByPhoneResponse;
import com.ixleren.app.fanluv.service.ChangePasswordByPhoneWithUserIdRequest;
import com.ixleren.app.fanluv.service.ChangePasswordByPhoneWithUserIdResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.UserAccount;
import com.ixleren.app.fanluv.util.CryptoUtils;
import com.ixleren.app.fanluv.util.DeviceUtils;
import com.ixleren.app.library.CustomButton;
import com.ixleren.app.library.Logger;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindPasswordPhoneActivity extends BaseActivity {
    // Bind View

    @BindView(R.id.inputEditText) MaterialEditText inputEditText;
    @BindView(R.id.countryCode) MaterialEditText countryCodeText;
    @BindView(R.id.checkIcon) ImageView checkIcon;
    @BindView(R.id.nextButton) CustomButton nextButton;
    @BindView(R.id.emailButton) CustomButton emailButton;

    // Value

    private PhoneInfo phoneInfo;
    /**
     * Country in use, set from the device in onCreate or from the picker; it stays null when the
     * device code matches no entry, and then only text with a leading plus can be parsed.
     */
    private SelectCountryDialog.CountryCode countryCode = null;
    /**
     * Kept in the same order the picker shows, so an index from the picker maps straight back to
     * its entry here.
     */
    private ArrayList<SelectCountryDialog.CountryCode> countryCodes = null;

    @BindString(R.string.title_select_account) String title_select_account;
    @BindString(R.string.message_select_account) String message_select_account;
    @BindString(R.string.label_select) String label_select;
    @BindString(R.string.label_cancel) String label_cancel;
    @BindString(R.string.message_permission_agree) String message_permission_agree;
    private final int PERMISSION_SMS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password_phone);
        ButterKnife.bind(this);

        // The check mark and Next start off; only a successful parse in onChange_Phone turns them
        // on.
        checkIcon.setVisibility(View.GONE);
        inputEditText.requestFocus();
        nextButton.setEnabled(false);

        Intent intent = getIntent();
        // When the auth screen's back button reopens this screen it passes phoneInfo back, so it
        // is reused; otherwise a new, empty one is created.
        if(intent != null) {
            phoneInfo = intent.getParcelableExtra("key_phone_info");
            if(phoneInfo == null) {
                phoneInfo = new PhoneInfo();
            }
        }

        countryCodes = SelectCountryDialog.getCountryCodes();

        // Preselects the entry whose code equals DeviceUtils.getCountryCode(); if none matches,
        // countryCode stays null and the field stays empty.
        if(countryCode == null) {
            String countryCodeOfDevice = DeviceUtils.getCountryCode();
            for(SelectCountryDialog.CountryCode info: countryCodes) {
                if (info.code.equals(countryCodeOfDevice)) {
                    countryCode = info;
                    break;
                }
            }
        }
        if(countryCode != null ) {
            countryCodeText.setText(countryCode.toString());
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Builds the picker's labels from countryCodes in order, so the index handed back selects the
     * matching CountryCode. Picking a country does not parse the typed number again; phoneInfo
     * changes only on the next edit of inputEditText.
     */
    @OnClick(R.id.countryCode)
    void OnClick_CountryCode(View v) {
        ArrayList<String> countryNames = new ArrayList<>();
        for(SelectCountryDialog.CountryCode info: countryCodes) {
            countryNames.add(info.toString());
        }
        SelectCountryDialog dialog = new SelectCountryDialog(this);
        dialog.setItems(countryNames);
        dialog.setOnSelectListener(new SelectCountryDialog.OnSelectListener() {
            @Override
            public void OnSelectedItem(int index, String text) {
                Logger.d("index " + index);
                countryCode = countryCodes.get(index);
                countryCodeText.setText(text);
            }
        });
        dialog.show();
    }

    /**
     * Runs on every edit of the number field, including deleting it to empty, and decides whether
     * Next is usable.
     */
    @OnTextChanged(R.id.inputEditText)
    void onChange_Phone(CharSequence s) {
        // An empty field disables Next but leaves phoneInfo as it was, holding the last number
        // that parsed.
        if(s.length() == 0) {
            checkIcon.setVisibility(View.GONE);
            nextButton.setEnabled(false);
        }
        else {
            String numberOfE164Format = s.toString();
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            try {
                // libphonenumber uses the selected code as the default region only for text
                // without a leading plus. For example, "+1 201-555-0123" gives country code 1 and
                // national number 2015550123 whatever country is selected. Text without a plus and
                // no selected country throws NumberParseException.
                Phonenumber.PhoneNumber pn = phoneUtil.parse(numberOfE164Format, countryCode != null ? countryCode.code : null);
                phoneInfo.setCountryCode(pn.getCountryCode());
                phoneInfo.setNationalNumber(pn.getNationalNumber());
                // Only a parse failure disables Next; the parsed number is not checked for
                // validity.
                checkIcon.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
            } catch (NumberParseException e) {
                Logger.d("NumberParserException was thrown: " + e.toString());
                checkIcon.setVisibility(View.GONE);
                nextButton.setEnabled(false);
            }
        }
    }

    @OnClick(R.id.emailButton)
    void onClick_Email(View v) {
        // Opens the e-mail flow and finishes this screen, so Back from there does not return here.
        Intent intent = new Intent(this, FindPasswordEmailActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @OnClick(R.id.backImageView)
    void onClick_Back(View v) {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @OnClick(R.id.nextButton)
    void onClick_Next(View v) {
        // Next is enabled only after a successful parse, so phoneInfo holds a parsed country code
        // and national number here.
        req_ChangePasswordByPhone();
    }

    /**
     * Sends the country code and the national number as its decimal string. The progress indicator
     * stays up until one of the callback's paths hides it.
     */
    private void req_ChangePasswordByPhone() {
        ChangePasswordByPhoneRequest req = new ChangePasswordByPhoneRequest();
        req.setCountryCode(phoneInfo.getCountryCode());
        req.setPhoneNumber(Long.toString(phoneInfo.getNationalNumber()));

        Call<ChangePasswordByPhoneResponse> call = HttpService.api.changePasswordByPhone(req);
        showNetworkProgress();
        call.enqueue(new Callback<ChangePasswordByPhoneResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordByPhoneResponse> call, Response<ChangePasswordByPhoneResponse> response) {
                ChangePasswordByPhoneResponse res = response.body();
                // A response with no parsed body, such as one with an HTTP error status, is only
                // logged.
                if(res == null) {
                    Logger.e("HTTP " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                // Code 0 passes the first account in the returned list and phoneInfo, under the
                // keys the auth screen reads in its onCreate.
                if(code == 0) {
                    Logger.d(res.toString());
                    Intent intent = new Intent(FindPasswordPhoneActivity.this, FindPasswordPhoneAuthActivity.class);
                    intent.putExtra("key_user_account", (Parcelable) res.getUserAccounts().get(0));
                    intent.putExtra("key_phone_info", phoneInfo);
                    startActivity(intent);
                    finish();
                }
                else if(code == 2100) {
                    // several accounts share this phone number
                    showMultipleAccount(res.getUserAccounts());
                }
                else {
                    // Other codes are turned into text by Result.getMessage and shown in a dialog,
                    // leaving the user on this screen.
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                }
                // The success, 2100 and other-code paths all end here; in the 2100 case the
                // account dialog is already showing.
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ChangePasswordByPhoneResponse> call, Throwable t) {
                // Network failures are only logged; the user sees the progress indicator
                // disappear.
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Lists the accounts in their given order, each labelled by CryptoUtils.getSecureEmail of its
     * e-mail, so a list position is also an index into userAccounts.
     */
    private void showMultipleAccount(final ArrayList<UserAccount> userAccounts) {
        // A one-element array lets the anonymous callbacks store the choice. -1 means nothing is
        // chosen, the same -1 passed as the preselected item.
        final int[] selectedIndex = {-1};
        ArrayList<String> nicknames = new ArrayList<String>();
        for(UserAccount account: userAccounts) {
            String email = CryptoUtils.getSecureEmail(account.getEmail());
            nicknames.add(email);
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(FindPasswordPhoneActivity.this);
        builder.title(title_select_account);
        builder.content(message_select_account);
        builder.items(nicknames);
        builder.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                selectedIndex[0] = which;
                // Returning true accepts the tapped item as the current choice.
                return true;
            }
        });
        // A tap on an account reports it at once; Select (whose callback runs first) then sends it.
        builder.alwaysCallSingleChoiceCallback();
        builder.positiveText(label_select);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // If no account was tapped, Select sends nothing.
                if(selectedIndex[0] != -1) {
                    int index = selectedIndex[0];
                    req_ChangePasswordByPhoneWithUserId(userAccounts.get(index));
                }
            }
        });
        builder.negativeText(label_cancel);
        // Cancel runs no code of its own, so no request is sent.
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        });
        builder.show();

    }

    /**
     * Sends the same request as req_ChangePasswordByPhone plus the chosen user id. On code 0 the
     * account passed in, not one from the response, goes to the auth screen. This callback has no
     * 2100 branch, so every nonzero code is shown through the message dialog.
     */
    private void req_ChangePasswordByPhoneWithUserId(final UserAccount userAccount) {
        ChangePasswordByPhoneWithUserIdRequest req = new ChangePasswordByPhoneWithUserIdRequest();
        req.setUserId(userAccount.getUserId());
        req.setCountryCode(phoneInfo.getCountryCode());
        req.setPhoneNumber(Long.toString(phoneInfo.getNationalNumber()));

        Call<ChangePasswordByPhoneWithUserIdResponse> call = HttpService.api.changePasswordByPhoneWithUserId(req);
        showNetworkProgress();
        call.enqueue(new Callback<ChangePasswordByPhoneWithUserIdResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordByPhoneWithUserIdResponse> call, Response<ChangePasswordByPhoneWithUserIdResponse> response) {
                ChangePasswordByPhoneWithUserIdResponse res = response.body();
                if(res == null) {
                    Logger.e("HTTP " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                if(code == 0) {
                    Logger.d(res.toString());
                    Intent intent = new Intent(FindPasswordPhoneActivity.this, FindPasswordPhoneAuthActivity.class);
                    intent.putExtra("key_user_account", userAccount);
                    intent.putExtra("key_phone_info", phoneInfo);
                    startActivity(intent);
                    finish();
                }
                else {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ChangePasswordByPhoneWithUserIdResponse> call, Throwable t) {
                // As in the first request, a network failure only logs and hides the progress
                // indicator.
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }
}
