/*
 * Describes a room, five strings and two ints, and serializes it through an Android Parcel. The
 * read order in the Parcel constructor mirrors writeToParcel: two strings, two ints, then three
 * strings.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.Getter;

@Data
public class RoomInfo implements Parcelable {

    @Getter private String isMember = "";
    @Getter private String starActivityName = "";
    @Getter private int heartCount = 0;
    @Getter private int memberCount = 0;
    @Getter private String mainImage = "";
    @Getter private String bestUserId = "";
    @Getter private String bestNickname = "";

    public RoomInfo() {
    }

    /**
     * True only when all five string fields are non-null; a default instance passes because each
     * starts as an empty string, while heartCount and memberCount are never checked.
     */
    public boolean isValid(){
        return isMember != null && starActivityName != null && mainImage != null && bestUserId != null && bestNickname != null;
    }

    /**
     * A string written as null comes back null here, which isValid then reports as invalid.
     */
    public RoomInfo(Parcel in) {
        isMember = in.readString();
        starActivityName = in.readString();
        heartCount = in.readInt();
        memberCount = in.readInt();
        mainImage = in.readString();
        bestUserId = in.readString();
        bestNickname = in.readString();
    }

    public static final Creator<RoomInfo> CREATOR = new Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel in) {
            return new RoomInfo(in);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            return new RoomInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isMember);
        dest.writeString(starActivityName);
        dest.writeInt(heartCount);
        dest.writeInt(memberCount);
        dest.writeString(mainImage);
        dest.writeString(bestUserId);
        dest.writeString(bestNickname);
    }

}
