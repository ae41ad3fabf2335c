/*
 * Wraps a single like count as a Parcelable with Lombok-generated accessors; writeToParcel and the
 * Parcel constructor each move that one int, and CREATOR rebuilds instances through the
 * constructor.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class UserLikeBonus implements Parcelable {
    private int likeCount = 0;

    public UserLikeBonus() {
    }

    public UserLikeBonus(Parcel in) {
        likeCount = in.readInt();
    }

    /**
     * Always true, since the only field is an int and cannot be null.
     */
    public boolean isValid() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(likeCount);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserLikeBonus> CREATOR = new Parcelable.Creator<UserLikeBonus>() {
        public UserLikeBonus createFromParcel(Parcel in) {
            return new UserLikeBonus(in);
        }

        public UserLikeBonus[] newArray(int size) {
            return new UserLikeBonus[size];
        }
    };
}
