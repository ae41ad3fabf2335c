/*
 * Holds one record of a user dropped by a staff member (staff and target user details, reason,
 * period type, heart count) and passes it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must use the same field order and types. Lombok's @Data supplies
 * the accessors, equals, hashCode and toString.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DropUserInfo implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings start empty rather than null, so a new object passes isValid until a setter or a
     * parcel puts in null.
     */
    private int num = 0;
    private String staffUserId = "";
    private String staffNickname = "";
    private int staffType = 0;
    private int taskType = 0;
    private int dropPeriodType = 0;
    private String dropReason = "";
    private String userId = "";
    private String nickname = "";
    private String photoPath = "";
    private int heartCount = 0;
    private String dropDt = "";

    public DropUserInfo() {}

    /**
     * Fields are read in exactly the order writeToParcel writes them. Reading an int where a
     * string was written would shift every later field.
     */
    public DropUserInfo(Parcel p) {
        this.num = p.readInt();
        this.staffUserId  = p.readString();
        this.staffNickname  = p.readString();
        this.staffType = p.readInt();
        this.taskType = p.readInt();
        this.dropPeriodType = p.readInt();
        this.dropReason = p.readString();
        this.userId = p.readString();
        this.nickname = p.readString();
        this.photoPath = p.readString();
        this.heartCount = p.readInt();
        this.dropDt = p.readString();
    }

    public static final Creator<DropUserInfo> CREATOR = new Creator<DropUserInfo>() {
        @Override
        public DropUserInfo createFromParcel(Parcel in) {
            return new DropUserInfo(in);
        }

        @Override
        public DropUserInfo[] newArray(int size) {
            return new DropUserInfo[size];
        }
    };

    /**
     * Only the string fields are checked, since ints cannot be null, so zero counts and types are
     * accepted.
     */
    public boolean isValid() {
        return staffUserId != null && staffNickname != null &&
                dropReason != null &&
                userId != null && nickname != null && photoPath != null &&
                dropDt != null;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(this.num);
        p.writeString(this.staffUserId);
        p.writeString(this.staffNickname);
        p.writeInt(this.staffType);
        p.writeInt(this.taskType);
        p.writeInt(this.dropPeriodType);
        p.writeString(this.dropReason);
        p.writeString(this.userId);
        p.writeString(this.nickname);
        p.writeString(this.photoPath);
        p.writeInt(this.heartCount);
        p.writeString(this.dropDt);
    }
}
