/*
 * Verifies a phone-number change with a code the user types. It receives the countdown length, the
 * parsed PhoneInfo and the raw typed text from ChangePhoneActivity. A TimeoutThread counts down
 * and reports each second to onChanged_Second, which updates the remaining-time label. Next checks
 * that the code has five characters and parses as an int, then sends it with the same country code
 * and national number. On success it updates the cached user info and closes. Back restarts
 * ChangePhoneActivity with the original text.
 */
package com.ixleren.app.fanluv.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.PhoneInfo;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.login.TimeoutThread;
import com.ixleren.app.fanluv.service.ChangePhoneCompleteRequest;
import com.ixleren.app.fanluv.service.ChangePhoneCompleteResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.library.Logger;
import com.rengwuxian.materialedittext.MaterialEditText;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePhoneAuthActivity extends BaseActivity implements TimeoutThread.OnChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.checkIcon) ImageView checkIcon;

    @BindView(R.id.remainTextView)
    TextView remainTextView;

    @BindView(R.id.inputEditText) MaterialEditText inputEditText;

    @BindString(R.string.message_input_authcode)
    String message_input_authcode;

    @BindString(R.string.message_invalid_authcode)
    String message_invalid_authcode;

    @BindString(R.string.format_remain_seconds)
    String format_remain_seconds;

    /**
     * Countdown length in seconds, taken from the intent.
     */
    private int remain = 0;

    private TimeoutThread timeoutThread;

    private PhoneInfo phoneInfo;

    /**
     * The text the user typed on the previous screen, kept only to refill it on back navigation.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_auth);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // 백 버튼 처리
        final ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
        ab.setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("");

        // 인증코드 아이콘 비표시
        checkIcon.setVisibility(View.GONE);


        Intent intent = getIntent();
        // Defaults to 300 seconds, five minutes, when the extra is missing.
        remain = intent.getIntExtra("key_remain", 300);
        phoneInfo = intent.getParcelableExtra("key_phone_info");
        phone = intent.getStringExtra("key_phone");


        // 타임아웃 설정
        timeoutThread = new TimeoutThread(this);
        // The listener and the duration are set before start() so the thread reports to this
        // activity from its first tick.
        timeoutThread.setListener(this);
        timeoutThread.setSeconds(remain);
        timeoutThread.start();

        // 인증번호 입력
        inputEditText.requestFocus();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.change_phone, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The Up arrow is handled here instead of by default navigation, because the previous
            // screen already finished itself and must be started again.
            case android.R.id.home:
                onClick_Back();
                return true;
            case R.id.action_next:
                onClick_Next();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void onClick_Back() {
        Intent intent = new Intent(ChangePhoneAuthActivity.this, ChangePhoneActivity.class);
        // Passing the raw text lets ChangePhoneActivity's onCreate refill its input field.
        intent.putExtra("key_phone", phone);
        startActivity(intent);

        // 현재 화면 종료
        finish();
    }

    /**
     * 인증코드 확인
     */
    private void onClick_Next() {
        String text = inputEditText.getText().toString();
        if (text.length() == 0) {
            showToast(message_input_authcode);
            return;
        }

        // Exactly five characters are required; length is checked before parsing, so "1234" gets
        // the invalid-code toast.
        if (text.length() != 5) {
            showToast(message_invalid_authcode);
            return;
        }

        try {
            // parseInt accepts a sign and drops leading zeros. For example, "01234" is sent as
            // 1234, and "-1234" passes the length check and is sent as -1234. Any non-digit
            // character lands in the catch below.
            int authCode = Integer.parseInt(text);
            req_ChangePhoneComplete(authCode);

        } catch (NumberFormatException e) {
            showToast(message_invalid_authcode);
        }

    }

    ////////////////////////////////////////////////////////////////////////////////////
    // API 연동

    private void req_ChangePhoneComplete(int authCode) {

        String userId = UserData.getInstance().getUserId();

        ChangePhoneCompleteRequest req = new ChangePhoneCompleteRequest();
        req.setUserId(userId);
        req.setAuthCode(authCode);
        // The country code and national number come from the PhoneInfo parsed on the previous
        // screen, so the server gets the same number it was asked to verify.
        req.setCountryCode(phoneInfo.getCountryCode());
        req.setPhoneNumber(Long.toString(phoneInfo.getNationalNumber()));

        Call<ChangePhoneCompleteResponse> call = HttpService.api.changePhoneComplete(req);

        // The progress indicator is shown before enqueue, and every callback path hides it.
        showNetworkProgress();
        call.enqueue(new retrofit2.Callback<ChangePhoneCompleteResponse>() {
            @Override
            public void onResponse(Call<ChangePhoneCompleteResponse> call, Response<ChangePhoneCompleteResponse> response) {
                ChangePhoneCompleteResponse res = response.body();
                if (res == null) {
                    Logger.e(response.toString());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                // A non-zero code, such as a wrong or expired code, keeps the user on this screen
                // with a dialog so they can retry.
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));

                    showDialog(message);

                } else {
                    Logger.d(res.toString());

                    // 전화번호 변경 완료
                    UserData.getInstance().getUserInfo().setCountryCode(phoneInfo.getCountryCode());
                    UserData.getInstance().getUserInfo().setPhoneNumber(Long.toString(phoneInfo.getNationalNumber()));

                    // 현재 화면 종료
                    finish();
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ChangePhoneCompleteResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // TimeoutThread.OnChangeListener


    @Override
    public void onChanged_Second(long remainSeconds) {
        // For example, 125 seconds gives min 2 and sec 5, both passed as longs to the format
        // string.
        long min = remainSeconds / 60;
        long sec = remainSeconds % 60;
        remainTextView.setText(String.format(format_remain_seconds, min, sec));
    }

    @Override
    public void onTimeoutComplete() {

    }
}
