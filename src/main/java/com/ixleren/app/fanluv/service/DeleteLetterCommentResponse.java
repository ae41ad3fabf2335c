/*
 * Carries the result of deleting a letter comment: the comment and parent comment numbers, the
 * comment's status, the letter number and the comment count, on top of the inherited Response
 * state. writeToParcel writes the Response part and then the five ints. The Parcel constructor,
 * reached through CREATOR, reads them back in that exact order. Only these five ints take part in
 * equality and hashing.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 편지 톡톡(코멘트) 삭제 응답 정보.
 */
@Data
public class DeleteLetterCommentResponse extends Response implements Parcelable {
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
     * 편지 번호.
     */
    int letterNum = 0;
    /**
     * 톡톡 갯수.
     */
    int commentCount = 0;


    /**
     * Reached through CREATOR. super(in) must consume the Response part before the five ints,
     * which are read in the order writeToParcel writes them. Swapping any two reads would silently
     * put values in the wrong fields.
     */
    protected DeleteLetterCommentResponse(Parcel in) {
        super(in);
        this.commentNum = in.readInt();
        this.parentCommentNum = in.readInt();
        this.status = in.readInt();
        this.letterNum = in.readInt();
        this.commentCount = in.readInt();
    }

    protected boolean canEqual(Object other) {
        return other instanceof DeleteLetterCommentResponse;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeleteLetterCommentResponse)) return false;
        DeleteLetterCommentResponse other = (DeleteLetterCommentResponse) o;
        // Keeps equality symmetric when a subclass narrows canEqual.
        if (!other.canEqual((Object) this)) return false;
        // Inherited Response values are not compared, only the five fields declared here.
        if (this.getCommentNum() != other.getCommentNum()) return false;
        if (this.getParentCommentNum() != other.getParentCommentNum()) return false;
        if (this.getStatus() != other.getStatus()) return false;
        if (this.getLetterNum() != other.getLetterNum()) return false;
        if (this.getCommentCount() != other.getCommentCount()) return false;
        return true;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // Fields fold in with multiplier 59, and int overflow wraps. With commentCount 2 and every
        // other field 0, the hash is 59^5+2 = 714924301.
        result = result * PRIME + this.getCommentNum();
        result = result * PRIME + this.getParentCommentNum();
        result = result * PRIME + this.getStatus();
        result = result * PRIME + this.getLetterNum();
        result = result * PRIME + this.getCommentCount();
        return result;
    }

    public String toString() {
        return "DeleteLetterCommentResponse(commentNum=" + this.getCommentNum() + ", parentCommentNum=" + this.getParentCommentNum() + ", status=" + this.getStatus() + ", letterNum=" + this.getLetterNum() + ", commentCount=" + this.getCommentCount() + ")";
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The Response part is written first, because the Parcel constructor reads it first.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.commentNum);
        dest.writeInt(this.parentCommentNum);
        dest.writeInt(this.status);
        dest.writeInt(this.letterNum);
        dest.writeInt(this.commentCount);
    }

    /**
     * Returns true for every field combination, including the zero defaults.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name. createFromParcel calls the protected
     * constructor, and newArray returns a null-filled array of the requested size.
     */
    public static final Creator<DeleteLetterCommentResponse> CREATOR = new Creator<DeleteLetterCommentResponse>() {
        @Override
        public DeleteLetterCommentResponse createFromParcel(Parcel source) {
            return new DeleteLetterCommentResponse(source);
        }

        @Override
        public DeleteLetterCommentResponse[] newArray(int size) {
            return new DeleteLetterCommentResponse[size];
        }
    };
}
