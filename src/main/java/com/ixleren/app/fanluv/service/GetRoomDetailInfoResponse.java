/*
 * Holds room info, the room user's info and room detail info after the base Response fields, and
 * serializes them to an Android Parcel.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class GetRoomDetailInfoResponse extends Response implements Parcelable {

	RoomInfo roomInfo = null;
	RoomUserInfo roomUserInfo = null;
	RoomDetailInfo detailInfo = null;

	protected GetRoomDetailInfoResponse(Parcel in) {
		super(in);
		// Reads follow writeToParcel: roomInfo, roomUserInfo, then detailInfo, each with its own
		// class's loader; this order differs from GetRoom2Response, which reads roomUserInfo
		// first.
		roomInfo = in.readParcelable(RoomInfo.class.getClassLoader());
		roomUserInfo = in.readParcelable(RoomUserInfo.class.getClassLoader());
		detailInfo = in.readParcelable(RoomDetailInfo.class.getClassLoader());
	}

	public static final Creator<GetRoomDetailInfoResponse> CREATOR = new Creator<GetRoomDetailInfoResponse>() {
		@Override
		public GetRoomDetailInfoResponse createFromParcel(Parcel in) {
			return new GetRoomDetailInfoResponse(in);
		}

		@Override
		public GetRoomDetailInfoResponse[] newArray(int size) {
			return new GetRoomDetailInfoResponse[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(roomInfo, flags);
		dest.writeParcelable(roomUserInfo, flags);
		dest.writeParcelable(detailInfo, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

    public boolean isValid() {
        // All three parts must be non-null; if any one is missing, the response is invalid.
        return (roomInfo != null && roomUserInfo != null && detailInfo != null);
    }
}
