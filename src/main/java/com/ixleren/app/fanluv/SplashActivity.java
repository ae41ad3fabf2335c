/*
 * Launch screen that decides where the app goes next. onCreate first turns the push-message extras
 * of the launching intent into a StartInfo. It then sets up ads, HTTP services, IGAWorks tracking
 * and FCM, and schedules runSplash. After the delay, runSplash reads the stored login from the
 * local user table: with no stored login it opens the intro, and otherwise it calls req_Login. The
 * login response decides the final screen from StartInfo.activity, and the StartInfo is passed
 * along as the "start_info" extra.
 */
package com.ixleren.app.fanluv;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.base.DefaultBaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.db.UserTable;
import com.ixleren.app.fanluv.feed.FeedActivity;
import com.ixleren.app.fanluv.firebase.FirebaseUtils;
import com.ixleren.app.fanluv.intro.FanluvIntroActivity;
import com.ixleren.app.fanluv.myspace.MySpaceActivity;
import com.ixleren.app.fanluv.notify.NotifyActivity;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.HttpService2;
import com.ixleren.app.fanluv.service.Login5Request;
import com.ixleren.app.fanluv.service.Login5Response;
import com.ixleren.app.fanluv.service.ResponseCallback;
import com.ixleren.app.fanluv.util.DeviceUtils;
import com.ixleren.app.library.Logger;
import com.igaworks.IgawCommon;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;

import java.util.Iterator;
import java.util.Set;

import junit.framework.Assert;

public class SplashActivity extends DefaultBaseActivity {

    /**
     * Starts at the StartInfo defaults (activity 1). Only the push-extras parsing in onCreate
     * changes it, before any screen change reads it.
     */
    private StartInfo startInfo = new StartInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        Assert.assertTrue(true);

        Intent intent = getIntent();
        Logger.d("SplashActivity intent " + intent.toString());
        Logger.d("SplashActivity bundle " + intent.getExtras());

        Bundle bundle = intent.getExtras();
        // Extras are present only when the intent carries them, for example when a push
        // notification opens the app; a plain launch skips this block and keeps the defaults.
        if (bundle != null) {
            // Log all extras
            Set<String> keys = bundle.keySet();
            Iterator<String> it = keys.iterator();
            while (it.hasNext()) {
                String key = it.next();
                Object value = bundle.get(key);
                String msg = String.format("%s %s (%s)", key, value.toString(), value.getClass().getName());
                Logger.d("SplashActivity " + msg);
            }

            // Read push data into the start info
            Logger.d("bundle " + bundle.toString());
            {
                String type = bundle.getString("data_type");
                int spaceType = 0;
                int objectId = 0;
                int messageType = 0;

                String value;
                value = bundle.getString("data_spaceType");
                // The numeric fields come as strings. A missing key leaves 0, and a non-numeric
                // value makes Integer.parseInt throw NumberFormatException inside onCreate.
                if (value != null)
                    spaceType = Integer.parseInt(value);
                value = bundle.getString("data_objectId");
                if (value != null)
                    objectId = Integer.parseInt(value);
                value = bundle.getString("data_messageType");
                if (value != null)
                    messageType = Integer.parseInt(value);

                startInfo.setSpaceType(spaceType);
                startInfo.setObjectId(objectId);
                startInfo.setMessageType(messageType);
                // Chooses the target screen code. Example: data_type "news_letter" gives 3
                // (FeedActivity), while "notify" or any other non-null type gives 2
                // (NotifyActivity). With no data_type, a non-empty google.message_id still gives
                // 2; otherwise it stays 1.
                if (type != null) {
                    if (type.equals("notify"))
                        startInfo.setActivity(2);
                    else if (type.equals("news_letter"))
                        startInfo.setActivity(3);
                    else
                        startInfo.setActivity(2);
                }
                else {
                    String messageId = bundle.getString("google.message_id");
                    if (messageId != null && messageId.length() > 0)
                        startInfo.setActivity(2);
                }
            }
        }

        VunglePub vunglePub = VunglePub.getInstance();
        boolean binit = vunglePub.init(this, "YOUR_VUNGLE_APP_ID");
        if (binit)
            Logger.d("vungle init success.");
        else
            Logger.d("vungle init failed.");

        // Settings made on the global ad config apply to ads played later; here sound is on and
        // the orientation follows the device.
        AdConfig globalAdConfig = vunglePub.getGlobalAdConfig();
        globalAdConfig.setSoundEnabled(true);
        globalAdConfig.setOrientation(Orientation.autoRotate);

        HttpService.init();
        // Both HTTP services are initialized before runSplash's delayed task can call login5 on
        // getHttpService().
        HttpService2.init();

        // Routing is only scheduled here, so onCreate returns while the delay runs.
        runSplash(SPLASH_TIMEOUT);

