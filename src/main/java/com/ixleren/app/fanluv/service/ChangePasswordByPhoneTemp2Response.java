/*
 * Carries the reply to a phone-verified password change as a Parcelable, so it can be passed
 * between Android components; it declares no fields of its own, so parceling is handed entirely to
 * Response.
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
public class ChangePasswordByPhoneTemp2Response extends Response implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild an instance, and that must read back exactly what
     * writeToParcel wrote.
     */
    public static final Creator<ChangePasswordByPhoneTemp2Response> CREATOR = new Creator<ChangePasswordByPhoneTemp2Response>() {
        @Override
        public ChangePasswordByPhoneTemp2Response createFromParcel(Parcel in) {
            return new ChangePasswordByPhoneTemp2Response(in);
        }

        @Override
        public ChangePasswordByPhoneTemp2Response[] newArray(int size) {
            return new ChangePasswordByPhoneTemp2Response[size];
        }
    };

    /**
     * Always true, since there is no field of its own to check.
     */
    public boolean isValid() {
        return true;
    }

    protected ChangePasswordByPhoneTemp2Response(Parcel in) {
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
