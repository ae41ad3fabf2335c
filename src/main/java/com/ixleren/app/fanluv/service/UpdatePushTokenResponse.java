/*
 * Push-token update response that adds no fields of its own. It is parceled and restored only
 * through the Response base class, and isValid accepts any instance.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 푸시 토큰 갱신 응답
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class UpdatePushTokenResponse extends Response implements Parcelable {

    //region parcelable implement
    public static final Creator<UpdatePushTokenResponse> CREATOR = new Creator<UpdatePushTokenResponse>() {
        @Override
        public UpdatePushTokenResponse createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which reads back only what Response
            // wrote.
            return new UpdatePushTokenResponse(in);
        }

        @Override
        public UpdatePushTokenResponse[] newArray(int size) {
            return new UpdatePushTokenResponse[size];
        }
    };

    protected UpdatePushTokenResponse(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only base-class data is written here, so the Parcel constructor must stay limited to
        // super(in) for the reads to line up.
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    //endregion


    public boolean isValid() {
        return true;
    }
}
