/*
 * Wraps a list of letters and parcels it after the base Response fields, and the Parcel
 * constructor reads them back in that same order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetLuvLetterListResponse  extends Response implements Parcelable {
    ArrayList<LuvLetter> letters = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.letters);
    }

    protected GetLuvLetterListResponse(Parcel in) {
        super(in);
        // Parcel reads are positional, so super(in) must consume the base fields before the list
        // is read.
        this.letters = in.createTypedArrayList(LuvLetter.CREATOR);
    }

    public static final Parcelable.Creator<GetLuvLetterListResponse> CREATOR = new Parcelable.Creator<GetLuvLetterListResponse>() {
        @Override
        public GetLuvLetterListResponse createFromParcel(Parcel source) {
            return new GetLuvLetterListResponse(source);
        }

        @Override
        public GetLuvLetterListResponse[] newArray(int size) {
            return new GetLuvLetterListResponse[size];
        }
    };

    public boolean isValid() {
        // Only the list is checked, so an empty list still counts as valid.
        return letters != null;
    }
}
