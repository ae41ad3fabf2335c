/*
 * Carries the result of deleting a post comment: the comment and parent comment numbers, the
 * comment's status, the post number and the comment count, on top of the inherited Response state.
 * writeToParcel writes the Response part first and then the five ints. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Equality and hashing use only these
 * five ints.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 게시판 톡톡(코멘트) 삭제 응답 정보.
 */
@Data
public class DeleteBoardCommentStaffResponse extends Response implements Parcelable {
    /**
     * 톡톡 번호.
     */
    int commentNum = 0;
    /**
     * 상위 톡톡 번호.
     */
    int parentCommentNum = 0;
    /**
     * 톡톡 상태.
     */
    int status = 0;
    /**
     * 게시물 번호.
     */
    int boardNum = 0;
    /**
     * 톡톡 갯수.
     */
    int commentCount = 0;


    /**
     * Used by CREATOR. super(in) must consume the Response part first. The five ints are then read
     * in exactly the order writeToParcel writes them, and reordering either side shifts every
     * later value into the wrong field.
     */
    protected DeleteBoardCommentStaffResponse(Parcel in) {
        super(in);
        this.commentNum = in.readInt();
        this.parentCommentNum = in.readInt();
        this.status = in.readInt();
        this.boardNum = in.readInt();
        this.commentCount = in.readInt();
    }

    protected boolean canEqual(Object other) {
        return other instanceof DeleteBoardCommentStaffResponse;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeleteBoardCommentStaffResponse)) return false;
        DeleteBoardCommentStaffResponse other = (DeleteBoardCommentStaffResponse) o;
        // Rejects objects whose class narrows canEqual, which keeps equality symmetric with
        // subclasses.
        if (!other.canEqual((Object) this)) return false;
        // Only the five fields declared here are compared, and inherited Response values play no
        // part.
        if (this.getCommentNum() != other.getCommentNum()) return false;
        if (this.getParentCommentNum() != other.getParentCommentNum()) return false;
        if (this.getStatus() != other.getStatus()) return false;
        if (this.getBoardNum() != other.getBoardNum()) return false;
        if (this.getCommentCount() != other.getCommentCount()) return false;
        return true;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // Each field folds into the running value with multiplier 59, and int overflow wraps
        // silently. With commentNum 1 and every other field 0, the result is (1*59+1)*59^4 =
        // 727041660.
        result = result * PRIME + this.getCommentNum();
        result = result * PRIME + this.getParentCommentNum();
        result = result * PRIME + this.getStatus();
        result = result * PRIME + this.getBoardNum();
        result = result * PRIME + this.getCommentCount();
        return result;
    }

    public String toString() {
        return "DeleteBoardCommentStaffResponse(commentNum=" + this.getCommentNum() + ", parentCommentNum=" + this.getParentCommentNum() + ", status=" + this.getStatus() + ", boardNum=" + this.getBoardNum() + ", commentCount=" + this.getCommentCount() + ")";
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Writes the inherited Response state before this class's fields, because the Parcel
        // constructor expects that part to come first.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.commentNum);
        dest.writeInt(this.parentCommentNum);
        dest.writeInt(this.status);
        dest.writeInt(this.boardNum);
        dest.writeInt(this.commentCount);
    }

    /**
     * Returns true for any field values, including the zero defaults.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcel unmarshalling looks up this public static field by name. createFromParcel
     * hands the Parcel to the protected constructor, and newArray returns a null-filled array of
     * the requested size.
     */
    public static final Parcelable.Creator<DeleteBoardCommentStaffResponse> CREATOR = new Parcelable.Creator<DeleteBoardCommentStaffResponse>() {
        @Override
        public DeleteBoardCommentStaffResponse createFromParcel(Parcel source) {
            return new DeleteBoardCommentStaffResponse(source);
        }

        @Override
        public DeleteBoardCommentStaffResponse[] newArray(int size) {
            return new DeleteBoardCommentStaffResponse[size];
        }
    };
}
