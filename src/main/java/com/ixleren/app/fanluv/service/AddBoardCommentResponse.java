/*
 * Carries a board number, comment count and comment list through a Parcel, writing them after the
 * superclass fields in the order the Parcel constructor reads them back.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 커뮤니티 댓글 추가 Response
 * @see Response
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AddBoardCommentResponse extends Response implements Parcelable {
	int boardNum = 0;
	int commentCount = 0;
	ArrayList<Comment> commentList = null;

	/* Parcelable */
	protected AddBoardCommentResponse(Parcel in) {
		super(in);

		// The two ints are read positionally, so their order here must match the writeInt calls in
		// writeToParcel.
		boardNum = in.readInt();
		commentCount = in.readInt();
		commentList = in.createTypedArrayList(Comment.CREATOR);
	}
	public static final Creator<AddBoardCommentResponse> CREATOR = new Creator<AddBoardCommentResponse>() {
		@Override
		public AddBoardCommentResponse createFromParcel(Parcel in) {
			return new AddBoardCommentResponse(in);
		}

		@Override
		public AddBoardCommentResponse[] newArray(int size) {
			return new AddBoardCommentResponse[size];
		}
	};
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeInt(boardNum);
		dest.writeInt(commentCount);
		dest.writeTypedList(commentList);
	}
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Validity depends only on the list being non-null; an empty list still counts as valid.
	 */
	public boolean isValid() {
		return commentList != null;
	}
}
