/*
 * Response with no fields beyond the base Response. Its Parcel constructor and writeToParcel only
 * defer to the base class, and the CREATOR uses that constructor to rebuild it.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class EnterReviewEventResponse extends Response implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    protected EnterReviewEventResponse(Parcel p) {
        super(p);
    }

    public static final Creator<EnterReviewEventResponse> CREATOR = new Creator<EnterReviewEventResponse>() {
        @Override
        public EnterReviewEventResponse createFromParcel(Parcel in) {
            return new EnterReviewEventResponse(in);
        }

        @Override
        public EnterReviewEventResponse[] newArray(int size) {
            return new EnterReviewEventResponse[size];
        }
    };

    /**
     * Always true, since there is nothing of its own to check.
     */
    public boolean isValid() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
