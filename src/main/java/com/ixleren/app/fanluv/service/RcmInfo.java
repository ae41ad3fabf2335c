/*
 * Parcelable holder for three strings and an int. The fields cross a Parcel in declaration order,
 * strings first and elapsed last, and isValid tests only the three strings for null.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class RcmInfo implements Parcelable {
    private String rcmUserId = "";
    private String nickname = "";
    private String completeYn = "";
    private int elapsed = 0;

    /**
     * elapsed is skipped because it is a primitive; empty strings, the defaults, still pass.
     */
    public boolean isValid() {
        return !(rcmUserId == null
                || nickname == null
                || completeYn == null);
    }

    public RcmInfo() {
    }

    public RcmInfo(Parcel in) {
        rcmUserId = in.readString();
        nickname = in.readString();
        completeYn = in.readString();
        // The int is read last because writeToParcel writes it last; reading it earlier would
        // misread the following string data.
        elapsed = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rcmUserId);
        dest.writeString(nickname);
        dest.writeString(completeYn);
        dest.writeInt(elapsed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RcmInfo> CREATOR = new Creator<RcmInfo>() {
        @Override
        public RcmInfo createFromParcel(Parcel in) {
            return new RcmInfo(in);
        }

        @Override
        public RcmInfo[] newArray(int size) {
            return new RcmInfo[size];
        }
    };
}
