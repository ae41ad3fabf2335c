/*
 * Carries a review-event result, a single UserHeart after the base Response fields, and moves it
 * across Android Parcels. The constructor reads the base fields through super before userHeart,
 * the same order writeToParcel writes them.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * callSuper = false makes equality depend only on userHeart.
 */
@EqualsAndHashCode(callSuper = false)
@ToString
@Data
public class ReceiveReviewEventResponse extends Response implements Parcelable {
    UserHeart userHeart = null;

    /**
     * A null userHeart written by writeToParcel comes back as null here.
     */
    protected ReceiveReviewEventResponse(final Parcel in) {
        super(in);
        this.userHeart = in.readParcelable(UserHeart.class.getClassLoader());
    }

    public static final Creator<ReceiveReviewEventResponse> CREATOR = new Creator<ReceiveReviewEventResponse>() {
        @Override
        public ReceiveReviewEventResponse createFromParcel(final Parcel in) {
            return new ReceiveReviewEventResponse(in);
        }

        @Override
        public ReceiveReviewEventResponse[] newArray(final int size) {
            return new ReceiveReviewEventResponse[size];
        }
    };

    /**
     * True only when userHeart is present.
     */
    public boolean isValid() {
        return userHeart != null;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(userHeart, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
