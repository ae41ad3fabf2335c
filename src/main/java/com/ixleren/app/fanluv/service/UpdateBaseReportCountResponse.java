/*
 * Adds one integer, the updated base report count, to the Response base. Parcelling writes the
 * base fields first and then this count, and reading follows the same order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/** 기본신고건수 갱신
 *
 */
@Data
public class UpdateBaseReportCountResponse extends Response implements Parcelable {
    int baseReportCount = 0;

    /**
     * Always returns true, so nothing here validates the count.
     */
    public boolean isValid(){
        return true;
    }

    /**
     * super(in) must consume the base fields before the count is read, or the int would be taken
     * from the wrong position.
     */
    protected UpdateBaseReportCountResponse(Parcel in) {
        super(in);
        this.baseReportCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.baseReportCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdateBaseReportCountResponse> CREATOR = new Creator<UpdateBaseReportCountResponse>() {
        @Override
        public UpdateBaseReportCountResponse createFromParcel(Parcel in) {
            return new UpdateBaseReportCountResponse(in);
        }

        @Override
        public UpdateBaseReportCountResponse[] newArray(int size) {
            return new UpdateBaseReportCountResponse[size];
        }
    };
}
