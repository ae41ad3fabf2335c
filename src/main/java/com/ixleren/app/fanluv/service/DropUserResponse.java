/*
 * Response to a drop-user request that adds no fields of its own, so it parcels only what the
 * Response base class writes and reads.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DropUserResponse extends Response implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    protected DropUserResponse(Parcel p) {
        super(p);
    }
    public static final Creator<DropUserResponse> CREATOR = new Creator<DropUserResponse>() {
        @Override
        public DropUserResponse createFromParcel(Parcel in) {
            return new DropUserResponse(in);
        }

        @Override
        public DropUserResponse[] newArray(int size) {
            return new DropUserResponse[size];
        }
    };

    /**
     * Always true, because there is no payload of its own to check.
     */
    public boolean isValid() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
