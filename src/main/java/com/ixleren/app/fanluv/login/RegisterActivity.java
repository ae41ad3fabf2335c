/*
 * Runs a four-step registration wizard inside a pager and submits the result to the server. Each
 * step fragment reports back through RegisterListener: onClick_Next moves one page forward and
 * onClick_Register sends the form. The back image moves one page back, or closes the screen on the
 * first step. req_Register reads the values shared in the RegisterData singleton, builds a
 * Register3Request and handles the reply. A success stores the user locally and opens
 * MySpaceActivity, code 2200 offers a retry dialog, and any other result shows a message.
 */
package com.ixleren.app.fanluv.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.CustomViewPager;
import com.ixleren.app.fanluv.common.TabFragmentAdapter;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.db.UserTable;
import com.ixleren.app.fanluv.firebase.FirebaseUtils;
import com.ixleren.app.fanluv.myspace.MySpaceActivity;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Register3Request;
import com.ixleren.app.fanluv.service.Register3Response;
import com.ixleren.app.fanluv.service.ResponseCallback;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.util.CryptoUtils;
import com.ixleren.app.fanluv.util.DeviceUtils;
import com.ixleren.app.library.Logger;

import junit.framework.Assert;

public class RegisterActivity extends BaseActivity implements RegisterListener {

