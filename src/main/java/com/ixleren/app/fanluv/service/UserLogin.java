/*
 * Carries two login counters and two string flags as a Parcelable with Lombok-generated accessors;
 * the Parcel constructor must read the two ints and then the two strings in the same order
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class UserLogin implements Parcelable {
    private int loginCount = 0;
    private int seqLoginCount = 0;
    private String reviewEventYn = "";
    private String reviewCompleteYn = "";

    public UserLogin() {
    }

    public UserLogin(Parcel in) {
        loginCount = in.readInt();
        seqLoginCount = in.readInt();
        reviewEventYn = in.readString();
        reviewCompleteYn = in.readString();
    }

    /**
     * Only the string fields are checked; Parcel.readString returns null when null was written, so
     * a flag set to null survives a round trip.
     */
    public boolean isValid() {
        return (reviewEventYn != null) && (reviewCompleteYn != null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(loginCount);
        dest.writeInt(seqLoginCount);
        dest.writeString(reviewEventYn);
        dest.writeString(reviewCompleteYn);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserLogin> CREATOR = new Parcelable.Creator<UserLogin>() {
        public UserLogin createFromParcel(Parcel in) {
            return new UserLogin(in);
        }

        public UserLogin[] newArray(int size) {
            return new UserLogin[size];
        }
    };
}
