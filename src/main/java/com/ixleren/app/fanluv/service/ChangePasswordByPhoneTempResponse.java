/*
 * Parcelable reply to the phone-verification step of the password-change flow; with no fields of
 * its own, the Parcel constructor and writeToParcel just call Response, so both sides stay in
 * step.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 비밀번호 변경 휴대폰 인증 응답
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
class ChangePasswordByPhoneTempResponse extends Response implements Parcelable {
    public static final Creator<ChangePasswordByPhoneTempResponse> CREATOR = new Creator<ChangePasswordByPhoneTempResponse>() {
        @Override
        public ChangePasswordByPhoneTempResponse createFromParcel(Parcel in) {
            return new ChangePasswordByPhoneTempResponse(in);
        }

        @Override
        public ChangePasswordByPhoneTempResponse[] newArray(int size) {
            return new ChangePasswordByPhoneTempResponse[size];
        }
    };

    /**
     * Accepts every instance, as there is nothing of its own to check.
     */
    public boolean isValid() {
        return true;
    }

    protected ChangePasswordByPhoneTempResponse(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
