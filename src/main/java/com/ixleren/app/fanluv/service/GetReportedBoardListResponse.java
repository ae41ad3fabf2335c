/*
 * Carries a list of Board entries after the base Response fields, and writes them to and rebuilds
 * them from an Android Parcel in the same order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetReportedBoardListResponse extends Response implements Parcelable {

	ArrayList<Board> boards = null;

	protected GetReportedBoardListResponse(Parcel in) {
		super(in);
		boards = in.createTypedArrayList(Board.CREATOR);
	}

	public static final Creator<GetReportedBoardListResponse> CREATOR = new Creator<GetReportedBoardListResponse>() {
		@Override
		public GetReportedBoardListResponse createFromParcel(Parcel in) {
			return new GetReportedBoardListResponse(in);
		}

		@Override
		public GetReportedBoardListResponse[] newArray(int size) {
			return new GetReportedBoardListResponse[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(boards);
	}

	@Override
	public int describeContents() {
		return 0;
	}

    public boolean isValid() {
        // An empty list still counts as valid; the check fails only when the list was never set or
        // was parcelled as null.
        return (boards != null);
    }
}
