/*
 * Response subtype with no fields of its own, so parceling passes straight through to the Response
 * base in both directions.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper false and no own fields, the generated equals skips the Response fields, so any
 * two instances compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CheckAuthCodePasswordResponse extends Response implements Parcelable {

    protected CheckAuthCodePasswordResponse(Parcel in) {
        super(in);
    }

    public static final Creator<CheckAuthCodePasswordResponse> CREATOR = new Creator<CheckAuthCodePasswordResponse>() {
        @Override
        public CheckAuthCodePasswordResponse createFromParcel(Parcel in) {
            return new CheckAuthCodePasswordResponse(in);
        }

        @Override
        public CheckAuthCodePasswordResponse[] newArray(int size) {
            return new CheckAuthCodePasswordResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Always true, since there is no own field that could be missing.
     */
    public boolean isValid() {
        return true;
    }
}
