/*
 * Extends the base Response with one UserAdEvent. Reading and writing both call super first, so
 * the base data comes before the nested event in the Parcel.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class EndAdViewEventResponse extends Response implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    UserAdEvent userAdEvent = null;

    protected EndAdViewEventResponse(Parcel p) {
        super(p);
        // The UserAdEvent class loader lets the nested parcelable be rebuilt. A null written by
        // writeParcelable comes back as null.
        userAdEvent = (UserAdEvent)p.readParcelable(UserAdEvent.class.getClassLoader());
    }

    public static final Creator<EndAdViewEventResponse> CREATOR = new Creator<EndAdViewEventResponse>() {
        @Override
        public EndAdViewEventResponse createFromParcel(Parcel in) {
            return new EndAdViewEventResponse(in);
        }

        @Override
        public EndAdViewEventResponse[] newArray(int size) {
            return new EndAdViewEventResponse[size];
        }
    };

    /**
     * A missing event marks the response unusable.
     */
    public boolean isValid() {
        return userAdEvent != null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(userAdEvent, flags);
    }
}
