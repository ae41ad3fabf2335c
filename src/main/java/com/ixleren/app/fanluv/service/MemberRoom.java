/*
 * Holds one room entry (an int id and two strings) and moves it across Android Parcels, with
 * isValid checking the strings after a read.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class MemberRoom implements Parcelable {
    private int roomId = 0;
    private String starActivityName = "";
    private String photoPath = "";

    public MemberRoom() { }

    /**
     * Reads in the exact order writeToParcel writes: the int, then the name, then the photo path;
     * any change to one side must be mirrored on the other.
     */
    public MemberRoom(Parcel in) {
        roomId = in.readInt();
        starActivityName = in.readString();
        photoPath = in.readString();
    }

    /**
     * Only the strings are checked, since readString can return null; a roomId of 0 still passes.
     */
    public boolean isValid() {
        return starActivityName != null && photoPath != null;
    }

    public static final Parcelable.Creator<MemberRoom> CREATOR = new Parcelable.Creator<MemberRoom>() {
        public MemberRoom createFromParcel(Parcel parcel) {
            return new MemberRoom(parcel);
        }

        public MemberRoom[] newArray(int size) {
            return new MemberRoom[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(roomId);
        parcel.writeString(starActivityName);
        parcel.writeString(photoPath);
    }
}
