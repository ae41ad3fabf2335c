/*
 * Bundles counts, one string flag and an income value as a Parcelable with Lombok-generated
 * accessors; CREATOR rebuilds instances through the Parcel constructor.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class WriteBonusInfo implements Parcelable {
    private int ymd = 0;
    private int writeCount = 0;
    private int commentCount = 0;
    private String completeYn = "";
    private int incomeHeart = 0;

    public WriteBonusInfo() {
    }

    /**
     * Field order must match writeToParcel: three ints, the completeYn string, then incomeHeart;
     * inserting a field in one method only misaligns every value after it.
     */
    public WriteBonusInfo(Parcel in) {
        ymd = in.readInt();
        writeCount = in.readInt();
        commentCount = in.readInt();
        completeYn = in.readString();
        incomeHeart = in.readInt();
    }

    /**
     * Checks only completeYn, the one field that can be null.
     */
    public boolean isValid() {
        return (completeYn != null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ymd);
        dest.writeInt(writeCount);
        dest.writeInt(commentCount);
        dest.writeString(completeYn);
        dest.writeInt(incomeHeart);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WriteBonusInfo> CREATOR = new Parcelable.Creator<WriteBonusInfo>() {
        public WriteBonusInfo createFromParcel(Parcel in) {
            return new WriteBonusInfo(in);
        }

        public WriteBonusInfo[] newArray(int size) {
            return new WriteBonusInfo[size];
        }
    };
}
