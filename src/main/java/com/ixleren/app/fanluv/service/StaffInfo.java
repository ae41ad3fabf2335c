/*
 * Holds one staff member's profile and moves it through an Android Parcel: the Parcel constructor
 * reads the five fields in exactly the order writeToParcel writes them, and CREATOR rebuilds
 * objects through that constructor.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class StaffInfo implements Parcelable {

    private String userId = "";
    private String nickname = "";
    private String photoPath = "";
    private int rankPercent = 0;
    private int staffType = 0;

    public StaffInfo() {}

    /**
     * Only the three strings are checked for null; rankPercent and staffType can hold any value,
     * and empty strings still count as valid.
     */
    public boolean isValid(){
        if( userId==null ) return false;
        if( nickname==null ) return false;
        if( photoPath==null ) return false;

        return true;
    }

    /**
     * The field order here must match writeToParcel; a mismatch shifts every later value.
     */
    public StaffInfo(Parcel in) {
        this.userId = in.readString();
        this.nickname = in.readString();
        this.photoPath = in.readString();
        this.rankPercent = in.readInt();
        this.staffType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.photoPath);
        dest.writeInt(this.rankPercent);
        dest.writeInt(this.staffType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android Parcelable contract requires this static field.
     */
    public static final Creator<StaffInfo> CREATOR = new Creator<StaffInfo>() {
        @Override
        public StaffInfo createFromParcel(Parcel in) {
            return new StaffInfo(in);
        }

        @Override
        public StaffInfo[] newArray(int size) {
            return new StaffInfo[size];
        }
    };
}
