/*
 * Bundles a staff list, a house user record and a house detail record with the base Response
 * fields, and carries them through an Android Parcel. writeToParcel and the Parcel constructor
 * must keep the same order: base, staff list, user, detail.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetHouseDetailInfoResponse extends Response implements Parcelable {
    ArrayList<StaffInfo> staffInfos = null;
    HouseUserInfo houseUserInfo = null;
    HouseDetailInfo detailInfo = null;

    public boolean isValid() {
        // All three parts must be present; a response missing any one of them is rejected even if
        // the others are set.
        return staffInfos != null && houseUserInfo != null && detailInfo != null;
    }

    protected GetHouseDetailInfoResponse(Parcel in) {
        super(in);
        staffInfos = in.createTypedArrayList(StaffInfo.CREATOR);
        // Each class loader comes from the expected type so the nested Parcelable can be rebuilt;
        // a null written by writeParcelable reads back as null.
        houseUserInfo = in.readParcelable(HouseUserInfo.class.getClassLoader());
        detailInfo = in.readParcelable(HouseDetailInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(staffInfos);
        dest.writeParcelable(houseUserInfo, flags);
        dest.writeParcelable(detailInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetHouseDetailInfoResponse> CREATOR = new Creator<GetHouseDetailInfoResponse>() {
        @Override
        public GetHouseDetailInfoResponse createFromParcel(Parcel in) {
            return new GetHouseDetailInfoResponse(in);
        }

        @Override
        public GetHouseDetailInfoResponse[] newArray(int size) {
            return new GetHouseDetailInfoResponse[size];
        }
    };
}
