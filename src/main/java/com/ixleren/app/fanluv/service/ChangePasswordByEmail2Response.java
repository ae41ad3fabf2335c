/*
 * Carries email, nickname and authCode from a response and parcels them after the parent's fields,
 * so an Android Parcelable copy can be rebuilt. Lombok generates the accessors.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ChangePasswordByEmail2Response extends Response implements Parcelable {
    String email = "";
    String nickname = "";
    String authCode = "";

    /**
     * Reads the three strings in exactly the order writeToParcel writes them: email, nickname,
     * authCode. Swapping either side would shift values into the wrong fields.
     */
    protected ChangePasswordByEmail2Response(Parcel in) {
        super(in);
        email = in.readString();
        nickname = in.readString();
        authCode = in.readString();
    }

    public static final Creator<ChangePasswordByEmail2Response> CREATOR = new Creator<ChangePasswordByEmail2Response>() {
        @Override
        public ChangePasswordByEmail2Response createFromParcel(Parcel in) {
            return new ChangePasswordByEmail2Response(in);
        }

        @Override
        public ChangePasswordByEmail2Response[] newArray(int size) {
            return new ChangePasswordByEmail2Response[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(email);
        dest.writeString(nickname);
        dest.writeString(authCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fails if any one of the three strings is null; blank strings still pass.
     */
    public boolean isValid() { return (null != email) && (null != nickname) && (null != authCode); }
}
