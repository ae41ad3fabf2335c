/*
 * Reports a deleted comment with its number, parent comment, status, post number and the post's
 * comment count, and parcels these five ints after the Response base fields.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/*
    게시글 댓글 삭제 응답 
 */

@Data
public class DeleteBoardCommentResponse extends Response implements Parcelable{

    int commentNum = 0; // 댓글 번호
    int parentCommentNum = 0; // 부모 댓글 번호
    int status = 0; // 결과값
    int boardNum = 0; // 게시글 번호
    int commentCount = 0; // 게시글 댓글 개수

    /**
     * The five reads mirror writeToParcel exactly: commentNum, parentCommentNum, status, boardNum,
     * commentCount. A new field must be appended at the same position in both methods.
     */
    protected DeleteBoardCommentResponse(Parcel in) {
        super( in );
        commentNum = in.readInt();
        parentCommentNum = in.readInt();
        status = in.readInt();
        boardNum = in.readInt();
        commentCount = in.readInt();
    }

    public static final Creator<DeleteBoardCommentResponse> CREATOR = new Creator<DeleteBoardCommentResponse>() {
        @Override
        public DeleteBoardCommentResponse createFromParcel(Parcel in) {
            return new DeleteBoardCommentResponse(in);
        }

        @Override
        public DeleteBoardCommentResponse[] newArray(int size) {
            return new DeleteBoardCommentResponse[size];
        }
    };


    public boolean isValid()
    {
        // Always true, because every field here is a primitive int with a zero default, leaving
        // nothing null to reject.
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(commentNum);
        dest.writeInt(parentCommentNum);
        dest.writeInt(status);
        dest.writeInt(boardNum);
        dest.writeInt(commentCount);
    }
}
