/*
 * Holds a user id and an email, both empty by default, and carries them across a Parcel as two
 * strings. Lombok's @Data generates the accessors, equals and hashCode, and CREATOR rebuilds an
 * instance through the Parcel constructor.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * One account found for a phone number (ChangePasswordByPhoneResponse.userAccounts).
 */
@Data
public class UserAccount implements Parcelable {
    private String userId = "";
    private String email = "";

    public UserAccount() {
    }

    /**
     * Must read the two strings in the order writeToParcel writes them.
     */
    public UserAccount(Parcel in) {
        // A null written by writeToParcel comes back as null here, not as the empty default.
        userId = in.readString();
        email = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(email);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserAccount> CREATOR = new Parcelable.Creator<UserAccount>() {
        public UserAccount createFromParcel(Parcel in) {
            return new UserAccount(in);
        }

        public UserAccount[] newArray(int size) {
            return new UserAccount[size];
        }
    };
}
