/*
 * Parcelable response type that adds no fields of its own. Parceling in both directions goes
 * through the parent Response constructor and writeToParcel, so CREATOR rebuilds an instance just
 * by handing the Parcel to super.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class OfferwallAdPopCornResponse extends Response implements Parcelable  {
    protected OfferwallAdPopCornResponse(Parcel in) {
        super(in);
    }

    /**
     * Returns true without checking any state.
     */
    public boolean isValid() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OfferwallAdPopCornResponse> CREATOR = new Creator<OfferwallAdPopCornResponse>() {
        @Override
        public OfferwallAdPopCornResponse createFromParcel(Parcel in) {
            return new OfferwallAdPopCornResponse(in);
        }

        @Override
        public OfferwallAdPopCornResponse[] newArray(int size) {
            return new OfferwallAdPopCornResponse[size];
        }
    };
}
