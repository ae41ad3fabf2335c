/*
 * Wraps a JSON-over-POST server API in callback methods that also drive a shared progress
 * indicator. init builds an OkHttp client whose interceptor adds an Accept-Language header to
 * every request, then a Retrofit instance with Config.HTTP_SERVER as base and a Gson converter,
 * and stores the generated ApiService proxy in the static api field. A caller gets the singleton
 * through getInstance, which also installs the ProgressListener, and then calls a wrapper. The
 * wrapper asks api for a Call, reports Progress_start and enqueues the call. When Retrofit
 * answers, it reports Progress_stop and hands the caller either the parsed body or a failure
 * string. init must have run, and getInstance must have been given a listener, before any wrapper
 * is used.
 */
package com.ixleren.app.fanluv.service;

import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.util.DeviceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Has no instance fields. All the state it reads lives in the static fields api and
 * progressListener, so the object serves only as a handle for calling the wrappers.
 */
public class HttpService {
    /**
     * Created on the first getInstance call; later calls return the same object.
     */
    static private HttpService instance;
    /**
     * Static, so one listener serves every request in flight. Both the start and the stop signal
     * of a request read it at their own moment.
     */
    static private ProgressListener progressListener;

    /**
     * Returns the shared object and replaces the listener on every call, even when the object
     * already exists. Passing null is accepted here, but the next wrapper call then throws
     * NullPointerException at Progress_start, before its request is enqueued.
     */
    static public HttpService getInstance(ProgressListener pl) {
        if(instance == null)
            instance = new HttpService();
        // Assigns the static field through the instance reference, so the effect is class-wide. A
        // request started under listener A and answered after getInstance(B) sends its
        // Progress_stop to B.
        instance.progressListener = pl;
        return instance;
    }
    /**
     * Private, so getInstance is the only way to obtain an object from outside the class.
     */
    private HttpService() { }

    /**
     * Retrofit-generated proxy, set by init and read by the wrappers when they build their Call.
     * Public and non-final, so other code may replace it. A wrapper uses whatever value is present
     * when it is called, while Calls already created keep the proxy that made them.
     */
    static public ApiService api = null;

