/*
 * Carries a list of RcmInfo entries on top of the base Response fields and moves it through an
 * Android Parcel; isValid reports whether that list is present.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetRcmUserListResponse extends Response implements Parcelable {

	ArrayList<RcmInfo> rcmInfos = null;

	protected GetRcmUserListResponse(Parcel in) {
		super(in);
		// Read after super(in) so the order matches writeToParcel; a list that was written as null
		// comes back as null here.
		rcmInfos = in.createTypedArrayList(RcmInfo.CREATOR);
	}

	public static final Creator<GetRcmUserListResponse> CREATOR = new Creator<GetRcmUserListResponse>() {
		@Override
		public GetRcmUserListResponse createFromParcel(Parcel in) {
			return new GetRcmUserListResponse(in);
		}

		@Override
		public GetRcmUserListResponse[] newArray(int size) {
			return new GetRcmUserListResponse[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(rcmInfos);
	}

	@Override
	public int describeContents() {
		return 0;
	}

    public boolean isValid() {
        return (rcmInfos != null);
    }
}
