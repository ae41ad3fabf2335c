/*
 * Holds a letter number, a percent and the string expiredYn, and carries them between Android
 * components as a Parcelable. Lombok generates the setters, equals, hashCode and toString, while
 * the getters are written by hand. The Parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@Setter
@ToString
@SuppressWarnings({ "WeakerAccess", "unused" })
public class LetterBestInfo implements Parcelable {

    private int letterNum = 0;
    private int percent = 0;
    private String expiredYn = "";

    public static final Creator<LetterBestInfo> CREATOR = new Creator<LetterBestInfo>() {
        @Override
        public LetterBestInfo createFromParcel(Parcel in) {
            return new LetterBestInfo(in);
        }

        @Override
        public LetterBestInfo[] newArray(int size) {
            return new LetterBestInfo[size];
        }
    };

    public LetterBestInfo() {
    }

    // Reads int, int, string in exactly the order writeToParcel writes them; reordering either
    // side shifts every value read.
    public LetterBestInfo(Parcel in) {
        letterNum = in.readInt();
        percent = in.readInt();
        expiredYn = in.readString();
    }

    public int getLetterNum() {
        return letterNum;
    }

    public int getPercent() {
        return percent;
    }

    public String getExpiredYn() {
        return expiredYn;
    }

    // Returns false only when expiredYn is null, which can happen through the setter or through a
    // parcel that held a null string, since the field starts as "".
    public boolean isValid() {
        return expiredYn != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(letterNum);
        p.writeInt(percent);
        p.writeString(expiredYn);
    }
}
