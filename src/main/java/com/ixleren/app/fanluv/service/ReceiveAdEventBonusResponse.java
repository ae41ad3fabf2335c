/*
 * Carries the result of claiming an ad-event bonus, a UserAdEvent and a UserHeart on top of the
 * base Response fields, and moves it across Android Parcels. The Parcel constructor and
 * writeToParcel must agree on order: base fields first, then userAdEvent, then userHeart.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * callSuper = false makes equals and hashCode compare only the two fields declared here and ignore
 * those held by Response.
 */
@EqualsAndHashCode(callSuper = false)
@ToString
@Data
public class ReceiveAdEventBonusResponse extends Response implements Parcelable {
    UserAdEvent userAdEvent = null;
    UserHeart   userHeart   = null;

    /**
     * Reads in the same order writeToParcel writes; a null written there comes back as null.
     */
    protected ReceiveAdEventBonusResponse(final Parcel in) {
        super(in);
        this.userAdEvent = in.readParcelable(UserAdEvent.class.getClassLoader());
        this.userHeart = in.readParcelable(UserHeart.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild instances.
     */
    public static final Creator<ReceiveAdEventBonusResponse> CREATOR = new Creator<ReceiveAdEventBonusResponse>() {
        @Override
        public ReceiveAdEventBonusResponse createFromParcel(final Parcel in) {
            return new ReceiveAdEventBonusResponse(in);
        }

        @Override
        public ReceiveAdEventBonusResponse[] newArray(final int size) {
            return new ReceiveAdEventBonusResponse[size];
        }
    };

    /**
     * True only when both nested objects are present.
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
