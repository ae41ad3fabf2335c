/*
 * Carries the post number returned by a post delete, on top of the shared Response state, and
 * moves it across a Parcel. writeToParcel writes the Response part and then boardNum. The Parcel
 * constructor, reached through CREATOR, reads them back in that order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 게시판 게시물 삭제 응답 정보.
 */
@Data
public class DeleteBoardResponse extends Response implements Parcelable {
    /**
     * 게시물 번호.
     */
    int boardNum = 0;


    /**
     * super(in) must read the Response part before boardNum so the read order matches
     * writeToParcel.
     */
    protected DeleteBoardResponse(Parcel in) {
        super(in);
        this.boardNum = in.readInt();
    }

    protected boolean canEqual(Object other) {
        return other instanceof DeleteBoardResponse;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeleteBoardResponse)) return false;
        DeleteBoardResponse other = (DeleteBoardResponse) o;
        if (!other.canEqual((Object) this)) return false;
        // Only boardNum decides equality, and inherited Response values are not compared.
        if (this.getBoardNum() != other.getBoardNum()) return false;
        return true;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // For example, boardNum 7 gives 1*59+7 = 66.
        result = result * PRIME + this.getBoardNum();
        return result;
    }

    public String toString() {
        return "DeleteBoardResponse(boardNum=" + this.getBoardNum() + ")";
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Response's part goes first, since the constructor reads it first.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.boardNum);
    }

    /**
     * Returns true for any boardNum, including 0.
     */
    public boolean isValid() {
        return true;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel delegates
     * to the protected constructor, and newArray returns a null-filled array.
     */
    public static final Parcelable.Creator<DeleteBoardResponse> CREATOR = new Parcelable.Creator<DeleteBoardResponse>() {
        @Override
        public DeleteBoardResponse createFromParcel(Parcel source) {
            return new DeleteBoardResponse(source);
        }

        @Override
        public DeleteBoardResponse[] newArray(int size) {
            return new DeleteBoardResponse[size];
        }
    };
}
