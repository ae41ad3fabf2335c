/*
 * A Parcelable reply that adds one UserHeart to the base Response fields. The Parcel constructor
 * reads the base part first and then the heart, matching writeToParcel, and CREATOR rebuilds
 * instances from a Parcel.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class ReceiveWriteExtraBonusResponse extends Response implements Parcelable {
    UserHeart userHeart = null;

    protected ReceiveWriteExtraBonusResponse(Parcel in) {
        super(in);
        userHeart = in.readParcelable(UserHeart.class.getClassLoader());
    }

    public static final Creator<ReceiveWriteExtraBonusResponse> CREATOR = new Creator<ReceiveWriteExtraBonusResponse>() {
        @Override
        public ReceiveWriteExtraBonusResponse createFromParcel(Parcel in) {
            return new ReceiveWriteExtraBonusResponse(in);
        }

        @Override
        public ReceiveWriteExtraBonusResponse[] newArray(int size) {
            return new ReceiveWriteExtraBonusResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(userHeart, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns false when the heart is null, whether it was never set or was written to the parcel
     * as null.
     */
    public boolean isValid() {
        return userHeart != null;
    }
}
