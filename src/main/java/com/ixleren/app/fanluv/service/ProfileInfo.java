/*
 * Parcelable holder for two strings. The Parcel constructor reads them in the same order that
 * writeToParcel writes them, and CREATOR calls that constructor when Android unparcels the object.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ProfileInfo implements Parcelable {
    private String emailConfirmYn = "";
    private String userCode = "";

    /**
     * Only null fails this check; an empty string, which is the default, counts as valid.
     */
    public boolean isValid() {
        return !(emailConfirmYn == null
                || userCode == null);
    }

    public ProfileInfo() {
    }

    /**
     * Reads in write order; swapping these two lines would cross the two values without any error.
     */
    public ProfileInfo(Parcel in) {
        emailConfirmYn = in.readString();
        userCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emailConfirmYn);
        dest.writeString(userCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProfileInfo> CREATOR = new Creator<ProfileInfo>() {
        @Override
        public ProfileInfo createFromParcel(Parcel in) {
            return new ProfileInfo(in);
        }

        @Override
        public ProfileInfo[] newArray(int size) {
            return new ProfileInfo[size];
        }
    };
}
