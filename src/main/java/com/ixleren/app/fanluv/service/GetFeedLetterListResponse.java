/*
 * Wraps a list of Letter objects in a parcelable response. The base Response fields travel before
 * the typed list, so reading and writing must keep that order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;

@Data
public class GetFeedLetterListResponse extends Response implements Parcelable {
    /**
     * Stays null until set or unparcelled; a null list is written and read back as null. isValid
     * then reports false, while an empty list still counts as valid.
     */
    ArrayList<Letter> letters = null;

    protected GetFeedLetterListResponse(Parcel in) {
        super(in);
        letters = in.createTypedArrayList(Letter.CREATOR);
    }

    public static final Creator<GetFeedLetterListResponse> CREATOR = new Creator<GetFeedLetterListResponse>() {
        @Override
        public GetFeedLetterListResponse createFromParcel(Parcel in) {
            return new GetFeedLetterListResponse(in);
        }

        @Override
        public GetFeedLetterListResponse[] newArray(int size) {
            return new GetFeedLetterListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(letters);
    }

    public boolean isValid(){
        return letters != null;
    }
}
