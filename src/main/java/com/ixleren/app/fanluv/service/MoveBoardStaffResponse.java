/*
 * Carries the result of a board move. It adds a board number and three board type values to the
 * shared Response fields, and is rebuilt from a Parcel through CREATOR.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 게시글 이동 수신
 */
@Data
public class MoveBoardStaffResponse extends Response implements Parcelable {
    int boardNum = 0;
	int boardType = 0;
	int fromBoardType = 0;
	int toBoardType = 0;

	/**
	 * Reads the Response part first, then the four ints in the exact order that writeToParcel
	 * writes them; reordering either side would shift every value.
	 */
	protected MoveBoardStaffResponse(Parcel in) {
		super(in);
		boardNum = in.readInt();
		boardType = in.readInt();
		fromBoardType = in.readInt();
		toBoardType = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(boardNum);
		dest.writeInt(boardType);
		dest.writeInt(fromBoardType);
		dest.writeInt(toBoardType);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<MoveBoardStaffResponse> CREATOR = new Creator<MoveBoardStaffResponse>() {
		@Override
		public MoveBoardStaffResponse createFromParcel(Parcel in) {
			return new MoveBoardStaffResponse(in);
		}

		@Override
		public MoveBoardStaffResponse[] newArray(int size) {
			return new MoveBoardStaffResponse[size];
		}
	};


	/**
	 * Accepts every instance without checking any field.
	 */
	public boolean isValid() {
		return true;
	}
}
