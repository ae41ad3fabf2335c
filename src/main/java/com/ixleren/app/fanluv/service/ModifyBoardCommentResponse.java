/*
 * Extends Response with a board number and a comment number, parcelled as two ints after the
 * superclass fields.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ModifyBoardCommentResponse extends Response implements Parcelable {
    int boardNum = 0;
    int commentNum = 0;

    protected ModifyBoardCommentResponse(Parcel in) {
        super(in);
        boardNum = in.readInt();
        commentNum = in.readInt();
    }

    public static final Creator<ModifyBoardCommentResponse> CREATOR = new Creator<ModifyBoardCommentResponse>() {
        @Override
        public ModifyBoardCommentResponse createFromParcel(Parcel in) {
            return new ModifyBoardCommentResponse(in);
        }

        @Override
        public ModifyBoardCommentResponse[] newArray(int size) {
            return new ModifyBoardCommentResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Always true: neither int can be null, so every response passes, even with both numbers at
     * zero.
     */
    public boolean isValid() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Same order the constructor reads: board number first, then comment number.
        dest.writeInt(boardNum);
        dest.writeInt(commentNum);
    }
}
