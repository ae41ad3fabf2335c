/*
 * Builds one shared Retrofit client for the multipart upload endpoints of the app's server. init
 * creates an OkHttp client whose interceptor tags each request with the device's language, then
 * sets api to a Retrofit proxy of ApiService. Callers use HttpService2.api to create Call objects
 * and must run init first, since api stays null until then. Responses are JSON, turned into the
 * named response classes by Gson.
 */
package com.ixleren.app.fanluv.service;

import com.ixleren.app.fanluv.base.Config;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class HttpService2 {
    /**
     * Each method maps to a POST whose form fields are named RequestBody parts, while unnamed
     * parameters must be MultipartBody.Part values carrying their own names, with each element of
     * a list sent as a separate part. The leading slash in every path makes Retrofit resolve it
     * from the host root of the base URL.
     */
    public interface ApiService {
        @Multipart
        @POST("/api3/addBoard")
        Call<AddBoard3Response> addBoard(
                @Part("spaceId") RequestBody spaceId,
                @Part("boardType") RequestBody boardType,
                @Part("userId") RequestBody userId,
                @Part("json") RequestBody json,
                @Part List<MultipartBody.Part> photos,
                @Part List<MultipartBody.Part> links,
                @Part List<MultipartBody.Part> files);

        @Multipart
        @POST("/api3/modifyBoard")
        Call<ModifyBoard2Response> modifyBoard(
                @Part("userId") RequestBody userId,
                @Part("boardNum") RequestBody boardNum,
                @Part("json") RequestBody json,
                @Part List<MultipartBody.Part> newPhotos,
                @Part List<MultipartBody.Part> links,
                @Part List<MultipartBody.Part> newFiles);


        @Multipart
        @POST("/api3/addLetter2")
        Call<AddLetter2Response> addLetter2(
                @Part("userId") RequestBody userId,
                @Part("json") RequestBody json,
                @Part List<MultipartBody.Part> newPhotos);

        @Multipart
        @POST("/api2/changePhoto")
        Call<ChangePhotoResponse> changePhoto(
                @Part("userId") RequestBody userId,
                @Part MultipartBody.Part photo);

        @Multipart
        @POST("/api2/updateRoomMainImage")
        Call<UpdateRoomMainImageResponse> updateRoomMainImage(
                @Part("userId") RequestBody userId,
                @Part("spaceId") RequestBody spaceId,
                @Part MultipartBody.Part spaceBgImage);

        @Multipart
        @POST("/api2/updateSpaceMainImage")
        Call<UpdateSpaceMainImageResponse> updateSpaceMainImage(
                @Part("userId") RequestBody userId,
                @Part("spaceId") RequestBody spaceId,
                @Part MultipartBody.Part spaceMainImage);
    }

    public static ApiService api = null;

    public static void init() {
        Interceptor interceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                // The locale is read on each request, so a change to the default locale applies to
                // later calls; for language "ko" and country "KR" the header becomes "ko-KR", and
                // with no country it ends in a bare hyphen.
                Locale curLocale = Locale.getDefault();
                String language = curLocale.getLanguage();
                String country = curLocale.getCountry();
                String iso = language + "-" + country;
                Request newRequest =  chain.request().newBuilder().addHeader("Accept-Language", iso).build();
                return chain.proceed(newRequest);
            }
        };

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(interceptor);
        OkHttpClient client = httpClient.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.HTTP_SERVER)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        api = retrofit.create(ApiService.class);
    }
}
