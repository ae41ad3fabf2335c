/*
 * Holds a board list on top of the fields Response handles and moves both through an Android
 * Parcel. The Parcel constructor reads in exactly the order writeToParcel writes: superclass
 * fields first, then the list.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetBoardListResponse extends Response implements Parcelable {

    ArrayList<Board> boards = null;

    protected GetBoardListResponse(Parcel in) {
        super(in);
        // A null list written by writeTypedList comes back as null here, so isValid gives the same
        // answer after the round trip.
        boards = in.createTypedArrayList(Board.CREATOR);
    }

    public static final Creator<GetBoardListResponse> CREATOR = new Creator<GetBoardListResponse>() {
        @Override
        public GetBoardListResponse createFromParcel(Parcel in) {
            return new GetBoardListResponse(in);
        }

        @Override
        public GetBoardListResponse[] newArray(int size) {
            return new GetBoardListResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeTypedList(boards);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isValid() {
        if( boards != null ) {
            return true;
        }
        return false;
    }
}
