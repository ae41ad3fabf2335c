/*
 * Bundles a room's user info, its room info and three letter lists on top of the base Response
 * fields, and passes them through an Android Parcel.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetRoom2Response extends Response implements Parcelable {

	RoomUserInfo roomUserInfo = null;
	RoomInfo roomInfo = null;

	ArrayList<Letter> bestLetters = null;
	ArrayList<Letter> fanLetters = null;
	ArrayList<LuvLetter> luvLetters = null;

	protected GetRoom2Response(Parcel in) {
		super(in);
		// Reads must follow the exact order writeToParcel uses: the two single objects first, then
		// the best, fan and luv letter lists; swapping any two would misread the parcel.
		roomUserInfo = in.readParcelable(RoomUserInfo.class.getClassLoader());
		roomInfo = in.readParcelable(RoomInfo.class.getClassLoader());
		bestLetters = in.createTypedArrayList(Letter.CREATOR);
		fanLetters = in.createTypedArrayList(Letter.CREATOR);
		luvLetters = in.createTypedArrayList(LuvLetter.CREATOR);
	}

	public static final Creator<GetRoom2Response> CREATOR = new Creator<GetRoom2Response>() {
		@Override
		public GetRoom2Response createFromParcel(Parcel in) {
			return new GetRoom2Response(in);
		}

		@Override
		public GetRoom2Response[] newArray(int size) {
			return new GetRoom2Response[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(roomUserInfo, flags);
		dest.writeParcelable(roomInfo, flags);
		dest.writeTypedList(bestLetters);
		dest.writeTypedList(fanLetters);
		dest.writeTypedList(luvLetters);
	}

	@Override
	public int describeContents() {
		return 0;
	}

    public boolean isValid() {
        // Valid only when all five parts are present; empty lists still pass.
        return (roomUserInfo != null && roomInfo != null && bestLetters != null && fanLetters != null && luvLetters != null);
    }
}
