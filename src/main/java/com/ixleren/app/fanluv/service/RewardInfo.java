/*
 * Holds one reward entry, two ints and two strings, and carries it between Android components as a
 * Parcelable; writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.Getter;

@Data
public class RewardInfo implements Parcelable {

    @Getter private int createDt = 0;
    @Getter private String title = "";
    @Getter private int heartCount = 0;
    @Getter private String completeYn = "";

    public RewardInfo(){}

    /**
     * Strings start as empty, so only a setter or a parcel that carried null can make this false;
     * the int fields are not checked.
     */
    public boolean isValid(){
        return title != null && completeYn != null;
    }

    public RewardInfo(Parcel in) {
        createDt = in.readInt();
        title = in.readString();
        heartCount = in.readInt();
        completeYn = in.readString();
    }

    public static final Creator<RewardInfo> CREATOR = new Creator<RewardInfo>() {
        @Override
        public RewardInfo createFromParcel(Parcel in) {
            return new RewardInfo(in);
        }

        @Override
        public RewardInfo[] newArray(int size) {
            return new RewardInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(createDt);
        dest.writeString(title);
        dest.writeInt(heartCount);
        dest.writeString(completeYn);
    }
}
