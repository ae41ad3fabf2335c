/*
 * Parcelable reply to a phone-verification request made with a known user ID; it holds nothing
 * beyond what Response provides, so both reading and writing a Parcel are handed to Response.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 비밀번호 변경 휴대폰 인증 응답 (아이디 있음)
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ChangePasswordByPhoneWithUserIdResponse extends Response implements Parcelable {
    /**
     * Required by Parcelable: createFromParcel goes through the protected constructor, and
     * newArray allocates an array of nulls of the given size.
     */
    public static final Creator<ChangePasswordByPhoneWithUserIdResponse> CREATOR = new Creator<ChangePasswordByPhoneWithUserIdResponse>() {
        @Override
        public ChangePasswordByPhoneWithUserIdResponse createFromParcel(Parcel in) {
            return new ChangePasswordByPhoneWithUserIdResponse(in);
        }

        @Override
        public ChangePasswordByPhoneWithUserIdResponse[] newArray(int size) {
            return new ChangePasswordByPhoneWithUserIdResponse[size];
        }
    };

    public boolean isValid() {
        return true;
    }

    protected ChangePasswordByPhoneWithUserIdResponse(Parcel in) {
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
