/*
 * Carries one list of letters through a Parcel after the Response base part. The Parcel
 * constructor must call super(in) before reading the list, mirroring writeToParcel; otherwise the
 * list would be read from the wrong position in the Parcel.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;

import java.util.ArrayList;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter @EqualsAndHashCode @ToString
public class GetLetterList4Response extends Response implements android.os.Parcelable {

    @Setter
    ArrayList<Letter> letters = null;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest, flags);

        dest.writeTypedList(letters);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected GetLetterList4Response(Parcel in) {
        super(in);

        letters = in.createTypedArrayList(Letter.CREATOR);
    }

    public static final Creator<GetLetterList4Response> CREATOR = new Creator<GetLetterList4Response>() {
        @Override
        public GetLetterList4Response createFromParcel(Parcel in) {
            return new GetLetterList4Response(in);
        }

        @Override
        public GetLetterList4Response[] newArray(int size) {
            return new GetLetterList4Response[size];
        }
    };


    /**
     * Returns false only when letters is null, as in a default instance; a zero-length list counts
     * as valid.
     */
    public boolean isValid() {
        return letters != null;
    }
}
