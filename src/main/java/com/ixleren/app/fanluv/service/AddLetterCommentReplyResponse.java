/*
 * Carries letterNum, commentCount and a list of Comment objects on top of Response state, and
 * moves them through an Android Parcel. The parcel constructor reads back in the same order
 * writeToParcel writes: superclass part, the two ints, then the list. equals and hashCode use only
 * these three fields. isValid checks only that the list is present.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AddLetterCommentReplyResponse extends Response implements Parcelable {
    int letterNum = 0;
    int commentCount = 0;
    /**
     * Stays null until it is set or read from a parcel; isValid reports false while it is null.
     */
    ArrayList<Comment> commentList = null;

    /**
     * The read order must match writeToParcel exactly, because a Parcel holds no field names. A
     * null list written with writeTypedList comes back here as null, not as an empty list.
     */
    protected AddLetterCommentReplyResponse(Parcel in) {
        super(in);
        letterNum = in.readInt();
        commentCount = in.readInt();
        commentList = in.createTypedArrayList(Comment.CREATOR);
    }

    /**
     * Static CREATOR required by Parcelable; the platform calls it to rebuild instances and
     * arrays.
     */
    public static final Creator<AddLetterCommentReplyResponse> CREATOR = new Creator<AddLetterCommentReplyResponse>() {
        @Override
        public AddLetterCommentReplyResponse createFromParcel(Parcel in) {
            return new AddLetterCommentReplyResponse(in);
        }

        @Override
        public AddLetterCommentReplyResponse[] newArray(int size) {
            return new AddLetterCommentReplyResponse[size];
        }
    };

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof AddLetterCommentReplyResponse;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AddLetterCommentReplyResponse)) return false;
        final AddLetterCommentReplyResponse other = (AddLetterCommentReplyResponse) o;
        // Lets a subclass that overrides canEqual refuse equality from its side, so a.equals(b)
        // and b.equals(a) agree; inherited Response fields are not part of the comparison.
        if (!other.canEqual((Object) this)) return false;
        if (this.getLetterNum() != other.getLetterNum()) return false;
        if (this.getCommentCount() != other.getCommentCount()) return false;
        final Object this$commentList = this.getCommentList();
        final Object other$commentList = other.getCommentList();
        if (this$commentList == null ? other$commentList != null : !this$commentList.equals(other$commentList))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the next field, with 43 for a null
        // list. letterNum 2, commentCount 3, null list: 1*59+2=61, 61*59+3=3602,
        // 3602*59+43=212561.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getLetterNum();
        result = result * PRIME + this.getCommentCount();
        final Object $commentList = this.getCommentList();
        result = result * PRIME + ($commentList == null ? 43 : $commentList.hashCode());
        return result;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentList(ArrayList<Comment> commentList) {
        this.commentList = commentList;
    }

    public void setLetterNum(int letterNum) {
        this.letterNum = letterNum;
    }

    @Override
    public String toString() {
        return "AddLetterCommentReplyResponse(letterNum=" + this.getLetterNum() + ", commentCount=" + this.getCommentCount() + ", commentList=" + this.getCommentList() + ")";
    }

    public int getLetterNum() {
        return this.letterNum;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public ArrayList<Comment> getCommentList() {
        return this.commentList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the superclass part before the subclass fields, mirroring the super(in) call in
        // the constructor.
        super.writeToParcel(dest, flags);

        dest.writeInt(letterNum);
        dest.writeInt(commentCount);
        dest.writeTypedList(commentList);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the list is checked; zero values in letterNum or commentCount still pass, and so does
     * an empty list.
     */
    public boolean isValid() {
        return commentList != null;
    }
}
