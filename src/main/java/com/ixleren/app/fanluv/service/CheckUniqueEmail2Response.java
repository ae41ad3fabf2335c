/*
 * Parcelable reply to the device-id-and-email uniqueness check; it carries nothing beyond
 * Response, so CREATOR, the Parcel constructor and writeToParcel only pass through to Response's
 * own parceling.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class CheckUniqueEmail2Response extends Response implements Parcelable
{
    /**
     * Used by Android to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<CheckUniqueEmail2Response> CREATOR = new Parcelable.Creator<CheckUniqueEmail2Response>() {
        @Override
        public CheckUniqueEmail2Response createFromParcel(Parcel source) {
            return new CheckUniqueEmail2Response(source);
        }

        @Override
        public CheckUniqueEmail2Response[] newArray(int size) {
            return new CheckUniqueEmail2Response[size];
        }
    };

    protected CheckUniqueEmail2Response(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isValid() {
        return true;
    }
}
