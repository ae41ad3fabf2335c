/*
 * Carries an Rcm bonus result, the rcmUserId string and a UserHeart after the base Response
 * fields, across Android Parcels. Getters and setters are generated separately instead of through
 * Data.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Rcm 보너스 응답
 */
@EqualsAndHashCode(callSuper = false)
@ToString
@Getter
@Setter
public class ReceiveRcmBonusResponse extends Response implements Parcelable {
    String    rcmUserId  = "";
    UserHeart userHeart  = null;

    /**
     * Reads the string before the parcelable, matching writeToParcel; a null written there is read
     * back as null.
     */
    protected ReceiveRcmBonusResponse(final Parcel in) {
        super(in);
        this.rcmUserId = in.readString();
        this.userHeart = in.readParcelable(UserHeart.class.getClassLoader());
    }

    /**
     * Android finds this static field by name when unparceling.
     */
    public static final Creator<ReceiveRcmBonusResponse> CREATOR = new Creator<ReceiveRcmBonusResponse>() {
        @Override
        public ReceiveRcmBonusResponse createFromParcel(final Parcel in) {
            return new ReceiveRcmBonusResponse(in);
        }

        @Override
        public ReceiveRcmBonusResponse[] newArray(final int size) {
            return new ReceiveRcmBonusResponse[size];
        }
    };

    /**
     * Only checks for null, so an empty rcmUserId such as the default "" still passes when
     * userHeart is set.
     */
    public boolean isValid() {
        return rcmUserId != null && userHeart != null;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // writeString accepts null, so a null id survives the round trip as null.
        dest.writeString(this.rcmUserId);
        dest.writeParcelable(userHeart, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