    /**
     * Steps count from 1 but pager positions count from 0, so step N is shown at position N-1.
     */
    public static final int STEP1 = 1;
    public static final int STEP2 = 2;
    public static final int STEP3 = 3;
    public static final int STEP4 = 4;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        // Each of these three lifecycle hooks passes its argument on to the matching hook of the
        // shared RegisterData singleton.
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ RegisterStep3Activity.onRestoreFromIntent");
        RegisterData.getInstance().onRestoreFromIntent(intent);
    }

    @Override
    protected void onRestoreFromBundle(Bundle savedInstanceState) {
        super.onRestoreFromBundle(savedInstanceState);
        Logger.d("@@@@ RegisterStep3Activity.onRestoreFromBundle");
        RegisterData.getInstance().onRestoreFromBundle(savedInstanceState);
    }

    @Override
    protected void onSaveToBundle(Bundle outState) {
        super.onSaveToBundle(outState);
        Logger.d("@@@@ RegisterStep3Activity.onSaveToBundle");
        RegisterData.getInstance().onSaveToBundle(outState);
    }

    @BindView(R.id.viewpager) CustomViewPager viewPager;
    @BindView(R.id.stepImageView) ImageView stepImageView;
    /**
     * References are kept so the page listener can call requestFocus and the 2200 dialog can call
     * step4.clearInputText.
     */
    RegisterStep1Fragment step1;
    RegisterStep2Fragment step2;
    RegisterStep3Fragment step3;
    RegisterStep4Fragment step4;

    /**
     * Follows the selected page and changes only in onPageSelected; it starts at STEP1 because the
     * pager opens at position 0.
     */
    int currentStep = 1;


    @BindString(R.string.label_step1) String label_step1;
    @BindString(R.string.label_step2) String label_step2;
    @BindString(R.string.label_step3) String label_step3;
    @BindString(R.string.label_step4) String label_step4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());

        // On recreation the FragmentManager has already restored the pager's fragments under the
        // "android:switcher:<pager id>:<position>" tags that the support FragmentPagerAdapter
        // uses, so those instances are reused rather than duplicated.
        if(savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            step1 = (RegisterStep1Fragment) fm.findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
            step2 = (RegisterStep2Fragment) fm.findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
            step3 = (RegisterStep3Fragment) fm.findFragmentByTag("android:switcher:" + R.id.viewpager + ":2");
            step4 = (RegisterStep4Fragment) fm.findFragmentByTag("android:switcher:" + R.id.viewpager + ":3");
        }

        // Any step that was not found, for example on first launch, gets a new instance.
        if (step1 == null) {
            step1 = new RegisterStep1Fragment();
        }
        if(step2 == null) {
            step2 = new RegisterStep2Fragment();
        }
        if(step3 == null) {
            step3 = new RegisterStep3Fragment();
        }
        if(step4 == null) {
            step4 = new RegisterStep4Fragment();
        }

        // The listener is set on restored fragments as well as new ones, so their callbacks reach
        // this activity instance.
        step1.setListener(this);
        step2.setListener(this);
        step3.setListener(this);
        step4.setListener(this);

        // The order of these calls fixes pager positions 0 to 3, which onPageSelected,
        // onClick_Next and onClick_Back rely on.
        adapter.addFragment(step1, label_step1);
        adapter.addFragment(step2, label_step2);
        adapter.addFragment(step3, label_step3);
        adapter.addFragment(step4, label_step4);

        viewPager.setAdapter(adapter);
        // With paging off, every page change in this class comes from a setCurrentItem call in
        // onClick_Next or onClick_Back.
        viewPager.setPagingEnabled(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Logger.d("@@@@ onPageScrolled position " + position + " " + positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                Logger.d("@@@@ onPageSelected position " + position);
                // Maps a position to its step and indicator image; for example, position 2 gives
                // STEP3 and img_register_step3. Any position outside 0 to 3 fails the assertion.
                if(position == 0) {
                    currentStep = STEP1;
                    stepImageView.setImageResource(R.drawable.img_register_step1);
                }else if(position == 1) {
                    currentStep = STEP2;
                    stepImageView.setImageResource(R.drawable.img_register_step2);
                }else if(position == 2) {
                    currentStep = STEP3;
                    stepImageView.setImageResource(R.drawable.img_register_step3);
                }else if(position == 3) {
                    currentStep = STEP4;
                    stepImageView.setImageResource(R.drawable.img_register_step4);
                }else {
                    Assert.assertTrue(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Logger.d("@@@@ onPageScrollStateChanged state " + state);
                // Focus is requested only once scrolling reaches SCROLL_STATE_IDLE, after
                // onPageSelected has updated currentStep, so the page now on screen gets focus.
                if(state == ViewPager.SCROLL_STATE_IDLE) {
                    if( currentStep == STEP1 ) {
                        step1.requestFocus();
                    }else if( currentStep == STEP2 ) {
                        step2.requestFocus();
                    }else if( currentStep == STEP3 ) {
                        step3.requestFocus();
                    }else if( currentStep == STEP4 ) {
                        step4.requestFocus();
                    }else {
                        Assert.assertTrue(false);
                    }

                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.d("@@@@ RegisterActivity.onStart");

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick_Next(int step) {
        // Next from step N selects position N, which is step N+1. Step 4 has no further page, so
        // that case and any unknown value fail the assertion; the final submit arrives through
        // onClick_Register instead.
        if( step == 1 ) {
            viewPager.setCurrentItem(1);
        }else if( step == 2 ) {
            viewPager.setCurrentItem(2);
        }else if( step == 3 ) {
            viewPager.setCurrentItem(3);
        }else if( step == 4 ) {
            Assert.assertTrue(false);
        }else {
            Assert.assertTrue(false);
        }
    }

    @OnClick(R.id.backImageView)
    public void onClick_Back(View view) {
        // Step 1 closes the activity with a fade; any later step goes back one page. For example,
        // STEP3 calls setCurrentItem(1), which shows step 2.
        if(currentStep == STEP1) {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }else if( currentStep == STEP2 ) {
            viewPager.setCurrentItem(0);
        }else if( currentStep == STEP3 ) {
            viewPager.setCurrentItem(1);
        }else if( currentStep == STEP4 ) {
            viewPager.setCurrentItem(2);
        }else {
            Assert.assertTrue(false);
        }
    }

    @Override
    public void onClick_Register() {
        req_Register();
    }

    /**
     * Also called again from the 2200 dialog, and each call builds a new request from the current
     * RegisterData values.
     */
    private void req_Register() {
        final RegisterData info = RegisterData.getInstance();

        String deviceId = DeviceUtils.getDeviceIdentifier();
        String pushToken = FirebaseUtils.getInstance().getToken();
        // A missing push token is sent as an empty string rather than null.
        if( pushToken == null ) {
            pushToken = "";
        }

        Register3Request req = new Register3Request();
        req.setDeviceId(deviceId);
        req.setPushToken(pushToken);
        req.setNickname(info.getNickname());

        String rawPassword = info.getPassword();
        // The password is encrypted with the key and IV from Config before it is sent;
        // RegisterData keeps the plain value.
        String encryptedPassword = CryptoUtils.encrypt(rawPassword, Config.AES_KEY, Config.AES_IV);

        req.setPassword(encryptedPassword);
        req.setEmail(info.getEmail());
        req.setSetupVersion(Config.VERSION);
        req.setOsVersion(android.os.Build.VERSION.RELEASE);
        req.setSdkVersion(android.os.Build.VERSION.SDK_INT);
        req.setStarActivityName(info.getStarActivityName());
        req.setStarActivityNameForRequest(info.getStarActivityNameForRequest());

        HttpService http = getHttpService();
        http.register3(req, new ResponseCallback<Register3Response>() {
            @Override
            public void onResponse(Register3Response res) {
                int resultCode = res.getCode();

                // Result codes 0 and 1 are both handled as a successful registration.
                if( resultCode==0 || resultCode==1 ) {
                    // 로그인 정보 저장

                    UserData ud = UserData.getInstance();
                    ud.setResponse(res);

                    UserTable userTable = (UserTable) FanluvDb.getInstance().getTable(FanluvDb.USER);
                    // The table is emptied first so it holds only the new user's row. The stored
                    // password is the encrypted value returned by the server, not the one built
                    // locally.
                    userTable.deleteAll();

                    UserTable.Row r = new UserTable.Row();
                    r.setUserId(res.getUserInfo().getUserId());
                    r.setEmail(res.getUserInfo().getEmail());
                    String encryptedPassword = res.getEncryptedPassword();
                    r.setPassword(encryptedPassword);
                    userTable.insert(r);

                    // 성공할 경우에만 메인 페이지
                    if (resultCode == 0 || resultCode==1) {
                        Intent intent = new Intent(RegisterActivity.this, MySpaceActivity.class);

                        // NEW_TASK together with CLEAR_TASK removes every activity in the current
                        // task, so Back from MySpaceActivity cannot return to the wizard.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        startActivity(intent);
                        finish();
                    }

                }else if( resultCode==2200) {
                    final RequestDialog dialog = new RequestDialog(RegisterActivity.this);

                    dialog.onRequestClick(new RequestDialog.Callback() {
                        @Override
                        public void onClick() {
                            info.setStarActivityNameForRequest( info.getStarActivityName() );
                            info.setStarActivityName("");
                            req_Register();
                            dialog.hide();

                        }
                    });

                    dialog.onFindClick(new RequestDialog.Callback() {
                        @Override
                        public void onClick() {
                            dialog.hide();
                            step4.clearInputText();
                        }
                    });

                    dialog.show();

                }else{
                    // Any other code is turned into text by Result.getMessage, logged as an error
                    // and shown in a dialog.
                    String message = Result.getMessage(resultCode);
                    Logger.e(Result.getMessage(resultCode));
                    showDialog(message);
                }
            }

            @Override
            public void onFailure(String message) {
                // A transport failure's message is logged and shown unchanged.
                Logger.d(message);
                showDialog(message);
            }
        });

    }
}
