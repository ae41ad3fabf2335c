/*
 * Carries an ad-event result, a UserAdEvent and a UserHeart after the base Response fields, across
 * Android Parcels. Reading and writing must follow the same order, base fields first, then
 * userAdEvent, then userHeart, or fields land in the wrong slots.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * callSuper = false leaves the Response fields out of equals and hashCode.
 */
@EqualsAndHashCode(callSuper = false)
@ToString
@Data
public class ReceiveAdEventResponse extends Response implements Parcelable {
    UserAdEvent userAdEvent = null;
    UserHeart   userHeart   = null;

    /**
     * Mirrors writeToParcel field by field; a null written there is read back as null.
     */
    protected ReceiveAdEventResponse(final Parcel in) {
        super(in);
        this.userAdEvent = in.readParcelable(UserAdEvent.class.getClassLoader());
        this.userHeart = in.readParcelable(UserHeart.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name when unparceling.
     */
    public static final Creator<ReceiveAdEventResponse> CREATOR = new Creator<ReceiveAdEventResponse>() {
        @Override
        public ReceiveAdEventResponse createFromParcel(final Parcel in) {
            return new ReceiveAdEventResponse(in);
        }

        @Override
        public ReceiveAdEventResponse[] newArray(final int size) {
            return new ReceiveAdEventResponse[size];
        }
    };

    /**
     * False if either nested object is missing.
     */
    public boolean isValid() {
        return userAdEvent != null && userHeart != null;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(userAdEvent, flags);
        dest.writeParcelable(userHeart, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
