/*
 * Carries a list of Board items through an Android Parcel, on top of the fields its Response
 * parent already serializes. writeToParcel lets the parent write first and then appends the list,
 * and the Parcel constructor reads them back in that same order, so the parent part must stay
 * ahead of the list on both sides. Equality and hashing compare only the list, and isValid reports
 * whether a list is present.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GetTaskedBoardListResponse extends Response implements Parcelable {

    /**
     * Stays null until it is set or read from a parcel, and a parcel that held a null list gives
     * back null here.
     */
    ArrayList<Board> boards = null;

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof GetTaskedBoardListResponse;
    }

    @Override
    public boolean equals(Object o) {
        if (o==this) return true;
        if (!(o instanceof GetTaskedBoardListResponse)) return false;
        GetTaskedBoardListResponse other = (GetTaskedBoardListResponse) o;
        if (!other.canEqual((Object)this)) return false;
        java.util.ArrayList<Board> this$boards = this.getBoards();
        java.util.ArrayList<Board> other$boards = other.getBoards();
        if (this$boards == null ? other$boards != null : !this$boards.equals(other$boards)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        java.util.ArrayList<Board> $boards = this.getBoards();
        // With a null list the result is 1 * 59 + 43 = 102.
        result = result * PRIME + ($boards == null ? 43 : $boards.hashCode());
        return result;
    }

    public void setBoards(ArrayList<Board> boards) {
        this.boards = boards;
    }

    public String toString() {
        return "GetTaskedBoardListResponse(boards=" + this.getBoards() + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Creator<GetTaskedBoardListResponse> CREATOR = new Creator<GetTaskedBoardListResponse>() {
        @Override
        public GetTaskedBoardListResponse createFromParcel(Parcel in) {
            return new GetTaskedBoardListResponse(in);
        }

        @Override
        public GetTaskedBoardListResponse[] newArray(int size) {
            return new GetTaskedBoardListResponse[size];
        }
    };

    protected GetTaskedBoardListResponse(Parcel in) {
        super(in);
        // Must come after super(in), because the parent's fields sit first in the parcel.
        this.boards = in.createTypedArrayList(Board.CREATOR);
    }

    /**
     * An empty list still counts as valid, and only a missing list fails.
     */
    public boolean isValid() {
        return this.boards != null;
    }

    public ArrayList<Board> getBoards() {
        return this.boards;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.boards);
    }
}
