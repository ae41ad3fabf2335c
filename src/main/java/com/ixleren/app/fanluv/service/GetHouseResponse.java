/*
 * Gathers a house user record, board types, house info, and two Board lists (boards and headlines)
 * on top of the base Response, and parcels them. The constructor must read the fields in the same
 * sequence writeToParcel writes them, with the base fields first, and CREATOR hands each incoming
 * parcel to that constructor.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetHouseResponse extends Response implements Parcelable {
    HouseUserInfo houseUserInfo = null;
    ArrayList<HouseBoardType> boardTypes = null;
    HouseInfo houseInfo = null;
    ArrayList<Board> boards = null;
    ArrayList<Board> headlines = null;

    public boolean isValid() {
        // Any one of the five parts being null marks the whole response invalid; empty lists are
        // accepted.
        return houseUserInfo != null && boardTypes != null && houseInfo != null && boards != null && headlines != null;
    }

    protected GetHouseResponse(Parcel in) {
        super(in);
        houseUserInfo = in.readParcelable(HouseUserInfo.class.getClassLoader());
        boardTypes = in.createTypedArrayList(HouseBoardType.CREATOR);
        houseInfo = in.readParcelable(HouseInfo.class.getClassLoader());
        boards = in.createTypedArrayList(Board.CREATOR);
        // Boards and headlines share Board.CREATOR, so only their position in the Parcel tells
        // them apart; swapping the two writes or the two reads would silently exchange the lists.
        headlines = in.createTypedArrayList(Board.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(houseUserInfo, flags);
        dest.writeTypedList(boardTypes);
        dest.writeParcelable(houseInfo, flags);
        dest.writeTypedList(boards);
        dest.writeTypedList(headlines);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetHouseResponse> CREATOR = new Creator<GetHouseResponse>() {
        @Override
        public GetHouseResponse createFromParcel(Parcel in) {
            return new GetHouseResponse(in);
        }

        @Override
        public GetHouseResponse[] newArray(int size) {
            return new GetHouseResponse[size];
        }
    };
}
