/*
 * Package-private response that adds the string emailConfirmYn to the base Response and writes it
 * to a Parcel after the base fields.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
class SendChangeEmailResponse extends Response implements Parcelable {
    String emailConfirmYn = "";

    /**
     * An empty string still passes; only a null value, set directly or read from a Parcel, fails
     * the check.
     */
    public boolean isValid() {
        return emailConfirmYn != null;
    }

    protected SendChangeEmailResponse(Parcel in) {
        super(in);

        // Read after super(in) so the order matches writeToParcel, which appends this string last.
        emailConfirmYn = in.readString();
    }

    public static final Creator<SendChangeEmailResponse> CREATOR = new Creator<SendChangeEmailResponse>() {
        @Override
        public SendChangeEmailResponse createFromParcel(Parcel in) {
            return new SendChangeEmailResponse(in);
        }

        @Override
        public SendChangeEmailResponse[] newArray(int size) {
            return new SendChangeEmailResponse[size];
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
