/*
 * Carries a list of comments and a string field, nowDt, as a Response that can be sent through an
 * Android Parcel. writeToParcel writes Response's own data first, then nowDt, then the list. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order. isValid checks
 * that both fields are present, and equals and hashCode compare only these two fields, not
 * inherited state.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GetBoardCommentListResponse extends Response implements Parcelable {
    /**
     * Starts as an empty string, so on a fresh object isValid turns only on commentList, unless
     * nowDt is later set to null or arrives null from a Parcel.
     */
    String nowDt = "";
    ArrayList<Comment> commentList = null;

    /**
     * Only null checks are made: an empty list or an empty nowDt still counts as valid.
     */
    public boolean isValid() {
        return  nowDt != null && commentList != null;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.nowDt);
        // A null list is written as a -1 length marker, so it is read back as null rather than as
        // an empty list.
        dest.writeTypedList(this.commentList);
    }

    /**
     * The reads must mirror writeToParcel step for step; swapping any two would shift every later
     * value.
     */
    protected GetBoardCommentListResponse(Parcel in) {
        super(in);
        this.nowDt = in.readString();
        this.commentList = in.createTypedArrayList(Comment.CREATOR);
    }

    public static final Creator<GetBoardCommentListResponse> CREATOR = new Creator<GetBoardCommentListResponse>() {
        @Override
        public GetBoardCommentListResponse createFromParcel(Parcel source) {
            return new GetBoardCommentListResponse(source);
        }

        @Override
        public GetBoardCommentListResponse[] newArray(int size) {
            return new GetBoardCommentListResponse[size];
        }
    };

    @java.lang.SuppressWarnings("all")
    protected boolean canEqual(final Object other) {
        return other instanceof GetBoardCommentListResponse;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetBoardCommentListResponse)) return false;
        final GetBoardCommentListResponse other = (GetBoardCommentListResponse) o;
        // Asking other.canEqual(this) keeps equality symmetric if a subclass overrides canEqual to
        // reject this type.
        if (!other.canEqual((Object) this)) return false;
        final Object this$nowDt = this.getNowDt();
        final Object other$nowDt = other.getNowDt();
        if (this$nowDt == null ? other$nowDt != null : !this$nowDt.equals(other$nowDt))
            return false;
        final Object this$commentList = this.getCommentList();
        final Object other$commentList = other.getCommentList();
        if (this$commentList == null ? other$commentList != null : !this$commentList.equals(other$commentList))
            return false;
        return true;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $nowDt = this.getNowDt();
        // A null field adds 43 in place of a hash; for example, nowDt "" and a null list give
        // 1*59+0=59, then 59*59+43=3524.
        result = result * PRIME + ($nowDt == null ? 43 : $nowDt.hashCode());
        final Object $commentList = this.getCommentList();
        result = result * PRIME + ($commentList == null ? 43 : $commentList.hashCode());
        return result;
    }

    @java.lang.SuppressWarnings("all")
    public void setCommentList(final ArrayList<Comment> commentList) {
        this.commentList = commentList;
    }

    @java.lang.SuppressWarnings("all")
    public void setNowDt(final String nowDt) {
        this.nowDt = nowDt;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("all")
    public String toString() {
        return "GetBoardCommentListResponse(nowDt=" + this.getNowDt() + ", commentList=" + this.getCommentList() + ")";
    }

    @java.lang.SuppressWarnings("all")
    public String getNowDt() {
        return this.nowDt;
    }

    @java.lang.SuppressWarnings("all")
    public ArrayList<Comment> getCommentList() {
        // Returns the stored list itself, so edits by the caller change what equals and hashCode
        // report for this response.
        return this.commentList;
    }
}
