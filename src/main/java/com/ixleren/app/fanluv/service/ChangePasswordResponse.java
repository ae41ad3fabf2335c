/*
 * Parcelable reply to a password-change request; it adds no data to Response, so the Parcel
 * constructor and writeToParcel only delegate to Response.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 비밀번호 변경 응답
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
class ChangePasswordResponse extends Response implements Parcelable {
    public static final Creator<ChangePasswordResponse> CREATOR = new Creator<ChangePasswordResponse>() {
        @Override
        public ChangePasswordResponse createFromParcel(Parcel in) {
            return new ChangePasswordResponse(in);
        }

        @Override
        public ChangePasswordResponse[] newArray(int size) {
            return new ChangePasswordResponse[size];
        }
    };

    /**
     * Always true, since no field of its own needs checking.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * Reached from CREATOR; reading through super mirrors writeToParcel, which writes only what
     * Response writes.
     */
    protected ChangePasswordResponse(Parcel in) {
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
}
