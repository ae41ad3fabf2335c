/*
 * Bundles a board, two BoardNav neighbours and a comment list with the Response fields, and moves
 * them through an Android Parcel. The constructor reads in the same order writeToParcel writes,
 * superclass first, and isValid demands that all four fields be set.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetBoardResponse extends Response implements Parcelable {

    BoardNav prev = null;
    BoardNav next = null;
    Board board = null;
    ArrayList<Comment> commentList = null;

    protected GetBoardResponse(Parcel in) {
        super(in);
        // Each readParcelable must match a writeParcelable in the same position, and a null
        // written there reads back as null.
        prev = in.readParcelable(BoardNav.class.getClassLoader());
        next = in.readParcelable(BoardNav.class.getClassLoader());
        board = in.readParcelable(Board.class.getClassLoader());
        commentList = in.createTypedArrayList(Comment.CREATOR);


    }

    public static final Creator<GetBoardResponse> CREATOR = new Creator<GetBoardResponse>() {
        @Override
        public GetBoardResponse createFromParcel(Parcel in) {
            return new GetBoardResponse(in);
        }

        @Override
        public GetBoardResponse[] newArray(int size) {
            return new GetBoardResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(prev, flags);
        dest.writeParcelable(next, flags);
        dest.writeParcelable(board, flags);
        dest.writeTypedList(commentList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * An empty comment list still counts as valid, but a null in any one of the four fields gives
     * false, for example a response whose next is null.
     */
    public boolean isValid() {
        if( prev != null && next != null && board != null && commentList != null ) {
            return true;
        }
        return false;
    }

}
