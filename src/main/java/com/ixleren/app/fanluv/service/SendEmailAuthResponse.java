/*
 * Adds an int named expired to the base Response and parcels it after the base fields; lombok
 * supplies the accessors.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class SendEmailAuthResponse extends Response implements Parcelable {
    int expired = 0;

    /**
     * Always true: the only added field is a primitive int, so there is nothing that can be null.
     */
    public boolean isValid() {
        return true;
    }

    protected SendEmailAuthResponse(Parcel in) {
        super(in);

        // Read after super(in) to mirror writeToParcel, which writes the int last.
        expired = in.readInt();
    }

    public static final Creator<SendEmailAuthResponse> CREATOR = new Creator<SendEmailAuthResponse>() {
        @Override
        public SendEmailAuthResponse createFromParcel(Parcel in) {
            return new SendEmailAuthResponse(in);
        }

        @Override
        public SendEmailAuthResponse[] newArray(int size) {
            return new SendEmailAuthResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(expired);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
