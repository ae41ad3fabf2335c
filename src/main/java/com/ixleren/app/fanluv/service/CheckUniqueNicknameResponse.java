/*
 * Parcelable reply to a nickname uniqueness check that holds nothing beyond Response; CREATOR
 * builds it through the protected Parcel constructor, which like writeToParcel defers entirely to
 * the superclass.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class CheckUniqueNicknameResponse extends Response implements Parcelable
{
    public static final Parcelable.Creator<CheckUniqueNicknameResponse> CREATOR = new Parcelable.Creator<CheckUniqueNicknameResponse>() {
        @Override
        public CheckUniqueNicknameResponse createFromParcel(Parcel source) {
            return new CheckUniqueNicknameResponse(source);
        }

        @Override
        public CheckUniqueNicknameResponse[] newArray(int size) {
            return new CheckUniqueNicknameResponse[size];
        }
    };

    protected CheckUniqueNicknameResponse(Parcel in) {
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

    /**
     * Always returns true, as no field here can be null or out of range.
     */
    public boolean isValid() {
        return true;
    }
}