        //igaworks
        {
            IgawCommon.startApplication(this);
        }

        {
            FirebaseUtils fcm = FirebaseUtils.getInstance();
            String token = fcm.getToken();
            if (token != null)
                Logger.d("fcm token " + token);
            else
                Logger.d("fcm token is null");
        }
    }

    /**
     * Posts the routing check to a Handler made on the calling thread, here the main thread from
     * onCreate, so it runs on that thread after timeout milliseconds (1500 by default).
     */
    void runSplash(int timeout) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FanluvDb db = FanluvDb.getInstance();
                UserTable table = (UserTable)db.getTable(FanluvDb.USER);
                UserTable.Row r = table.select();

                String email = r.getEmail();
                String encryptedPassword = r.getPassword();

                Logger.d(r.toString());

                // Auto-login needs both a non-empty email and a non-empty stored password. If
                // either is null or empty, the user goes to the intro screen, which still receives
                // the push StartInfo.
                if (email != null && email.length() > 0
                        && encryptedPassword != null && encryptedPassword.length() > 0 ) {
                    req_Login(email, encryptedPassword);
                }
                else {
                    Intent intent = new Intent(SplashActivity.this, FanluvIntroActivity.class);
                    intent.putExtra("start_info", startInfo);

                    startActivity(intent);

                    // Finishing removes the splash from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
                }
            }
        }, timeout);
    }

    private void req_Login(String email, String encryptedPassword) {
        // Builds a login request from the stored credentials and the device details, then routes
        // to the next screen when the server answers.
        String deviceId = DeviceUtils.getDeviceIdentifier();

        Login5Request req = new Login5Request();

        req.setLoginType(1);
        req.setDeviceId(deviceId);
        req.setDeviceType(1);
        req.setEmail(email);
        req.setEncryptedPassword(encryptedPassword);
        req.setSetupVersion(Config.VERSION);

        String pushToken = FirebaseUtils.getInstance().getToken();
        // A missing FCM token is sent as an empty string rather than null.
        if (pushToken == null)
            pushToken = "";
        Logger.d("pushToken " + pushToken);
        req.setPushToken(pushToken);

        HttpService http = getHttpService();
        http.login5(
                req,
                new ResponseCallback<Login5Response>() {
                    @Override
                    public void onResponse(Login5Response res) {
                        int code = res.getCode();

                        // Code 0 means success. Code 1004 sends the user to the intro screen, as
                        // if no login were stored, and any other non-zero code shows an error
                        // dialog and leaves the splash open.
                        if (code != 0) {
                            if (code == 1004) {
                                Intent intent = new Intent(SplashActivity.this, FanluvIntroActivity.class);
                                intent.putExtra("start_info", startInfo);

                                startActivity(intent);

                                finish();
                            }
                            else
                                showErrorDialog(code);
                        }
                        else {
                            Logger.d(res.toString());
                            Assert.assertTrue(res.isValid());

                            UserData ud = UserData.getInstance();
                            // The login response is stored in the UserData singleton before any
                            // next screen starts, so that screen can read the session from it.
                            ud.setResponse(res);

                            //reset topics
                            FirebaseUtils fcm = FirebaseUtils.getInstance();
                            // Re-syncs the FCM topic subscriptions with the list and count
                            // returned by the server.
                            fcm.resetAllTopics(res.getTopics(), res.getInitCount());

                            if (startInfo != null) {
                                int activity = startInfo.getActivity();
                                // Activity 2 opens NotifyActivity and 3 opens FeedActivity, and
                                // both receive start_info so they can use the push payload. Any
                                // other value, including the default 1, opens MySpaceActivity
                                // without it.
                                if (activity == 2) {
                                    Intent intent = new Intent(SplashActivity.this, NotifyActivity.class);
                                    intent.putExtra("start_info", startInfo);
                                    // CLEAR_TASK has effect only together with NEW_TASK; the pair
                                    // replaces the whole task, so no earlier screen stays behind
                                    // the new one.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    startActivity(intent);

                                    finish();
                                }
                                else if (activity == 3) {
                                    Intent intent = new Intent(SplashActivity.this, FeedActivity.class);
                                    intent.putExtra("start_info", startInfo);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    startActivity(intent);

                                    finish();
                                }
                                else {
                                    Intent intent = new Intent(SplashActivity.this, MySpaceActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    startActivity(intent);

                                    finish();
                                }
                            }
                            else {
                                Intent intent = new Intent(SplashActivity.this, MySpaceActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                startActivity(intent);

                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // internal error
                        Logger.e(error);
                        Toast.makeText(SplashActivity.this, error, Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
    }

    /**
     * Delay in milliseconds before runSplash checks the stored login.
     */
    private static int SPLASH_TIMEOUT = 1500;

}
