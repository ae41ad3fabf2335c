/*
 * Parcelable reply to a recommender lookup with no fields of its own; CREATOR, the Parcel
 * constructor and writeToParcel all defer to Response, so its read and write order alone decides
 * what survives a round trip.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class CheckRecommendUserResponse  extends Response implements Parcelable
{
    public static final Parcelable.Creator<CheckRecommendUserResponse> CREATOR = new Parcelable.Creator<CheckRecommendUserResponse>() {
        @Override
        public CheckRecommendUserResponse createFromParcel(Parcel source) {
            return new CheckRecommendUserResponse(source);
        }

        @Override
        public CheckRecommendUserResponse[] newArray(int size) {
            return new CheckRecommendUserResponse[size];
        }
    };

    protected CheckRecommendUserResponse(Parcel in) {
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

    /**
     * Always true, since this class adds no field that could be missing.
     */
    public boolean isValid() {
        return true;
    }
}
