/*
 * Extends Response with two typed lists of room and house entries and carries them through
 * Parcels. The superclass fields are read and written first, then the room list, then the house
 * list.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class MemberSpaceListResponse extends Response implements Parcelable {
    ArrayList<MemberRoom> memberRooms = null;
    ArrayList<MemberHouse> memberHouses = null;

    protected MemberSpaceListResponse(Parcel in) {
        super(in);
        // createTypedArrayList returns null when a null list was written, and isValid then rejects
        // the response.
        memberRooms = in.createTypedArrayList(MemberRoom.CREATOR);
        memberHouses = in.createTypedArrayList(MemberHouse.CREATOR);
    }

    public boolean isValid() {
        return memberRooms != null && memberHouses != null;
    }

    public static final Creator<MemberSpaceListResponse> CREATOR = new Creator<MemberSpaceListResponse>() {
        @Override
        public MemberSpaceListResponse createFromParcel(Parcel in) {
            return new MemberSpaceListResponse(in);
        }

        @Override
        public MemberSpaceListResponse[] newArray(int size) {
            return new MemberSpaceListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must keep the constructor's order: superclass data, then rooms, then houses.
        dest.writeTypedList(memberRooms);
        dest.writeTypedList(memberHouses);
    }
}
