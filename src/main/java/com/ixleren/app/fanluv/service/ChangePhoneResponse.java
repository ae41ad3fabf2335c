/*
 * Parcelable reply to a phone-change request that adds the server-sent verification code and the
 * remaining resend count to what Response carries.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 휴대폰 변경 응답
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ChangePhoneResponse extends Response implements Parcelable {
    public static final Creator<ChangePhoneResponse> CREATOR = new Creator<ChangePhoneResponse>() {
        @Override
        public ChangePhoneResponse createFromParcel(Parcel in) {
            return new ChangePhoneResponse(in);
        }

        @Override
        public ChangePhoneResponse[] newArray(int size) {
            return new ChangePhoneResponse[size];
        }
    };

    // 서버 전송 인증 코드
    int authCode = 0;
    // 재전송 가능 수
    int remain = 0;

    public boolean isValid() {
        return true;
    }

    /**
     * Response's part is read first, then authCode and then remain, matching writeToParcel;
     * swapping the two reads would put the code into remain and the count into authCode.
     */
    protected ChangePhoneResponse(Parcel in) {
        super(in);
        authCode = in.readInt();
        remain = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(authCode);
        dest.writeInt(remain);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
