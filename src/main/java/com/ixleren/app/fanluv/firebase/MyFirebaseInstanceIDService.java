/*
 * When Firebase reports a new instance token, sends it to the app server together with this
 * device's identifier, so pushes reach the current token. The call is asynchronous. A network
 * failure is only logged and is not retried here.
 */
package com.ixleren.app.fanluv.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.UpdatePushTokenRequest;
import com.ixleren.app.fanluv.service.UpdatePushTokenResponse;
import com.ixleren.app.fanluv.util.DeviceUtils;
import com.ixleren.app.library.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // A null or empty token is not sent, so the server keeps whatever token it last had.
        if (refreshedToken == null || refreshedToken.length() == 0) {
            return;
        }
        String deviceId = DeviceUtils.getDeviceIdentifier();
        Logger.d("#### token refreshed");

        UpdatePushTokenRequest req = new UpdatePushTokenRequest();
        req.setDeviceId(deviceId);
        req.setPushToken(refreshedToken);
        // Queued on Retrofit's background thread, so onTokenRefresh returns without waiting for
        // the server.
        Call<UpdatePushTokenResponse> call = HttpService.api.updatePushToken(req);
        call.enqueue(new Callback<UpdatePushTokenResponse>() {
            @Override
            public void onResponse(Call<UpdatePushTokenResponse> call, Response<UpdatePushTokenResponse> response) {
                UpdatePushTokenResponse res = response.body();
            }

            @Override
            public void onFailure(Call<UpdatePushTokenResponse> call, Throwable t) {
                Logger.e(t.toString());
            }
        });
    }
}