    /**
     * Posts a GetEula2Request to /api/getEula2. Returns at once; the result reaches callback
     * later, exactly once, through either onResponse with the parsed body or onFailure with a
     * text.
     */
    public void getEula2(GetEula2Request _req, final ResponseCallback<GetEula2Response> callback) {
        // Creating the Call sends nothing yet. If init has not run, api is null and this line
        // throws NullPointerException before any progress signal, so the indicator is left
        // untouched.
        Call<GetEula2Response> call = api.getEula2(_req);
        // Signalled before enqueue, so the matching Progress_stop, which only the callbacks below
        // issue, cannot come ahead of it. No call identifier is passed, so with overlapping
        // requests the listener sees a plain sequence such as start, start, stop, stop.
        progressListener.Progress_start();
        // Hands the request to OkHttp's dispatcher, which by default runs up to 5 requests per
        // host and 64 in all at once. A request beyond that waits in the queue even though
        // Progress_start has already fired. Retrofit then calls exactly one of the two methods
        // below.
        call.enqueue(new Callback<GetEula2Response>() {
            @Override
            public void onResponse(Call<GetEula2Response> call, Response<GetEula2Response> response) {
                // body() is null when the HTTP status is not 2xx, so such a status is passed to
                // onFailure with its code and message. A 2xx body that Gson cannot parse never
                // arrives here; it goes to onFailure instead.
                GetEula2Response res = response.body();
                // Stopped before the success check so both branches below end the progress signal.
                // Placed after the early return, it would leave the indicator running on every
                // non-2xx answer.
                progressListener.Progress_stop();
                // isSuccessful is true for codes 200 through 299. A 404 takes this branch; a 204
                // does not. Retrofit skips the converter for 204 and 205, so onResponse then
                // receives null.
                if (!response.isSuccessful()) {
                    // The error body is not read, so any text the server sent with the status is
                    // dropped. Over HTTP/2 the reason phrase is empty, giving "HTTP 503 " with a
                    // trailing space instead of "HTTP 503 Service Unavailable".
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                // res can still be null here for a 204 or 205 answer, so an onResponse
                // implementation cannot assume a non-null argument.
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetEula2Response> call, Throwable t) {
                // Reached on I/O errors, timeouts, cancellation and conversion errors. Like
                // onResponse it stops progress first, so the earlier start is matched by exactly
                // one stop.
                progressListener.Progress_stop();
                // Throwable.toString gives the class name, then ": " and the message when there is
                // one. An exception without a message yields only its class name, for example
                // "java.io.InterruptedIOException".
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts a GetCountryInfoRequest to /api/getCountryInfo. Gson builds the JSON body from the
     * request's fields and leaves out any that are null, so the server receives no key at all for
     * an unset object field.
     */
    public void getCountryInfo(GetCountryInfoRequest _req, final ResponseCallback<GetCountryInfoResponse> callback) {
        Call<GetCountryInfoResponse> call = api.getCountryInfo(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetCountryInfoResponse>() {
            @Override
            public void onResponse(Call<GetCountryInfoResponse> call, Response<GetCountryInfoResponse> response) {
                GetCountryInfoResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetCountryInfoResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/sendEmailAuth. A Retrofit Call can be executed only once, so this method
     * builds a fresh Call on every invocation. Calling it twice therefore sends two independent
     * requests, each with its own start and stop.
     */
    public void sendEmailAuth(SendEmailAuthRequest _req, final ResponseCallback<SendEmailAuthResponse> callback) {
        Call<SendEmailAuthResponse> call = api.sendEmailAuth(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<SendEmailAuthResponse>() {
            @Override
            public void onResponse(Call<SendEmailAuthResponse> call, Response<SendEmailAuthResponse> response) {
                SendEmailAuthResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<SendEmailAuthResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/requestKeyword. When the JSON answer is parsed into RequestKeywordResponse,
     * keys the class does not declare are skipped, and declared fields missing from the JSON keep
     * their Java defaults such as 0, false or null.
     */
    public void requestKeyword(RequestKeywordRequest _req, final ResponseCallback<RequestKeywordResponse> callback) {
        Call<RequestKeywordResponse> call = api.requestKeyword(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<RequestKeywordResponse>() {
            @Override
            public void onResponse(Call<RequestKeywordResponse> call, Response<RequestKeywordResponse> response) {
                RequestKeywordResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<RequestKeywordResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/getProfileInfo2. The method returns before the server replies, so code after
     * the call in the caller runs without the response. Anything that needs res belongs inside the
     * ResponseCallback.
     */
    public void getProfileInfo2(GetProfileInfo2Request _req, final ResponseCallback<GetProfileInfo2Response> callback) {
        Call<GetProfileInfo2Response> call = api.getProfileInfo2(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetProfileInfo2Response>() {
            @Override
            public void onResponse(Call<GetProfileInfo2Response> call, Response<GetProfileInfo2Response> response) {
                GetProfileInfo2Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetProfileInfo2Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/changePhoneComplete. Only the status code and reason phrase survive a non-2xx
     * reply; the error body the server may have written is left unread. A caller therefore cannot
     * show the server's own message for, say, a 400.
     */
    public void changePhoneComplete(ChangePhoneCompleteRequest _req, final ResponseCallback<ChangePhoneCompleteResponse> callback) {
        Call<ChangePhoneCompleteResponse> call = api.changePhoneComplete(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ChangePhoneCompleteResponse>() {
            @Override
            public void onResponse(Call<ChangePhoneCompleteResponse> call, Response<ChangePhoneCompleteResponse> response) {
                ChangePhoneCompleteResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ChangePhoneCompleteResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/changePhone under the /api3 prefix, while changePhoneComplete above goes to
     * /api. The two are separate literals in ApiService, so changing one endpoint's path does not
     * change the other.
     */
    public void changePhone(ChangePhoneRequest _req, final ResponseCallback<ChangePhoneResponse> callback) {
        Call<ChangePhoneResponse> call = api.changePhone(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ChangePhoneResponse>() {
            @Override
            public void onResponse(Call<ChangePhoneResponse> call, Response<ChangePhoneResponse> response) {
                ChangePhoneResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ChangePhoneResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/changeEmail2. The Call stays in a local variable, so the caller gets no
     * handle to cancel it. Once enqueued, the request runs to completion or failure, and its
     * callback fires even if the caller no longer needs it.
     */
    public void changeEmail2(ChangeEmail2Request _req, final ResponseCallback<ChangeEmail2Response> callback) {
        Call<ChangeEmail2Response> call = api.changeEmail2(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ChangeEmail2Response>() {
            @Override
            public void onResponse(Call<ChangeEmail2Response> call, Response<ChangeEmail2Response> response) {
                ChangeEmail2Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ChangeEmail2Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/sendChangeEmail2. The wrapper passes _req to api unchanged: the body is the
     * Gson form of the request, and the only header this code adds is Accept-Language, from the
     * interceptor built in init.
     */
    public void sendChangeEmail2(SendChangeEmail2Request _req, final ResponseCallback<SendChangeEmail2Response> callback) {
        Call<SendChangeEmail2Response> call = api.sendChangeEmail2(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<SendChangeEmail2Response>() {
            @Override
            public void onResponse(Call<SendChangeEmail2Response> call, Response<SendChangeEmail2Response> response) {
                SendChangeEmail2Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<SendChangeEmail2Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/changePasswordByPhoneWithUserId. The response type appears three times here:
     * the Call, the anonymous Callback and the ResponseCallback. A change to it must also be made
     * in the ApiService method, or the code will not compile.
     */
    public void changePasswordByPhoneWithUserId(ChangePasswordByPhoneWithUserIdRequest _req, final ResponseCallback<ChangePasswordByPhoneWithUserIdResponse> callback) {
        Call<ChangePasswordByPhoneWithUserIdResponse> call = api.changePasswordByPhoneWithUserId(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ChangePasswordByPhoneWithUserIdResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordByPhoneWithUserIdResponse> call, Response<ChangePasswordByPhoneWithUserIdResponse> response) {
                ChangePasswordByPhoneWithUserIdResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ChangePasswordByPhoneWithUserIdResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/changePasswordByPhoneTemp2. A 2xx answer whose body Gson cannot map is
     * reported with a text starting "com.google.gson.JsonSyntaxException" or another converter
     * exception name, never with the "HTTP" prefix.
     */
    public void changePasswordByPhoneTemp2(ChangePasswordByPhoneTemp2Request _req, final ResponseCallback<ChangePasswordByPhoneTemp2Response> callback) {
        Call<ChangePasswordByPhoneTemp2Response> call = api.changePasswordByPhoneTemp2(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ChangePasswordByPhoneTemp2Response>() {
            @Override
            public void onResponse(Call<ChangePasswordByPhoneTemp2Response> call, Response<ChangePasswordByPhoneTemp2Response> response) {
                ChangePasswordByPhoneTemp2Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ChangePasswordByPhoneTemp2Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/changePasswordByPhone. OkHttp follows redirects by default, so a 301 or 302
     * usually arrives here as the final response of the followed request. A 3xx code reaches the
     * HTTP failure branch only when OkHttp does not follow it.
     */
    public void changePasswordByPhone(ChangePasswordByPhoneRequest _req, final ResponseCallback<ChangePasswordByPhoneResponse> callback) {
        Call<ChangePasswordByPhoneResponse> call = api.changePasswordByPhone(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ChangePasswordByPhoneResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordByPhoneResponse> call, Response<ChangePasswordByPhoneResponse> response) {
                ChangePasswordByPhoneResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ChangePasswordByPhoneResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/changePasswordByEmail2. If no answer arrives at all, for instance because the
     * host name cannot be resolved, onFailure gets a text starting "java.net.UnknownHostException"
     * and onResponse is not called.
     */
    public void changePasswordByEmail2(ChangePasswordByEmail2Request _req, final ResponseCallback<ChangePasswordByEmail2Response> callback) {
        Call<ChangePasswordByEmail2Response> call = api.changePasswordByEmail2(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ChangePasswordByEmail2Response>() {
            @Override
            public void onResponse(Call<ChangePasswordByEmail2Response> call, Response<ChangePasswordByEmail2Response> response) {
                ChangePasswordByEmail2Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ChangePasswordByEmail2Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/getLuvLetterFromHistory. The start signal comes from the calling thread at
     * once; the stop signal comes later from Retrofit's callback delivery. The listener's two
     * methods therefore run at different times and possibly on different threads.
     */
    public void getLuvLetterFromHistory(GetLuvLetterFromHistoryRequest _req, final ResponseCallback<GetLuvLetterFromHistoryResponse> callback) {
        Call<GetLuvLetterFromHistoryResponse> call = api.getLuvLetterFromHistory(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetLuvLetterFromHistoryResponse>() {
            @Override
            public void onResponse(Call<GetLuvLetterFromHistoryResponse> call, Response<GetLuvLetterFromHistoryResponse> response) {
                GetLuvLetterFromHistoryResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetLuvLetterFromHistoryResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/getLetterFromHistory. Requests from this class are not ordered among
     * themselves: if this and getLuvLetterFromHistory are started together, either callback may
     * fire first, because OkHttp runs them in parallel.
     */
    public void getLetterFromHistory(GetLetterFromHistoryRequest _req, final ResponseCallback<GetLetterFromHistoryResponse> callback) {
        Call<GetLetterFromHistoryResponse> call = api.getLetterFromHistory(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetLetterFromHistoryResponse>() {
            @Override
            public void onResponse(Call<GetLetterFromHistoryResponse> call, Response<GetLetterFromHistoryResponse> response) {
                GetLetterFromHistoryResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetLetterFromHistoryResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/getBoardFromHistory. The first line needs the api field set by init. While
     * api is still null that line throws before Progress_start, so neither the listener nor the
     * callback hears about the attempt.
     */
    public void getBoardFromHistory(GetBoardFromHistoryRequest _req, final ResponseCallback<GetBoardFromHistoryResponse> callback) {
        Call<GetBoardFromHistoryResponse> call = api.getBoardFromHistory(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetBoardFromHistoryResponse>() {
            @Override
            public void onResponse(Call<GetBoardFromHistoryResponse> call, Response<GetBoardFromHistoryResponse> response) {
                GetBoardFromHistoryResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetBoardFromHistoryResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/getHistoryList. Retrofit calls exactly one of onResponse and onFailure, and
     * both begin with Progress_stop, so a request that gets past enqueue adds exactly one start
     * and one stop to the listener.
     */
    public void getHistoryList(GetHistoryListRequest _req, final ResponseCallback<GetHistoryListResponse> callback) {
        Call<GetHistoryListResponse> call = api.getHistoryList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetHistoryListResponse>() {
            @Override
            public void onResponse(Call<GetHistoryListResponse> call, Response<GetHistoryListResponse> response) {
                GetHistoryListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetHistoryListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/receiveWriteExtraBonus. For a 204 or 205 status Retrofit skips the Gson
     * converter, so callback.onResponse gets null. The HTTP branch is not taken, because
     * isSuccessful is true for those codes.
     */
    public void receiveWriteExtraBonus(ReceiveWriteExtraBonusRequest _req, final ResponseCallback<ReceiveWriteExtraBonusResponse> callback) {
        Call<ReceiveWriteExtraBonusResponse> call = api.receiveWriteExtraBonus(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ReceiveWriteExtraBonusResponse>() {
            @Override
            public void onResponse(Call<ReceiveWriteExtraBonusResponse> call, Response<ReceiveWriteExtraBonusResponse> response) {
                ReceiveWriteExtraBonusResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ReceiveWriteExtraBonusResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/receiveWriteBonus. A non-2xx reply produces a text like "HTTP 409 Conflict":
     * the word HTTP, the code from response.code(), a space, then response.message(). The code is
     * always the second space-separated token.
     */
    public void receiveWriteBonus(ReceiveWriteBonusRequest _req, final ResponseCallback<ReceiveWriteBonusResponse> callback) {
        Call<ReceiveWriteBonusResponse> call = api.receiveWriteBonus(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ReceiveWriteBonusResponse>() {
            @Override
            public void onResponse(Call<ReceiveWriteBonusResponse> call, Response<ReceiveWriteBonusResponse> response) {
                ReceiveWriteBonusResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ReceiveWriteBonusResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/downloadImage. The reply is parsed by Gson into DownloadImageResponse,
     * because GsonConverterFactory is the only converter added in init, so whatever the server
     * returns must be JSON matching that class.
     */
    public void downloadImage(DownloadImageRequest _req, final ResponseCallback<DownloadImageResponse> callback) {
        Call<DownloadImageResponse> call = api.downloadImage(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<DownloadImageResponse>() {
            @Override
            public void onResponse(Call<DownloadImageResponse> call, Response<DownloadImageResponse> response) {
                DownloadImageResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<DownloadImageResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/receiveReward. Gson uses field names as JSON keys unless the response class
     * renames them with annotations. If the server renames a key, the matching field stays at its
     * default instead of raising an error.
     */
    public void receiveReward(ReceiveRewardRequest _req, final ResponseCallback<ReceiveRewardResponse> callback) {
        Call<ReceiveRewardResponse> call = api.receiveReward(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ReceiveRewardResponse>() {
            @Override
            public void onResponse(Call<ReceiveRewardResponse> call, Response<ReceiveRewardResponse> response) {
                ReceiveRewardResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ReceiveRewardResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/deleteReward. Progress_stop is called before callback.onResponse, so by the
     * time the caller sees the result the listener has already been told the request finished.
     */
    public void deleteReward(DeleteRewardRequest _req, final ResponseCallback<DeleteRewardResponse> callback) {
        Call<DeleteRewardResponse> call = api.deleteReward(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<DeleteRewardResponse>() {
            @Override
            public void onResponse(Call<DeleteRewardResponse> call, Response<DeleteRewardResponse> response) {
                DeleteRewardResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<DeleteRewardResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/addBoardHeadline, while its counterpart delBoardHeadline goes to
     * /api/delBoardHeadline. Prefixes differ per endpoint and are fixed in the annotations.
     */
    public void addBoardHeadline(AddBoardHeadlineRequest _req, final ResponseCallback<AddBoardHeadlineResponse> callback) {
        Call<AddBoardHeadlineResponse> call = api.addBoardHeadline(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<AddBoardHeadlineResponse>() {
            @Override
            public void onResponse(Call<AddBoardHeadlineResponse> call, Response<AddBoardHeadlineResponse> response) {
                AddBoardHeadlineResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<AddBoardHeadlineResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/delBoardHeadline. The anonymous Callback captures the ResponseCallback and
     * holds it until the request ends, so everything that callback references stays reachable for
     * the life of the request.
     */
    public void delBoardHeadline(DelBoardHeadlineRequest _req, final ResponseCallback<DelBoardHeadlineResponse> callback) {
        Call<DelBoardHeadlineResponse> call = api.delBoardHeadline(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<DelBoardHeadlineResponse>() {
            @Override
            public void onResponse(Call<DelBoardHeadlineResponse> call, Response<DelBoardHeadlineResponse> response) {
                DelBoardHeadlineResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<DelBoardHeadlineResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/revokeDropUser. Response headers, and the exact code of a successful reply,
     * are not passed on: a 200 and a 201 both become a plain onResponse(res).
     */
    public void revokeDropUser(RevokeDropUserRequest _req, final ResponseCallback<RevokeDropUserResponse> callback) {
        Call<RevokeDropUserResponse> call = api.revokeDropUser(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<RevokeDropUserResponse>() {
            @Override
            public void onResponse(Call<RevokeDropUserResponse> call, Response<RevokeDropUserResponse> response) {
                RevokeDropUserResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<RevokeDropUserResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/revokeBoard. init configures no HTTP cache on the client, so each call goes to
     * the network and an earlier answer is never reused.
     */
    public void revokeBoard(RevokeBoardRequest _req, final ResponseCallback<RevokeBoardResponse> callback) {
        Call<RevokeBoardResponse> call = api.revokeBoard(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<RevokeBoardResponse>() {
            @Override
            public void onResponse(Call<RevokeBoardResponse> call, Response<RevokeBoardResponse> response) {
                RevokeBoardResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<RevokeBoardResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/dropUser. OkHttp may retry on some connection failures before giving up, and
     * only the final outcome reaches this callback. The listener therefore sees one start and one
     * stop however many attempts were made.
     */
    public void dropUser(DropUserRequest _req, final ResponseCallback<DropUserResponse> callback) {
        Call<DropUserResponse> call = api.dropUser(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<DropUserResponse>() {
            @Override
            public void onResponse(Call<DropUserResponse> call, Response<DropUserResponse> response) {
                DropUserResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<DropUserResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/getDropUserList. This code applies no check to the content of res. An answer
     * the server means as "nothing found" still arrives through onResponse, and any emptiness
     * check is left to the caller.
     */
    public void getDropUserList(GetDropUserListRequest _req, final ResponseCallback<GetDropUserListResponse> callback) {
        Call<GetDropUserListResponse> call = api.getDropUserList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetDropUserListResponse>() {
            @Override
            public void onResponse(Call<GetDropUserListResponse> call, Response<GetDropUserListResponse> response) {
                GetDropUserListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetDropUserListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getTaskedBoardList. With OkHttp's default of five concurrent requests per
     * host, a sixth request started while five are open waits in the dispatcher queue, although
     * its Progress_start has already been signalled.
     */
    public void getTaskedBoardList(GetTaskedBoardListRequest _req, final ResponseCallback<GetTaskedBoardListResponse> callback) {
        Call<GetTaskedBoardListResponse> call = api.getTaskedBoardList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetTaskedBoardListResponse>() {
            @Override
            public void onResponse(Call<GetTaskedBoardListResponse> call, Response<GetTaskedBoardListResponse> response) {
                GetTaskedBoardListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetTaskedBoardListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/getHouseBaseReportCount. If a declared int field in the response receives a
     * number above 2147483647, Gson fails. That reaches onFailure as a conversion error, not as an
     * HTTP status.
     */
    public void getHouseBaseReportCount(GetHouseBaseReportCountRequest _req, final ResponseCallback<GetHouseBaseReportCountResponse> callback) {
        Call<GetHouseBaseReportCountResponse> call = api.getHouseBaseReportCount(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetHouseBaseReportCountResponse>() {
            @Override
            public void onResponse(Call<GetHouseBaseReportCountResponse> call, Response<GetHouseBaseReportCountResponse> response) {
                GetHouseBaseReportCountResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetHouseBaseReportCountResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/deleteBoardAndDropStaff as a single request with a single body. From this
     * side, whatever the server does for it succeeds or fails as one call with one callback.
     */
    public void deleteBoardAndDropStaff(DeleteBoardAndDropStaffRequest _req, final ResponseCallback<DeleteBoardAndDropStaffResponse> callback) {
        Call<DeleteBoardAndDropStaffResponse> call = api.deleteBoardAndDropStaff(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<DeleteBoardAndDropStaffResponse>() {
            @Override
            public void onResponse(Call<DeleteBoardAndDropStaffResponse> call, Response<DeleteBoardAndDropStaffResponse> response) {
                DeleteBoardAndDropStaffResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<DeleteBoardAndDropStaffResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/moveBoardStaff. The callback parameter is final so the anonymous Callback can
     * capture it. It is never reassigned, so the object passed in is the one that receives the
     * result.
     */
    public void moveBoardStaff(MoveBoardStaffRequest _req, final ResponseCallback<MoveBoardStaffResponse> callback) {
        Call<MoveBoardStaffResponse> call = api.moveBoardStaff(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<MoveBoardStaffResponse>() {
            @Override
            public void onResponse(Call<MoveBoardStaffResponse> call, Response<MoveBoardStaffResponse> response) {
                MoveBoardStaffResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<MoveBoardStaffResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/sendPushNewLetter. A timeout that occurs after the request body has been sent
     * ends in onFailure, and that does not tell the caller whether the server acted on the
     * request.
     */
    public void sendPushNewLetter(SendPushNewLetterRequest _req, final ResponseCallback<SendPushNewLetterResponse> callback) {
        Call<SendPushNewLetterResponse> call = api.sendPushNewLetter(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<SendPushNewLetterResponse>() {
            @Override
            public void onResponse(Call<SendPushNewLetterResponse> call, Response<SendPushNewLetterResponse> response) {
                SendPushNewLetterResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<SendPushNewLetterResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/receiveReviewEvent. Progress start and stop bracket only the network exchange
     * and the JSON parsing. Work the caller does inside onResponse happens after Progress_stop.
     */
    public void receiveReviewEvent(ReceiveReviewEventRequest _req, final ResponseCallback<ReceiveReviewEventResponse> callback) {
        Call<ReceiveReviewEventResponse> call = api.receiveReviewEvent(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ReceiveReviewEventResponse>() {
            @Override
            public void onResponse(Call<ReceiveReviewEventResponse> call, Response<ReceiveReviewEventResponse> response) {
                ReceiveReviewEventResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ReceiveReviewEventResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/enterReviewEvent. The Accept-Language header added in init goes out with this
     * request too, because the interceptor sits on the client rather than on individual ApiService
     * methods.
     */
    public void enterReviewEvent(EnterReviewEventRequest _req, final ResponseCallback<EnterReviewEventResponse> callback) {
        Call<EnterReviewEventResponse> call = api.enterReviewEvent(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<EnterReviewEventResponse>() {
            @Override
            public void onResponse(Call<EnterReviewEventResponse> call, Response<EnterReviewEventResponse> response) {
                EnterReviewEventResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<EnterReviewEventResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/updatePushConfig. Gson always writes a primitive field, even at 0 or false,
     * because it leaves out only null object fields. A boxed field left null is omitted from the
     * body.
     */
    public void updatePushConfig(UpdatePushConfigRequest _req, final ResponseCallback<UpdatePushConfigResponse> callback) {
        Call<UpdatePushConfigResponse> call = api.updatePushConfig(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<UpdatePushConfigResponse>() {
            @Override
            public void onResponse(Call<UpdatePushConfigResponse> call, Response<UpdatePushConfigResponse> response) {
                UpdatePushConfigResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<UpdatePushConfigResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/getPushConfig. The answer is handed over as one parsed object after the whole
     * body has been read; nothing here streams the body or exposes partial data.
     */
    public void getPushConfig(GetPushConfigRequest _req, final ResponseCallback<GetPushConfigResponse> callback) {
        Call<GetPushConfigResponse> call = api.getPushConfig(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetPushConfigResponse>() {
            @Override
            public void onResponse(Call<GetPushConfigResponse> call, Response<GetPushConfigResponse> response) {
                GetPushConfigResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetPushConfigResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/getNoticeList. A 401 or 403 is treated like any other non-2xx code: it becomes
     * a failure string, and nothing in this class retries or changes any state in response.
     */
    public void getNoticeList(GetNoticeListRequest _req, final ResponseCallback<GetNoticeListResponse> callback) {
        Call<GetNoticeListResponse> call = api.getNoticeList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetNoticeListResponse>() {
            @Override
            public void onResponse(Call<GetNoticeListResponse> call, Response<GetNoticeListResponse> response) {
                GetNoticeListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetNoticeListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/getNoticeList2, a separate endpoint from getNoticeList with its own request
     * and response classes. The two wrappers share no method, so a change meant for both must be
     * made in each.
     */
    public void getNoticeList2(GetNoticeList2Request _req, final ResponseCallback<GetNoticeList2Response> callback) {
        Call<GetNoticeList2Response> call = api.getNoticeList2(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetNoticeList2Response>() {
            @Override
            public void onResponse(Call<GetNoticeList2Response> call, Response<GetNoticeList2Response> response) {
                GetNoticeList2Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetNoticeList2Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/removeAccount2. Network failures, timeouts and conversion errors all arrive
     * as onFailure strings. The class name at the start of the text is the only thing that tells
     * them apart.
     */
    public void removeAccount2(RemoveAccount2Request _req, final ResponseCallback<RemoveAccount2Response> callback) {
        Call<RemoveAccount2Response> call = api.removeAccount2(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<RemoveAccount2Response>() {
            @Override
            public void onResponse(Call<RemoveAccount2Response> call, Response<RemoveAccount2Response> response) {
                RemoveAccount2Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<RemoveAccount2Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/deleteRcmBonus. The failure callback carries only a String, so the original
     * Throwable, with its stack trace and cause, is not available to the caller.
     */
    public void deleteRcmBonus(DeleteRcmBonusRequest _req, final ResponseCallback<DeleteRcmBonusResponse> callback) {
        Call<DeleteRcmBonusResponse> call = api.deleteRcmBonus(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<DeleteRcmBonusResponse>() {
            @Override
            public void onResponse(Call<DeleteRcmBonusResponse> call, Response<DeleteRcmBonusResponse> response) {
                DeleteRcmBonusResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<DeleteRcmBonusResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/receiveRcmBonus. Nothing in the client deduplicates requests, so two quick
     * calls from a caller send two POSTs and produce two callbacks.
     */
    public void receiveRcmBonus(ReceiveRcmBonusRequest _req, final ResponseCallback<ReceiveRcmBonusResponse> callback) {
        Call<ReceiveRcmBonusResponse> call = api.receiveRcmBonus(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ReceiveRcmBonusResponse>() {
            @Override
            public void onResponse(Call<ReceiveRcmBonusResponse> call, Response<ReceiveRcmBonusResponse> response) {
                ReceiveRcmBonusResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ReceiveRcmBonusResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/getRcmUserList. The listener gets no hint about which wrapper started:
     * Progress_start looks the same here as for a write such as receiveRcmBonus, so the listener
     * cannot vary its display per request.
     */
    public void getRcmUserList(GetRcmUserListRequest _req, final ResponseCallback<GetRcmUserListResponse> callback) {
        Call<GetRcmUserListResponse> call = api.getRcmUserList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetRcmUserListResponse>() {
            @Override
            public void onResponse(Call<GetRcmUserListResponse> call, Response<GetRcmUserListResponse> response) {
                GetRcmUserListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetRcmUserListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getLetterSearchList. Search requests started in quick succession may complete
     * out of order. A caller that shows only the latest results has to match answers to queries
     * itself, since the callback carries no request identity.
     */
    public void getLetterSearchList(GetLetterSearchListRequest _req, final ResponseCallback<GetLetterSearchListResponse> callback) {
        Call<GetLetterSearchListResponse> call = api.getLetterSearchList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetLetterSearchListResponse>() {
            @Override
            public void onResponse(Call<GetLetterSearchListResponse> call, Response<GetLetterSearchListResponse> response) {
                GetLetterSearchListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetLetterSearchListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getBoardSearchList. Retrofit's Gson converter writes the body as UTF-8 JSON,
     * so a non-ASCII search string reaches the server as UTF-8 text inside a JSON string.
     */
    public void getBoardSearchList(GetBoardSearchListRequest _req, final ResponseCallback<GetBoardSearchListResponse> callback) {
        Call<GetBoardSearchListResponse> call = api.getBoardSearchList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetBoardSearchListResponse>() {
            @Override
            public void onResponse(Call<GetBoardSearchListResponse> call, Response<GetBoardSearchListResponse> response) {
                GetBoardSearchListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetBoardSearchListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getFeedNewsList. The converter sends the body as application/json, so the
     * server receives a JSON document rather than form fields, even for a request class with only
     * a few scalar fields.
     */
    public void getFeedNewsList(GetFeedNewsListRequest _req, final ResponseCallback<GetFeedNewsListResponse> callback) {
        Call<GetFeedNewsListResponse> call = api.getFeedNewsList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetFeedNewsListResponse>() {
            @Override
            public void onResponse(Call<GetFeedNewsListResponse> call, Response<GetFeedNewsListResponse> response) {
                GetFeedNewsListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetFeedNewsListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getFeedLetterList. When the JSON omits a collection field, Gson leaves that
     * field at whatever the response class initializes it to, which is null unless the class
     * assigns a value. A caller iterating it has to allow for that.
     */
    public void getFeedLetterList(GetFeedLetterListRequest _req, final ResponseCallback<GetFeedLetterListResponse> callback) {
        Call<GetFeedLetterListResponse> call = api.getFeedLetterList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetFeedLetterListResponse>() {
            @Override
            public void onResponse(Call<GetFeedLetterListResponse> call, Response<GetFeedLetterListResponse> response) {
                GetFeedLetterListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetFeedLetterListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getLetterFromNotify. The request goes out as soon as this method runs, with
     * no deferred or batched mode, so each invocation is a separate POST with its own progress
     * bracket.
     */
    public void getLetterFromNotify(GetLetterFromNotifyRequest _req, final ResponseCallback<GetLetterFromNotifyResponse> callback) {
        Call<GetLetterFromNotifyResponse> call = api.getLetterFromNotify(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetLetterFromNotifyResponse>() {
            @Override
            public void onResponse(Call<GetLetterFromNotifyResponse> call, Response<GetLetterFromNotifyResponse> response) {
                GetLetterFromNotifyResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetLetterFromNotifyResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getLuvLetterFromNotify. Apart from its types and path it matches
     * getLetterFromNotify line for line; only the path string in ApiService tells the two
     * endpoints apart.
     */
    public void getLuvLetterFromNotify(GetLuvLetterFromNotifyRequest _req, final ResponseCallback<GetLuvLetterFromNotifyResponse> callback) {
        Call<GetLuvLetterFromNotifyResponse> call = api.getLuvLetterFromNotify(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetLuvLetterFromNotifyResponse>() {
            @Override
            public void onResponse(Call<GetLuvLetterFromNotifyResponse> call, Response<GetLuvLetterFromNotifyResponse> response) {
                GetLuvLetterFromNotifyResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetLuvLetterFromNotifyResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getBoardFromNotify. An answer with HTTP 200 but an application-level error
     * inside the JSON still goes to onResponse, because this code checks only the HTTP status.
     * Reading any result field is left to the caller.
     */
    public void getBoardFromNotify(GetBoardFromNotifyRequest _req, final ResponseCallback<GetBoardFromNotifyResponse> callback) {
        Call<GetBoardFromNotifyResponse> call = api.getBoardFromNotify(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetBoardFromNotifyResponse>() {
            @Override
            public void onResponse(Call<GetBoardFromNotifyResponse> call, Response<GetBoardFromNotifyResponse> response) {
                GetBoardFromNotifyResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetBoardFromNotifyResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/getNotifyList. If getInstance is called with another listener while this
     * request is running, the stop goes to the new listener while the start went to the earlier
     * one.
     */
    public void getNotifyList(GetNotifyListRequest _req, final ResponseCallback<GetNotifyListResponse> callback) {
        Call<GetNotifyListResponse> call = api.getNotifyList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetNotifyListResponse>() {
            @Override
            public void onResponse(Call<GetNotifyListResponse> call, Response<GetNotifyListResponse> response) {
                GetNotifyListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetNotifyListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/updatePushToken. Like the other wrappers, it raises the progress indicator
     * even when the caller has nothing to show. This class has no variant that skips the listener.
     */
    public void updatePushToken(UpdatePushTokenRequest _req, final ResponseCallback<UpdatePushTokenResponse> callback) {
        Call<UpdatePushTokenResponse> call = api.updatePushToken(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<UpdatePushTokenResponse>() {
            @Override
            public void onResponse(Call<UpdatePushTokenResponse> call, Response<UpdatePushTokenResponse> response) {
                UpdatePushTokenResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<UpdatePushTokenResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/checkAuthCode. A rejection the server signals with a 4xx status becomes a
     * failure string such as "HTTP 400 Bad Request"; one it signals inside a 200 body arrives
     * through onResponse.
     */
    public void checkAuthCode(CheckAuthCodeRequest _req, final ResponseCallback<CheckAuthCodeResponse> callback) {
        Call<CheckAuthCodeResponse> call = api.checkAuthCode(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<CheckAuthCodeResponse>() {
            @Override
            public void onResponse(Call<CheckAuthCodeResponse> call, Response<CheckAuthCodeResponse> response) {
                CheckAuthCodeResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<CheckAuthCodeResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/checkAuthCodePassword. It is the only one of the three checkAuthCode wrappers
     * under /api2; checkAuthCode and checkAuthCodePhone use /api.
     */
    public void checkAuthCodePassword(CheckAuthCodePasswordRequest _req, final ResponseCallback<CheckAuthCodePasswordResponse> callback) {
        Call<CheckAuthCodePasswordResponse> call = api.checkAuthCodePassword(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<CheckAuthCodePasswordResponse>() {
            @Override
            public void onResponse(Call<CheckAuthCodePasswordResponse> call, Response<CheckAuthCodePasswordResponse> response) {
                CheckAuthCodePasswordResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<CheckAuthCodePasswordResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/checkAuthCodePhone. The Call is not stored after enqueue. Retrofit keeps it
     * alive until its callback runs, so no field here has to hold it.
     */
    public void checkAuthCodePhone(CheckAuthCodePhoneRequest _req, final ResponseCallback<CheckAuthCodePhoneResponse> callback) {
        Call<CheckAuthCodePhoneResponse> call = api.checkAuthCodePhone(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<CheckAuthCodePhoneResponse>() {
            @Override
            public void onResponse(Call<CheckAuthCodePhoneResponse> call, Response<CheckAuthCodePhoneResponse> response) {
                CheckAuthCodePhoneResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<CheckAuthCodePhoneResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/checkRecommendUser. The wrapper returns void, so a caller chaining this check
     * with a later request, such as register3, has to start the second call from inside
     * onResponse.
     */
    public void checkRecommendUser(CheckRecommendUserRequest _req, final ResponseCallback<CheckRecommendUserResponse> callback) {
        Call<CheckRecommendUserResponse> call = api.checkRecommendUser(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<CheckRecommendUserResponse>() {
            @Override
            public void onResponse(Call<CheckRecommendUserResponse> call, Response<CheckRecommendUserResponse> response) {
                CheckRecommendUserResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<CheckRecommendUserResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/checkUniqueNickname. If a caller starts this repeatedly, earlier answers can
     * arrive after later ones, because nothing here orders or cancels outstanding requests.
     */
    public void checkUniqueNickname(CheckUniqueNicknameRequest _req, final ResponseCallback<CheckUniqueNicknameResponse> callback) {
        Call<CheckUniqueNicknameResponse> call = api.checkUniqueNickname(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<CheckUniqueNicknameResponse>() {
            @Override
            public void onResponse(Call<CheckUniqueNicknameResponse> call, Response<CheckUniqueNicknameResponse> response) {
                CheckUniqueNicknameResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<CheckUniqueNicknameResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/checkUniqueEmail2. Request and response classes are named after the wrapper
     * with Request and Response appended. The same holds for the other wrappers, so the classes
     * for an endpoint can be found by that suffix.
     */
    public void checkUniqueEmail2(CheckUniqueEmail2Request _req, final ResponseCallback<CheckUniqueEmail2Response> callback) {
        Call<CheckUniqueEmail2Response> call = api.checkUniqueEmail2(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<CheckUniqueEmail2Response>() {
            @Override
            public void onResponse(Call<CheckUniqueEmail2Response> call, Response<CheckUniqueEmail2Response> response) {
                CheckUniqueEmail2Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<CheckUniqueEmail2Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getAuthCode. A timeout ends in onFailure even though the server may already
     * have handled the request. Calling again sends a fresh POST with a new Call.
     */
    public void getAuthCode(GetAuthCodeRequest _req, final ResponseCallback<GetAuthCodeResponse> callback) {
        Call<GetAuthCodeResponse> call = api.getAuthCode(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetAuthCodeResponse>() {
            @Override
            public void onResponse(Call<GetAuthCodeResponse> call, Response<GetAuthCodeResponse> response) {
                GetAuthCodeResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetAuthCodeResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getAuthCodeWithEmail. It differs from getAuthCode only in path and classes.
     * Which one a caller uses decides which request fields are sent, since each request class is
     * serialized as declared.
     */
    public void getAuthCodeWithEmail(GetAuthCodeWithEmailRequest _req, final ResponseCallback<GetAuthCodeWithEmailResponse> callback) {
        Call<GetAuthCodeWithEmailResponse> call = api.getAuthCodeWithEmail(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetAuthCodeWithEmailResponse>() {
            @Override
            public void onResponse(Call<GetAuthCodeWithEmailResponse> call, Response<GetAuthCodeWithEmailResponse> response) {
                GetAuthCodeWithEmailResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetAuthCodeWithEmailResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/changeUserInfo. A field set to null is left out of the JSON, so the server
     * receives no key for it at all rather than a JSON null.
     */
    public void changeUserInfo(ChangeUserInfoRequest _req, final ResponseCallback<ChangeUserInfoResponse> callback) {
        Call<ChangeUserInfoResponse> call = api.changeUserInfo(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ChangeUserInfoResponse>() {
            @Override
            public void onResponse(Call<ChangeUserInfoResponse> call, Response<ChangeUserInfoResponse> response) {
                ChangeUserInfoResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ChangeUserInfoResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/changePassword2. The wrapper does nothing to the fields of _req before
     * handing it to api, so any preparation of those fields has to happen before this call.
     */
    public void changePassword2(ChangePassword2Request _req, final ResponseCallback<ChangePassword2Response> callback) {
        Call<ChangePassword2Response> call = api.changePassword2(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ChangePassword2Response>() {
            @Override
            public void onResponse(Call<ChangePassword2Response> call, Response<ChangePassword2Response> response) {
                ChangePassword2Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ChangePassword2Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/getLetterMission. If one ResponseCallback object is passed to several wrappers
     * at once, it receives their results in completion order, with nothing but the type to show
     * which request each belongs to.
     */
    public void getLetterMission(GetLetterMissionRequest _req, final ResponseCallback<GetLetterMissionResponse> callback) {
        Call<GetLetterMissionResponse> call = api.getLetterMission(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetLetterMissionResponse>() {
            @Override
            public void onResponse(Call<GetLetterMissionResponse> call, Response<GetLetterMissionResponse> response) {
                GetLetterMissionResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetLetterMissionResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/offerwallAdPopCornEnd. It pairs by name with offerwallAdPopCorn below, but
     * this class enforces no order between them; a caller can start either one, or both at once.
     */
    public void offerwallAdPopCornEnd(OfferwallAdPopCornEndRequest _req, final ResponseCallback<OfferwallAdPopCornEndResponse> callback) {
        Call<OfferwallAdPopCornEndResponse> call = api.offerwallAdPopCornEnd(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<OfferwallAdPopCornEndResponse>() {
            @Override
            public void onResponse(Call<OfferwallAdPopCornEndResponse> call, Response<OfferwallAdPopCornEndResponse> response) {
                OfferwallAdPopCornEndResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<OfferwallAdPopCornEndResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/offerwallAdPopCorn. As elsewhere, the progress bracket opens before the
     * request is queued and closes when Retrofit reports back, whether or not any JSON was parsed.
     */
    public void offerwallAdPopCorn(OfferwallAdPopCornRequest _req, final ResponseCallback<OfferwallAdPopCornResponse> callback) {
        Call<OfferwallAdPopCornResponse> call = api.offerwallAdPopCorn(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<OfferwallAdPopCornResponse>() {
            @Override
            public void onResponse(Call<OfferwallAdPopCornResponse> call, Response<OfferwallAdPopCornResponse> response) {
                OfferwallAdPopCornResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<OfferwallAdPopCornResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/taskBoard2. Unlike modifyBoard2 and addBoard3, whose trailing digits are
     * absent from their paths, this path keeps the 2.
     */
    public void taskBoard2(TaskBoard2Request _req, final ResponseCallback<TaskBoard2Response> callback) {
        Call<TaskBoard2Response> call = api.taskBoard2(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<TaskBoard2Response>() {
            @Override
            public void onResponse(Call<TaskBoard2Response> call, Response<TaskBoard2Response> response) {
                TaskBoard2Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<TaskBoard2Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/updateBaseReportCount. The status check runs only after Progress_stop, so even
     * a 500 answer ends the progress bracket before the caller receives "HTTP 500 Internal Server
     * Error".
     */
    public void updateBaseReportCount(UpdateBaseReportCountRequest _req, final ResponseCallback<UpdateBaseReportCountResponse> callback) {
        Call<UpdateBaseReportCountResponse> call = api.updateBaseReportCount(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<UpdateBaseReportCountResponse>() {
            @Override
            public void onResponse(Call<UpdateBaseReportCountResponse> call, Response<UpdateBaseReportCountResponse> response) {
                UpdateBaseReportCountResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<UpdateBaseReportCountResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/updateSpecialBoard. Every outcome is delivered through the callback. The
     * method throws only on its synchronous path, when api or progressListener is null.
     */
    public void updateSpecialBoard(UpdateSpecialBoardRequest _req, final ResponseCallback<UpdateSpecialBoardResponse> callback) {
        Call<UpdateSpecialBoardResponse> call = api.updateSpecialBoard(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<UpdateSpecialBoardResponse>() {
            @Override
            public void onResponse(Call<UpdateSpecialBoardResponse> call, Response<UpdateSpecialBoardResponse> response) {
                UpdateSpecialBoardResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<UpdateSpecialBoardResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/delStaff, while addStaff below goes to /api/addStaff. Each has its own request
     * class, so the two requests need not share field names.
     */
    public void delStaff(DelStaffRequest _req, final ResponseCallback<DelStaffResponse> callback) {
        Call<DelStaffResponse> call = api.delStaff(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<DelStaffResponse>() {
            @Override
            public void onResponse(Call<DelStaffResponse> call, Response<DelStaffResponse> response) {
                DelStaffResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<DelStaffResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/addStaff. On a slow connection the listener can stay in its started state for
     * up to OkHttp's default timeouts, 10 seconds to connect and 10 per read, before Progress_stop
     * arrives through onFailure.
     */
    public void addStaff(AddStaffRequest _req, final ResponseCallback<AddStaffResponse> callback) {
        Call<AddStaffResponse> call = api.addStaff(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<AddStaffResponse>() {
            @Override
            public void onResponse(Call<AddStaffResponse> call, Response<AddStaffResponse> response) {
                AddStaffResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<AddStaffResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/updateRoomMainImage as a JSON body. ApiService has no multipart annotation,
     * so any image data in UpdateRoomMainImageRequest travels as a JSON value.
     */
    public void updateRoomMainImage(UpdateRoomMainImageRequest _req, final ResponseCallback<UpdateRoomMainImageResponse> callback) {
        Call<UpdateRoomMainImageResponse> call = api.updateRoomMainImage(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<UpdateRoomMainImageResponse>() {
            @Override
            public void onResponse(Call<UpdateRoomMainImageResponse> call, Response<UpdateRoomMainImageResponse> response) {
                UpdateRoomMainImageResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<UpdateRoomMainImageResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/updateSpaceMainImage. Retrofit's Gson converter writes the JSON into an
     * in-memory buffer before sending, so a large value in the request raises memory use while the
     * call lasts.
     */
    public void updateSpaceMainImage(UpdateSpaceMainImageRequest _req, final ResponseCallback<UpdateSpaceMainImageResponse> callback) {
        Call<UpdateSpaceMainImageResponse> call = api.updateSpaceMainImage(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<UpdateSpaceMainImageResponse>() {
            @Override
            public void onResponse(Call<UpdateSpaceMainImageResponse> call, Response<UpdateSpaceMainImageResponse> response) {
                UpdateSpaceMainImageResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<UpdateSpaceMainImageResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/reportLetterComment. Its board counterpart reportBoardComment also sits under
     * /api, while the reply and modify calls for comments sit under /api2.
     */
    public void reportLetterComment(ReportLetterCommentRequest _req, final ResponseCallback<ReportLetterCommentResponse> callback) {
        Call<ReportLetterCommentResponse> call = api.reportLetterComment(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ReportLetterCommentResponse>() {
            @Override
            public void onResponse(Call<ReportLetterCommentResponse> call, Response<ReportLetterCommentResponse> response) {
                ReportLetterCommentResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ReportLetterCommentResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/deleteLetterComment. A 404 answer is reported like any other failure status,
     * as "HTTP 404 Not Found" or, over HTTP/2, as "HTTP 404 " with an empty reason.
     */
    public void deleteLetterComment(DeleteLetterCommentRequest _req, final ResponseCallback<DeleteLetterCommentResponse> callback) {
        Call<DeleteLetterCommentResponse> call = api.deleteLetterComment(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<DeleteLetterCommentResponse>() {
            @Override
            public void onResponse(Call<DeleteLetterCommentResponse> call, Response<DeleteLetterCommentResponse> response) {
                DeleteLetterCommentResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<DeleteLetterCommentResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    public void addLuvLetterCommentReply(AddLuvLetterCommentReplyRequest _req, final ResponseCallback<AddLuvLetterCommentReplyResponse> callback) {
        Call<AddLuvLetterCommentReplyResponse> call = api.addLuvLetterCommentReply(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<AddLuvLetterCommentReplyResponse>() {
            @Override
            public void onResponse(Call<AddLuvLetterCommentReplyResponse> call, Response<AddLuvLetterCommentReplyResponse> response) {
                AddLuvLetterCommentReplyResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<AddLuvLetterCommentReplyResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/addLetterCommentReply. The generic parameter fixes the callback type, so the
     * compiler rejects a ResponseCallback meant for another response class.
     */
    public void addLetterCommentReply(AddLetterCommentReplyRequest _req, final ResponseCallback<AddLetterCommentReplyResponse> callback) {
        Call<AddLetterCommentReplyResponse> call = api.addLetterCommentReply(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<AddLetterCommentReplyResponse>() {
            @Override
            public void onResponse(Call<AddLetterCommentReplyResponse> call, Response<AddLetterCommentReplyResponse> response) {
                AddLetterCommentReplyResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<AddLetterCommentReplyResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/modifyLetterComment. The edit is sent as a whole request object. Fields left
     * null are not sent, so whether the server clears or keeps them is decided on its side.
     */
    public void modifyLetterComment(ModifyLetterCommentRequest _req, final ResponseCallback<ModifyLetterCommentResponse> callback) {
        Call<ModifyLetterCommentResponse> call = api.modifyLetterComment(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ModifyLetterCommentResponse>() {
            @Override
            public void onResponse(Call<ModifyLetterCommentResponse> call, Response<ModifyLetterCommentResponse> response) {
                ModifyLetterCommentResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ModifyLetterCommentResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/reportBoardComment. No result is available synchronously. Wrappers that report
     * something and wrappers that fetch something have the same shape and differ only in the types
     * passing through.
     */
    public void reportBoardComment(ReportBoardCommentRequest _req, final ResponseCallback<ReportBoardCommentResponse> callback) {
        Call<ReportBoardCommentResponse> call = api.reportBoardComment(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ReportBoardCommentResponse>() {
            @Override
            public void onResponse(Call<ReportBoardCommentResponse> call, Response<ReportBoardCommentResponse> response) {
                ReportBoardCommentResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ReportBoardCommentResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/deleteBoardComment, a different path and request class from
     * deleteBoardCommentStaff below. Which wrapper a caller picks decides which server endpoint
     * handles the request.
     */
    public void deleteBoardComment(DeleteBoardCommentRequest _req, final ResponseCallback<DeleteBoardCommentResponse> callback) {
        Call<DeleteBoardCommentResponse> call = api.deleteBoardComment(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<DeleteBoardCommentResponse>() {
            @Override
            public void onResponse(Call<DeleteBoardCommentResponse> call, Response<DeleteBoardCommentResponse> response) {
                DeleteBoardCommentResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<DeleteBoardCommentResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/deleteBoardCommentStaff. If the server answers a 2xx other than 204/205 with
     * an empty body, Gson finds no JSON to read. The call then ends in onFailure with an
     * end-of-input error instead of onResponse(null).
     */
    public void deleteBoardCommentStaff(DeleteBoardCommentStaffRequest _req, final ResponseCallback<DeleteBoardCommentStaffResponse> callback) {
        Call<DeleteBoardCommentStaffResponse> call = api.deleteBoardCommentStaff(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<DeleteBoardCommentStaffResponse>() {
            @Override
            public void onResponse(Call<DeleteBoardCommentStaffResponse> call, Response<DeleteBoardCommentStaffResponse> response) {
                DeleteBoardCommentStaffResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<DeleteBoardCommentStaffResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/addBoardCommentReply. This code keeps no state to undo. A caller that updates
     * its own state before the answer arrives must roll that change back itself in onFailure.
     */
    public void addBoardCommentReply(AddBoardCommentReplyRequest _req, final ResponseCallback<AddBoardCommentReplyResponse> callback) {
        Call<AddBoardCommentReplyResponse> call = api.addBoardCommentReply(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<AddBoardCommentReplyResponse>() {
            @Override
            public void onResponse(Call<AddBoardCommentReplyResponse> call, Response<AddBoardCommentReplyResponse> response) {
                AddBoardCommentReplyResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<AddBoardCommentReplyResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/modifyBoardComment. No retry is made after a failure. A caller who wants one
     * must call the method again, which builds a new Call and opens a new progress bracket.
     */
    public void modifyBoardComment(ModifyBoardCommentRequest _req, final ResponseCallback<ModifyBoardCommentResponse> callback) {
        Call<ModifyBoardCommentResponse> call = api.modifyBoardComment(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ModifyBoardCommentResponse>() {
            @Override
            public void onResponse(Call<ModifyBoardCommentResponse> call, Response<ModifyBoardCommentResponse> response) {
                ModifyBoardCommentResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ModifyBoardCommentResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/modifyBoard, not to a path ending in 2. The wrapper name and the server path
     * differ, as the annotation on ApiService.modifyBoard2 shows.
     */
    public void modifyBoard2(ModifyBoard2Request _req, final ResponseCallback<ModifyBoard2Response> callback) {
        Call<ModifyBoard2Response> call = api.modifyBoard2(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ModifyBoard2Response>() {
            @Override
            public void onResponse(Call<ModifyBoard2Response> call, Response<ModifyBoard2Response> response) {
                ModifyBoard2Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ModifyBoard2Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getLetterFeed. It is separate from getFeedLetterList above despite the
     * similar name; each has its own path, request class and response class.
     */
    public void getLetterFeed(GetLetterFeedRequest _req, final ResponseCallback<GetLetterFeedResponse> callback) {
        Call<GetLetterFeedResponse> call = api.getLetterFeed(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetLetterFeedResponse>() {
            @Override
            public void onResponse(Call<GetLetterFeedResponse> call, Response<GetLetterFeedResponse> response) {
                GetLetterFeedResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetLetterFeedResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/getHeartBox. onResponse receives only the body, so the caller cannot use any
     * Date or caching headers the server sends to judge how fresh the result is.
     */
    public void getHeartBox(GetHeartBoxRequest _req, final ResponseCallback<GetHeartBoxResponse> callback) {
        Call<GetHeartBoxResponse> call = api.getHeartBox(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetHeartBoxResponse>() {
            @Override
            public void onResponse(Call<GetHeartBoxResponse> call, Response<GetHeartBoxResponse> response) {
                GetHeartBoxResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetHeartBoxResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/getHouseDetailInfo. Gson builds the whole object tree, nested objects
     * included, before onResponse runs, so the caller receives it complete or not at all.
     */
    public void getHouseDetailInfo(GetHouseDetailInfoRequest _req, final ResponseCallback<GetHouseDetailInfoResponse> callback) {
        Call<GetHouseDetailInfoResponse> call = api.getHouseDetailInfo(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetHouseDetailInfoResponse>() {
            @Override
            public void onResponse(Call<GetHouseDetailInfoResponse> call, Response<GetHouseDetailInfoResponse> response) {
                GetHouseDetailInfoResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetHouseDetailInfoResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/getRoomDetailInfo. It follows the same pattern as getHouseDetailInfo with
     * different types, so its handling of failures and null bodies is identical.
     */
    public void getRoomDetailInfo(GetRoomDetailInfoRequest _req, final ResponseCallback<GetRoomDetailInfoResponse> callback) {
        Call<GetRoomDetailInfoResponse> call = api.getRoomDetailInfo(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetRoomDetailInfoResponse>() {
            @Override
            public void onResponse(Call<GetRoomDetailInfoResponse> call, Response<GetRoomDetailInfoResponse> response) {
                GetRoomDetailInfoResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetRoomDetailInfoResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getLetterCommentList2. Any paging values the request carries are sent as
     * plain JSON fields. This class keeps no cursor or page count between calls, so the caller
     * holds that state.
     */
    public void getLetterCommentList2(GetLetterCommentList2Request _req, final ResponseCallback<GetLetterCommentList2Response> callback) {
        Call<GetLetterCommentList2Response> call = api.getLetterCommentList2(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetLetterCommentList2Response>() {
            @Override
            public void onResponse(Call<GetLetterCommentList2Response> call, Response<GetLetterCommentList2Response> response) {
                GetLetterCommentList2Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetLetterCommentList2Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/addLuvLetterComment. The failure string covers two cases: a text starting
     * with "HTTP " came from a status code, anything else from a Throwable's class name.
     */
    public void addLuvLetterComment(AddLuvLetterCommentRequest _req, final ResponseCallback<AddLuvLetterCommentResponse> callback) {
        Call<AddLuvLetterCommentResponse> call = api.addLuvLetterComment(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<AddLuvLetterCommentResponse>() {
            @Override
            public void onResponse(Call<AddLuvLetterCommentResponse> call, Response<AddLuvLetterCommentResponse> response) {
                AddLuvLetterCommentResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<AddLuvLetterCommentResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/addLetterComment. It differs from addLuvLetterComment above only in path and
     * types, and it likewise calls Progress_stop before the caller hears of the outcome.
     */
    public void addLetterComment(AddLetterCommentRequest _req, final ResponseCallback<AddLetterCommentResponse> callback) {
        Call<AddLetterCommentResponse> call = api.addLetterComment(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<AddLetterCommentResponse>() {
            @Override
            public void onResponse(Call<AddLetterCommentResponse> call, Response<AddLetterCommentResponse> response) {
                AddLetterCommentResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<AddLetterCommentResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/getLuvLetter, while getLetter below uses /api2. The two fetches are versioned
     * independently in their annotations.
     */
    public void getLuvLetter(GetLuvLetterRequest _req, final ResponseCallback<GetLuvLetterResponse> callback) {
        Call<GetLuvLetterResponse> call = api.getLuvLetter(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetLuvLetterResponse>() {
            @Override
            public void onResponse(Call<GetLuvLetterResponse> call, Response<GetLuvLetterResponse> response) {
                GetLuvLetterResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetLuvLetterResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getLetter. If the server's top-level JSON is an array where GetLetterResponse
     * expects an object, Gson fails. onFailure then gets a text beginning
     * "com.google.gson.JsonSyntaxException: java.lang.IllegalStateException: Expected BEGIN_OBJECT
     * but was BEGIN_ARRAY".
     */
    public void getLetter(GetLetterRequest _req, final ResponseCallback<GetLetterResponse> callback) {
        Call<GetLetterResponse> call = api.getLetter(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetLetterResponse>() {
            @Override
            public void onResponse(Call<GetLetterResponse> call, Response<GetLetterResponse> response) {
                GetLetterResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetLetterResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/changePhoto. OkHttp's write timeout, 10 seconds by default and not changed in
     * init, limits each individual socket write rather than the whole upload, so a large body can
     * take longer than that overall.
     */
    public void changePhoto(ChangePhotoRequest _req, final ResponseCallback<ChangePhotoResponse> callback) {
        Call<ChangePhotoResponse> call = api.changePhoto(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ChangePhotoResponse>() {
            @Override
            public void onResponse(Call<ChangePhotoResponse> call, Response<ChangePhotoResponse> response) {
                ChangePhotoResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ChangePhotoResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/deleteBoard. deleteBoardStaff and deleteBoardAndDropStaff are separate
     * endpoints with their own classes, and this wrapper does not call them.
     */
    public void deleteBoard(DeleteBoardRequest _req, final ResponseCallback<DeleteBoardResponse> callback) {
        Call<DeleteBoardResponse> call = api.deleteBoard(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<DeleteBoardResponse>() {
            @Override
            public void onResponse(Call<DeleteBoardResponse> call, Response<DeleteBoardResponse> response) {
                DeleteBoardResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<DeleteBoardResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/deleteBoardStaff. The Call comes from the static api field at call time, so if
     * init has since replaced api, this request uses the new client and its settings.
     */
    public void deleteBoardStaff(DeleteBoardStaffRequest _req, final ResponseCallback<DeleteBoardStaffResponse> callback) {
        Call<DeleteBoardStaffResponse> call = api.deleteBoardStaff(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<DeleteBoardStaffResponse>() {
            @Override
            public void onResponse(Call<DeleteBoardStaffResponse> call, Response<DeleteBoardStaffResponse> response) {
                DeleteBoardStaffResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<DeleteBoardStaffResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/deleteLetter. A successful reply reaches onResponse only after Gson has
     * finished, so the caller never sees a partly built DeleteLetterResponse.
     */
    public void deleteLetter(DeleteLetterRequest _req, final ResponseCallback<DeleteLetterResponse> callback) {
        Call<DeleteLetterResponse> call = api.deleteLetter(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<DeleteLetterResponse>() {
            @Override
            public void onResponse(Call<DeleteLetterResponse> call, Response<DeleteLetterResponse> response) {
                DeleteLetterResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<DeleteLetterResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/reportBoard. The listener is shared class-wide, so a report started while
     * another request runs adds a second start. How nested brackets are displayed is up to the
     * listener.
     */
    public void reportBoard(ReportBoardRequest _req, final ResponseCallback<ReportBoardResponse> callback) {
        Call<ReportBoardResponse> call = api.reportBoard(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ReportBoardResponse>() {
            @Override
            public void onResponse(Call<ReportBoardResponse> call, Response<ReportBoardResponse> response) {
                ReportBoardResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ReportBoardResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/reportLetter. Like reportBoard above, it posts under /api and routes its
     * outcome the same way: one stop, then one caller callback.
     */
    public void reportLetter(ReportLetterRequest _req, final ResponseCallback<ReportLetterResponse> callback) {
        Call<ReportLetterResponse> call = api.reportLetter(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ReportLetterResponse>() {
            @Override
            public void onResponse(Call<ReportLetterResponse> call, Response<ReportLetterResponse> response) {
                ReportLetterResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ReportLetterResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/likeBoard. Repeated calls are independent requests. If a caller toggles
     * quickly, the server may receive them in any order, because OkHttp runs queued requests on
     * several threads.
     */
    public void likeBoard(LikeBoardRequest _req, final ResponseCallback<LikeBoardResponse> callback) {
        Call<LikeBoardResponse> call = api.likeBoard(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<LikeBoardResponse>() {
            @Override
            public void onResponse(Call<LikeBoardResponse> call, Response<LikeBoardResponse> response) {
                LikeBoardResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<LikeBoardResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/likeLuvLetter, while likeLetter below goes to /api2/likeLetter. The differing
     * prefixes come straight from the annotations.
     */
    public void likeLuvLetter(LikeLuvLetterRequest _req, final ResponseCallback<LikeLuvLetterResponse> callback) {
        Call<LikeLuvLetterResponse> call = api.likeLuvLetter(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<LikeLuvLetterResponse>() {
            @Override
            public void onResponse(Call<LikeLuvLetterResponse> call, Response<LikeLuvLetterResponse> response) {
                LikeLuvLetterResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<LikeLuvLetterResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/likeLetter. An HTTP 429 or 5xx answer is passed on once as a failure string,
     * with no backoff or retry from this class.
     */
    public void likeLetter(LikeLetterRequest _req, final ResponseCallback<LikeLetterResponse> callback) {
        Call<LikeLetterResponse> call = api.likeLetter(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<LikeLetterResponse>() {
            @Override
            public void onResponse(Call<LikeLetterResponse> call, Response<LikeLetterResponse> response) {
                LikeLetterResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<LikeLetterResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/exitSpace. On success it clears no local state and only relays the parsed
     * response, so follow-up work such as fetching memberSpaceList again is left to the caller.
     */
    public void exitSpace(ExitSpaceRequest _req, final ResponseCallback<ExitSpaceResponse> callback) {
        Call<ExitSpaceResponse> call = api.exitSpace(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ExitSpaceResponse>() {
            @Override
            public void onResponse(Call<ExitSpaceResponse> call, Response<ExitSpaceResponse> response) {
                ExitSpaceResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ExitSpaceResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/getMemberList. isSuccessful is a plain range test on the code, so a 299 from
     * the server counts as success just as a 200 does.
     */
    public void getMemberList(GetMemberListRequest _req, final ResponseCallback<GetMemberListResponse> callback) {
        Call<GetMemberListResponse> call = api.getMemberList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetMemberListResponse>() {
            @Override
            public void onResponse(Call<GetMemberListResponse> call, Response<GetMemberListResponse> response) {
                GetMemberListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetMemberListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/getMemberSearchList. Its answer is typed GetMemberSearchListResponse, while
     * getMemberList gives GetMemberListResponse. Even for identical JSON, the caller receives
     * objects of different classes.
     */
    public void getMemberSearchList(GetMemberSearchListRequest _req, final ResponseCallback<GetMemberSearchListResponse> callback) {
        Call<GetMemberSearchListResponse> call = api.getMemberSearchList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetMemberSearchListResponse>() {
            @Override
            public void onResponse(Call<GetMemberSearchListResponse> call, Response<GetMemberSearchListResponse> response) {
                GetMemberSearchListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetMemberSearchListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getLetterList4. The digit in the name also appears in the path, so the
     * wrapper, the ApiService method and the endpoint share one name.
     */
    public void getLetterList4(GetLetterList4Request _req, final ResponseCallback<GetLetterList4Response> callback) {
        Call<GetLetterList4Response> call = api.getLetterList4(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetLetterList4Response>() {
            @Override
            public void onResponse(Call<GetLetterList4Response> call, Response<GetLetterList4Response> response) {
                GetLetterList4Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetLetterList4Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/getLuvLetterList, under a different prefix from getLetterList4 above. The
     * result classes are separate, so code handling both needs two callback types.
     */
    public void getLuvLetterList(GetLuvLetterListRequest _req, final ResponseCallback<GetLuvLetterListResponse> callback) {
        Call<GetLuvLetterListResponse> call = api.getLuvLetterList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetLuvLetterListResponse>() {
            @Override
            public void onResponse(Call<GetLuvLetterListResponse> call, Response<GetLuvLetterListResponse> response) {
                GetLuvLetterListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetLuvLetterListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/addLetter2. The whole body is built before OkHttp uses a connection. A
     * failure during upload ends in onFailure without any HTTP code.
     */
    public void addLetter2(AddLetter2Request _req, final ResponseCallback<AddLetter2Response> callback) {
        Call<AddLetter2Response> call = api.addLetter2(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<AddLetter2Response>() {
            @Override
            public void onResponse(Call<AddLetter2Response> call, Response<AddLetter2Response> response) {
                AddLetter2Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<AddLetter2Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/getRoom2. enterRoom3 below is a separate call under /api, and this class
     * imposes no order between the two.
     */
    public void getRoom2(GetRoom2Request _req, final ResponseCallback<GetRoom2Response> callback) {
        Call<GetRoom2Response> call = api.getRoom2(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetRoom2Response>() {
            @Override
            public void onResponse(Call<GetRoom2Response> call, Response<GetRoom2Response> response) {
                GetRoom2Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetRoom2Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/enterRoom3. OkHttp pools connections per client, so consecutive requests such
     * as getRoom2 and enterRoom3 may reuse one connection. That saves a handshake but does not run
     * them one after the other.
     */
    public void enterRoom3(EnterRoom3Request _req, final ResponseCallback<EnterRoom3Response> callback) {
        Call<EnterRoom3Response> call = api.enterRoom3(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<EnterRoom3Response>() {
            @Override
            public void onResponse(Call<EnterRoom3Response> call, Response<EnterRoom3Response> response) {
                EnterRoom3Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<EnterRoom3Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/donateHeart. onFailure does not prove that nothing happened on the server,
     * since a connection can drop after the server has processed the POST. The caller learns only
     * the exception text.
     */
    public void donateHeart(DonateHeartRequest _req, final ResponseCallback<DonateHeartResponse> callback) {
        Call<DonateHeartResponse> call = api.donateHeart(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<DonateHeartResponse>() {
            @Override
            public void onResponse(Call<DonateHeartResponse> call, Response<DonateHeartResponse> response) {
                DonateHeartResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<DonateHeartResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/receiveLikeBonus. Gson applies no range checks, so any number the server sends
     * reaches the caller unchanged, within the limits of the field's Java type.
     */
    public void receiveLikeBonus(ReceiveLikeBonusRequest _req, final ResponseCallback<ReceiveLikeBonusResponse> callback) {
        Call<ReceiveLikeBonusResponse> call = api.receiveLikeBonus(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ReceiveLikeBonusResponse>() {
            @Override
            public void onResponse(Call<ReceiveLikeBonusResponse> call, Response<ReceiveLikeBonusResponse> response) {
                ReceiveLikeBonusResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ReceiveLikeBonusResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/receiveAdEventBonus. It is one of several ad-event endpoints here, next to
     * receiveAdEvent, beginAdViewEvent and endAdViewEvent, and it calls none of them.
     */
    public void receiveAdEventBonus(ReceiveAdEventBonusRequest _req, final ResponseCallback<ReceiveAdEventBonusResponse> callback) {
        Call<ReceiveAdEventBonusResponse> call = api.receiveAdEventBonus(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ReceiveAdEventBonusResponse>() {
            @Override
            public void onResponse(Call<ReceiveAdEventBonusResponse> call, Response<ReceiveAdEventBonusResponse> response) {
                ReceiveAdEventBonusResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ReceiveAdEventBonusResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/receiveAdEvent. The listener is read twice per request, once when starting and
     * once in the callback. It is not copied to a local variable, so the two reads may see
     * different objects.
     */
    public void receiveAdEvent(ReceiveAdEventRequest _req, final ResponseCallback<ReceiveAdEventResponse> callback) {
        Call<ReceiveAdEventResponse> call = api.receiveAdEvent(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<ReceiveAdEventResponse>() {
            @Override
            public void onResponse(Call<ReceiveAdEventResponse> call, Response<ReceiveAdEventResponse> response) {
                ReceiveAdEventResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<ReceiveAdEventResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/beginAdViewEvent. It is independent of endAdViewEvent below: this code neither
     * records that a begin was sent nor stops an end from being sent without one.
     */
    public void beginAdViewEvent(BeginAdViewEventRequest _req, final ResponseCallback<BeginAdViewEventResponse> callback) {
        Call<BeginAdViewEventResponse> call = api.beginAdViewEvent(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<BeginAdViewEventResponse>() {
            @Override
            public void onResponse(Call<BeginAdViewEventResponse> call, Response<BeginAdViewEventResponse> response) {
                BeginAdViewEventResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<BeginAdViewEventResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/endAdViewEvent. If it is started right after beginAdViewEvent, OkHttp may
     * dispatch both at once, so the server can receive the end before the begin unless the caller
     * waits for the first onResponse.
     */
    public void endAdViewEvent(EndAdViewEventRequest _req, final ResponseCallback<EndAdViewEventResponse> callback) {
        Call<EndAdViewEventResponse> call = api.endAdViewEvent(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<EndAdViewEventResponse>() {
            @Override
            public void onResponse(Call<EndAdViewEventResponse> call, Response<EndAdViewEventResponse> response) {
                EndAdViewEventResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<EndAdViewEventResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/downloadBoardImage. The reply is read fully and parsed before onResponse.
     * There is no percentage progress, only the start and stop signals.
     */
    public void downloadBoardImage(DownloadBoardImageRequest _req, final ResponseCallback<DownloadBoardImageResponse> callback) {
        Call<DownloadBoardImageResponse> call = api.downloadBoardImage(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<DownloadBoardImageResponse>() {
            @Override
            public void onResponse(Call<DownloadBoardImageResponse> call, Response<DownloadBoardImageResponse> response) {
                DownloadBoardImageResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<DownloadBoardImageResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getBoardCommentList. Unlike getLetterCommentList2, this path has no numeric
     * suffix, though both sit under /api2.
     */
    public void getBoardCommentList(GetBoardCommentListRequest _req, final ResponseCallback<GetBoardCommentListResponse> callback) {
        Call<GetBoardCommentListResponse> call = api.getBoardCommentList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetBoardCommentListResponse>() {
            @Override
            public void onResponse(Call<GetBoardCommentListResponse> call, Response<GetBoardCommentListResponse> response) {
                GetBoardCommentListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetBoardCommentListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/addBoardComment. The fields go out exactly as the request object holds them;
     * this wrapper trims, limits and validates nothing, so empty or overlong text is for the
     * caller or the server to reject.
     */
    public void addBoardComment(AddBoardCommentRequest _req, final ResponseCallback<AddBoardCommentResponse> callback) {
        Call<AddBoardCommentResponse> call = api.addBoardComment(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<AddBoardCommentResponse>() {
            @Override
            public void onResponse(Call<AddBoardCommentResponse> call, Response<AddBoardCommentResponse> response) {
                AddBoardCommentResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<AddBoardCommentResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getBoard. Requesting the same board twice sends two POSTs; no response is
     * cached or shared between callers.
     */
    public void getBoard(GetBoardRequest _req, final ResponseCallback<GetBoardResponse> callback) {
        Call<GetBoardResponse> call = api.getBoard(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetBoardResponse>() {
            @Override
            public void onResponse(Call<GetBoardResponse> call, Response<GetBoardResponse> response) {
                GetBoardResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetBoardResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/addBoard. As with modifyBoard2, the digit appears only in the Java names, not
     * in the path the server receives.
     */
    public void addBoard3(AddBoard3Request _req, final ResponseCallback<AddBoard3Response> callback) {
        Call<AddBoard3Response> call = api.addBoard3(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<AddBoard3Response>() {
            @Override
            public void onResponse(Call<AddBoard3Response> call, Response<AddBoard3Response> response) {
                AddBoard3Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<AddBoard3Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getBoardList. getReportedBoardList and getTaskedBoardList are separate
     * endpoints with their own classes under the same /api2 prefix.
     */
    public void getBoardList(GetBoardListRequest _req, final ResponseCallback<GetBoardListResponse> callback) {
        Call<GetBoardListResponse> call = api.getBoardList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetBoardListResponse>() {
            @Override
            public void onResponse(Call<GetBoardListResponse> call, Response<GetBoardListResponse> response) {
                GetBoardListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetBoardListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getReportedBoardList. An HTML error page sent with status 200 fails in Gson
     * and ends in onFailure, while the same page sent with status 502 arrives as "HTTP 502 Bad
     * Gateway".
     */
    public void getReportedBoardList(GetReportedBoardListRequest _req, final ResponseCallback<GetReportedBoardListResponse> callback) {
        Call<GetReportedBoardListResponse> call = api.getReportedBoardList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetReportedBoardListResponse>() {
            @Override
            public void onResponse(Call<GetReportedBoardListResponse> call, Response<GetReportedBoardListResponse> response) {
                GetReportedBoardListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetReportedBoardListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/getHouse. getHouseDetailInfo under /api is a different request, and this
     * wrapper returns only what GetHouseResponse declares.
     */
    public void getHouse(GetHouseRequest _req, final ResponseCallback<GetHouseResponse> callback) {
        Call<GetHouseResponse> call = api.getHouse(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<GetHouseResponse>() {
            @Override
            public void onResponse(Call<GetHouseResponse> call, Response<GetHouseResponse> response) {
                GetHouseResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<GetHouseResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/enterHouse3. Like enterRoom3, its name and its path both end in 3, and it
     * routes progress and results the same way.
     */
    public void enterHouse3(EnterHouse3Request _req, final ResponseCallback<EnterHouse3Response> callback) {
        Call<EnterHouse3Response> call = api.enterHouse3(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<EnterHouse3Response>() {
            @Override
            public void onResponse(Call<EnterHouse3Response> call, Response<EnterHouse3Response> response) {
                EnterHouse3Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<EnterHouse3Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/spaceRoomList. The data is available only in onResponse and the wrapper keeps
     * none of it, so a second call fetches everything again.
     */
    public void spaceRoomList(SpaceRoomListRequest _req, final ResponseCallback<SpaceRoomListResponse> callback) {
        Call<SpaceRoomListResponse> call = api.spaceRoomList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<SpaceRoomListResponse>() {
            @Override
            public void onResponse(Call<SpaceRoomListResponse> call, Response<SpaceRoomListResponse> response) {
                SpaceRoomListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<SpaceRoomListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/spaceHouseList. The HTTP-branch text joins the int code and the message, so
     * code 500 with message "Internal Server Error" gives "HTTP 500 Internal Server Error".
     */
    public void spaceHouseList(SpaceHouseListRequest _req, final ResponseCallback<SpaceHouseListResponse> callback) {
        Call<SpaceHouseListResponse> call = api.spaceHouseList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<SpaceHouseListResponse>() {
            @Override
            public void onResponse(Call<SpaceHouseListResponse> call, Response<SpaceHouseListResponse> response) {
                SpaceHouseListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<SpaceHouseListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/searchSpaceRoom. A "no match" reported inside a normal 200 answer still
     * reaches onResponse. Only a non-2xx status, a transport error or a parse error produces
     * onFailure.
     */
    public void searchSpaceRoom(SearchSpaceRoomRequest _req, final ResponseCallback<SearchSpaceRoomResponse> callback) {
        Call<SearchSpaceRoomResponse> call = api.searchSpaceRoom(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<SearchSpaceRoomResponse>() {
            @Override
            public void onResponse(Call<SearchSpaceRoomResponse> call, Response<SearchSpaceRoomResponse> response) {
                SearchSpaceRoomResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<SearchSpaceRoomResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/searchSpaceHouse, the house counterpart of searchSpaceRoom. If both are
     * started together, their results can arrive in either order.
     */
    public void searchSpaceHouse(SearchSpaceHouseRequest _req, final ResponseCallback<SearchSpaceHouseResponse> callback) {
        Call<SearchSpaceHouseResponse> call = api.searchSpaceHouse(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<SearchSpaceHouseResponse>() {
            @Override
            public void onResponse(Call<SearchSpaceHouseResponse> call, Response<SearchSpaceHouseResponse> response) {
                SearchSpaceHouseResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<SearchSpaceHouseResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api3/login5. A rejected login that comes back with a non-2xx status reaches the
     * callback's onFailure with its code and message, as in getEula2.
     */
    public void login5(Login5Request _req, final ResponseCallback<Login5Response> callback) {
        // The request is built from _req as given. OkHttp's default cookie jar, left in place by
        // init, stores nothing, so any credential the server returns exists only in Login5Response
        // for the caller to keep.
        Call<Login5Response> call = api.login5(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<Login5Response>() {
            @Override
            public void onResponse(Call<Login5Response> call, Response<Login5Response> response) {
                Login5Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<Login5Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api2/register3. Results reach the caller as login5's do: a rejection sent with a
     * 4xx status arrives as a failure string, and one sent inside a 200 body arrives through
     * onResponse.
     */
    public void register3(Register3Request _req, final ResponseCallback<Register3Response> callback) {
        Call<Register3Response> call = api.register3(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<Register3Response>() {
            @Override
            public void onResponse(Call<Register3Response> call, Response<Register3Response> response) {
                Register3Response res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<Register3Response> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/memberSpaceList. Apart from the headers OkHttp adds by default and the
     * interceptor's Accept-Language, the request carries only the fields of _req, so any caller
     * identity must be inside the request object.
     */
    public void memberSpaceList(MemberSpaceListRequest _req, final ResponseCallback<MemberSpaceListResponse> callback) {
        Call<MemberSpaceListResponse> call = api.memberSpaceList(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<MemberSpaceListResponse>() {
            @Override
            public void onResponse(Call<MemberSpaceListResponse> call, Response<MemberSpaceListResponse> response) {
                MemberSpaceListResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<MemberSpaceListResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/requestRoom. Progress is bracketed the same way as for reads, so the listener
     * alone cannot tell whether a request changes server state.
     */
    public void requestRoom(RequestRoomRequest _req, final ResponseCallback<RequestRoomResponse> callback) {
        Call<RequestRoomResponse> call = api.requestRoom(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<RequestRoomResponse>() {
            @Override
            public void onResponse(Call<RequestRoomResponse> call, Response<RequestRoomResponse> response) {
                RequestRoomResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<RequestRoomResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    /**
     * Posts to /api/requestHouse. Like requestRoom, it relays the parsed RequestHouseResponse or a
     * failure string and keeps nothing afterwards.
     */
    public void requestHouse(RequestHouseRequest _req, final ResponseCallback<RequestHouseResponse> callback) {
        Call<RequestHouseResponse> call = api.requestHouse(_req);
        progressListener.Progress_start();
        call.enqueue(new Callback<RequestHouseResponse>() {
            @Override
            public void onResponse(Call<RequestHouseResponse> call, Response<RequestHouseResponse> response) {
                RequestHouseResponse res = response.body();
                progressListener.Progress_stop();
                if (!response.isSuccessful()) {
                    callback.onFailure("HTTP " + response.code() + " " + response.message());
                    return;
                }
                callback.onResponse(res);
            }

            @Override
            public void onFailure(Call<RequestHouseResponse> call, Throwable t) {
                progressListener.Progress_stop();
                callback.onFailure(t.toString());
            }
        });
    }

    public interface ApiService {
        /**
         * The prefix before each endpoint name varies between /api, /api2 and /api3 from entry to
         * entry. It is part of each literal path, and nothing in this class derives it.
         */
        @POST("/api/getEula2")
        Call<GetEula2Response> getEula2(@Body GetEula2Request param);
        @POST("/api/getCountryInfo")
        Call<GetCountryInfoResponse> getCountryInfo(@Body GetCountryInfoRequest param);
        @POST("/api3/sendEmailAuth")
        Call<SendEmailAuthResponse> sendEmailAuth(@Body SendEmailAuthRequest param);
        @POST("/api/requestKeyword")
        Call<RequestKeywordResponse> requestKeyword(@Body RequestKeywordRequest param);
        @POST("/api/getProfileInfo2")
        Call<GetProfileInfo2Response> getProfileInfo2(@Body GetProfileInfo2Request param);
        @POST("/api/changePhoneComplete")
        Call<ChangePhoneCompleteResponse> changePhoneComplete(@Body ChangePhoneCompleteRequest param);
        @POST("/api3/changePhone")
        Call<ChangePhoneResponse> changePhone(@Body ChangePhoneRequest param);
        @POST("/api3/changeEmail2")
        Call<ChangeEmail2Response> changeEmail2(@Body ChangeEmail2Request param);
        @POST("/api3/sendChangeEmail2")
        Call<SendChangeEmail2Response> sendChangeEmail2(@Body SendChangeEmail2Request param);
        @POST("/api3/changePasswordByPhoneWithUserId")
        Call<ChangePasswordByPhoneWithUserIdResponse> changePasswordByPhoneWithUserId(@Body ChangePasswordByPhoneWithUserIdRequest param);
        @POST("/api3/changePasswordByPhoneTemp2")
        Call<ChangePasswordByPhoneTemp2Response> changePasswordByPhoneTemp2(@Body ChangePasswordByPhoneTemp2Request param);
        @POST("/api3/changePasswordByPhone")
        Call<ChangePasswordByPhoneResponse> changePasswordByPhone(@Body ChangePasswordByPhoneRequest param);
        @POST("/api3/changePasswordByEmail2")
        Call<ChangePasswordByEmail2Response> changePasswordByEmail2(@Body ChangePasswordByEmail2Request param);
        @POST("/api3/getLuvLetterFromHistory")
        Call<GetLuvLetterFromHistoryResponse> getLuvLetterFromHistory(@Body GetLuvLetterFromHistoryRequest param);
        @POST("/api3/getLetterFromHistory")
        Call<GetLetterFromHistoryResponse> getLetterFromHistory(@Body GetLetterFromHistoryRequest param);
        @POST("/api3/getBoardFromHistory")
        Call<GetBoardFromHistoryResponse> getBoardFromHistory(@Body GetBoardFromHistoryRequest param);
        @POST("/api3/getHistoryList")
        Call<GetHistoryListResponse> getHistoryList(@Body GetHistoryListRequest param);
        @POST("/api/receiveWriteExtraBonus")
        Call<ReceiveWriteExtraBonusResponse> receiveWriteExtraBonus(@Body ReceiveWriteExtraBonusRequest param);
        @POST("/api/receiveWriteBonus")
        Call<ReceiveWriteBonusResponse> receiveWriteBonus(@Body ReceiveWriteBonusRequest param);
        @POST("/api3/downloadImage")
        Call<DownloadImageResponse> downloadImage(@Body DownloadImageRequest param);
        @POST("/api/receiveReward")
        Call<ReceiveRewardResponse> receiveReward(@Body ReceiveRewardRequest param);
        @POST("/api/deleteReward")
        Call<DeleteRewardResponse> deleteReward(@Body DeleteRewardRequest param);
        @POST("/api2/addBoardHeadline")
        Call<AddBoardHeadlineResponse> addBoardHeadline(@Body AddBoardHeadlineRequest param);
        @POST("/api/delBoardHeadline")
        Call<DelBoardHeadlineResponse> delBoardHeadline(@Body DelBoardHeadlineRequest param);
        @POST("/api/revokeDropUser")
        Call<RevokeDropUserResponse> revokeDropUser(@Body RevokeDropUserRequest param);
        @POST("/api/revokeBoard")
        Call<RevokeBoardResponse> revokeBoard(@Body RevokeBoardRequest param);
        @POST("/api/dropUser")
        Call<DropUserResponse> dropUser(@Body DropUserRequest param);
        @POST("/api/getDropUserList")
        Call<GetDropUserListResponse> getDropUserList(@Body GetDropUserListRequest param);
        @POST("/api2/getTaskedBoardList")
        Call<GetTaskedBoardListResponse> getTaskedBoardList(@Body GetTaskedBoardListRequest param);
        @POST("/api/getHouseBaseReportCount")
        Call<GetHouseBaseReportCountResponse> getHouseBaseReportCount(@Body GetHouseBaseReportCountRequest param);
        @POST("/api/deleteBoardAndDropStaff")
        Call<DeleteBoardAndDropStaffResponse> deleteBoardAndDropStaff(@Body DeleteBoardAndDropStaffRequest param);
        @POST("/api/moveBoardStaff")
        Call<MoveBoardStaffResponse> moveBoardStaff(@Body MoveBoardStaffRequest param);
        @POST("/api2/sendPushNewLetter")
        Call<SendPushNewLetterResponse> sendPushNewLetter(@Body SendPushNewLetterRequest param);
        @POST("/api/receiveReviewEvent")
        Call<ReceiveReviewEventResponse> receiveReviewEvent(@Body ReceiveReviewEventRequest param);
        @POST("/api/enterReviewEvent")
        Call<EnterReviewEventResponse> enterReviewEvent(@Body EnterReviewEventRequest param);
        @POST("/api/updatePushConfig")
        Call<UpdatePushConfigResponse> updatePushConfig(@Body UpdatePushConfigRequest param);
        @POST("/api/getPushConfig")
        Call<GetPushConfigResponse> getPushConfig(@Body GetPushConfigRequest param);
        @POST("/api/getNoticeList")
        Call<GetNoticeListResponse> getNoticeList(@Body GetNoticeListRequest param);
        @POST("/api/getNoticeList2")
        Call<GetNoticeList2Response> getNoticeList2(@Body GetNoticeList2Request param);
        @POST("/api2/removeAccount2")
        Call<RemoveAccount2Response> removeAccount2(@Body RemoveAccount2Request param);
        @POST("/api/deleteRcmBonus")
        Call<DeleteRcmBonusResponse> deleteRcmBonus(@Body DeleteRcmBonusRequest param);
        @POST("/api/receiveRcmBonus")
        Call<ReceiveRcmBonusResponse> receiveRcmBonus(@Body ReceiveRcmBonusRequest param);
        @POST("/api/getRcmUserList")
        Call<GetRcmUserListResponse> getRcmUserList(@Body GetRcmUserListRequest param);
        @POST("/api2/getLetterSearchList")
        Call<GetLetterSearchListResponse> getLetterSearchList(@Body GetLetterSearchListRequest param);
        @POST("/api2/getBoardSearchList")
        Call<GetBoardSearchListResponse> getBoardSearchList(@Body GetBoardSearchListRequest param);
        @POST("/api2/getFeedNewsList")
        Call<GetFeedNewsListResponse> getFeedNewsList(@Body GetFeedNewsListRequest param);
        @POST("/api2/getFeedLetterList")
        Call<GetFeedLetterListResponse> getFeedLetterList(@Body GetFeedLetterListRequest param);
        @POST("/api2/getLetterFromNotify")
        Call<GetLetterFromNotifyResponse> getLetterFromNotify(@Body GetLetterFromNotifyRequest param);
        @POST("/api2/getLuvLetterFromNotify")
        Call<GetLuvLetterFromNotifyResponse> getLuvLetterFromNotify(@Body GetLuvLetterFromNotifyRequest param);
        @POST("/api2/getBoardFromNotify")
        Call<GetBoardFromNotifyResponse> getBoardFromNotify(@Body GetBoardFromNotifyRequest param);
        @POST("/api/getNotifyList")
        Call<GetNotifyListResponse> getNotifyList(@Body GetNotifyListRequest param);
        @POST("/api/updatePushToken")
        Call<UpdatePushTokenResponse> updatePushToken(@Body UpdatePushTokenRequest param);
        @POST("/api/checkAuthCode")
        Call<CheckAuthCodeResponse> checkAuthCode(@Body CheckAuthCodeRequest param);
        @POST("/api2/checkAuthCodePassword")
        Call<CheckAuthCodePasswordResponse> checkAuthCodePassword(@Body CheckAuthCodePasswordRequest param);
        @POST("/api/checkAuthCodePhone")
        Call<CheckAuthCodePhoneResponse> checkAuthCodePhone(@Body CheckAuthCodePhoneRequest param);
        @POST("/api/checkRecommendUser")
        Call<CheckRecommendUserResponse> checkRecommendUser(@Body CheckRecommendUserRequest param);
        @POST("/api/checkUniqueNickname")
        Call<CheckUniqueNicknameResponse> checkUniqueNickname(@Body CheckUniqueNicknameRequest param);
        @POST("/api/checkUniqueEmail2")
        Call<CheckUniqueEmail2Response> checkUniqueEmail2(@Body CheckUniqueEmail2Request param);
        @POST("/api2/getAuthCode")
        Call<GetAuthCodeResponse> getAuthCode(@Body GetAuthCodeRequest param);
        @POST("/api2/getAuthCodeWithEmail")
        Call<GetAuthCodeWithEmailResponse> getAuthCodeWithEmail(@Body GetAuthCodeWithEmailRequest param);
        @POST("/api/changeUserInfo")
        Call<ChangeUserInfoResponse> changeUserInfo(@Body ChangeUserInfoRequest param);
        @POST("/api2/changePassword2")
        Call<ChangePassword2Response> changePassword2(@Body ChangePassword2Request param);
        @POST("/api/getLetterMission")
        Call<GetLetterMissionResponse> getLetterMission(@Body GetLetterMissionRequest param);
        @POST("/api/offerwallAdPopCornEnd")
        Call<OfferwallAdPopCornEndResponse> offerwallAdPopCornEnd(@Body OfferwallAdPopCornEndRequest param);
        @POST("/api/offerwallAdPopCorn")
        Call<OfferwallAdPopCornResponse> offerwallAdPopCorn(@Body OfferwallAdPopCornRequest param);
        @POST("/api/taskBoard2")
        Call<TaskBoard2Response> taskBoard2(@Body TaskBoard2Request param);
        @POST("/api/updateBaseReportCount")
        Call<UpdateBaseReportCountResponse> updateBaseReportCount(@Body UpdateBaseReportCountRequest param);
        @POST("/api/updateSpecialBoard")
        Call<UpdateSpecialBoardResponse> updateSpecialBoard(@Body UpdateSpecialBoardRequest param);
        @POST("/api/delStaff")
        Call<DelStaffResponse> delStaff(@Body DelStaffRequest param);
        @POST("/api/addStaff")
        Call<AddStaffResponse> addStaff(@Body AddStaffRequest param);
        @POST("/api2/updateRoomMainImage")
        Call<UpdateRoomMainImageResponse> updateRoomMainImage(@Body UpdateRoomMainImageRequest param);
        @POST("/api2/updateSpaceMainImage")
        Call<UpdateSpaceMainImageResponse> updateSpaceMainImage(@Body UpdateSpaceMainImageRequest param);
        @POST("/api/reportLetterComment")
        Call<ReportLetterCommentResponse> reportLetterComment(@Body ReportLetterCommentRequest param);
        @POST("/api/deleteLetterComment")
        Call<DeleteLetterCommentResponse> deleteLetterComment(@Body DeleteLetterCommentRequest param);
        @POST("/api2/addLuvLetterCommentReply")
        Call<AddLuvLetterCommentReplyResponse> addLuvLetterCommentReply(@Body AddLuvLetterCommentReplyRequest param);
        @POST("/api2/addLetterCommentReply")
        Call<AddLetterCommentReplyResponse> addLetterCommentReply(@Body AddLetterCommentReplyRequest param);
        @POST("/api2/modifyLetterComment")
        Call<ModifyLetterCommentResponse> modifyLetterComment(@Body ModifyLetterCommentRequest param);
        @POST("/api/reportBoardComment")
        Call<ReportBoardCommentResponse> reportBoardComment(@Body ReportBoardCommentRequest param);
        @POST("/api/deleteBoardComment")
        Call<DeleteBoardCommentResponse> deleteBoardComment(@Body DeleteBoardCommentRequest param);
        @POST("/api/deleteBoardCommentStaff")
        Call<DeleteBoardCommentStaffResponse> deleteBoardCommentStaff(@Body DeleteBoardCommentStaffRequest param);
        @POST("/api2/addBoardCommentReply")
        Call<AddBoardCommentReplyResponse> addBoardCommentReply(@Body AddBoardCommentReplyRequest param);
        @POST("/api2/modifyBoardComment")
        Call<ModifyBoardCommentResponse> modifyBoardComment(@Body ModifyBoardCommentRequest param);
        /**
         * The Java name ends in 2 but the path has no suffix. The server sees only
         * /api3/modifyBoard, so a search by path finds this method under a different name.
         */
        @POST("/api3/modifyBoard")
        Call<ModifyBoard2Response> modifyBoard2(@Body ModifyBoard2Request param);
        @POST("/api2/getLetterFeed")
        Call<GetLetterFeedResponse> getLetterFeed(@Body GetLetterFeedRequest param);
        @POST("/api/getHeartBox")
        Call<GetHeartBoxResponse> getHeartBox(@Body GetHeartBoxRequest param);
        @POST("/api/getHouseDetailInfo")
        Call<GetHouseDetailInfoResponse> getHouseDetailInfo(@Body GetHouseDetailInfoRequest param);
        @POST("/api/getRoomDetailInfo")
        Call<GetRoomDetailInfoResponse> getRoomDetailInfo(@Body GetRoomDetailInfoRequest param);
        @POST("/api2/getLetterCommentList2")
        Call<GetLetterCommentList2Response> getLetterCommentList2(@Body GetLetterCommentList2Request param);
        @POST("/api2/addLuvLetterComment")
        Call<AddLuvLetterCommentResponse> addLuvLetterComment(@Body AddLuvLetterCommentRequest param);
        @POST("/api2/addLetterComment")
        Call<AddLetterCommentResponse> addLetterComment(@Body AddLetterCommentRequest param);
        @POST("/api3/getLuvLetter")
        Call<GetLuvLetterResponse> getLuvLetter(@Body GetLuvLetterRequest param);
        @POST("/api2/getLetter")
        Call<GetLetterResponse> getLetter(@Body GetLetterRequest param);
        @POST("/api2/changePhoto")
        Call<ChangePhotoResponse> changePhoto(@Body ChangePhotoRequest param);
        @POST("/api/deleteBoard")
        Call<DeleteBoardResponse> deleteBoard(@Body DeleteBoardRequest param);
        @POST("/api/deleteBoardStaff")
        Call<DeleteBoardStaffResponse> deleteBoardStaff(@Body DeleteBoardStaffRequest param);
        @POST("/api/deleteLetter")
        Call<DeleteLetterResponse> deleteLetter(@Body DeleteLetterRequest param);
        @POST("/api/reportBoard")
        Call<ReportBoardResponse> reportBoard(@Body ReportBoardRequest param);
        @POST("/api/reportLetter")
        Call<ReportLetterResponse> reportLetter(@Body ReportLetterRequest param);
        @POST("/api/likeBoard")
        Call<LikeBoardResponse> likeBoard(@Body LikeBoardRequest param);
        @POST("/api/likeLuvLetter")
        Call<LikeLuvLetterResponse> likeLuvLetter(@Body LikeLuvLetterRequest param);
        @POST("/api2/likeLetter")
        Call<LikeLetterResponse> likeLetter(@Body LikeLetterRequest param);
        @POST("/api/exitSpace")
        Call<ExitSpaceResponse> exitSpace(@Body ExitSpaceRequest param);
        @POST("/api/getMemberList")
        Call<GetMemberListResponse> getMemberList(@Body GetMemberListRequest param);
        @POST("/api/getMemberSearchList")
        Call<GetMemberSearchListResponse> getMemberSearchList(@Body GetMemberSearchListRequest param);
        @POST("/api2/getLetterList4")
        Call<GetLetterList4Response> getLetterList4(@Body GetLetterList4Request param);
        @POST("/api3/getLuvLetterList")
        Call<GetLuvLetterListResponse> getLuvLetterList(@Body GetLuvLetterListRequest param);
        @POST("/api2/addLetter2")
        Call<AddLetter2Response> addLetter2(@Body AddLetter2Request param);
        @POST("/api3/getRoom2")
        Call<GetRoom2Response> getRoom2(@Body GetRoom2Request param);
        @POST("/api/enterRoom3")
        Call<EnterRoom3Response> enterRoom3(@Body EnterRoom3Request param);
        @POST("/api/donateHeart")
        Call<DonateHeartResponse> donateHeart(@Body DonateHeartRequest param);
        @POST("/api/receiveLikeBonus")
        Call<ReceiveLikeBonusResponse> receiveLikeBonus(@Body ReceiveLikeBonusRequest param);
        @POST("/api/receiveAdEventBonus")
        Call<ReceiveAdEventBonusResponse> receiveAdEventBonus(@Body ReceiveAdEventBonusRequest param);
        @POST("/api/receiveAdEvent")
        Call<ReceiveAdEventResponse> receiveAdEvent(@Body ReceiveAdEventRequest param);
        @POST("/api/beginAdViewEvent")
        Call<BeginAdViewEventResponse> beginAdViewEvent(@Body BeginAdViewEventRequest param);
        @POST("/api/endAdViewEvent")
        Call<EndAdViewEventResponse> endAdViewEvent(@Body EndAdViewEventRequest param);
        @POST("/api2/downloadBoardImage")
        Call<DownloadBoardImageResponse> downloadBoardImage(@Body DownloadBoardImageRequest param);
        @POST("/api2/getBoardCommentList")
        Call<GetBoardCommentListResponse> getBoardCommentList(@Body GetBoardCommentListRequest param);
        @POST("/api2/addBoardComment")
        Call<AddBoardCommentResponse> addBoardComment(@Body AddBoardCommentRequest param);
        @POST("/api2/getBoard")
        Call<GetBoardResponse> getBoard(@Body GetBoardRequest param);
        /**
         * As with modifyBoard2, the 3 in the method name is absent from the path. The server
         * receives /api3/addBoard.
         */
        @POST("/api3/addBoard")
        Call<AddBoard3Response> addBoard3(@Body AddBoard3Request param);
        @POST("/api2/getBoardList")
        Call<GetBoardListResponse> getBoardList(@Body GetBoardListRequest param);
        @POST("/api2/getReportedBoardList")
        Call<GetReportedBoardListResponse> getReportedBoardList(@Body GetReportedBoardListRequest param);
        @POST("/api2/getHouse")
        Call<GetHouseResponse> getHouse(@Body GetHouseRequest param);
        @POST("/api/enterHouse3")
        Call<EnterHouse3Response> enterHouse3(@Body EnterHouse3Request param);
        @POST("/api/spaceRoomList")
        Call<SpaceRoomListResponse> spaceRoomList(@Body SpaceRoomListRequest param);
        @POST("/api/spaceHouseList")
        Call<SpaceHouseListResponse> spaceHouseList(@Body SpaceHouseListRequest param);
        @POST("/api/searchSpaceRoom")
        Call<SearchSpaceRoomResponse> searchSpaceRoom(@Body SearchSpaceRoomRequest param);
        @POST("/api/searchSpaceHouse")
        Call<SearchSpaceHouseResponse> searchSpaceHouse(@Body SearchSpaceHouseRequest param);
        /**
         * login5 sits under /api3 while register3 on the next entry uses /api2. Each entry carries
         * its own prefix, so there is no shared version segment to change in one place.
         */
        @POST("/api3/login5")
        Call<Login5Response> login5(@Body Login5Request param);
        @POST("/api2/register3")
        Call<Register3Response> register3(@Body Register3Request param);
        @POST("/api/memberSpaceList")
        Call<MemberSpaceListResponse> memberSpaceList(@Body MemberSpaceListRequest param);
        @POST("/api/requestRoom")
        Call<RequestRoomResponse> requestRoom(@Body RequestRoomRequest param);
        @POST("/api/requestHouse")
        Call<RequestHouseResponse> requestHouse(@Body RequestHouseRequest param);

    }

    /**
     * Builds the transport and stores the proxy in api. Run it before any wrapper; running it
     * again replaces the proxy but leaves Calls already in flight on the old client. It sets no
     * timeouts, so OkHttp's 10-second connect, read and write defaults apply, and OkHttp still
     * follows redirects by default.
     */
    public static void init() {
        // Registered below with addInterceptor, so it runs once per call, ahead of OkHttp's own
        // retry and redirect handling.
        Interceptor interceptor =     new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                // Read on every request rather than once in init, so a change in the device
                // setting takes effect on the next call without rebuilding the client. OkHttp
                // rejects a null header value, so this must yield a string.
                String lang = DeviceUtils.getIsoCode();
                // addHeader appends rather than replaces. A request that already carried
                // Accept-Language would go out with two such headers.
                Request newRequest = chain.request().newBuilder()
                        .addHeader("Accept-Language", lang)
                        .build();
                // The rebuilt request, not the original from chain.request(), is passed on, so the
                // added header reaches the network and the response comes back unchanged to
                // Retrofit.
                return chain.proceed(newRequest);
            }
        };
        // This client has its own connection pool and dispatcher, and the limits on concurrent
        // requests mentioned at the wrappers apply to it.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(interceptor);
        OkHttpClient client = httpClient.build();
        // When Config.HTTP_SERVER has a path, it must end in "/", or Retrofit's builder throws
        // IllegalArgumentException here in init. GsonConverterFactory.create() uses a default
        // Gson, which leaves null fields out of request bodies.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.HTTP_SERVER)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // create returns a proxy for the interface. With Retrofit's default settings, each
        // method's annotations are parsed when that method is first called, so a problem in one
        // entry surfaces at that wrapper's first use rather than here.
        api = retrofit.create(HttpService.ApiService.class);
    }
}
