/*
 * Carries a single report count alongside the base Response fields and parcels it. The base data
 * is written first and the int after it, so the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class GetHouseBaseReportCountResponse extends Response implements Parcelable {
    int baseReportCount = 0;

    public boolean isValid() {
        // Always valid: the count is a primitive that cannot be missing, and no range is checked,
        // so zero or negative values pass.
        return true;
    }

    protected GetHouseBaseReportCountResponse(Parcel in) {
        super(in);
        baseReportCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(baseReportCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetHouseBaseReportCountResponse> CREATOR = new Creator<GetHouseBaseReportCountResponse>() {
        @Override
        public GetHouseBaseReportCountResponse createFromParcel(Parcel in) {
            return new GetHouseBaseReportCountResponse(in);
        }

        @Override
        public GetHouseBaseReportCountResponse[] newArray(int size) {
            return new GetHouseBaseReportCountResponse[size];
        }
    };
}
