/*
 * Holds a board number, a comment count and a comment list, flattened to a Parcel in a fixed order
 * so CREATOR can rebuild it; isValid only checks that the list was set.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 커뮤니티 댓글 답글 추가 Response
 * @see Response
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AddBoardCommentReplyResponse extends Response implements Parcelable {
	int boardNum = 0;
	int commentCount = 0;
	ArrayList<Comment> commentList = null;

	/* Parcelable */
	protected AddBoardCommentReplyResponse(Parcel in) {
		super(in);

		// Reads mirror writeToParcel: superclass fields, then boardNum, then commentCount, then
		// the list; swapping the two ints would silently misassign them.
		boardNum = in.readInt();
		commentCount = in.readInt();
		commentList = in.createTypedArrayList(Comment.CREATOR);
	}
	public static final Creator<AddBoardCommentReplyResponse> CREATOR = new Creator<AddBoardCommentReplyResponse>() {
		@Override
		public AddBoardCommentReplyResponse createFromParcel(Parcel in) {
			return new AddBoardCommentReplyResponse(in);
		}

		@Override
		public AddBoardCommentReplyResponse[] newArray(int size) {
			return new AddBoardCommentReplyResponse[size];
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
	 * A response with a null comment list counts as invalid even when commentCount is nonzero.
	 */
	public boolean isValid() {
		return commentList != null;
	}
}
