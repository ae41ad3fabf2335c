/*
 * Adds one string field, emailConfirmYn, to the base Response and parcels it after the base
 * fields; lombok supplies the accessors.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class SendChangeEmail2Response extends Response implements Parcelable {
    String emailConfirmYn = "";

    /**
     * The default is an empty string, so only an explicit null, from a setter or from a Parcel
     * that carried null, makes this false.
     */
    public boolean isValid() {
        return emailConfirmYn != null;
    }

    protected SendChangeEmail2Response(Parcel in) {
        super(in);

        // Must be read after super(in) because writeToParcel writes it after the base fields.
        emailConfirmYn = in.readString();
    }

    public static final Creator<SendChangeEmail2Response> CREATOR = new Creator<SendChangeEmail2Response>() {
        @Override
        public SendChangeEmail2Response createFromParcel(Parcel in) {
            return new SendChangeEmail2Response(in);
        }

        @Override
        public SendChangeEmail2Response[] newArray(int size) {
            return new SendChangeEmail2Response[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(emailConfirmYn);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
