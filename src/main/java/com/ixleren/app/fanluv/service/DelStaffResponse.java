/*
 * Carries a space id and its staff list after a staff removal, parcelled after the Response base
 * fields in the same order both ways.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

/*
    스태프 삭제 응답 
 */
@Data
public class DelStaffResponse extends Response implements Parcelable {

    int spaceId = 0;
    ArrayList<StaffInfo> staffInfos = null;

    protected DelStaffResponse(Parcel in) {
        super( in );
        spaceId = in.readInt();
        // createTypedArrayList rebuilds each StaffInfo through its CREATOR and returns null when
        // writeTypedList was given null, which isValid then rejects.
        staffInfos = in.createTypedArrayList( StaffInfo.CREATOR );
    }

    public static final Creator<DelStaffResponse> CREATOR = new Creator<DelStaffResponse>() {
        @Override
        public DelStaffResponse createFromParcel(Parcel in) {
            return new DelStaffResponse(in);
        }

        @Override
        public DelStaffResponse[] newArray(int size) {
            return new DelStaffResponse[size];
        }
    };

    public boolean isValid()
    {
        // Fails when the list was never set or was parcelled as null; an empty list still passes.
        return staffInfos != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(spaceId);
        dest.writeTypedList( staffInfos );
    }
}
