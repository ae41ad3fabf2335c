/*
 * Carries one user's standing in a room, five strings and four ints, across Android components as
 * a Parcelable. writeToParcel emits four strings, four ints, then starYn, and the Parcel
 * constructor must consume them in that same order; reading out of order would give later fields
 * the wrong values.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.Getter;

@Data
public class RoomUserInfo implements Parcelable {

    @Getter private String userId = "";
    @Getter private String nickname = "";
    @Getter private String photoPath = "";
    @Getter private String email = "";
    @Getter private int heartCount = 0;
    @Getter private int accmHeartCount = 0;
    @Getter private int rankPercent = 0;
    @Getter private int accmRankPercent = 0;
    @Getter private String starYn = "";

    public RoomUserInfo() {
    }

    /**
     * Checks every String field, including email and starYn, for null; the four rank and heart
     * ints are left unchecked, so a 0 there still counts as valid.
     */
    public boolean isValid(){
        return userId != null && nickname != null && photoPath != null && email != null && starYn != null;
    }

    public RoomUserInfo(Parcel in) {
        userId = in.readString();
        nickname = in.readString();
        photoPath = in.readString();
        email = in.readString();
        heartCount = in.readInt();
        accmHeartCount = in.readInt();
        rankPercent = in.readInt();
        accmRankPercent = in.readInt();
        starYn = in.readString();
    }

    public static final Creator<RoomUserInfo> CREATOR = new Creator<RoomUserInfo>() {
        @Override
        public RoomUserInfo createFromParcel(Parcel in) {
            return new RoomUserInfo(in);
        }

        @Override
        public RoomUserInfo[] newArray(int size) {
            return new RoomUserInfo[size];
        }
    };

    /**
     * Returns 0 since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(photoPath);
        dest.writeString(email);
        dest.writeInt(heartCount);
        dest.writeInt(accmHeartCount);
        dest.writeInt(rankPercent);
        dest.writeInt(accmRankPercent);
        dest.writeString(starYn);
    }

}
