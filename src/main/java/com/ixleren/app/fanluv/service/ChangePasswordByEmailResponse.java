/*
 * Package-private Parcelable response holding email, nickname and authCode after the parent's
 * parceled fields. Lombok generates accessors, equals, hashCode and toString.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
class ChangePasswordByEmailResponse extends Response implements Parcelable {
    String email = "";
    String nickname = "";
    String authCode = "";

    /**
     * The order of reads mirrors writeToParcel: super first, then email, nickname, authCode. Any
     * mismatch reads values into the wrong field.
     */
    protected ChangePasswordByEmailResponse(Parcel in) {
        super(in);
        email = in.readString();
        nickname = in.readString();
        authCode = in.readString();
    }

    public static final Creator<ChangePasswordByEmailResponse> CREATOR = new Creator<ChangePasswordByEmailResponse>() {
        @Override
        public ChangePasswordByEmailResponse createFromParcel(Parcel in) {
            return new ChangePasswordByEmailResponse(in);
        }

        @Override
        public ChangePasswordByEmailResponse[] newArray(int size) {
            return new ChangePasswordByEmailResponse[size];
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
     * True only when all three strings are non-null; an empty string still counts as present.
     */
    public boolean isValid() { return (null != email) && (null != nickname) && (null != authCode); }
}
