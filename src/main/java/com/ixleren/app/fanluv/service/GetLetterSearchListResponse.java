/*
 * Parcelable response wrapping a list of Letter objects after the Response base fields.
 * writeToParcel puts the base fields first and the typed list second, which is the exact order the
 * Parcel constructor reads them back.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class GetLetterSearchListResponse extends Response implements Parcelable{
    ArrayList<Letter> letters = null;

    protected GetLetterSearchListResponse(Parcel in) {
        super(in);
        // A list written as null is recreated as null rather than as an empty list, which is the
        // case isValid rejects.
        letters = in.createTypedArrayList(Letter.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(letters);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetLetterSearchListResponse> CREATOR = new Creator<GetLetterSearchListResponse>() {
        @Override
        public GetLetterSearchListResponse createFromParcel(Parcel in) {
            return new GetLetterSearchListResponse(in);
        }

        @Override
        public GetLetterSearchListResponse[] newArray(int size) {
            return new GetLetterSearchListResponse[size];
        }
    };

    public boolean isValid() {
        return letters!=null;
    }
}
