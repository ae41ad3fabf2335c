/*
 * Carries one board plus a deleted board number across a Parcel; the board is nested as its own
 * Parcelable and the number follows it.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 커뮤니티 헤드라인 추가 Response
 * @see Response
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AddBoardHeadlineResponse extends Response implements Parcelable {
	Board board = null;
	int deletedBoardNum = 0;

	/* Parcelable */
	protected AddBoardHeadlineResponse(Parcel in) {
		super(in);

		// Board's class loader lets the nested Parcelable be found; a null board written by
		// writeParcelable comes back as null.
		board = in.readParcelable(Board.class.getClassLoader());
		deletedBoardNum = in.readInt();
	}
	public static final Creator<AddBoardHeadlineResponse> CREATOR = new Creator<AddBoardHeadlineResponse>() {
		@Override
		public AddBoardHeadlineResponse createFromParcel(Parcel in) {
			return new AddBoardHeadlineResponse(in);
		}

		@Override
		public AddBoardHeadlineResponse[] newArray(int size) {
			return new AddBoardHeadlineResponse[size];
		}
	};
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeParcelable(board, flags);
		dest.writeInt(deletedBoardNum);
	}
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * A null board makes the response invalid regardless of deletedBoardNum.
	 */
	public boolean isValid() {
		return board != null;
	}
}
