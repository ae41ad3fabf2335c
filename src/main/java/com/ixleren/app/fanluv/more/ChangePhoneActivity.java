/*
 * Lets the user enter a new phone number and asks the server to start changing the account's
 * number to it. On creation it fills the input with any number passed in and picks a default
 * dial-code entry matching the device country; the country field opens a picker that can replace
 * that choice. The Next menu item parses the text with libphonenumber into a country code and
 * national number, stored in the shared phoneInfo field. If this matches the number cached in
 * UserData it shows a toast. Otherwise it sends the change request and, on success, hands over to
 * ChangePhoneAuthActivity.
 */
package com.ixleren.app.fanluv.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.ixleren.app.fanluv.PhoneInfo;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.SelectCountryDialog;
import com.ixleren.app.fanluv.service.ChangePhoneRequest;
import com.ixleren.app.fanluv.service.ChangePhoneResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.util.DeviceUtils;
import com.ixleren.app.library.Logger;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePhoneActivity extends BaseActivity {

    @BindString(R.string.message_input_new_phone)
    String message_input_new_phone;

    @BindString(R.string.message_permission_agree)
    String message_permission_agree;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.inputEditText)
    MaterialEditText inputEditText;

    @BindView(R.id.countryCode)
    MaterialEditText countryCodeText;

    /**
     * Full list from SelectCountryDialog, loaded in onCreate; the picker shows entries in this
     * order, so a picked index maps straight back into this list.
     */
    private ArrayList<SelectCountryDialog.CountryCode> countryCodes = null;

    /**
     * Holds the last parsed number; onClick_Next fills it before req_ChangePhone reads it, and it
     * is forwarded to the verification screen.
     */
    private PhoneInfo phoneInfo = new PhoneInfo();

    /**
     * 국가 번호 정보
     */
    private SelectCountryDialog.CountryCode countryCode = null;

    private final int PERMISSION_SMS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // 상태바
        final ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_close_gray);
        ab.setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("");

        // 현재 휴대폰 번호 설정
        String phone = getIntent().getStringExtra("key_phone");
        // The extra is absent on first entry and present when ChangePhoneAuthActivity's back
        // action restarts this screen with the text the user had typed.
        if (phone != null) {
            inputEditText.setText(phone);
        }
        inputEditText.requestFocus();

        // 국가 번호 설정
        countryCodes = SelectCountryDialog.getCountryCodes();

        // 최초 국가 번호 표시
        if (countryCode == null) {

            // Uses the first entry whose code equals the device country; if none matches,
            // countryCode stays null and the country field is left blank.
            String country = DeviceUtils.getCountryCode();
            for (SelectCountryDialog.CountryCode info : countryCodes) {
                if (info.code.equals(country)) {
                    countryCode = info;
                    break;
                }
            }
        }
        if (countryCode != null) {
            countryCodeText.setText(countryCode.toString());
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    // 옵션 메뉴

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.change_phone, menu);
        // Returning true shows the change_phone menu, whose action_next item drives the whole flow
        // through onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The Next action lives in the toolbar menu rather than on a button, so this is the
            // only entry point to onClick_Next.
            case R.id.action_next:
                onClick_Next();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    ////////////////////////////////////////////////////////////////////////////////
    // 이벤트

    /**
     * 국가 번호 설정
     */
    @OnClick(R.id.countryCode)
    void OnClick_CountryCode(View view) {
        // Labels are built from countryCodes in list order, so the dialog's index lines up with
        // countryCodes positions.
        ArrayList<String> items =  new ArrayList<String>();
        for (SelectCountryDialog.CountryCode info : countryCodes) {
            items.add(info.toString());
        }

        SelectCountryDialog dialog = new SelectCountryDialog(this);
        dialog.setItems(items);
        dialog.setOnSelectListener(new SelectCountryDialog.OnSelectListener() {
            @Override
            public void OnSelectedItem(int index, String text) {
                Logger.d("index " + index);

                // Replacing countryCode changes the region used by the next parse; a number
                // already in phoneInfo is not reparsed until Next is pressed again.
                countryCode = countryCodes.get(index);

                countryCodeText.setText(text);
            }
        });
        dialog.show();
    }

    /**
     * 다음
     */
    private void onClick_Next() {

        String text = inputEditText.getText().toString();
        // Empty input is ignored silently, with no toast and no request.
        if (text.length() == 0) {
            return;
        }

        ///////////////////////////////////////
        // 국가 번호 분리

        String phoneNumber = text.toString();

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // The selected entry's code is the default region for numbers without a leading '+'.
            // For example, region "KR" and input "010-1234-5678" give country code 82 and national
            // number 1012345678, with the leading zero dropped. With a null region, only input
            // starting with '+' parses; anything else throws NumberParseException.
            Phonenumber.PhoneNumber pn = phoneUtil.parse(phoneNumber, countryCode != null ? countryCode.code : null);
            phoneInfo.setCountryCode(pn.getCountryCode());
            phoneInfo.setNationalNumber(pn.getNationalNumber());

        } catch (NumberParseException e) {
            // A parse failure is only logged and the user sees nothing, so phoneInfo keeps
            // whatever it held before.
            Logger.d("NumberParserException was thrown: " + e.toString());
            return;
        }


        ///////////////////////////////////////
        // 변경하려는 번호가 기존과 동일한지 체크

        int curCountryCode = UserData.getInstance().getUserInfo().getCountryCode();
        String curPhoneNumber = UserData.getInstance().getUserInfo().getPhoneNumber();

        // The national number is compared as its decimal string, so the cached phone number must
        // be stored in that same form, without a leading zero or separators.
        // ChangePhoneAuthActivity stores it exactly that way after a successful change.
        if ((phoneInfo.getCountryCode() == curCountryCode) && (Long.toString(phoneInfo.getNationalNumber()).equals(curPhoneNumber))) {
            // 이전 번호와 동일

            showToast(message_input_new_phone);

        } else {
            // 변경된 번호

            // 전화번호 변경 요청
            req_ChangePhone();
        }

    }

    ////////////////////////////////////////////////////////////////////////////////
    // API 연동
    private void req_ChangePhone() {

        String userId = UserData.getInstance().getUserId();

        ChangePhoneRequest req = new ChangePhoneRequest();
        req.setUserId(userId);
        req.setCountryCode(phoneInfo.getCountryCode());
        req.setPhoneNumber(Long.toString(phoneInfo.getNationalNumber()));

        // The request sends the national number as a string built from the long, matching the form
        // used in the comparison above.
        Call<ChangePhoneResponse> call = HttpService.api.changePhone(req);

        // The progress indicator is shown before enqueue, and each branch of both callbacks hides
        // it again.
        showNetworkProgress();
        call.enqueue(new retrofit2.Callback<ChangePhoneResponse>() {
            @Override
            public void onResponse(Call<ChangePhoneResponse> call, Response<ChangePhoneResponse> response) {
                ChangePhoneResponse res = response.body();
                // A null body, such as from a non-success HTTP status, ends the attempt with no
                // message to the user.
                if (res == null) {
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                // A non-zero result code is a server-side rejection; Result maps it to the text
                // shown in the dialog.
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));

                    showDialog(message);

                } else {
                    Logger.d(res.toString());

                    // 다음 프로세스
                    Intent intent = new Intent(ChangePhoneActivity.this, ChangePhoneAuthActivity.class);
                    // The verification screen falls back to 300 seconds if this extra is missing.
                    intent.putExtra("key_remain", res.getRemain());
                    intent.putExtra("key_phone_info", phoneInfo);
                    // The raw typed text travels along so the verification screen can restore it
                    // when the user goes back.
                    intent.putExtra("key_phone", inputEditText.getText().toString());
                    startActivity(intent);

                    // 현재 화면 종료
                    finish();
                }
                // This still runs after finish() on the success path, so the progress indicator is
                // cleared either way.
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ChangePhoneResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });

    }

}
