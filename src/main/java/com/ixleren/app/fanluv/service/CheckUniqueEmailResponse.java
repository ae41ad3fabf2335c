/*
 * Package-private Parcelable reply to the email-only uniqueness check, adding no fields to
 * Response; every parceling path goes through Response, so the base class alone fixes the wire
 * layout.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
class CheckUniqueEmailResponse extends Response implements Parcelable
{
    public static final Parcelable.Creator<CheckUniqueEmailResponse> CREATOR = new Parcelable.Creator<CheckUniqueEmailResponse>() {
        @Override
        public CheckUniqueEmailResponse createFromParcel(Parcel source) {
            return new CheckUniqueEmailResponse(source);
        }

        @Override
        public CheckUniqueEmailResponse[] newArray(int size) {
            return new CheckUniqueEmailResponse[size];
        }
    };

    protected CheckUniqueEmailResponse(Parcel in) {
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
     * Unconditionally true: there is no state here that could fail a check.
     */
    public boolean isValid() {
        return true;
    }
}
