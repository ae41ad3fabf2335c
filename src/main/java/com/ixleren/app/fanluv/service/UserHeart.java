/*
 * Holds a user's remaining heart count and remaining seconds, copied to and from a Parcel as two
 * ints in a fixed order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 유저의 하트
 */
@Data
public class UserHeart implements Parcelable {

    //region parcelable implement
    public static final Creator<UserHeart> CREATOR = new Creator<UserHeart>() {
        @Override
        public UserHeart createFromParcel(Parcel in) {
            return new UserHeart(in);
        }

        @Override
        public UserHeart[] newArray(int size) {
            return new UserHeart[size];
        }
    };
    //endregion


    /**
     * 남은 하트 개수
     */
    private int remainCount = 0;

    /**
     * 남은 하트 초
     */
    private int remainSecond = 0;


    public UserHeart() {
    }

    public UserHeart(Parcel in) {
        // Reads remainCount before remainSecond, the same order in which writeToParcel writes
        // them.
        remainCount = in.readInt();
        remainSecond = in.readInt();
    }

    public boolean isValid() {
        // Both fields are primitive ints, so there is nothing null to reject and any instance is
        // valid.
        return true;
    }

    @Override
    public void writeToParcel(Parcel p, int i) {
        p.writeInt(remainCount);
        p.writeInt(remainSecond);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
