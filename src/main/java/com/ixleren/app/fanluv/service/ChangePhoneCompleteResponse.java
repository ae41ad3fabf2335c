/*
 * Parcelable reply to the step that completes a phone-number change; it carries no fields beyond
 * Response, so parceling in both directions is done by Response.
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
public class ChangePhoneCompleteResponse extends Response implements Parcelable {
    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor; newArray
     * returns an array of nulls of the requested length.
     */
    public static final Creator<ChangePhoneCompleteResponse> CREATOR = new Creator<ChangePhoneCompleteResponse>() {
        @Override
        public ChangePhoneCompleteResponse createFromParcel(Parcel in) {
            return new ChangePhoneCompleteResponse(in);
        }

        @Override
        public ChangePhoneCompleteResponse[] newArray(int size) {
            return new ChangePhoneCompleteResponse[size];
        }
    };

    public boolean isValid() {
        return true;
    }

    protected ChangePhoneCompleteResponse(Parcel in) {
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
