/*
 * Response for ending ad participation. It carries the user's heart info as a nested Parcelable
 * after the shared Response fields.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 광고 참여 종료
 */
@Data
public class OfferwallAdPopCornEndResponse extends Response implements Parcelable {
    UserHeart userHeart = null;                 // 사용자하트정보

    protected OfferwallAdPopCornEndResponse(Parcel in) {
        super(in);

        // Uses the UserHeart class loader so the nested object can be rebuilt; the result is null
        // if null was written.
        userHeart = in.readParcelable(UserHeart.class.getClassLoader());
    }


    /**
     * A response without heart info counts as invalid.
     */
    public boolean isValid() {
        return userHeart != null;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Passes the caller's flags down to the nested object, which is written after the
        // superclass fields.
        dest.writeParcelable(userHeart, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OfferwallAdPopCornEndResponse> CREATOR = new Creator<OfferwallAdPopCornEndResponse>() {
        @Override
        public OfferwallAdPopCornEndResponse createFromParcel(Parcel in) {
            return new OfferwallAdPopCornEndResponse(in);
        }

        @Override
        public OfferwallAdPopCornEndResponse[] newArray(int size) {
            return new OfferwallAdPopCornEndResponse[size];
        }
    };

}
