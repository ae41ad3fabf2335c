/*
 * Wraps a list of Board objects in a parcelable response. The base Response fields travel before
 * the typed list, so both directions must keep that order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetFeedNewsListResponse extends Response implements Parcelable {
    /**
     * A null list survives the parcel round trip as null and makes isValid false; an empty list
     * passes.
     */
    ArrayList<Board> boards = null;

    protected GetFeedNewsListResponse(Parcel in) {
        super(in);
        boards = in.createTypedArrayList(Board.CREATOR);
    }

    public static final Creator<GetFeedNewsListResponse> CREATOR = new Creator<GetFeedNewsListResponse>() {
        @Override
        public GetFeedNewsListResponse createFromParcel(Parcel in) {
            return new GetFeedNewsListResponse(in);
        }

        @Override
        public GetFeedNewsListResponse[] newArray(int size) {
            return new GetFeedNewsListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(boards);
    }

    public boolean isValid(){
        return boards != null;
    }

}
