/*
 * Keeps a typed list of Board on top of the Response fields and writes it to and reads it from an
 * Android Parcel in matching order, superclass state first.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetBoardSearchListResponse extends Response implements Parcelable {

    ArrayList<Board> boards = null;

    protected GetBoardSearchListResponse(Parcel in) {
        super(in);
        boards = in.createTypedArrayList(Board.CREATOR);
    }

    public static final Creator<GetBoardSearchListResponse> CREATOR = new Creator<GetBoardSearchListResponse>() {
        @Override
        public GetBoardSearchListResponse createFromParcel(Parcel in) {
            return new GetBoardSearchListResponse(in);
        }

        @Override
        public GetBoardSearchListResponse[] newArray(int size) {
            return new GetBoardSearchListResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList records a count before the items, or a negative marker for a null list,
        // which createTypedArrayList in the constructor reads to rebuild the list or return null.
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
