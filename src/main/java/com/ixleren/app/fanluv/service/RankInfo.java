/*
 * Parcelable holder for an int period type and two date strings. The Parcel constructor and
 * writeToParcel both move the int first, then startDt, then endDt, and CREATOR builds instances
 * through that constructor.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class RankInfo implements Parcelable {
    private int periodType = 0;
    private String startDt = "";
    private String endDt = "";

    /**
     * periodType is not checked because a primitive int cannot be null, so only the two strings
     * decide validity.
     */
    public boolean isValid() {
        return !(startDt == null
                || endDt == null);
    }

    public RankInfo() {
    }

    public RankInfo(Parcel in) {
        periodType = in.readInt();
        startDt = in.readString();
        endDt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(periodType);
        dest.writeString(startDt);
        dest.writeString(endDt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RankInfo> CREATOR = new Creator<RankInfo>() {
        @Override
        public RankInfo createFromParcel(Parcel in) {
            return new RankInfo(in);
        }

        @Override
        public RankInfo[] newArray(int size) {
            return new RankInfo[size];
        }
    };
}
