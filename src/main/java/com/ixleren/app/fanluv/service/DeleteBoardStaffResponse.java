/*
 * Carries the post number returned by a post delete, on top of the shared Response state, and
 * moves it across a Parcel. writeToParcel writes the Response part and then boardNum. The Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 게시판 게시물 삭제 응답 정보.
 */
@Data
public class DeleteBoardStaffResponse extends Response implements Parcelable {
    /**
     * 게시물 번호.
     */
    int boardNum = 0;


    /**
     * super(in) reads the Response part first, and boardNum must come next to match writeToParcel.
     */
    protected DeleteBoardStaffResponse(Parcel in) {
        super(in);
        this.boardNum = in.readInt();
    }

    protected boolean canEqual(Object other) {
        return other instanceof DeleteBoardStaffResponse;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeleteBoardStaffResponse)) return false;
        DeleteBoardStaffResponse other = (DeleteBoardStaffResponse) o;
        if (!other.canEqual((Object) this)) return false;
        // Equality rests on boardNum alone, and inherited Response state is not compared.
        if (this.getBoardNum() != other.getBoardNum()) return false;
        return true;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // For example, boardNum 3 gives 1*59+3 = 62.
        result = result * PRIME + this.getBoardNum();
        return result;
    }

    public String toString() {
        return "DeleteBoardStaffResponse(boardNum=" + this.getBoardNum() + ")";
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The Response part is written ahead of boardNum, matching the read order in the
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.boardNum);
    }

    /**
     * Returns true whatever boardNum holds, including 0.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * Zero means no file descriptors or other special objects are in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when unmarshalling. createFromParcel calls the
     * protected constructor, and newArray returns a null-filled array.
     */
    public static final Parcelable.Creator<DeleteBoardStaffResponse> CREATOR = new Parcelable.Creator<DeleteBoardStaffResponse>() {
        @Override
        public DeleteBoardStaffResponse createFromParcel(Parcel source) {
            return new DeleteBoardStaffResponse(source);
        }

        @Override
        public DeleteBoardStaffResponse[] newArray(int size) {
            return new DeleteBoardStaffResponse[size];
        }
    };
}
