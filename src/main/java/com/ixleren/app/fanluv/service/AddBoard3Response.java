/*
 * Carries a list of boards so Android can pass it between components as a Parcel: the constructor
 * reads back exactly what writeToParcel wrote, superclass fields first and then the typed board
 * list.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Board List를 담는 모델
 * @see Response
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AddBoard3Response extends Response implements Parcelable {
	ArrayList<Board> boards = null;

	/* Parcelable */
	protected AddBoard3Response(Parcel in) {
		super(in);

		// This read must stay in the same position as writeTypedList in writeToParcel, because
		// Parcel reads are positional.
		boards = in.createTypedArrayList(Board.CREATOR);
	}
	public static final Creator<AddBoard3Response> CREATOR = new Creator<AddBoard3Response>() {
		@Override
		public AddBoard3Response createFromParcel(Parcel in) {
			return new AddBoard3Response(in);
		}

		@Override
		public AddBoard3Response[] newArray(int size) {
			return new AddBoard3Response[size];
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
		return boards != null;
	}

}
