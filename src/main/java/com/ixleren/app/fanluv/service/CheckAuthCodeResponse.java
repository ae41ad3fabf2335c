/*
 * Parcelable reply to an auth-code check that adds no state of its own: CREATOR rebuilds it
 * through the Parcel constructor, and both that constructor and writeToParcel hand the whole job
 * to Response.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class CheckAuthCodeResponse extends Response implements Parcelable
{
    public static final Parcelable.Creator<CheckAuthCodeResponse> CREATOR = new Parcelable.Creator<CheckAuthCodeResponse>() {
        @Override
        public CheckAuthCodeResponse createFromParcel(Parcel source) {
            return new CheckAuthCodeResponse(source);
        }

        @Override
        public CheckAuthCodeResponse[] newArray(int size) {
            return new CheckAuthCodeResponse[size];
        }
    };

    protected CheckAuthCodeResponse(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns true unconditionally, as there are no fields here to check.
     */
    public boolean isValid() {
        return true;
    }
}
