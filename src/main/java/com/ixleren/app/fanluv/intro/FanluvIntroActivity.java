/*
 * Shows the intro screen with a login button, a register button and an agreement sentence whose
 * terms and privacy phrases become clickable links. A tap on a link asks the server for both
 * agreement texts and opens the screen for the text that was tapped. The start info passed to this
 * activity goes on to the login screen only. Register first clears the shared registration data.
 */
package com.ixleren.app.fanluv.intro;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.AgreePrivacyActivity;
import com.ixleren.app.fanluv.AgreeUseActivity;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.StartInfo;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.login.LoginActivity;
import com.ixleren.app.fanluv.login.RegisterActivity;
import com.ixleren.app.fanluv.login.RegisterData;
import com.ixleren.app.fanluv.service.GetEula2Request;
import com.ixleren.app.fanluv.service.GetEula2Response;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.ResponseCallback;
import com.ixleren.app.library.Logger;

public class FanluvIntroActivity extends BaseActivity {

  /**
   * ButterKnife fills this field from resources when bind(this) runs, so it is only usable after
   * that call.
   */
  @BindString(R.string.message_agree_after_register) String message_agree_after_register;

  @BindView(R.id.agreeCommentText) TextView agreeCommentText;

  /**
   * Read from the "start_info" extra and forwarded unchanged to LoginActivity; it stays null if
   * the extra is absent.
   */
  private StartInfo startInfo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_intro);

    ButterKnife.bind(this);

    Intent intent = getIntent();
    this.startInfo = intent.getParcelableExtra("start_info");

    // 이용약관, 개인정보보호정책 link 설정
    agreeCommentText.setMovementMethod(LinkMovementMethod.getInstance());
    agreeCommentText.setSelected(true);
    SpannableString ss;
    // Three language pairs are tried in turn. The text is replaced only when both phrases of a
    // pair occur in the string, so if several pairs match the last one wins, and if none match the
    // layout's own text remains.
    ss = setupUnderline("이용약관", "개인정보 보호정책");
    if ( ss != null ) {
      agreeCommentText.setText(ss, TextView.BufferType.SPANNABLE);
    }
    ss = setupUnderline("使用条款", "隐私政策");
    if ( ss != null ) {
      agreeCommentText.setText(ss, TextView.BufferType.SPANNABLE);
    }
    ss = setupUnderline("Terms of Use", "Privacy Policy");
    if ( ss != null ) {
      agreeCommentText.setText(ss, TextView.BufferType.SPANNABLE);
    }
  }

  private SpannableString setupUnderline(String key1, String key2) {
    SpannableString ss;
    // Both phrases must be present; otherwise null is returned and the caller leaves the text
    // alone.
    if ( message_agree_after_register.indexOf(key1) != -1 && message_agree_after_register.indexOf(key2) != -1 ) {
      ss = new SpannableString(message_agree_after_register);
      ClickableSpan cs1 = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          onClick_useTerm();
        }
      };
      ClickableSpan cs2 = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          onClick_privacyTerm();
        }
      };
      // Only the first occurrence is styled. For example, if "Terms of Use" starts at index 4, its
      // length of 12 gives a span from 4 up to, but not including, 16.
      int start = message_agree_after_register.indexOf(key1);
      int end = start + key1.length();
      ss.setSpan(cs1, start, end, 0);
      // 0xFFFFFFFF is opaque white in ARGB, so both links show as white underlined text.
      ss.setSpan(new ForegroundColorSpan(0xFFFFFFFF), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(new UnderlineSpan(), start, end, 0);
      start = message_agree_after_register.indexOf(key2);
      end = start + key2.length();
      ss.setSpan(cs2, start, end, 0);
      ss.setSpan(new ForegroundColorSpan(0xFFFFFFFF), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ss.setSpan(new UnderlineSpan(), start, end, 0);
    } else {
      ss = null;
    }
    return ss;
  }

  // 개인정보보호정책 표시
  private void onClick_privacyTerm() {
    req_GetEula(false);
  }

  // 이용약관 표시
  private void onClick_useTerm() {
    req_GetEula(true);
  }

  /**
   * One request returns both texts; isUseTerm chooses which text is sent on and which screen
   * opens.
   */
  void req_GetEula(final boolean isUseTerm) {
    GetEula2Request req = new GetEula2Request();

    HttpService http = getHttpService();
    http.getEula2(req, new ResponseCallback<GetEula2Response>() {
      @Override
      public void onResponse(GetEula2Response res) {
        // A non-zero code means the server rejected the request: its message is shown and no
        // screen opens.
        if ( res.getCode() != 0 ) {
          // 에러
          showToast(res.getMessage());
          return;
        }
        if (isUseTerm) {
          // 이용약관 화면으로 이동
          Intent intent = new Intent(FanluvIntroActivity.this, AgreeUseActivity.class);
          // The receiving screens read the text under the keys "use_term" and "privacy_term".
          intent.putExtra("use_term", res.getUseTerm());
          startActivity(intent);
        } else {
          // 개인정보보호정책 화면으로 이동
          Intent intent = new Intent(FanluvIntroActivity.this, AgreePrivacyActivity.class);
          intent.putExtra("privacy_term", res.getPrivacyTerm());
          startActivity(intent);
        }
      }

      // On failure the error is shown as a toast and no screen opens.
      @Override
      public void onFailure(String message) {
        showToast(message);
      }
    });
  }

  @OnClick(R.id.loginButton)
  void onClick_Login(View v) {
    Logger.d("onClick_Login");
    Intent intent = new Intent(this,LoginActivity.class);
    // The login screen gets the same start info this activity received.
    intent.putExtra("start_info",this.startInfo);
    startActivity(intent);
    // A fade replaces the default activity transition.
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }

  @OnClick(R.id.registerButton)
  void onClick_Register(View v) {
    Logger.d("onClick_Register");
    // Clearing the shared registration data first means each registration starts with no values
    // left from an earlier attempt.
    RegisterData.getInstance().clear();
    Intent intent = new Intent(this,RegisterActivity.class);
    startActivity(intent);
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }
}
