/*
 * Runs the "more" menu screen. Most buttons open another screen only after a server request
 * succeeds. The profile, history, notice and push-config handlers each follow the same pattern:
 * build a request, show the network progress indicator, and enqueue the Retrofit call. The
 * callback then opens the next screen on result code 0, shows a dialog for any other code, and
 * hides the progress indicator on every path. The support and change-password buttons open their
 * screens directly, without a request. Each request's data reaches the next screen in a different
 * way: an Intent extra, a Parcelable list, or the ResponseData singleton.
 */
package com.ixleren.app.fanluv.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.more.history.MyHistoryActivity;
import com.ixleren.app.fanluv.service.GetHistoryListRequest;
import com.ixleren.app.fanluv.service.GetHistoryListResponse;
import com.ixleren.app.fanluv.service.GetNoticeListRequest;
import com.ixleren.app.fanluv.service.GetNoticeListResponse;
import com.ixleren.app.fanluv.service.GetProfileInfo2Request;
import com.ixleren.app.fanluv.service.GetProfileInfo2Response;
import com.ixleren.app.fanluv.service.GetPushConfigRequest;
import com.ixleren.app.fanluv.service.GetPushConfigResponse;
import com.ixleren.app.fanluv.service.HistoryInfo;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);

        setMenu(4);
        setSupportActionBar(toolbar);
        // Config.VERSION_STR is shown as is, with no formatting.
        version.setText(Config.VERSION_STR);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.heartbox, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean o;
        switch (item.getItemId()) {
            // On this screen the home/up item calls gotoGuide rather than finishing the activity.
            case android.R.id.home:
                gotoGuide();
                o = true;
                break;
            default:
                // Every other item falls through to the default handling, whose return value is
                // passed on.
                o = super.onOptionsItemSelected(item);
                break;
        }
        return o;
    }

    @OnClick(R.id.profileButton)
    void onClick_Profile(View view) {
        req_GetProfileInfo();
    }

    /**
     * Fetches the current user's profile, then opens MoreProfileActivity with the user code taken
     * from the response.
     */
    private void req_GetProfileInfo() {
        String userId = UserData.getInstance().getUserId();
        GetProfileInfo2Request req = new GetProfileInfo2Request();
        req.setUserId(userId);
        Call<GetProfileInfo2Response> profileCall = HttpService.api.getProfileInfo2(req);
        // The progress indicator is shown before enqueue, so each callback branch below must hide
        // it, including the early returns.
        showNetworkProgress();
        profileCall.enqueue(new Callback<GetProfileInfo2Response>() {
            @Override
            public void onResponse(Call<GetProfileInfo2Response> call, Response<GetProfileInfo2Response> response) {
                GetProfileInfo2Response res = response.body();
                // A null body (for example a non-2xx status or an empty payload) is only logged by
                // HTTP status; the user sees no dialog in this case.
                if (res == null) {
                    Logger.e("HTTP " + response.code());
                    hideNetworkProgress();
                    return;
                }

                int code = res.getCode();
                // A non-zero code is a server-side error; Result.getMessage turns it into the text
                // logged and shown in the dialog.
                if (code != 0) {
                    String errMsg = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(errMsg);
                } else {
                    // The cached user info takes the fresh email-confirmation flag before the
                    // profile screen opens, so that screen sees the server's current value.
                    UserData.getInstance().getUserInfo().setEmailConfirmYn(res.getProfileInfo().getEmailConfirmYn());
                    Intent i = new Intent(MoreActivity.this, MoreProfileActivity.class);
                    i.putExtra("user_code", res.getProfileInfo().getUserCode());
                    startActivity(i);
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetProfileInfo2Response> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    @OnClick(R.id.supportButton)
    void onClick_Support(View view) {
        Intent i = new Intent(this, SupportActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.noticeButton)
    void onClick_Notice(View view) {
        requestNoticeList();
    }

    @OnClick(R.id.historyButton)
    void onClick_History(View view) {
        req_History();
    }

    /**
     * Requests the user's history list for the fixed type/space/object filters below, then opens
     * MyHistoryActivity.
     */
    private void req_History() {
        String userId = UserData.getInstance().getUserId();
        GetHistoryListRequest req = new GetHistoryListRequest();
        req.setUserId(userId);
        req.setNum(999999999);
        req.setType(1);
        req.setSpaceType(0);
        req.setObjectType(0);
        Call<GetHistoryListResponse> historyCall = HttpService.api.getHistoryList(req);
        showNetworkProgress();
        historyCall.enqueue(new Callback<GetHistoryListResponse>() {
            @Override
            public void onResponse(Call<GetHistoryListResponse> call, Response<GetHistoryListResponse> response) {
                GetHistoryListResponse res = response.body();
                if (res == null) {
                    Logger.e("HTTP " + response.code());
                    hideNetworkProgress();
                    return;
                }

                int code = res.getCode();
                if (code != 0) {
                    String errMsg = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(errMsg);
                } else {
                    ArrayList<HistoryInfo> infoList = res.getHistoryInfos();
                    // The list goes through the ResponseData singleton instead of the Intent, so
                    // it must be stored before startActivity is called.
                    ResponseData.getInstance().setHistoryInfoList(infoList);
                    Intent it = new Intent(MoreActivity.this, MyHistoryActivity.class);
                    startActivity(it);
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetHistoryListResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Requests the notice list with an empty request and passes the result on to NoticeActivity.
     */
    private void requestNoticeList() {
        GetNoticeListRequest req = new GetNoticeListRequest();
        Call<GetNoticeListResponse> noticeCall = HttpService.api.getNoticeList(req);
        showNetworkProgress();
        noticeCall.enqueue(new Callback<GetNoticeListResponse>() {
            @Override
            public void onResponse(Call<GetNoticeListResponse> call, Response<GetNoticeListResponse> response) {
                GetNoticeListResponse res = response.body();
                if (res == null) {
                    Logger.e("HTTP " + response.code());
                    hideNetworkProgress();
                    return;
                }

                int code = res.getCode();
                if (code != 0) {
                    String errMsg = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(errMsg);
                } else {
                    Logger.d(res.toString());
                    Intent i = new Intent(MoreActivity.this, NoticeActivity.class);
                    // The notices are sent as a Parcelable ArrayList under the key "notice_list";
                    // the receiving screen must read that same key.
                    i.putParcelableArrayListExtra("notice_list", res.getNotices());
                    startActivity(i);
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetNoticeListResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    @OnClick(R.id.changePasswordButton)
    void onClick_ChangePassword(View view) {
        Intent i = new Intent(this, ChangePasswordActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.pushConfigButton)
    void onClick_PushConfig(View view) {
        requestPushConfig();
    }

    /**
     * Fetches the user's push settings so PushConfigActivity opens with the current server values.
     */
    private void requestPushConfig() {
        String userId = UserData.getInstance().getUserId();
        GetPushConfigRequest req = new GetPushConfigRequest();
        req.setUserId(userId);
        Call<GetPushConfigResponse> configCall = HttpService.api.getPushConfig(req);
        showNetworkProgress();
        configCall.enqueue(new Callback<GetPushConfigResponse>() {
            @Override
            public void onResponse(Call<GetPushConfigResponse> call, Response<GetPushConfigResponse> response) {
                GetPushConfigResponse res = response.body();
                if (res == null) {
                    Logger.e("HTTP " + response.code());
                    hideNetworkProgress();
                    return;
                }

                int code = res.getCode();
                if (code != 0) {
                    String errMsg = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(errMsg);
                } else {
                    Intent i = new Intent(MoreActivity.this, PushConfigActivity.class);
                    // The push configuration object is passed as a single extra under the key
                    // "push_config".
                    i.putExtra("push_config", res.getPushConfig());
                    startActivity(i);
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetPushConfigResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }
}
