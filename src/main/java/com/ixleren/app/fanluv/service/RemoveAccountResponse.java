/*
 * Package-private response to the account-removal request that adds nothing to the base Response.
 * Parcelling round-trips only the base state, and CREATOR calls the protected constructor to read
 * it back.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

// 회원탈퇴
@Data
class RemoveAccountResponse extends Response implements Parcelable {
    protected RemoveAccountResponse(Parcel in) {
        super(in);
    }

    public static final Creator<RemoveAccountResponse> CREATOR = new Creator<RemoveAccountResponse>() {
        @Override
        public RemoveAccountResponse createFromParcel(Parcel in) {
            return new RemoveAccountResponse(in);
        }

        @Override
        public RemoveAccountResponse[] newArray(int size) {
            return new RemoveAccountResponse[size];
        }
    };

    /**
     * Returns true unconditionally, because only the base state exists to hold any result.
     */
    public boolean isValid() {
        return true;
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
